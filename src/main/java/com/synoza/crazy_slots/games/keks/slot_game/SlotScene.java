/*
 * Runs the slot screen: it builds the slot, line numbers, labels, text and pause item and connects
 * the slot panel's buttons to them. A start click pays out any pending win, charges the total bet
 * and spins the reels. When the spin is scored, Slot calls CheckStart, then LinePatterns, which
 * can report wins through Wins, then CheckFinish. CheckFinish either starts the prize line show
 * or, on a monkey result, sets the bonus flag, which blocks new spins, and moves to the bonus game
 * after a pause. The total bet is kept as the per-line bet times the active line count.
 */
package com.synoza.crazy_slots.games.keks.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.CenteredText;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

public class SlotScene extends Scene {


    private StaticItem background;
    private Slot slot;
    public Numbers numbers;

    private Labels labels;
    private CenteredText text;

    private Bet bet;
    private int totalBet;
    private IScreens screens;

    private PauseItem pause;
    private boolean win;
    private boolean bonus;


    public final static long CREDITS_DEFAULT_VALUE = 100;


    public SlotScene( IScreens screens ) {

        bet = new Bet();
        totalBet = 0;
        pause = new PauseItem();
        win = false;
        bonus = false;




        this.screens = screens;

        text = new CenteredText( Cuc.Resources().GetFont( "f-normal" ) );

        Init();
        Locate();


    }

    public void AddPrizeWin( long win ) {
    }

    public void SetPrizeWin( long win ) {
    }

    /**
     * Pays the multiplier times the per-line bet, so mul 10 at bet 5 adds 50, and queues the line
     * for the prize show.
     */
    public void Wins( int line, int mul ) {

        int winValue = mul * bet.GetCurrentBet();
        screens.GetSlotPanel().AddWin( winValue );
        numbers.AddLineForShow( line );
    }

    public void ShowLines() {
        numbers.visible = true;
    }

    public void HideLines() {
        numbers.visible = false;
    }

    private void Init() {

        background = RH.NewStatic("games/keks", "slot-background");

        // Slot and Numbers both keep this scene so they can call back into it for scoring and for
        // the end of the prize show.
        slot = new Slot(this);
        numbers = new Numbers( this );
        labels = new Labels();


        AddItem( slot );
        AddItem( background );
        AddItem( labels );
        AddItem( numbers );
        AddItem( text );
        AddItem( pause );


        text.SetScale( 0.75f );
        text.SetFontHeight(60);
        text.y = 350;



        SetAllButtonsToReady();
    }




    public void Start() {
        // set parameters to Slot Panel

        final SlotPanel slotPanel = screens.GetSlotPanel();

        // Passes the line count, not the counter state, so state 3 shows 5.
        slotPanel.SetLines( numbers.GetCurrentLine() );

        UpdateBetInfo();

        slotPanel.SetCallback( new SlotPanel.SlotPanelCallback() {
            @Override
            public void Start() {
                OnStartButtonClick();
            }

            // The count must change before UpdateBetInfo runs, because the total bet is computed
            // from it.
            @Override
            public void LinesPlus() {
                numbers.PlusLines();
                slotPanel.SetLines( numbers.GetCurrentLine() );
                UpdateBetInfo();
            }

            @Override
            public void LinesMinus() {
                numbers.MinusLines();
                slotPanel.SetLines( numbers.GetCurrentLine() );
                UpdateBetInfo();
            }

            @Override
            public void Double() {
                OnDoubleButtonClick();
            }

            @Override
            public void BetPlus() {
                Cuc.Resources().PlaySound( "bet" );
                bet.NextBet();
                UpdateBetInfo();
            }

            @Override
            public void BetMinus() {
                Cuc.Resources().PlaySound( "bet" );
                bet.PrevBet();
                UpdateBetInfo();
            }
        });


    }

    private void OnDoubleButtonClick() {
        int win = screens.GetSlotPanel().GetCurrentWin();
        if ( win > 0 )
            screens.GoToDoubleGame( win,  false );

    }

    public void SetDoubleButton() {
        if ( win ) {
        }

    }

    private void FinishWithdraw() {
        SetAllButtonsToReady();
        win = false;
    }

    public void StartWithdraw() {
        DisableAllButtons();
    }


    /**
     * The level is read before experience is added, so the lobby can compare it with the new
     * level. If the check fails, nothing is changed.
     */
    private boolean DeductCredits() {
        if ( Cuc.GetData().money.Check( totalBet ) ) {
            Cuc.GetData().money.Add( -totalBet ); // say bank we spend money
            int oldLevel = Cuc.GetData().exp.GetLevel();
            Cuc.GetData().exp.Add( totalBet );
            Cuc.GetLobby().ProcessNewLevel( oldLevel );
            return true;
        }
        return false;
    }

    /**
     * The pending win is moved into money and cleared before the bonus check, so it is paid even
     * when no spin follows.
     */
    private void OnStartButtonClick() {

        numbers.StopShowPrizeLines();
     

        screens.GetSlotPanel().EnableDoubleButton( false );
        Cuc.GetData().money.Add( screens.GetSlotPanel().GetCurrentWin() );
        screens.GetSlotPanel().SetWin( 0 );


        // no new spin while the bonus game is pending
        if ( bonus )  return;

        if ( DeductCredits() ) {
            screens.GetSlotPanel().EnableButtons( false );
            slot.StartRotation();
        }
        else {

            // Only the first callback is given, which opens the product list; the other is null.
            Cuc.Dialogs().ShowYesNoDialog(
                    Strings.Get( "not-enough-credits" ),
                    new ItemCallback() {
                        @Override
                        public void Event( long code ) {
                            Cuc.Market().ShowProductsList();
                        }
                    },
                    null
            );
        }
    }

    /**
     * Called by Slot before LinePatterns.Check, so the show list is empty before Wins adds lines
     * to it.
     */
    public void CheckStart() {
        win = false;
        numbers.ResetLinesForShow();
    }

    /**
     * A monkey result skips the prize show and leaves the panel buttons disabled from the start
     * click until the bonus game.
     */
    public void CheckFinish() {

        if ( slot.CheckMonkeys() ) {

            Cuc.Resources().PlaySound( "keks-bonus-game" );

            slot.StartDancingSymbols();

            bonus = true;
            pause.Pause( 1000, new ItemCallback() {
                @Override
                public void Event( long code ) {
                    AfterSymbolsDancing();
                }
            } );

        }
        else {
            screens.GetSlotPanel().EnableButtons( true );
            if ( screens.GetSlotPanel().GetCurrentWin() > 0 )
                screens.GetSlotPanel().EnableDoubleButton( true );


            numbers.ShowPrizeLines();

            // Only the higher threshold is taken: a win of 750 calls only Share_500 and a win of
            // 1200 calls only Share_1000.
            if ( screens.GetSlotPanel().GetCurrentWin() >= 1000 )
                Cuc.GetLobby().GetShareWindow().Share_1000();

            else if ( screens.GetSlotPanel().GetCurrentWin() >= 500 )
                Cuc.GetLobby().GetShareWindow().Share_500();
        }

    }

    /**
     * Clears the bonus flag first, so start clicks are accepted again once the bonus game returns.
     */
    private void AfterSymbolsDancing() {

        bonus = false;
        slot.StopDancingSymbols();
        screens.GoToBonusGame( totalBet, false );
    }



    /**
     * A per-line bet of 2 with counter state 3 (5 lines) gives a total bet of 10.
     */
    private void UpdateBetInfo() {
        totalBet = bet.GetCurrentBet() * numbers.GetCurrentLine();

        screens.GetSlotPanel().SetBet( bet.GetCurrentBet() );
        screens.GetSlotPanel().SetTotalBet( totalBet );
        

    }

    private void UpdateLinePlayInfo() {
    }

    private void Locate() {
        
        background.y = 60;

        slot.x = 17;
        slot.y = 93;

        labels.x = 160;
        labels.y = 65;

    }

    @Override
    public boolean Back() {
        // The lobby is notified before the base Back runs, and its result is returned.
        Cuc.GetLobby().AfterBackFromGame();
        return super.Back();

    }

    private void DisableAllButtons() {
    }

    private void SetAllButtonsToReady() {
    }

    private void ShowNotEnoughCreditsDialog() {
    }




}
