/*
 * Runs the two-door super bonus round, where the stored superGamePrize decides whether the chosen
 * room plays the winning radio sequence or the losing one. SetWin has to be called before each
 * round: it resets doors and rooms, rewires the bonus panel buttons and stores the prize
 * multiplier. A door is picked by clicking it or with the panel's Prev and Next buttons, and the
 * open flag lets only the first pick through. When the room's clips end, AfterDoorOpen credits a
 * win if there is one, then after a 2500 ms pause hands the panel's prize-win value back to the
 * slot scene.
 */
package com.synoza.crazy_slots.games.resident.bonus_game.super_bonus_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.resident.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.CenteredText;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class SuperBonusGame extends Scene {

    /**
     * Added last to the scene's items; it supplies the delay before leaving the scene.
     */
    PauseItem pauseItem = new PauseItem();

    BonusGameScene bonusGameScene;

    StaticItem background;
    CenteredText hintLabel;

    private Door[] doors = new Door[2];
    private Room[] rooms = new Room[2];

    /**
     * Prize multiplier for this round; any value of 0 or less plays the losing sequence and adds
     * nothing.
     */
    private int superGamePrize = 0;

    /**
     * Set by the first door opened and cleared only by Reset, so a second click or panel press in
     * the same round is ignored.
     */
    private boolean open = false;

    public SuperBonusGame(BonusGameScene bonusGameScene) {

        this.bonusGameScene = bonusGameScene;

        hintLabel = new CenteredText(Cuc.Resources().GetFont("f-normal"));

        background = RH.NewStatic("games/resident", "super-bonus-back");

        doors[0] = new Door(
                new ItemCallback() {
                    @Override
                    public void Event(long extra) {
                        OpenRoom(0);
                    }
                }
        );

        doors[1] = new Door(
                new ItemCallback() {
                    @Override
                    public void Event(long extra) {
                        OpenRoom(1);
                    }
                }
        );

        rooms[0] = new Room(
                0, new ItemCallback() {
            @Override
            public void Event(long extra) {
                AfterDoorOpen();
            }
        }
        );
        rooms[1] = new Room(
                1, new ItemCallback() {
            @Override
            public void Event(long extra) {
                AfterDoorOpen();
            }
        }
        );

        items.add(background);
        items.add(hintLabel);
        items.add(rooms[0]);
        items.add(rooms[1]);

        items.add(doors[0]);
        items.add(doors[1]);

        items.add(pauseItem);

        hintLabel.SetScale(0.58f);
        hintLabel.SetColor(Color.BLACK);

        Locate();
    }

    /**
     * Clicks and panel buttons all come through here; hiding the chosen door uncovers the room
     * placed at the same position.
     */
    private void OpenRoom(int roomIndex) {
        if (!open) {
            Cuc.Resources().PlaySound("resident-sbg-door-open");

            open = true;
            doors[roomIndex].visible = false;

            // For example, superGamePrize 3 plays the radio sequence in the chosen room, while 0
            // plays the nazi sequence.
            if (superGamePrize > 0)
                rooms[roomIndex].StartRadioOpen(superGamePrize);
            else
                rooms[roomIndex].StartNaziOpen();
        }
    }

    private void FinishGame() {
        pauseItem.Pause(2500, new ItemCallback() {
            @Override
            public void Event(long extra) {
                // The prize-win value is read only when the pause ends, so it already includes any
                // amount Win added just before.
                bonusGameScene.GoToSlotScene(bonusGameScene.screens.GetBonusGamePanel().GetPrizeWinValue());
            }
        });
    }

    private void Reset() {
        doors[0].visible = true;
        doors[1].visible = true;

        rooms[0].Reset();
        rooms[1].Reset();

        open = false;
    }

    /**
     * Select stays disabled because picking a door is immediate; Prev opens the left door (0),
     * Next the right door (1), and Select and Exit do nothing.
     */
    private void SetPanel() {
        bonusGameScene.screens.GetBonusGamePanel().EnableSelectButton(false);

        bonusGameScene.screens.GetBonusGamePanel().SetCallback(
                new BonusGamePanel.Callback() {

                    @Override
                    public void Prev() {
                        OpenRoom(0);
                    }

                    @Override
                    public void Next() {
                        OpenRoom(1);
                    }

                    @Override
                    public void Select() {
                    }

                    @Override
                    public void Exit() {
                    }
                }
        );
    }

    /**
     * Reset comes before storing the prize, so the doors are visible and the open guard is cleared
     * before the new round's outcome is set.
     */
    public void SetWin(long inputWin, long prizeWin, int superGamePrize) {
        Reset();
        SetPanel();

        this.superGamePrize = superGamePrize;
    }

    public void AfterDoorOpen() {
        if (superGamePrize > 0)
            Win();
        else
            Loss();
    }

    public void Win() {
        Cuc.Resources().PlaySound("resident-sbg-win");

        // The win is the panel's input win times the multiplier, e.g. input win 50 with
        // superGamePrize 3 adds 150 to the prize win.
        int win = bonusGameScene.screens.GetBonusGamePanel().GetInputWinValue() * superGamePrize;
        bonusGameScene.screens.GetBonusGamePanel().IncPrizeWinValue(win);

        FinishGame();
    }

    public void Loss() {
        FinishGame();
    }

    /**
     * Each door shares its room's coordinates, so it covers that room exactly until OpenRoom hides
     * it.
     */
    public void Locate() {
        super.SetLandscape();

        background.y = 60;

        hintLabel.x = 197;
        hintLabel.y = 30;

        doors[0].x = rooms[0].x = 54;
        doors[0].y = rooms[0].y = 94;

        doors[1].x = rooms[1].x = 174;
        doors[1].y = rooms[1].y = 94;
    }
}
