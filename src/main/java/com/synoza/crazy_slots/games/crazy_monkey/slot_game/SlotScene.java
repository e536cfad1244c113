/*
 * Runs the main screen of the monkey slot. It builds the reels, line numbers, monkey figure and
 * labels, and wires the shared SlotPanel's buttons to bet, line and spin actions. A spin starts in
 * OnStartButtonClick, which banks the pending win and charges the total bet. It then passes to
 * Slot, whose line check runs CheckStart and CheckFinish around LinePatterns.Check with this scene
 * passed in. CheckFinish either starts the monkey bonus, which hands over to the bonus game after
 * a pause, or re-enables the panel and shows the prize lines. UpdateBetInfo keeps totalBet in step
 * with the bet and the line count.
 */
package com.synoza.crazy_slots.games.crazy_monkey.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

public class SlotScene extends Scene {

    private PauseItem  pause;

    /**
     * Per-line bet times active lines. Only UpdateBetInfo recomputes it, so it stays 0 until
     * SetPanel or a bet or line change runs.
     */
    private int   totalBet;

    private Slot       slot;

    private Bet        bet;

    private IScreens    screens;

    private TextItem text;
    private StaticItem winLabel;
    private StaticItem background;
    public  Numbers    numbers;
    private S_Monkey   monkey;

    public SlotScene(IScreens a_screens) {
        pause   = new PauseItem();
        bet     = new Bet();
        totalBet= 0;

        screens = a_screens;

        text = new TextItem(Cuc.Resources().GetFont("f-normal"));
        Init();
    }

    /**
     * Adds the line's payout, multiplier times the per-line bet, to the panel's win; for example,
     * multiplier 5 at bet 10 adds 50. It also marks the line to be shown after the spin.
     */
    public void Wins(int line, int multiplier) {
        screens.GetSlotPanel().AddWin(multiplier * bet.GetCurrentBet());
        numbers.AddLineForShow(line);
    }

    private void Init() {
        background = new StaticItem( Cuc.Resources().GetSprite( "games/crazy_monkey" , "slot-background"));

        winLabel = new StaticItem(Cuc.Resources().GetSprite("games/crazy_monkey", "win"));

        // The slot receives this scene so its line check can call back CheckStart and CheckFinish
        // and pass the scene to LinePatterns.Check.
        slot = new Slot(Cuc.Resources(), this);

        numbers = new Numbers(Cuc.Resources());

        monkey  = new S_Monkey(Cuc.Resources());
        items.add(slot);
        items.add(background);
        items.add(numbers);
        items.add(winLabel);
        items.add(monkey);
        items.add(text);

        text.SetScale(0.75f);
        text.SetFontHeight(60);
        text.y = 350;
        items.add(pause);

        background.y = 60;
        winLabel.x = 6;
        winLabel.y = 24;
        slot.x     = 17;
        slot.y     = 96;
        monkey.x   = 30;
        monkey.y   = 60;
        numbers.y = -60;
    }

    /**
     * Pushes the current lines and bet to the panel and installs this scene's handlers; until this
     * runs, totalBet stays 0.
     */
    public void SetPanel() {
        final SlotPanel slotPanel = screens.GetSlotPanel();
        slotPanel.SetLines(numbers.GetCurrentLine());
        UpdateBetInfo();
        slotPanel.SetCallback(new SlotPanel.SlotPanelCallback() {

            @Override
            public void Start() {
                OnStartButtonClick();
            }

            @Override
            public void LinesPlus() {
                numbers.PlusLines();
                slotPanel.SetLines(numbers.GetCurrentLine());
                UpdateBetInfo();
            }

            @Override
            public void LinesMinus() {
                numbers.MinusLines();
                slotPanel.SetLines(numbers.GetCurrentLine());
                UpdateBetInfo();
            }

            @Override
            public void Double() {
                OnDoubleButtonClick();
            }

            @Override
            public void BetPlus() {
                Cuc.Resources().PlaySound("bet");
                bet.NextBet();
                UpdateBetInfo();
            }

            @Override
            public void BetMinus() {
                Cuc.Resources().PlaySound("bet");
                bet.PrevBet();
                UpdateBetInfo();
            }
        });

    }

    /**
     * Charges totalBet only if the money check passes, then adds the same amount as experience and
     * passes the earlier level to the lobby for comparison. On failure nothing changes and false
     * is returned.
     */
    private boolean DeductCredits() {
        if ( Cuc.GetData().money.Check(totalBet) ) {
            Cuc.GetData().money.Add(-totalBet);
            int oldLevel = Cuc.GetData().exp.GetLevel();
            Cuc.GetData().exp.Add(totalBet);
            Cuc.GetLobby().ProcessNewLevel(oldLevel);
            return true;
        }
        else {
            return false;
        }
    }

    private void OnDoubleButtonClick() {
        int currentWin = screens.GetSlotPanel().GetCurrentWin();
        if ( currentWin > 0) {
            screens.GoToDoubleGame(currentWin, monkey.GetHelmet());
        }
    }

    /**
     * Any win left from the last spin is banked into money first and the panel's win is cleared,
     * so a win not taken to the double game is kept before the new bet is charged.
     */
    private void OnStartButtonClick() {
        screens.GetSlotPanel().EnableDoubleButton(false);
        numbers.StopShowPrizeLines();

        Cuc.GetData().money.Add(screens.GetSlotPanel().GetCurrentWin());
        screens.GetSlotPanel().SetWin(0);

        // While the monkey plays its bonus set, the press does nothing beyond banking the win.
        if ( !monkey.IsBonus() ) {
            if (DeductCredits()) {
                monkey.Watch();
                screens.GetSlotPanel().EnableButtons(false);
                slot.StartRotation();
            } else {
                // When money is short the spin does not start, and the yes answer opens the
                // product list.
                Cuc.Dialogs().ShowYesNoDialog(Strings.Get("not-enough-credits"), new ItemCallback() {

                    @Override
                    public void Event(long a_param) {
                        Cuc.Market().ShowProductsList();
                    }
                }, null);
            }
        }

    }

    /**
     * Runs before the line check, so only lines won on this spin are shown afterwards.
     */
    public void CheckStart() {
         numbers.ResetLinesForShow();
    }

    public void CheckFinish() {
        // Taken when LinePatterns reports the monkey bonus. The panel buttons stay disabled and
        // the normal win handling is skipped.
        if (slot.CheckMonkeys()) {

            Cuc.Resources().PlaySound("monkey-bonus-game-intro");

            monkey.Bonus();
            slot.StartMonkeys();

            // After a pause of 8500 in the pause item's units, the dance ends and the bonus game
            // starts.
            pause.Pause(8500, new ItemCallback() {

                @Override
                public void Event(long a_param) {
                    AfterMonkeyDancing();
                }
            });

        } else {
            screens.GetSlotPanel().EnableButtons(true);
            // Doubling is offered only for a win above zero.
            if (screens.GetSlotPanel().GetCurrentWin() > 0) screens.GetSlotPanel().EnableDoubleButton(true);
            numbers.ShowPrizeLines();
            monkey.Blink();

            // The thresholds are tested from the larger down, so a win of 1200 triggers only the
            // 1000 share.
            if (screens.GetSlotPanel().GetCurrentWin() >= 1000) Cuc.GetLobby().GetShareWindow().Share_1000();
            else if (screens.GetSlotPanel().GetCurrentWin() >= 500) Cuc.GetLobby().GetShareWindow().Share_500();
        }
    }

    /**
     * Restores the idle loop and stops the dancing before leaving, passing totalBet and the helmet
     * state to the bonus game.
     */
    private void AfterMonkeyDancing() {
        monkey.Blink();
        slot.StopMonkeys();
        screens.GoToBonusGame(totalBet, monkey.GetHelmet());
    }

    /**
     * For example, bet 2 on 5 lines gives totalBet 10 and the helmet, while bet 1 on 9 lines gives
     * 9 and no helmet.
     */
    private void UpdateBetInfo() {
        totalBet = bet.GetCurrentBet() * numbers.GetCurrentLine();
        screens.GetSlotPanel().SetBet(bet.GetCurrentBet());
        screens.GetSlotPanel().SetTotalBet(totalBet);
        if ( totalBet >= 10 ) monkey.SetHelmet(true);
        else monkey.SetHelmet(false);
    }

    public void AddBonus(int bonus) {

    }

    @Override
    public boolean Back() {
        // exit from game
        Cuc.GetLobby().AfterBackFromGame();
        return super.Back();
    }

}
