/*
 * Test slot scene that builds a TestSlot, number line display, monkey, labels, debug text and a
 * pause item, and wires the slot panel's buttons to them. A start press collects any pending win
 * and charges the total bet of bet times lines, then spins the reels. TestSlot calls CheckStart,
 * then Wins for each winning line, then CheckFinish once the reels stop. CheckFinish either enters
 * the monkey bonus after a pause or re-enables the panel and shows the prize lines. totalBet is
 * recomputed whenever bet or lines change and decides the monkey's helmet.
 */
package com.synoza.crazy_slots.games.crazy_monkey.test;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.Bet;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.Numbers;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.S_Monkey;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.Slot;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.SlotScene;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.PauseItem;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

public class TestSlotScene extends SlotScene {
    private Slot slot;
    private StaticItem winLabel;
    private StaticItem background;
    private S_Monkey monkey;
    private PauseItem pause=new PauseItem();
    private Bet bet=new Bet();
    /**
     * Kept equal to the current bet times the current line count by UpdateBetInfo; it is both the
     * spin charge and the value passed to the bonus game.
     */
    private int totalBet=0;
    private TextItem text;

    private IScreens screens;

    @Override
    public void AddBonus(int bonus){
    }

    public TestSlotScene(IScreens game) {
        super(game);
        screens=game;

        text=new TextItem(Cuc.Resources().GetFont("f-normal"));

        // Init runs after the text item exists, since Init adds it to the items.
        Init();
    }

    @Override
    public void Wins(int line,int win) {
        // Scales each line's win by the per-line bet, e.g. a line win of 10 at bet 5 adds 50 to
        // the panel's win.
        screens.GetSlotPanel().AddWin(win*bet.GetCurrentBet());
        // Marks the line for display by ShowPrizeLines after the spin is checked.
        numbers.AddLineForShow(line);
    }

    private void Init(){
        //background
        background=new StaticItem(Cuc.Resources().GetSprite("games/crazy_monkey", "slot-background"));
        winLabel=new StaticItem(Cuc.Resources().GetSprite("games/crazy_monkey", "win"));

        //slot
        slot=new TestSlot(Cuc.Resources(),this);
        numbers=new Numbers(Cuc.Resources());
        //monkey
        monkey =new S_Monkey(Cuc.Resources());

        items.add(slot);
        items.add(background);
        items.add(numbers);
        items.add(winLabel);
        items.add(monkey);

        //debug text
        items.add(text);
        // The debug text is placed at y 350 with a 0.75 scale and font height 60.
        text.SetScale(0.75f);
        text.SetFontHeight(60);
        text.y=350f;


        //pause
        items.add(pause);

        //align
        background.y=60;
        winLabel.x=6;
        winLabel.y=24;
        slot.x=17;
        slot.y=96;
        monkey.x=30;
        monkey.y=60;
        // These offsets position each item relative to the scene.
        numbers.y=-60;
    }

    @Override
    public void SetPanel() {
        SlotPanel panel=screens.GetSlotPanel();
        // Shows the current lines and computes totalBet before any button can be pressed.
        panel.SetLines(numbers.GetCurrentLine());
        UpdateBetInfo();

        panel.SetCallback(new SlotPanel.SlotPanelCallback() {
            @Override
            public void Start() {
                OnStartButtonClick();
            }

            @Override
            public void LinesPlus() {
                numbers.PlusLines();
                // After a line change the panel and totalBet are refreshed so the next spin
                // charges the new amount.
                panel.SetLines(numbers.GetCurrentLine());
                UpdateBetInfo();
            }

            @Override
            public void LinesMinus() {
                numbers.MinusLines();
                panel.SetLines(numbers.GetCurrentLine());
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

    private boolean DeductCredits(){
        // Charges only if the balance passes the check for totalBet; the same amount is also added
        // to exp.
        if(Cuc.GetData().money.Check(totalBet)) {
            Cuc.GetData().money.Add(-totalBet);
            Cuc.GetData().exp.Add(totalBet);
            return true;
        }
        else return false;
    }

    private void OnDoubleButtonClick(){
        int win=screens.GetSlotPanel().GetCurrentWin();
        // Doubling is offered only for a positive pending win, passed together with the helmet
        // flag.
        if(win>0)screens.GoToDoubleGame(win,this.monkey.GetHelmet());
    }

    private void OnStartButtonClick(){
        //stop show lines
        numbers.StopShowPrizeLines();

        //collect the current win
        Cuc.GetData().money.Add(screens.GetSlotPanel().GetCurrentWin());
        screens.GetSlotPanel().SetWin(0);

        // While the monkey is in bonus state the press does nothing beyond collecting the win.
        if(!monkey.IsBonus()) {
            if(DeductCredits()) {
                monkey.Watch();
                // Buttons stay off until CheckFinish re-enables them or a game switch does.
                screens.GetSlotPanel().EnableButtons(false);
                screens.GetSlotPanel().EnableDoubleButton(false);
                slot.StartRotation();
            }else{
                System.out.println("Not enough credits.");

                // Choosing yes in the dialog opens the product list; no is given no callback.
                Cuc.Dialogs().ShowYesNoDialog(Strings.Get("not-enough-credits"), new ItemCallback() {
                    @Override
                    public void Event(long value) {
                        Cuc.Market().ShowProductsList();
                    }
                },null);
            }
        }
    }

    @Override
    public void CheckStart(){
        // Clears the lines marked by the previous spin before Wins marks new ones.
        numbers.ResetLinesForShow();
    }

    @Override
    public void CheckFinish() {
        // Decided by the line patterns from the spin that just ended.
        if(slot.CheckMonkeys()){
            Cuc.Resources().PlaySound("monkey-bonus-game-intro");
            monkey.Bonus();
            slot.StartMonkeys();
            // The monkeys animate during the pause, and its callback then leaves for the bonus
            // game.
            pause.Pause(500,new ItemCallback() {
                @Override
                public void Event(long value) {
                    AfterMonkeyDancing();
                }
            });
        }else {
            screens.GetSlotPanel().EnableButtons(true);
            // Doubling is enabled only when the spin left a positive win on the panel.
            if(screens.GetSlotPanel().GetCurrentWin()>0)screens.GetSlotPanel().EnableDoubleButton(true);
            numbers.ShowPrizeLines();
            monkey.Blink();
        }
    }

    private void AfterMonkeyDancing() {
        monkey.Blink();
        slot.StopMonkeys();
        // The total bet, not the spin's win, is what goes to the bonus game as its input.
        screens.GoToBonusGame(totalBet, monkey.GetHelmet());
    }

    private void UpdateBetInfo(){
        // For example, bet 2 on 5 lines gives 10 and the helmet, while bet 1 on 9 lines gives 9
        // and no helmet.
        totalBet=bet.GetCurrentBet()*numbers.GetCurrentLine();

        screens.GetSlotPanel().SetBet(bet.GetCurrentBet());
        screens.GetSlotPanel().SetTotalBet(totalBet);

        if(totalBet>=10)monkey.SetHelmet(true);
        else monkey.SetHelmet(false);

    }

}
