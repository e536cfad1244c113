/*
 * Runs the stove-picking bonus round. Keks calls SetInputWin to enter the round; it seeds the
 * bonus panel, binds the panel buttons to the arrow and select handlers, and restarts the logic
 * and the stoves. Selecting a closed stove draws the next prize, hides the cursor and starts
 * BG_Grand's opening animation. Partway through that animation the stove is opened with the prize,
 * and the stove's own callback then adds the prize times the input win to the panel or ends the
 * round on a zero. FinishGame waits on a PauseItem and then sends control back through IScreens:
 * to the super bonus game if no closed stove remains, otherwise to the slot game with the prize.
 */
package com.synoza.crazy_slots.games.keks.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.keks.Sprites;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class BonusGameScene extends Scene {

    /**
     * The same count sizes both the stove array and the logic, so there is one prize for each
     * stove.
     */
    private final int ITEMS_NUM = 5;
    private StaticItem background;
    private Sprite[] backgroundSprites = new Sprite[2];

    private Stove[] items;
    private StaticItem cursor;
    private BG_Grand grand;
    private PauseItem pauseItem;
    /**
     * The super game is not allowed here, and StartGame resets the logic the same way.
     */
    private BonusGameLogic logic = new BonusGameLogic(ITEMS_NUM, false);
    private int currentItem = 0;
    private boolean goToSuperBonusGame = false;
    /**
     * Holds the drawn prize from SelectItem until both the stove's Open and AfterOpenItem have
     * used it; it is -1 before any pick.
     */
    private int nextPrize = -1;

    private IScreens screens;

    public BonusGameScene(IScreens screens) {
        this.items = new Stove[ITEMS_NUM];
        this.screens = screens;

        this.Init();
    }

    private void Init() {
        this.background = RH.NewStatic("games/keks", Sprites.BONUS_GAME_BACKGROUND);
        this.cursor = new StaticItem(Cuc.Resources().GetSprite("games/keks", Sprites.BONUS_ARROW, 1));
        this.grand = new BG_Grand(new ItemCallback() {
            @Override
            public void Event(long value) {
                OpenItem();
            }
        });

        this.pauseItem = new PauseItem();

        this.AddItem(this.background);
        this.AddItem(this.cursor);
        this.InitItems();
        this.AddItem(this.grand);
        this.AddItem(this.pauseItem);

        // Locate has to run after the stoves exist, because it positions them.
        this.Locate();
    }

    private boolean FindClosedItem() {
        for (int i = 0; i < this.items.length; i++) {
            if (this.items[i].IsClosed()) return true;
        }

        return false;
    }

    private void OnLeftArrow() {
        // The FindClosedItem check keeps the do/while below from looping forever when no stove is
        // closed. A hidden cursor blocks moves while a stove is opening.
        if (this.FindClosedItem() && this.cursor.visible) {
            Cuc.Resources().PlaySound("keypress");

            // Wraps around and skips open stoves; for example, from index 0 it goes to 4, or to 3
            // if 4 is already open.
            do {
                this.currentItem--;
                if (this.currentItem < 0) this.currentItem = this.items.length - 1;
            } while (!this.items[this.currentItem].IsClosed());
            this.UpdateCursorPos();
        }
    }

    private void OnRightArrow() {
        if (this.FindClosedItem() && this.cursor.visible) {
            Cuc.Resources().PlaySound("keypress");

            do {
                this.currentItem++;
                if (this.currentItem >= this.items.length) this.currentItem = 0;
            } while (!this.items[this.currentItem].IsClosed());
            this.UpdateCursorPos();
        }
    }

    private void SelectItem() {
        if (this.currentItem < 0 || this.currentItem >= this.items.length || !this.cursor.visible) return;

        if (this.items[this.currentItem].IsClosed()) {
            this.nextPrize = this.logic.GetNextPrize();

            // Example: for stove 3 the figure moves 5.5 + 127.5 = 133 to the right of its home x.
            this.grand.OpenStove(5.5f + this.currentItem * 42.5f);
            // Keeping the cursor hidden blocks both arrows and select until AfterOpenItem shows it
            // again.
            this.cursor.visible = false;
            Cuc.Resources().PlaySound("keks-oven-open");
        }
    }

    private void OpenItem() {
        this.items[this.currentItem].Open(this.nextPrize);
    }

    private void AfterOpenItem() {
        // A zero prize ends the round: FinishGame starts the pause and the fail animation plays
        // during it.
        if (this.nextPrize == 0) {
            this.FinishGame();
            this.grand.Fail();
        } else {
            this.grand.Stand();
            int input_win = this.screens.GetBonusGamePanel().GetInputWinValue();
            // Example: with an input win of 10 and a prize of 7, the panel's prize win goes up by
            // 70.
            this.screens.GetBonusGamePanel().IncPrizeWinValue(this.nextPrize * input_win);
            if (this.FindClosedItem()) {
                this.GoToClosedItem();
                this.cursor.visible = true;
            } else {
                this.goToSuperBonusGame = true;
                this.FinishGame();
            }
        }
    }

    /**
     * Moves the cursor to the closed stove with the lowest index, not to the one next to the stove
     * just opened.
     */
    private void GoToClosedItem() {
        for (int i = 0; i < this.items.length; i++)
            if (this.items[i].IsClosed()) {
                this.currentItem = i;
                this.UpdateCursorPos();
                return;
            }

        this.goToSuperBonusGame = true;
        this.FinishGame();
    }

    private void UpdateCursorPos() {
        if (this.currentItem < 0 || this.currentItem >= this.items.length) return;
        // The cursor sits 15 to the right of and 60 above its stove's origin.
        this.cursor.x = this.items[this.currentItem].x + 15.0f;
        this.cursor.y = this.items[this.currentItem].y + 60.0f;
    }

    private void InitItems() {
        for (int i = 0; i < ITEMS_NUM; i++) {
            this.items[i] = new Stove(new ItemCallback() {
                @Override
                public void Event(long value) {
                    AfterOpenItem();
                }
            });
            this.AddItem(this.items[i]);
        }
    }

    /**
     * With Locate's values (13, 120, 43), the stoves land at x = 13, 56, 99, 142 and 185.
     */
    private void AlignItems(float x, float y, float width) {
        for (int i = 0; i < ITEMS_NUM; i++) {
            this.items[i].x = x;
            this.items[i].y = y;
            x += width;
        }

        this.UpdateCursorPos();
    }

    public void SetInputWin(int inputWin) {
        BonusGamePanel panel = this.screens.GetBonusGamePanel();

        panel.SetInputWinValue(inputWin);
        panel.SetPrizeWinValue(0);

        // The bonus panel is also used by the double and super bonus games, so its callbacks are
        // bound again each time this round starts.
        this.SetPanel();
        this.StartGame();
    }

    private void SetPanel() {
        this.screens.GetBonusGamePanel().SetCallback(new BonusGamePanel.Callback() {
            @Override
            public void Exit() {

            }

            @Override
            public void Select() {
                SelectItem();
            }

            @Override
            public void Prev() {
                OnLeftArrow();
            }

            @Override
            public void Next() {
                OnRightArrow();
            }
        });
    }

    private void StartGame() {
        // Clears all state from the previous round so the scene can be entered again.
        this.goToSuperBonusGame = false;

        this.grand.Stand();

        this.logic.Reset(false);
        this.nextPrize = -1;

        for (int i = 0; i < this.items.length; i++) {
            this.items[i].Reset();
        }

        this.currentItem = 0;
        this.cursor.visible = true;

        this.UpdateCursorPos();
    }

    private void FinishGame() {
        // The pause gives time for the last stove or the fail animation to show before the scene
        // changes.
        this.pauseItem.Pause(1500, new ItemCallback() {
            @Override
            public void Event(long value) {
                if (goToSuperBonusGame) {
                    // The prize win is cast to int for the super bonus game, and
                    // logic.GetSuperGamePrize supplies its prize.
                    screens.GoToSuperBonusGame(screens.GetBonusGamePanel().GetInputWinValue(), (int) screens.GetBonusGamePanel().GetPrizeWinValue(), logic.GetSuperGamePrize());
                } else screens.GoToSlotGameAndAddPrize(screens.GetBonusGamePanel().GetPrizeWinValue());
            }
        });
    }

    private void Locate() {
        this.background.y = 60;
        this.AlignItems(13, 120, 43);
        this.grand.SetPos(0, 59);
    }

    @Override
    public boolean Back() {
        // Always refusing means Keks.Back does nothing while this round is shown.
        return false;
    }

    public void GoToSlotScene(long win) {

    }
}
