/*
 * Runs one Lucky Haunter slot screen: it builds the reels, the line markers and the decorations,
 * and in Start it wires the shared slot panel's buttons. It keeps totalBet equal to the per-line
 * bet times the number of active lines. A start press banks the last win, deducts the stake and
 * spins the reels. After the reels stop, CheckStart clears the recorded lines, Wins credits each
 * winning line, and CheckFinish either launches the bonus game after a pause or re-enables the
 * panel and starts the prize-line show.
 */
package com.synoza.crazy_slots.games.lucky_haunter.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.lucky_haunter.Res;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Animation;
import com.synoza.items.CenteredText;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

public class SlotScene extends Scene {

    public static final long CREDITS_DEFAULT_VALUE = 100;

    private CenteredText text;

    private Man man;
    private StaticItem background;
    private Animation phono;
    private Slot slot;
    public Numbers numbers;
    private Labels labels;
    private Bet bet = new Bet();
    private int totalBet = 0;
    private PauseItem pause = new PauseItem();
    /**
     * Set while the bonus symbols dance; OnStartButtonClick refuses to spin until
     * AfterSymbolsDancing clears it.
     */
    private boolean bonus = false;
    private IScreens screens;

    public SlotScene(IScreens _screens) {
        super();
        screens = _screens;
        text = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        Init();
        Locate();
    }

    /**
     * Must run before play: it pushes the current lines and bet to the panel and registers the
     * callbacks. Every line and bet change ends in UpdateBetInfo, so totalBet keeps up with them.
     */
    public void Start() {
        final SlotPanel sp = screens.GetSlotPanel();
        sp.SetLines(numbers.GetCurrentLine());
        UpdateBetInfo();
        sp.SetCallback(new SlotPanel.SlotPanelCallback() {
            @Override
            public void Start() {
                OnStartButtonClick();
            }

            @Override
            public void LinesPlus() {
                numbers.PlusLines();
                sp.SetLines(numbers.GetCurrentLine());
                UpdateBetInfo();
            }

            @Override
            public void LinesMinus() {
                numbers.MinusLines();
                sp.SetLines(numbers.GetCurrentLine());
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

    public void AddBonus(int win) {

    }

    public void ShowLines() {
        numbers.visible = true;
    }

    public void HideLines() {
        numbers.visible = false;
    }

    /**
     * seq is the line's sequence number, and n is multiplied by the current per-line bet; for
     * example, n 10 at bet 2 adds 20 to the panel win.
     */
    public void Wins(int seq, int n) {
        screens.GetSlotPanel().AddWin(n * bet.GetCurrentBet());
        numbers.AddLineForShow(seq);
    }

    private void Init() {
        background = RH.NewStatic("games/lucky_haunter", "slot-background");
        slot = new Slot(this);
        numbers = new Numbers(this);
        labels = new Labels();
        man = new Man();

        phono = new Animation(Cuc.Resources().GetAnimation("games/lucky_haunter", Res.PHONO_ANIM));
        phono.SetFPS(7);
        phono.Play();

        AddItem(slot);
        AddItem(background);
        AddItem(labels);
        AddItem(man);
        AddItem(phono);
        AddItem(numbers);
        AddItem(text);
        AddItem(pause);

        text.SetScale(0.75f);
        text.SetFontHeight(60);
        text.y = 350;

        SetAllButtonsToReady();
        UpdateLinePlayInfo();

    }

    public void SetDoubleButton() {

    }

    public void AddPrizeWin(long add_win) {

    }

    public void SetPrizeWin(long win) {

    }

    public void StartWithdraw() {

    }

    private void FinishWithdraw() {
        SetAllButtonsToReady();
        UpdateCreditsInfo();
    }

    private void DisableAllButtons() {

    }

    private void SetAllButtonsToReady() {

    }

    private void UpdateCreditsInfo() {

    }

    /**
     * Deducts only when money.Check(totalBet) passes, and otherwise returns false with nothing
     * changed. Experience grows by the stake, and the level read before that is passed to
     * ProcessNewLevel.
     */
    private boolean DeductCredits() {
        if (Cuc.GetData().money.Check(totalBet)) {
            Cuc.GetData().money.Add(-totalBet);
            int curr_level = Cuc.GetData().exp.GetLevel();
            Cuc.GetData().exp.Add(totalBet);
            Cuc.GetLobby().ProcessNewLevel(curr_level);
            return true;
        }
        return false;
    }

    /**
     * Only a positive win can be carried into the double game.
     */
    private void OnDoubleButtonClick() {

        final int prize = screens.GetSlotPanel().GetCurrentWin();
        if (prize > 0) {
            screens.GoToDoubleGame(prize, false);
        }

    }

    private void UpdateLinePlayInfo() {

    }

    /**
     * The previous win is banked and zeroed first, even when a bonus is running and the spin is
     * then refused. A spin disables the panel buttons, and CheckFinish turns them back on.
     */
    private void OnStartButtonClick() {
        screens.GetSlotPanel().EnableDoubleButton(false);
        numbers.StopShowPrizeLines();
        Cuc.GetData().money.Add(screens.GetSlotPanel().GetCurrentWin());
        screens.GetSlotPanel().SetWin(0);
        if (bonus) return;
        if (DeductCredits()) {
            man.Blink();
            screens.GetSlotPanel().EnableButtons(false);
            slot.StartRotation();
        } else {
            Cuc.Dialogs().ShowYesNoDialog(Strings.Get("not-enough-credits"), new ItemCallback() {
                @Override
                public void Event(long data) {
                    Cuc.Market().ShowProductsList();
                }
            }, null);
        }

    }

    private void ShowNotEnoughCreditsDialog() {

    }

    /**
     * Empties the prize-line list so the coming evaluation starts fresh.
     */
    public void CheckStart() {
        numbers.ResetLinesForShow();
    }

    /**
     * Cover symbols trigger the bonus: the symbols dance during a 9000 pause, and then
     * AfterSymbolsDancing leaves for the bonus game with the current total bet. Otherwise the
     * panel is re-enabled, doubling is allowed only on a win, and the recorded winning lines are
     * shown.
     */
    public void CheckFinish() {
        if (slot.CheckCovers()) {
            Cuc.Resources().PlaySound("lucky-haunter-bonus-game");
            slot.StartDancingSymbols();
            bonus = true;
            pause.Pause(9000, new ItemCallback() {
                @Override
                public void Event(long data) {
                    AfterSymbolsDancing();
                }
            });
        } else {
            screens.GetSlotPanel().EnableButtons(true);
            if (screens.GetSlotPanel().GetCurrentWin() > 0)
                screens.GetSlotPanel().EnableDoubleButton(true);
            numbers.ShowPrizeLines();
            // The 1000 check comes first, so a big win offers only one share window; for example,
            // 1200 gives Share_1000 only.
            if (screens.GetSlotPanel().GetCurrentWin() >= 1000) {
                Cuc.GetLobby().GetShareWindow().Share_1000();
            } else if (screens.GetSlotPanel().GetCurrentWin() >= 500) {
                Cuc.GetLobby().GetShareWindow().Share_500();
            }
        }
    }

    private void AfterSymbolsDancing() {
        bonus = false;
        slot.StopDancingSymbols();
        screens.GoToBonusGame(totalBet, false);
    }

    /**
     * Per-line bet times active lines: a bet of 3 on 7 lines gives 21.
     */
    private void UpdateBetInfo() {
        totalBet = bet.GetCurrentBet() * numbers.GetCurrentLine();
        screens.GetSlotPanel().SetBet(bet.GetCurrentBet());
        screens.GetSlotPanel().SetTotalBet(totalBet);
    }

    public void Locate() {
        background.y = 60;
        slot.x = 17;
        slot.y = 93;
        labels.x = 170;
        labels.y = 65;
        man.x = 50;
        man.y = 60;
        phono.x = 120;
        phono.y = 60;
    }


    /**
     * Notifies the lobby before the scene's own back handling runs.
     */
    @Override
    public boolean Back() {
        Cuc.GetLobby().AfterBackFromGame();
        return super.Back();
    }
}
