/*
 * Drives one round of the slot screen, from bet setup to result. Start binds the panel's buttons
 * to line and bet changes, and every change recomputes totalBet as per-line bet times lines. A
 * spin banks any pending win, deducts totalBet and starts the Slot. Slot then calls back
 * CheckStart, then Wins for each winning line, then CheckFinish. CheckFinish either launches a
 * short symbol dance followed by the bonus game, or re-enables the panel and shows the winning
 * lines. The bonus flag blocks new spins while that dance is pending.
 */
package com.synoza.crazy_slots.games.fairy_land.slot_game;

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

public class SlotScene extends Scene{

	public Numbers numbers;
	private Bet bet = new Bet(); 	
	
	private Slot slot;
	private Labels labels;
	private StaticItem background;
	
	/**
	 * Stays 0 until UpdateBetInfo first runs from Start.
	 */
	private int totalBet = 0;
		
	private IScreens screens;
	
	private PauseItem pause = new PauseItem();

	private CenteredText text;
	private boolean win = false;
		
	private boolean bonus = false;
	
	/**
	 * Init must precede Locate, which positions the items Init creates.
	 */
	public SlotScene(IScreens screens){
		super();
		this.screens = screens;
		
		text = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		Init();
		Locate();
	}
	
	/**
	 * Replaces the panel callback on every call; totalBet is only valid after this has run.
	 */
	public void Start(){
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
	 * The line win is scaled by the per-line bet, e.g. win 5 at bet 10 adds 50 to the panel.
	 */
	public void Wins(int numberOfLine, int win){
		screens.GetSlotPanel().AddWin(win*this.bet.GetCurrentBet());
		
		numbers.AddLineForShow(numberOfLine);
	}
	
	public void ShowLines(){
		numbers.visible = true;
	}
	
	public void HideLines(){
		numbers.visible = false;
	}
		
	private void Init(){
		background = RH.NewStatic("games/fairy_land", "slot-background");
		
		// The slot and numbers get this scene so they can report results back into it.
		slot = new Slot(this);
		numbers = new Numbers(this);
		
		labels = new Labels();
		
		AddItem(slot);
		AddItem(background);
		AddItem(labels);
		AddItem(numbers);
		AddItem(text);
		AddItem(pause);
		
		text.SetScale(0.75f);
		text.SetFontHeight(60);
		text.y = 350;
	}
	/**
	 * Only a positive pending win can be taken to the double game.
	 */
	private void OnDoubleButtonClick(){
		final int win = screens.GetSlotPanel().GetCurrentWin();
		if (win > 0)
			screens.GoToDoubleGame(win, false);
	}
	
	private void FinishWithdraw(){
		win = false;
	}
	
	private void ShowNotEnoughCreditsDialog(){	
	}

	/**
	 * Leaves money untouched and returns false when the check fails; otherwise the bet is also
	 * added as experience, and the level from before that is passed to the lobby for level-up
	 * handling.
	 */
	private boolean DeductCredits(){
			
		if (Cuc.GetData().money.Check(totalBet)){	
			
			Cuc.GetData().money.Add(-totalBet);
			int lv = Cuc.GetData().exp.GetLevel();
			Cuc.GetData().exp.Add(totalBet);
			Cuc.GetLobby().ProcessNewLevel(lv);
			
			return true;
		}else
			return false;
	}
	
	/**
	 * The pending win goes into money before the bet is deducted, so it can fund this spin; it is
	 * banked and zeroed even while a bonus blocks spinning.
	 */
	private void OnStartButtonClick(){
		numbers.StopShowPrizeLines();
		
		screens.GetSlotPanel().EnableDoubleButton(false);
		
		Cuc.GetData().money.Add(screens.GetSlotPanel().GetCurrentWin());
		screens.GetSlotPanel().SetWin(0);
		
		
		
		if (!bonus){
			if (DeductCredits()){
				screens.GetSlotPanel().EnableButtons(false);
				slot.StartRotation();
			}else{
				// Only the yes answer has a callback, which opens the product list.
				Cuc.Dialogs().ShowYesNoDialog(Strings.Get("not-enough-credits"), new ItemCallback() {
					
					@Override
					public void Event(long value) {
						Cuc.Market().ShowProductsList();
					}
				}, null);
			}
		}
	}
	
	public void AddPrizeWin(long prizeWin){
	}
	
	public void SetPrizeWin(long prizeWin){
	}

	public void StartWithdraw(){
	}
	
	/**
	 * Clears last spin's win flag and queued lines before Check reports new ones.
	 */
	public void CheckStart(){
		win = false;
		numbers.ResetLinesForShow();
	}
	
	/**
	 * In the monkey branch the buttons stay disabled, since only the else branch re-enables them.
	 * The share thresholds are checked highest first: a win of 750 triggers Share_500 and a win of
	 * 1200 triggers Share_1000.
	 */
	public void CheckFinish(){
		if (slot.CheckMonkeys()){
			Cuc.Resources().PlaySound("fairy-land-quack");
			slot.StartDancingSymbols();
			bonus = true;
			
			pause.Pause(2000, new ItemCallback(){
				@Override
				public void Event(long value) {
					AfterSymbolsDancing();
				}});
		}else{
			screens.GetSlotPanel().EnableButtons(true);
			if (screens.GetSlotPanel().GetCurrentWin() > 0)
				screens.GetSlotPanel().EnableDoubleButton(true);
			numbers.ShowPrizeLines();
			
			if (screens.GetSlotPanel().GetCurrentWin() >= 1000)
				Cuc.GetLobby().GetShareWindow().Share_1000();
			else
			if (screens.GetSlotPanel().GetCurrentWin() >= 500)
				Cuc.GetLobby().GetShareWindow().Share_500();
		}
	}
	
	/**
	 * The bonus game receives the total bet of the spin that triggered it.
	 */
	private void AfterSymbolsDancing(){
		bonus = false;
		
		slot.StopDancingSymbols();
		
		screens.GoToBonusGame(totalBet, false);
	}

	private void UpdateBetInfo(){	
		// E.g. a bet of 10 on 9 lines gives a total of 90.
		totalBet = bet.GetCurrentBet() * numbers.GetCurrentLine();
		screens.GetSlotPanel().SetBet(bet.GetCurrentBet());
		screens.GetSlotPanel().SetTotalBet(totalBet);
	}
	
	private void UpdateLinePlayInfo(){
	}
	
	private void Locate(){
		background.y = 60;
		slot.x = 17;
		slot.y = 93;
		
		labels.x = 160;
		labels.y = 65;
	}

	/**
	 * The lobby is notified before the base scene handles the back action.
	 */
	@Override
	public boolean Back(){
		Cuc.GetLobby().AfterBackFromGame();
		
		return super.Back();
	}
}
