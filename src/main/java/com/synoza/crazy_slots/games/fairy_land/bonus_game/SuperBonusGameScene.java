/*
 * Runs the super bonus round, in which a background, a swinging Torch and a PauseItem make up the
 * scene. SetInputWin fills the bonus panel, routes the panel's Select action to torch.Open and
 * starts the round with a frog count derived from superPrize. A torch event with id 0 adds 25 to
 * the panel's prize win; any other id finishes the game. The game then waits on the pause item and
 * returns to the slot game with the panel's total.
 */
package com.synoza.crazy_slots.games.fairy_land.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class SuperBonusGameScene extends Scene {
    private IScreens screens;
    /**
     * Holds superPrize from SetInputWin; StartGame maps it to a number of frog reveals.
     */
    private int prize;

    private StaticItem background;
    private Torch torch;
    private PauseItem pauseItem;


    public SuperBonusGameScene(IScreens screens) {
        this.prize = 0;
        this.screens = screens;
        Init();
    }

    /**
     * Returns at once with the given amount, unlike FinishGame, which waits and uses the panel
     * total.
     */
    public void GoToSlotScene(long prize) {
        screens.GoToSlotGameAndAddPrize(prize);
    }

    private void Init() {
        background = new StaticItem(Cuc.Resources().GetSprite("games/fairy_land","super-bonus-back"));

        ItemCallback callback = new ItemCallback() {
            @Override
            public void Event(long id) {
                // Each frog adds 25; with four frogs a prize win of 50 becomes 150.
                if(id == 0)
                    screens.GetBonusGamePanel().IncPrizeWinValue(25);
                else
                    FinishGame();
            }
        };
        torch = new Torch(callback);


        pauseItem = new PauseItem();

        AddItem(background);
        AddItem(torch);
        AddItem(pauseItem);

        Locate();
    }

    public void SetInputWin(int inputWin, int prizeWin, int superPrize) {
        BonusGamePanel panel = screens.GetBonusGamePanel();
        panel.SetInputWinValue(inputWin);
        panel.SetPrizeWinValue(prizeWin);
        // Only Select acts here; Exit, Next and Prev do nothing in this scene.
        panel.SetCallback(new BonusGamePanel.Callback() {
            @Override
            public void Select() {
                torch.Open();
            }

            @Override
            public void Exit() {

            }

            @Override
            public void Next() {

            }

            @Override
            public void Prev() {

            }
        });

        // The superPrize argument sets the number of frogs; it is not paid directly.
        prize = superPrize;
        // Runs after the panel callback is set, so Select reaches a torch already reset by
        // SetTimes.
        StartGame();
    }

    private void StartGame() {
        Cuc.Resources().PlayMusic("fairy-land-superbonus");

        // A superPrize of 30 to 75 gives two frogs and exactly 100 gives four. Anything else gives
        // none, so the first reveal is the crocodile; with 50, two frogs add 50 before the
        // crocodile ends the round.
        if(prize >= 30 && prize <= 75) {
            torch.SetTimes(2);
        } else if(prize == 100) {
            torch.SetTimes(4);
        } else {
            torch.SetTimes(0);
        }
    }

    private void FinishGame() {
        // The panel total is read only when the pause ends, so it includes every 25 already added.
        pauseItem.Pause(1500, new ItemCallback() {
            @Override
            public void Event(long id) {
                screens.GoToSlotGameAndAddPrize(screens.GetBonusGamePanel().GetPrizeWinValue());
            }
        });
    }

    private void Locate() {
        background.y = 60;

        torch.x = 115;
        torch.y = 120;
    }
}
