/*
 * Plays the box bonus round: five boxes, a cursor, and three tool progress bars whose values
 * persist in preferences. SetInputWin starts a round by resetting the prizes and boxes, restoring
 * the bars, and binding the bonus panel's arrows and select button. Selecting a box opens it with
 * the next prize from BonusGameLogic. When its animation ends, PrizeBox calls EndAnimation; a tool
 * prize advances its bar, then NextStep pays input win times the box's prize, or ends the round
 * when the prize was 0. FinishGame waits, then returns to the slot scene with the panel's prize
 * total.
 */
package com.synoza.crazy_slots.games.garage.box_bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.garage.IGScreens;
import com.synoza.crazy_slots.games.garage.SaveParams;
import com.synoza.crazy_slots.games.garage.Sprites;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class BoxBonusGameScene extends Scene implements PrizeBox.PrizeBoxEndAnimation {
    private ResourceManager     resources;
    private IGScreens           screens;
    private StaticItem          cursor;
    private BonusGameLogic      logic;

    private StaticItem background;

    private PauseItem pauseItem;

    private final int           BOXES_NUM           = 5;
    private PrizeBox            boxes[]             = new PrizeBox[BOXES_NUM];
    private int                 currentBox          = 0;

    private ProgressBar         wrenchProgressBar;
    private ProgressBar         hammerProgressBar;
    private ProgressBar         sawProgressBar;

    private ProgressBar         currentWithdrawBar  = null;

    /**
     * A value of -1 means no box has been opened this round, so NextStep does nothing until one
     * is.
     */
    private int nextPrize           = -1;

    private Sprite[] backgroundSprites = new Sprite[2];

    public BoxBonusGameScene(ResourceManager res, IGScreens screens) {
        resources = res;
        this.screens = screens;

        // Built without the super key, and StartGame resets it the same way each round, so no
        // super game prize is reserved here.
        logic = new BonusGameLogic(BOXES_NUM, false);

        Init();
        Locate();
    }

    public void GoToSlotScene(long money) {
        screens.GoToSlotGameAndAddPrize(money);
    }

    private void Init() {
        background = RH.NewStatic("games/garage", Sprites.BOX_BONUS_BACK);

        cursor = new StaticItem( resources.GetSprite("games/garage", Sprites.CURSOR));

        wrenchProgressBar   = new ProgressBar(resources, 1, 2);
        hammerProgressBar   = new ProgressBar(resources, 2, 3);
        sawProgressBar      = new ProgressBar(resources, 3, 4);

        pauseItem           = new PauseItem();

        AddItem(background);
        AddItem(cursor);
        AddItem(wrenchProgressBar);
        AddItem(hammerProgressBar);
        AddItem(sawProgressBar);

        InitBoxes();

        AddItem(pauseItem);
    }

    private boolean FindClosedBox() {
        for(int q = 0; q < boxes.length; q++) {
            if(!boxes[q].IsOpen())
                return true;
        }

        return false;
    }

    private void OnLeftArrow() {
        // This check keeps the do-while from looping forever once every box is open.
        if(!FindClosedBox())
            return;

        // The cursor is hidden while a box opens, so arrow presses during the animation are
        // ignored.
        if(cursor.visible) {
            resources.PlaySound("keypress");

            do {
                // The index wraps around and skips open boxes; from 0 with box 4 open, it lands on
                // 3.
                currentBox--;
                if (currentBox < 0)
                    currentBox = boxes.length - 1;
            } while (boxes[currentBox].IsOpen());

            UpdateCursorPos();
        }
    }

    private void OnRightArrow() {
        if(!FindClosedBox())
            return;

        if(cursor.visible) {
            resources.PlaySound("keypress");

            do {
                currentBox++;
                if (currentBox >= boxes.length)
                    currentBox = 0;
            } while (boxes[currentBox].IsOpen());

            UpdateCursorPos();
        }
    }

    private void SelectBox() {
        if( currentBox >= 0 && currentBox < boxes.length &&
                cursor.visible && !boxes[currentBox].IsOpen()) {
            // Prizes come from the logic in a fixed order, whichever box is picked. A prize of 0
            // plays the other sound and later ends the round.
            nextPrize = logic.GetNextPrize();

            boxes[currentBox].Open(nextPrize);

            cursor.visible = false;

            if(nextPrize == 0)
                resources.PlaySound("garage-cop");
            else
                resources.PlaySound("garage-box-open");
        }
    }

    /**
     * Moves the cursor to the lowest-index closed box. When no box is left closed, the round
     * finishes.
     */
    private void GoToClosedBox() {
        for(int q = 0; q < boxes.length; q++) {
            if(!boxes[q].IsOpen()) {
                currentBox = q;
                UpdateCursorPos();
                return;
            }
        }

        FinishGame();
    }

    private void UpdateCursorPos() {
        if(currentBox >= 0 && currentBox < boxes.length) {
            cursor.x = boxes[currentBox].x + 20;
            cursor.y = boxes[currentBox].y - 25;
        }
    }

    private void InitBoxes() {
        for(int q = 0; q < BOXES_NUM; q++) {
            boxes[q] = new PrizeBox(resources, this);

            AddItem(boxes[q]);
        }
    }

    /**
     * Locate's call (10, 96, 40) places the boxes at x 10, 50, 90, 130 and 170, all at y 96.
     */
    private void AlignBoxes(float x, float y, float dist) {
        for(int q = 0; q < BOXES_NUM; q++) {
            boxes[q].x  = x;
            boxes[q].y  = y;
            x += dist;
        }

        UpdateCursorPos();
    }

    /**
     * Called by Garage.GoToBoxBonusGame. The callback is replaced on every round, so the panel's
     * buttons drive this scene until another scene sets its own.
     */
    public void SetInputWin(int win) {
        BonusGamePanel bonusGamePanel = screens.GetBonusGamePanel();

        bonusGamePanel.SetInputWinValue(win);
        bonusGamePanel.SetPrizeWinValue(0);

        StartGame();

        bonusGamePanel.SetCallback(new BonusGamePanel.Callback() {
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
                SelectBox();
            }

            @Override
            public void Exit() {

            }
        });
    }

    private void StartGame() {
        logic.Reset(false);

        nextPrize     = -1;


        for(int q = 0; q < boxes.length; q++) {
            boxes[q].ResetBox();
        }

        currentBox          = 0;
        cursor.visible      = true;

        UpdateCursorPos();

        RestoreParams();
    }

    /**
     * Saved values are longs defaulting to 0 and are cast to int for the bars.
     */
    private void RestoreParams() {
        long hammerProgress = Cuc.Prefs().GetLong(SaveParams.HAMMER_PROGRESS, 0);
        long hammerPrize    = Cuc.Prefs().GetLong(SaveParams.HAMMER_PRIZE, 0);

        long wrenchProgress = Cuc.Prefs().GetLong(SaveParams.WRENCH_PROGRESS, 0);
        long wrenchPrize    = Cuc.Prefs().GetLong(SaveParams.WRENCH_PRIZE, 0);

        long sawProgress    = Cuc.Prefs().GetLong(SaveParams.SAW_PROGRESS, 0);
        long sawPrize       = Cuc.Prefs().GetLong(SaveParams.SAW_PRIZE, 0);

        hammerProgressBar.SetValue((int)hammerProgress, (int)hammerPrize);
        wrenchProgressBar.SetValue((int)wrenchProgress, (int)wrenchPrize);
        sawProgressBar.SetValue((int)sawProgress, (int)sawPrize);
    }

    @Override
    public boolean Back() {
        return false;
    }


    private void FinishGame() {
        // The prize value is read when the 1500 pause ends, not when it is scheduled.
        pauseItem.Pause(1500, new ItemCallback() {
            @Override
            public void Event(long arg) {
                screens.GoToSlotGameAndAddPrize(screens.GetBonusGamePanel().GetPrizeWinValue());
            }
        });
    }



    private void IncBar(ProgressBar bar, String progressKey, String prizeKey) {
        // The bar grows by the round's input win. Once it reaches 5, the bar's prize is added to
        // the panel's total and the bar and its saved keys return to 0. Otherwise the new value is
        // saved, so progress carries into the next round.
        bar.IncValue(screens.GetBonusGamePanel().GetInputWinValue());

        resources.PlaySound("garage-bonus");

        if (bar.GetValue() >= 5) {
            screens.GetBonusGamePanel().IncPrizeWinValue(bar.GetPrizeItem().GetValue());

            Cuc.Prefs().PutLong(progressKey, 0);
            Cuc.Prefs().PutLong(prizeKey, 0);
            bar.SetValue(0, 0);
        } else {
            Cuc.Prefs().PutLong(progressKey, bar.GetValue());
            Cuc.Prefs().PutLong(prizeKey, bar.GetPrizeItem().GetValue());
        }

        NextStep();
    }

    @Override
    public void EndAnimation(int prize) {
        // The argument is a PrizeTypes value. Any type other than the three tools goes straight to
        // NextStep.
        switch (prize) {
            case PrizeTypes.WRENCH: {
                IncBar(wrenchProgressBar, SaveParams.WRENCH_PROGRESS, SaveParams.WRENCH_PRIZE);
            } break;

            case PrizeTypes.HAMMER: {
                IncBar(hammerProgressBar, SaveParams.HAMMER_PROGRESS, SaveParams.HAMMER_PRIZE);
            } break;

            case PrizeTypes.SAW: {
                IncBar(sawProgressBar, SaveParams.SAW_PROGRESS, SaveParams.SAW_PRIZE);
            } break;

            default:
                NextStep();
                break;
        }
    }

    private void NextStep() {
        if(nextPrize > 0) {
            // This must run before GoToClosedBox, because currentBox still points at the box just
            // opened. With an input win of 10 and a box prize of 3, the total grows by 30.
            screens.GetBonusGamePanel().IncPrizeWinValue(screens.GetBonusGamePanel().GetInputWinValue() * boxes[currentBox].GetPrize());

            cursor.visible = true;
            GoToClosedBox();

        } else if(nextPrize == 0) {
            FinishGame();
        }
    }

    private void Locate() {
        background.y        = 60;

        AlignBoxes(10, 96, 40);

        // The three bars sit 36 apart at x 78, 114 and 150.
        wrenchProgressBar.x     = 78;
        wrenchProgressBar.y     = 147;

        hammerProgressBar.x     = 78 + 36;
        hammerProgressBar.y     = 147;

        sawProgressBar.x        = 78 + 36 + 36;
        sawProgressBar.y        = 147;
    }
}
