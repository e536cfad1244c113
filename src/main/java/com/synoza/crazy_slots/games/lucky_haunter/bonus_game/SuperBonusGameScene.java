/*
 * Runs the super bonus round, in which the player picks the left or right plate once. SetInputWin
 * binds the shared panel's Prev and Next to the two picks, while Select and Exit do nothing,
 * stores the super prize and resets both plates. Either pick opens its plate with that same prize,
 * adds prize times input win to the panel total and, after 1.5 seconds, returns to the slot game
 * with the panel's total. The locked flag allows only one pick per round.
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

public class SuperBonusGameScene extends Scene {

    private StaticItem background;
    private PauseItem pauseItem;
    private Animation phono;
    private Man man;
    private Plat plats[] = new Plat[2];
    private Animation arrows;
    final private int ITEMS_NUM = 5;
    /**
     * Value revealed by whichever plate is picked.
     */
    private int prize = 0;
    /**
     * Set by the first pick and cleared only by StartGame, so later arrow presses do nothing until
     * the next round.
     */
    private boolean locked = false;
    private IScreens screens;

    public SuperBonusGameScene(IScreens screens) {
        this.screens = screens;
        Init();
        Locate();
    }

    private void Init() {
        background = RH.NewStatic("games/lucky_haunter", "super-bonus-back");
        man = new Man();
        phono = new Animation(Cuc.Resources().GetAnimation("games/lucky_haunter", Res.PHONO_ANIM));
        phono.SetFPS(7);
        phono.Play();

        plats[0] = new Plat();
        plats[1] = new Plat();

        arrows = new Animation(Cuc.Resources().GetAnimation("games/lucky_haunter", Res.SB_ARROWS_ANIM));
        arrows.SetFPS(1);
        arrows.Play();

        pauseItem = new PauseItem();

        AddItem(background);
        AddItem(man);
        AddItem(phono);
        AddItem(plats[0]);
        AddItem(plats[1]);
        AddItem(arrows);

        AddItem(pauseItem);
    }

    private void OnLeftArrow() {
        if (locked) return;

        // Locks before opening so that a second press during the pause cannot open the other plate
        // or add the prize again.
        locked = true;
        Cuc.Resources().PlaySound("lucky-haunter-cover-open");
        plats[0].Open(prize);
        FinishGame();
    }

    private void OnRightArrow() {
        if (locked) return;

        locked = true;
        Cuc.Resources().PlaySound("lucky-haunter-cover-open");
        plats[1].Open(prize);
        FinishGame();
    }

    /**
     * Of the three arguments, only superPrize is used; the totals are read back from the panel
     * when needed.
     */
    public void SetInputWin(int inputWin, int prizeWin, int superPrize) {
        screens.GetBonusGamePanel().SetCallback(new BonusGamePanel.Callback() {
            public void Prev() {
                OnLeftArrow();
            }

            public void Exit() {
            }

            public void Next() {
                OnRightArrow();
            }

            public void Select() {
            }

        });
        // superPrize is the value both plates will show and the multiplier applied in FinishGame.
        prize = superPrize;
        StartGame();
    }

    private void StartGame() {
        plats[0].Reset();
        plats[1].Reset();
        locked = false;
    }

    private void FinishGame() {
        // Added at once, unlike the delayed scene switch; e.g. prize 50 with input win 10 adds 500
        // to the panel total.
        screens.GetBonusGamePanel().IncPrizeWinValue(prize * screens.GetBonusGamePanel().GetInputWinValue());

        pauseItem.Pause(1500, new ItemCallback() {
            public void Event(long time) {
                // Returns the whole panel total, including what the earlier bonus round added.
                screens.GoToSlotGameAndAddPrize(screens.GetBonusGamePanel().GetPrizeWinValue());
            }
        });
    }

    private void Locate() {
        background.y = 60;

        man.x = 50;
        man.y = 60;
        phono.x = 120;
        phono.y = 60;

        // Plates sit at x 12 and x 150 on the same row, with the arrows animation between them at
        // x 96.
        plats[0].x = 12;
        plats[0].y = 139;

        plats[1].x = 150;
        plats[1].y = 139;

        arrows.x = 96;
        arrows.y = 152;
    }

    public void GoToSlotScene(long time) {
    }
}
