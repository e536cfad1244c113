/*
 * Runs a five-cover bonus round on top of a panel shared with other scenes. SetInputWin binds the
 * panel's Prev, Next and Select to cursor moves and cover selection, stores the input win, zeroes
 * the prize total and resets every cover. Selecting a closed cover pulls the next prize from the
 * logic, hides the cursor and starts that cover's opening animation; when the animation ends, the
 * cover calls NextStep, which adds prize times input win to the panel total. A positive prize
 * moves the cursor to a closed cover and the round goes on. A zero prize schedules the return to
 * the slot game. The cursor's visibility serves as the input lock while a cover opens.
 */
package com.synoza.crazy_slots.games.lucky_haunter.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.lucky_haunter.Res;
import com.synoza.crazy_slots.games.lucky_haunter.slot_game.Man;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.Animation;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class BonusGameScene extends Scene {

    /**
     * Marker drawn above the selected cover; while it is hidden, arrow and select input is
     * ignored.
     */
    private StaticItem cursor;
    private Man man;
    private Animation phono;
    private PauseItem pauseItem;
    private StaticItem background;
    /* Число крышек и логика выигрышей бонусной игры */
    private final int ITEMS_NUM = 5;
    /**
     * Prizes come out in the order covers are opened, not by cover index.
     */
    private BonusGameLogic logic = new BonusGameLogic(ITEMS_NUM, false);
    private int currentCover = 0;
    /* Закрытые, открываемые изображения бонусной игры */
    private Cover covers[] = new Cover[ITEMS_NUM];
    /**
     * Set only when no closed cover is left after a positive prize; FinishGame's callback reads it
     * to choose the next scene.
     */
    private boolean goToSuperBonusGame = false;
    /* Следующий выигрыш, полученный при открытии крышки */
    private int nextPrize = -1;
    private IScreens screens;//Интерфейс для перехода между сценами

    public BonusGameScene(IScreens screens) {
        this.screens = screens;

        Init();
    }

    private void Init() {
        background = RH.NewStatic("games/lucky_haunter", "bonus-back");
        cursor = new StaticItem(Cuc.Resources().GetSprite("games/lucky_haunter", "cursor"));
        man = new Man();
        phono = new Animation(Cuc.Resources().GetAnimation("games/lucky_haunter", Res.PHONO_ANIM));
        phono.SetFPS(7);
        phono.Play();

        pauseItem = new PauseItem();

        this.AddItem(background);
        this.AddItem(man);
        this.AddItem(phono);
        this.AddItem(cursor);

        InitCovers();

        this.AddItem(pauseItem);

        Locate();
    }

    /**
     * Guards the do-while loops in the arrow handlers, which would never end if every cover were
     * open.
     */
    private boolean FindClosedCover() {
        for (int i = 0; i < covers.length; i++) {
            if (covers[i].IsClosed()) return true;
        }
        return false;
    }

    private void OnLeftArrow() {
        if (!FindClosedCover()) return;

        if (!cursor.visible) return;
        Cuc.Resources().PlaySound("keypress");

        // Steps at least once and wraps around, skipping opened covers; e.g. from 0 with cover 4
        // open, it goes to 4, then 3, and stops at 3.
        do {
            currentCover--;
            if (currentCover < 0) currentCover = covers.length - 1;

        } while (!covers[currentCover].IsClosed());
        UpdateCursorPos();
    }

    private void OnRightArrow() {
        if (!FindClosedCover()) return;

        if (!cursor.visible) return;
        Cuc.Resources().PlaySound("keypress");

        do {
            currentCover++;
            if (currentCover >= covers.length) currentCover = 0;

        } while (!covers[currentCover].IsClosed());
        UpdateCursorPos();
    }

    /**
     * Ignores selection while a cover is animating (cursor hidden) or when the current cover is
     * already open.
     */
    private void SelectCover() {
        if (currentCover < 0 || currentCover >= covers.length) return;

        if (!cursor.visible) return;

        if (!covers[currentCover].IsClosed()) return;

        nextPrize = logic.GetNextPrize();
        covers[currentCover].Open(nextPrize);
        // Stays hidden until NextStep runs after the animation, so a second cover cannot be opened
        // meanwhile.
        cursor.visible = false;

        Cuc.Resources().PlaySound("lucky-haunter-cover-open");
    }

    /**
     * Jumps to the lowest-index closed cover rather than to a neighbour of the last pick.
     */
    private void GoToClosedCover() {
        for (int i = 0; i < covers.length; ++i) {
            if (covers[i].IsClosed()) {
                currentCover = i;
                UpdateCursorPos();
                return;
            }
        }
        goToSuperBonusGame = true;
        FinishGame();
    }

    private void UpdateCursorPos() {
        if (currentCover < 0 || currentCover >= covers.length) return;
        // Offsets put the cursor 12 to the right of the cover and 25 above it.
        cursor.x = covers[currentCover].x + 12;
        cursor.y = covers[currentCover].y - 25;

    }

    /* Завершение бонусной игры спустя 1.5 сек.*/
    private void FinishGame() {
        // The scene switch waits 1500 ms so that the last opened cover stays on screen.
        pauseItem.Pause(1500, new ItemCallback() {
            public void Event(long time) {
                if (goToSuperBonusGame) {
                    // Resets this scene's covers and logic before it hands the panel totals to the
                    // super bonus game.
                    StartGame();
                    screens.GoToSuperBonusGame(screens.GetBonusGamePanel().GetInputWinValue(), (int) screens.GetBonusGamePanel().GetPrizeWinValue(), logic.GetSuperGamePrize());
                } else {
                    screens.GoToSlotGameAndAddPrize(screens.GetBonusGamePanel().GetPrizeWinValue());
                }
            }
        });
    }

    /* Переменные и функции управления бонусными изображениями */
    private void InitCovers() {
        for (int i = 0; i < ITEMS_NUM; i++) {
            // Each cover reports the end of its opening animation through this callback, which
            // drives NextStep.
            covers[i] = new Cover(new ItemCallback() {
                public void Event(long time) {
                    NextStep();
                }
            });
            AddItem(covers[i]);
        }
    }

    /**
     * Places covers left to right on one row; with Locate's values (20, 144, 40) their x positions
     * are 20, 60, 100, 140 and 180.
     */
    private void AlignCovers(float sx, float sy, float step) {
        float cx = sx;

        for (int i = 0; i < ITEMS_NUM; i++) {
            covers[i].x = cx;
            covers[i].y = sy;
            cx += step;
        }
        UpdateCursorPos();
    }

    /**
     * The panel is shared with SuperBonusGameScene, which installs its own callback, so this one
     * must be set again each time the round starts; Exit does nothing here.
     */
    private void SetPanel() {
        screens.GetBonusGamePanel().SetCallback(new BonusGamePanel.Callback() {
            public void Select() {
                SelectCover();
            }

            public void Exit() {
            }

            public void Prev() {
                OnLeftArrow();
            }

            public void Next() {
                OnRightArrow();
            }

        });
    }

    /* Получение выигрыша из слотовой игры и начало бонусной игры */
    public void SetInputWin(int value) {
        SetPanel();
        screens.GetBonusGamePanel().SetInputWinValue(value);
        // Clears the total left over from an earlier round before new prizes are added.
        screens.GetBonusGamePanel().SetPrizeWinValue(0);

        StartGame();
    }

    //Начало работы игры
    private void StartGame() {
        // Restores a fresh round: new prize sequence, all covers closed, cursor visible on cover
        // 0.
        goToSuperBonusGame = false;
        logic.Reset(false);
        nextPrize = -1;
        for (int i = 0; i < covers.length; ++i) covers[i].Reset();
        currentCover = 0;
        cursor.visible = true;

        UpdateCursorPos();
    }

    //Получение выигрыша, переход на следующую фазу игры (дальнейший выбор крышки)
    private void NextStep() {
        // Adds prize times input win; e.g. prize 3 with input win 10 adds 30. A prize of 0 adds
        // nothing and ends the round below.
        screens.GetBonusGamePanel().IncPrizeWinValue(nextPrize * screens.GetBonusGamePanel().GetInputWinValue());

        if (nextPrize > 0) {
            cursor.visible = true;
            GoToClosedCover();
        } else if (nextPrize == 0) {
            FinishGame();
        }
    }

    /**
     * Runs after InitCovers, because AlignCovers positions the cursor from the covers'
     * coordinates.
     */
    private void Locate() {
        background.y = 60;

        AlignCovers(20, 144, 40);

        man.x = 50;
        man.y = 60;
        phono.x = 120;
        phono.y = 60;
    }

    @Override
    public boolean Back() {
        return false;
    }

    public void GoToSlotScene(long time) {
    }
}
