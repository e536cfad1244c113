/*
 * Bonus round that plays itself after the slot game awards it, turn by turn, until the lives run
 * out. BonusLogic builds the list of prizes for the round, and each turn spins BonusSlot to show
 * the current prize's symbol while the Field cursor runs. The slot reports back through
 * WheelsFinishedRotation, the field through FieldCursorStopped and AfterCursorBlink. A real prize
 * multiplies the input win and adds the result to the panel, and a separator costs a life. When no
 * lives are left, the total prize is passed to the slot game through IFCScreens.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.bonus_game;

import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.fruit_cocktail.IFCScreens;
import com.synoza.crazy_slots.games.fruit_cocktail.Sprites;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.Align;
import com.synoza.items.types.ItemCallback;

public class BonusGameScene extends Scene {

    private BonusLogic logic = new BonusLogic();
    private IFCScreens screens;
    /**
     * Two life counters are always set and decremented together, so they show the same value.
     */
    private Lives[] lives = new Lives[2];
    private PauseItem pauseItem;
    private StaticItem background;
    private BonusSlot slot;
    private Field field;

    public BonusGameScene(IFCScreens screens) {
        this.screens = screens;
        Init();
    }

    private void Init() {
        background = RH.NewStatic("games/fruit_cocktail", Sprites.BONUS_GAME_BACKGROUND);
        slot = new BonusSlot(this);
        field = new Field(this);
        lives[0] = new Lives(Align.CENTER);
        lives[1] = new Lives(Align.CENTER);
        pauseItem = new PauseItem();

        AddItem(slot);
        AddItem(background);
        AddItem(field);
        AddItem(lives[0]);
        AddItem(lives[1]);
        AddItem(pauseItem);

        Locate();
    }

    /**
     * The panel is set at once, but the round starts only after a one second pause.
     */
    public void SetInputWin(final int win, final int lives) {
        screens.GetBonusGamePanel().SetInputWinValue(win);
        screens.GetBonusGamePanel().SetPrizeWinValue(0);
        this.lives[0].SetValue(lives);
        this.lives[1].SetValue(lives);
        pauseItem.Pause(1000, new ItemCallback() {
            @Override
            public void Event(long value) {
                StartGame(lives);
            }
        });
    }

    private void StartGame(int lives) {
        logic.Reset(lives);
        StartRotation();
    }

    private void StartRotation() {
        final int prize = logic.GetCurrentPrize();
        int symbol = logic.GetSymbolByPrize(prize);
        slot.StartRotation(symbol);
        field.Run();
    }

    public void WheelsFinishedRotation(int symbol) {
        field.Stop(symbol);
    }

    public void FieldCursorStopped() {
        // A symbol below 7 is a real prize, while 7 is the zero separator that BonusLogic inserts
        // between life segments, or the value past the end of the list.
        if(logic.GetSymbolByPrize(logic.GetCurrentPrize())<7) {
            slot.BlinkFrame();
            // For example, a prize of 5 with an input win of 20 adds 100 to the prize on the
            // panel.
            int prize = logic.GetCurrentPrize()*screens.GetBonusGamePanel().GetInputWinValue();
            slot.SetPrize(prize);
            screens.GetBonusGamePanel().IncPrizeWinValue(prize);
        } else {
            lives[0].DecLife();
            lives[1].DecLife();
        }

        field.BlinkCursor();
    }

    public void AfterCursorBlink() {
        // Only the first counter is checked, because both always hold the same value.
        if(lives[0].GetValue()==0) {
            pauseItem.Pause(1500, new ItemCallback() {
                @Override
                public void Event(long value) {
                    screens.GoToSlotGameAndAddPrize(screens.GetBonusGamePanel().GetPrizeWinValue());
                }
            });
        } else {
            FinishTurn();
        }
    }
    private void FinishTurn() {
        logic.NextPrize();
        StartRotation();
    }
    private void Locate() {
        background.y = 60;
        slot.x = 60;
        slot.y = 135;
        field.x = 0;
        field.y = 60;
        lives[0].x = 42;
        lives[1].x = 198.5f;
        lives[1].y = lives[0].y = 189;
    }

    /**
     * Back is refused, so the bonus round cannot be left early.
     */
    @Override
    public boolean Back() {
        return false;
    }

    public void GoToSlotScene(long prize) {
    }
}
