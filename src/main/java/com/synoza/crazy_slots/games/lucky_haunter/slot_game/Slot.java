/*
 * Holds five reels side by side and runs a spin. StartRotation starts every wheel with an
 * increasing run length, and each wheel reports back through WheelFinishRotate. When the last
 * wheel stops, the visible symbols are gathered into LinePatterns and evaluated against SlotScene.
 * CheckCovers then passes the bonus check on to the scene, and the dancing-symbol calls go out to
 * each wheel.
 */
package com.synoza.crazy_slots.games.lucky_haunter.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.lucky_haunter.Res;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.AnimationRes;

import java.util.Random;

public class Slot extends ItemsContainer {
    private LinePatterns linePatterns = new LinePatterns();
    private SlotScene slotScene;

    public Slot(SlotScene scene) {
        super();
        slotScene = scene;
        AnimationRes res = Res.DANCING_COVER_ANIM;

        // Each Wheel gets its strip string, the value 3, this slot to report back to, and the
        // shared cover animation. Wheels 1 and 5 use identical strips, as do wheels 2 and 4.
        AddItem(new Wheel("238235237243263527327312354327632734235239", 3, this, res));
        AddItem(new Wheel("238426329724623925621429326329352432635239", 3, this, res));
        AddItem(new Wheel("238423723924326329324723421324723928327423923725324326", 3, this, res));
        AddItem(new Wheel("238426329724623925621429326329352432635239", 3, this, res));
        AddItem(new Wheel("238235237243263527327312354327632734235239", 3, this, res));

        SetWheelsResources();
        AlignWheels(42);
    }

    public void StartDancingSymbols() {
        for (int i = 0; i < items.size(); ++i)
            if (items.get(i) instanceof Wheel)
                ((Wheel) items.get(i)).StartDancingSymbols();
    }

    public void StopDancingSymbols() {
        for (int i = 0; i < items.size(); ++i)
            if (items.get(i) instanceof Wheel)
                ((Wheel) items.get(i)).StopDancingSymbols();
    }

    /**
     * Each wheel is cleared, given symbol sprites 1..9 in order, and only then initialized.
     */
    private void SetWheelsResources() {
        for (Item item : items) {
            if (item instanceof Wheel) {
                Wheel wheel = (Wheel) item;
                wheel.ResetBitmaps();
                wheel.AddSprite(Cuc.Resources().GetSprite("games/lucky_haunter", "symbol", 1));
                wheel.AddSprite(Cuc.Resources().GetSprite("games/lucky_haunter", "symbol", 2));
                wheel.AddSprite(Cuc.Resources().GetSprite("games/lucky_haunter", "symbol", 3));
                wheel.AddSprite(Cuc.Resources().GetSprite("games/lucky_haunter", "symbol", 4));
                wheel.AddSprite(Cuc.Resources().GetSprite("games/lucky_haunter", "symbol", 5));
                wheel.AddSprite(Cuc.Resources().GetSprite("games/lucky_haunter", "symbol", 6));
                wheel.AddSprite(Cuc.Resources().GetSprite("games/lucky_haunter", "symbol", 7));
                wheel.AddSprite(Cuc.Resources().GetSprite("games/lucky_haunter", "symbol", 8));
                wheel.AddSprite(Cuc.Resources().GetSprite("games/lucky_haunter", "symbol", 9));
                wheel.Init();
            }
        }
    }

    /**
     * Returns true as soon as any wheel still has rotate set.
     */
    private boolean NowRotate() {
        boolean now = false;
        for (Item item : items) {
            if (item instanceof Wheel) {
                Wheel wheel = (Wheel) item;
                if (wheel.rotate) {
                    now = true;
                    break;
                }
            }
        }
        return now;
    }

    /**
     * A press while any wheel is still spinning is ignored.
     */
    public void StartRotation() {
        if (NowRotate()) return;
        Random random = new Random();
        // Run counts are cumulative: the first wheel gets 4..6 and each next wheel gets 4..6 more,
        // so the counts strictly increase from left to right; rolls of 5, 4, 6, 4, 5 give 5, 9,
        // 15, 19, 24.
        int linesToRun = random.nextInt(3) + 4;
        for (Item item : items) {
            if (item instanceof Wheel) {
                Wheel wheel = (Wheel) item;
                wheel.StartRotation(linesToRun);
                linesToRun += random.nextInt(3) + 4;
            }
        }
        Cuc.Resources().PlaySound("rotate");
    }

    /**
     * Symbols are added in item order, left to right. CheckStart clears the prize-line list before
     * Check runs with the scene, and CheckFinish then acts on the completed result.
     */
    private void CheckLines() {
        linePatterns.Reset();
        for (Item item : items) {
            if (item instanceof Wheel) {
                Wheel wheel = (Wheel) item;
                linePatterns.Add(wheel.GetCurrentSymbols());
            }
        }


        try {
            slotScene.CheckStart();
            linePatterns.Check(slotScene);
            slotScene.CheckFinish();
        } catch (Exception e) {

        }

    }

    public boolean CheckCovers() {
        return linePatterns.CheckCovers();
    }

    /**
     * Called as each wheel stops. Only the call that finds no wheel still rotating stops the spin
     * sound and evaluates the lines, so the check runs once per spin.
     */
    public void WheelFinishRotate() {
        if (!NowRotate()) {
            Cuc.Resources().StopSound("rotate");
            Cuc.Resources().PlaySound("stop");
            CheckLines();
        } else
            Cuc.Resources().PlaySound("stop");
    }

    /**
     * Places every item, not only wheels, 42 units apart: x 0, 42, 84, 126 and 168 for the five
     * wheels.
     */
    private void AlignWheels(int distance) {
        int x = 0;
        for (Item item : items) {
            item.x = x;
            x += distance;
        }
    }
}
