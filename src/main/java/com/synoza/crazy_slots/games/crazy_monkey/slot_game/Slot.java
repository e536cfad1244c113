/*
 * Owns the five reels of the monkey slot and coordinates a spin. The constructor builds each Wheel
 * from its digit strip and gives every wheel the same nine symbol sprites. It then initialises
 * each wheel and spaces the wheels 42 units apart. StartRotation gives each wheel a growing count
 * of symbols to scroll. Each wheel calls WheelFinishRotate when its count runs out. Once none is
 * rotating, the visible symbols are gathered into LinePatterns and scored through SlotScene's
 * CheckStart, LinePatterns.Check and CheckFinish.
 */
package com.synoza.crazy_slots.games.crazy_monkey.slot_game;

import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;

import java.util.Random;

public class Slot  extends ItemsContainer {

    public  ResourceManager  resources;

    private SlotScene slotScene;

    private LinePatterns  linePatterns;

    public Slot(ResourceManager a_resources, SlotScene a_slotScene) {
        linePatterns  = new LinePatterns();
        resources     = a_resources;
        slotScene     = a_slotScene;

        // Wheel reads each character of the strip as a digit naming a symbol. The 3 sets how many
        // symbols GetCurrentSymbols returns for this wheel.
        Wheel wheel1 = new Wheel("238235237243263527327312354327632734235239", 3, this);
        AddItem(wheel1);

        Wheel wheel2 = new Wheel("238426329724623925621429326329352432635239", 3, this);
        AddItem(wheel2);

        Wheel wheel3 = new Wheel("238423723924326329324723421324723928327423923725324326", 3, this);
        AddItem(wheel3);

        Wheel wheel4 = new Wheel("238426329724623925621429326329352432635239", 3, this);
        AddItem(wheel4);

        Wheel wheel5 = new Wheel("238235237243263527327312354327632734235239", 3, this);
        AddItem(wheel5);

        SetWheelsResources();
        AlignWheels(42);
    }

    public void StartMonkeys() {
        for(int i = 0; i < items.size(); i++) {
            if ( items.get(i)  instanceof Wheel ) ((Wheel)items.get(i)).StartMonkeys();
        }
    }

    public void StopMonkeys() {
        for(int i = 0; i < items.size(); i++) {
            if ( items.get(i)  instanceof Wheel ) ((Wheel)items.get(i)).StopMonkeys();
        }
    }

    private void SetWheelsResources() {

        for(Item item : items) {
            if ( !( item instanceof Wheel )) continue;
            Wheel wheel = (Wheel)item;
            wheel.ResetBitmaps();
            // The order of the AddSprite calls sets the sprite index: symbol N is stored at index
            // N-1, matching the digit minus one that Wheel reads from its strip.
            wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol", 1));    // Мартышка ==  1
            wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol", 2));    // Бабочка  ==  2
            wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol", 3));    // Банан    ==  3
            wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol", 4));    // Змея     ==  4
            wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol", 5));    // Наковальня == 5
            wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol", 6));    // Ананас   ==  6
            wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol", 7));    // Лев      ==  7
            wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol", 8));    // Маска    ==  8
            wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol", 9));    // Безумная мартышка == 9
            // Init must come after the sprites are added, because it looks up sprites by symbol
            // index to fill the wheel.
            wheel.Init();
        }


    }

    /**
     * True while any wheel still has symbols left to scroll.
     */
    private boolean  NowRotate() {
        for(Item item : items) {
            if ( !( item instanceof Wheel )) continue;
            if (((Wheel) item).rotate)  return true;
        }
        return false;
    }

    public void StartRotation() {
        // если ничего не крутится
        if (!NowRotate()) {
            Random ran = new Random();
            // Each wheel scrolls 4 to 6 more symbols than the one before it, so the wheels stop
            // left to right. For example, draws of 5, 4 and 6 give the first three wheels 5, 9 and
            // 15.
            int symbols = ran.nextInt(3) + 4;

            for(Item item : items) {
                if ( !( item instanceof Wheel )) continue;
                Wheel wheel = (Wheel)item;
                wheel.StartRotation(symbols);
                symbols+= ran.nextInt(3) + 4;
            }

            resources.PlaySound("rotate");
        }
    }

    /**
     * Builds one symbol string per wheel in item order, which is the left-to-right order set by
     * AlignWheels.
     */
    private void CheckLines() {
        linePatterns.Reset();

        for(Item item : items) {
            if ( !( item instanceof Wheel )) continue;
            Wheel wheel = (Wheel)item;
            linePatterns.Add(wheel.GetCurrentSymbols());
        }

        // CheckStart clears the lines from the last spin before Check fills them and CheckFinish
        // acts on the result.
        try {
            slotScene.CheckStart();
            linePatterns.Check(slotScene);
            slotScene.CheckFinish();
        } catch(Exception ex) {}
    }

    public boolean CheckMonkeys() {
        return linePatterns.CheckMonkeys();
    }

    /**
     * Called by each wheel as it stops. Only the last wheel to stop ends the rotate sound and
     * triggers the line check; the others just play the stop sound.
     */
    public void WheelFinishRotate() {
        if ( !NowRotate() ) {
            resources.StopSound("rotate");
            resources.PlaySound("stop");

            CheckLines();

        } else {
            resources.PlaySound("stop");
        }
    }

    /**
     * With spacing 42, five wheels are placed at x = 0, 42, 84, 126 and 168.
     */
    private void AlignWheels(int space) {
        double current = 0;
        for(Item item: items) {
            item.x = (int)(current);
            current += space;
        }
    }

}
