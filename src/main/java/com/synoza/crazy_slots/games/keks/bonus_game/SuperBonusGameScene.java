/*
 * Runs a two-bush pick round whose result is fixed before the player chooses: SetInputWin stores
 * the prize, and the bonus panel's Prev and Next pick the left or right bush. A prize above zero
 * plays Grand's Keks reveal; otherwise the Wolf reveal plays. The chosen side only changes where
 * the reveal is drawn and which value label appears. When the reveal ends, Grand's callback plays
 * a sound and pauses, then returns to the slot game with the panel's prize win. The locked flag
 * lets only the first pick of a round count, and StartGame clears it.
 */
package com.synoza.crazy_slots.games.keks.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.keks.Animations;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.Animation;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class SuperBonusGameScene extends Scene {
    private StaticItem findTheKeks;
    private Animation arrows[];
    private StaticItem background;
    private Eyes[] eyes = new Eyes[2];
    private Grand grand;
    private PrizeValue[] prizeItems;
    private IScreens screens;
    private final int ITEMS_NUM = 5;
    private int prize = 0;
    /**
     * Set by the first arrow press and cleared only by StartGame, so at most one bush opens per
     * round.
     */
    private boolean locked = false;
    /**
     * Delays the return to the slot game after a reveal; it is added to the scene with the other
     * items.
     */
    private PauseItem pauseItem;

    public SuperBonusGameScene(IScreens screens) {
        arrows = new Animation[2];
        prizeItems = new PrizeValue[2];
        this.screens = screens;
        Init();
    }

    private void Init() {
        background = RH.NewStatic("games/keks", "super-bonus-back");
        prizeItems[0] = new PrizeValue();
        prizeItems[1] = new PrizeValue();

        pauseItem = new PauseItem();

        eyes[0] = new Eyes();
        eyes[1] = new Eyes();

        // The two callbacks run when Grand's Keks or Wolf animation ends, which makes AfterKeks
        // and AfterWolf the next step after a pick.
        grand = new Grand(new ItemCallback() {
            @Override
            public void Event(long data) {
                AfterKeks();
            }
        }, new ItemCallback() {
            @Override
            public void Event(long data) {
                AfterWolf();
            }
        });

        findTheKeks = RH.NewStatic("games/keks", "find-the-keks");
        arrows[0] = RH.NewAnim("games/keks", Animations.BONUS_ARROW_LEFT);
        arrows[1] = RH.NewAnim("games/keks", Animations.BONUS_ARROW_RIGHT);
        arrows[0].SetFPS(1.0f);
        arrows[1].SetFPS(1.0f);
        arrows[0].Play();
        arrows[1].Play();

        AddItem(background);
        AddItem(findTheKeks);
        AddItem(arrows[0]);
        AddItem(arrows[1]);
        AddItem(eyes[0]);
        AddItem(eyes[1]);
        AddItem(grand);
        AddItem(prizeItems[0]);
        AddItem(prizeItems[1]);
        AddItem(pauseItem);

        eyes[0].Start(5.0f);
        eyes[1].Start(8.75f);

        Locate();
    }

    private void OpenBush(float x, float y) {
        // The reveal depends only on the stored prize, never on which side was chosen.
        if (prize > 0) {
            grand.Keks(x, y);
        } else {
            grand.Wolf(x, y);
        }
    }

    private void OnLeftArrow() {
        // A later Prev or Next, such as Next after Prev, returns here and does nothing until the
        // next round.
        if (locked) {
            return;
        }
        locked = true;
        OpenBush(0, 0);
        // The label value is set even when it is zero, but the label is shown only for a positive
        // prize.
        prizeItems[0].SetValue(prize);
        if(prize > 0) {
            prizeItems[0].visible = true;
        }
        HideEyes();
    }

    private void OnRightArrow() {
        if (locked) {
            return;
        }
        locked = true;
        // An offset of 110 matches the spacing between the left and right eyes (60 and 170) and
        // arrows (70 and 180) set in Locate.
        OpenBush(110, 0);
        prizeItems[1].SetValue(prize);
        if(prize > 0) {
            prizeItems[1].visible = true;
        }
        HideEyes();
    }

    public void GoToSlotScene(long data) {
    }

    private void AfterKeks() {
        Cuc.Resources().PlaySound("keks-win");
        // The award scales with the panel's input win; for example, prize 3 with input win 50 adds
        // 150.
        int startBet = screens.GetBonusGamePanel().GetInputWinValue();
        screens.GetBonusGamePanel().IncPrizeWinValue(prize * startBet);
        // The win waits 1000 on pauseItem, the wolf 2000, before leaving.
        pauseItem.Pause(1000, new ItemCallback() {
            @Override
            public void Event(long data) {
                // Reads the prize win when the pause ends, so it already includes the increment
                // made above.
                screens.GoToSlotGameAndAddPrize(screens.GetBonusGamePanel().GetPrizeWinValue());
            }
        });
    }

    private void AfterWolf() {
        Cuc.Resources().PlaySound("keks-loss");
        pauseItem.Pause(2000, new ItemCallback() {
            @Override
            public void Event(long data) {
                screens.GoToSlotGameAndAddPrize(screens.GetBonusGamePanel().GetPrizeWinValue());
            }
        });
    }

    private void HideEyes(){
        eyes[0].Stop();
        eyes[1].Stop();
        findTheKeks.visible = false;
        arrows[0].visible = false;
        arrows[1].visible = false;
    }

    /**
     * Routes Prev and Next to the left and right bush; Select and Exit do nothing in this scene.
     * Then it stores the prize and starts a fresh round.
     */
    public void SetInputWin(int inputWin, int prizeWin, int prize){
        screens.GetBonusGamePanel().SetCallback(new BonusGamePanel.Callback() {
            @Override
            public void Prev() {
                OnLeftArrow();
            }

            @Override
            public void Next() {
                OnRightArrow();
            }

            @Override
            public void Select() {

            }

            @Override
            public void Exit() {

            }
        });
        this.prize = prize;
        StartGame();
    }

    /**
     * Unlocks picks, puts Grand back to idle, resumes the eyes and restores the prompt and arrows,
     * with both value labels zeroed and hidden.
     */
    private void StartGame(){
        locked = false;
        grand.Stand();
        eyes[0].Resume();
        eyes[1].Resume();
        findTheKeks.visible = true;
        arrows[0].visible = true;
        arrows[1].visible = true;
        prizeItems[0].SetValue(0);
        prizeItems[1].SetValue(0);
        prizeItems[0].visible = false;
        prizeItems[1].visible = false;
    }

    private void Locate(){
        background.y = 60;
        eyes[0].x = 60;
        eyes[0].y = 113;
        eyes[1].x = 170;
        eyes[1].y = 113;
        // Grand's base matches the background's y of 60; picks move it right by 0 or 110 from
        // here.
        grand.SetPos(0, 60);
        findTheKeks.x = 50;
        findTheKeks.y = 175;
        arrows[0].x = 70;
        arrows[0].y = 150;
        arrows[1].x = 180;
        arrows[1].y = 150;
        prizeItems[0].x = 65;
        prizeItems[0].y = 160;
        prizeItems[1].x = 175;
        prizeItems[1].y = 160;
    }
}
