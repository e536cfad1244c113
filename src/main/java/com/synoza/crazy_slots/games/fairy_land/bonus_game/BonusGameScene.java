/*
 * Plays the four-pick bonus round. Each Select from the bonus panel draws the next prize from
 * BonusGameLogic and the lily field animates a jump. NextStep then adds the prize times the input
 * win to the panel, or ends the round. A zero prize returns to the slot game with the panel's
 * accumulated prize; a positive prize when the field reports its end leads to the super bonus
 * round. SetInputWin is the entry point and restarts everything, including the panel callback.
 */
package com.synoza.crazy_slots.games.fairy_land.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class BonusGameScene extends Scene {
    private StaticItem background;
    private LilyField lilyField;
    private PauseItem pauseItem;

    private final int ITEMS_NUM = 4;

    private IScreens screens;
    /**
     * Created, and later reset, with start false, so no super prize is reserved. GetSuperGamePrize
     * stays 0, only the first two picks are random, the third takes the remaining budget and the
     * fourth is always 0.
     */
    private BonusGameLogic logic = new BonusGameLogic(ITEMS_NUM, false);
    private boolean goToSuperBonusGame = false;
    /**
     * -1 means no pick has been made yet. NextStep ignores it because it is neither positive nor
     * zero.
     */
    private int nextPrize = -1;

    public BonusGameScene(IScreens screens){
        this.screens = screens;
        Init();
        Locate();
    }

    public void GoToSlotScene(long win){
        screens.GoToSlotGameAndAddPrize(win);
    }

    private void Init(){
        background = RH.NewStatic("games/fairy_land", "bonus-back");
        lilyField = new LilyField();
        pauseItem = new PauseItem();

        AddItem(background);
        AddItem(lilyField);
        AddItem(pauseItem);
    }

    private void SelectItem(){
        // Ignored while select is disabled, which is the case from a pick until NextStep
        // re-enables it. This keeps only one jump in flight.
        if(screens.GetBonusGamePanel().IsSelectButtonEnabled()){
            nextPrize = logic.GetNextPrize();
            lilyField.ReadyToJump(nextPrize, new ItemCallback() {
                @Override
                public void Event(long data) {
                    NextStep();
                }
            });
            screens.GetBonusGamePanel().EnableSelectButton(false);
        }
    }


    public void SetInputWin(int inputWin){
        BonusGamePanel panel = screens.GetBonusGamePanel();
        panel.SetInputWinValue(inputWin);
        panel.SetPrizeWinValue(0);

        SetPanel();
        StartGame();
    }

    private void SetPanel(){
        // Reinstalled on every entry so the shared bonus panel drives this scene. Only Select acts
        // here.
        screens.GetBonusGamePanel().SetCallback(new BonusGamePanel.Callback(){
            @Override
            public void Select() {
                SelectItem();
            }

            @Override
            public void Next() {

            }

            @Override
            public void Prev() {

            }

            @Override
            public void Exit() {

            }
        });
    }

    private void StartGame(){
        goToSuperBonusGame = false;
        // Redraws all four prizes for the new round.
        logic.Reset(false);

        nextPrize = -1;

        Cuc.Resources().PlayMusic("fairy-land-bonus");

        lilyField.Reset();
        screens.GetBonusGamePanel().EnableSelectButton(true);
        screens.GetBonusGamePanel().EnableArrows(false);
    }

    private void FinishGame(){
        Cuc.Resources().StopMusic("fairy-land-bonus");

        // Waits 1500 units of PauseItem time before leaving. The panel values are read when the
        // pause ends, not now.
        pauseItem.Pause(1500, new ItemCallback() {
            @Override
            public void Event(long data) {
                BonusGamePanel panel = screens.GetBonusGamePanel();
                if(goToSuperBonusGame){
                    screens.GoToSuperBonusGame(
                        panel.GetInputWinValue(),
                        (int)panel.GetPrizeWinValue(),
                        logic.GetSuperGamePrize()
                    );
                }else{
                    screens.GoToSlotGameAndAddPrize(panel.GetPrizeWinValue());
                }
            }
        });
    }

    private void NextStep(){
        int inputWin = screens.GetBonusGamePanel().GetInputWinValue();

        // Example: a pick of 10 with an input win of 5 adds 50 to the prize. The product is
        // computed in int.
        if(nextPrize > 0){
            if(lilyField.End()){
                goToSuperBonusGame = true;

                screens.GetBonusGamePanel().IncPrizeWinValue(nextPrize * inputWin);
                FinishGame();
            }else{
                screens.GetBonusGamePanel().IncPrizeWinValue(nextPrize * inputWin);
                screens.GetBonusGamePanel().EnableSelectButton(true);
            }
        }else if(nextPrize == 0){
            goToSuperBonusGame = false;
            FinishGame();
        }
    }


    private void Locate(){
        background.y = 60;

        lilyField.x = 40;
        lilyField.y = 100;
    }




    /**
     * Always refuses back, so FairyLand.Back never leaves during this round.
     */
    @Override
    public boolean Back(){
        return false;
    }
}
