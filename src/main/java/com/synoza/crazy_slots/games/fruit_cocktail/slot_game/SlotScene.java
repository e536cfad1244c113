/*
 * Builds the slot screen and runs one spin from button press to result. Panel callbacks change the
 * line count and the per-line bet, and UpdateBetInfo keeps totalBet equal to their product. A
 * start press banks any pending win, deducts totalBet and spins the Slot, which later calls
 * CheckStart, then Wins for each paying line, then CheckFinish. CheckFinish either re-enables the
 * panel, or on bonus symbols sets the bonus flag, plays the dancing pause and then switches to the
 * bonus game.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.fruit_cocktail.Animations;
import com.synoza.crazy_slots.games.fruit_cocktail.IFCScreens;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Animation;
import com.synoza.items.CenteredText;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

public class SlotScene extends Scene {
	private Slot slot;
	private StaticItem background;
	public Numbers numbers;
	private Bet bet = new Bet();
	private int totalBet = 0;
	private Strawberry strawberry;
	private Animation ice;
	private Labels labels;
	private PauseItem pause = new PauseItem();
	/**
	 * Stays true from bonus detection until AfterSymbolDancing; while it is set, a start press
	 * only banks the current win.
	 */
	private boolean bonus = false;
	private IFCScreens screens;
	private CenteredText text;

	public SlotScene(IFCScreens screens) {
		this.screens = screens;
		this.text = new CenteredText(Cuc.Resources().GetFont("f-normal"));

		Init();
	}
	
	public void Start() {
		
		// Lines and bet are pushed to the panel and totalBet before the callbacks are installed,
		// so the first button press already sees consistent values.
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
	 * The amount is not used here; both methods only restart the strawberry's blink cycle.
	 */
	public void SetPrizeWin(long prize) {
		strawberry.Blink();
	}
	
	public void AddPrizeWin(long prize) {
		strawberry.Blink();
	}
	
	/**
	 * The panel win grows by multiplier times per-line bet, for example mult 10 at bet 5 adds 50,
	 * and the line is queued for display.
	 */
	public void Wins(int winsLine, int mult) {
		screens.GetSlotPanel().AddWin(mult * bet.GetCurrentBet());
		numbers.AddLineForShow(winsLine);
	}

	private void Init() {
		background = RH.NewStatic("games/fruit_cocktail", "slot-background");
		slot = new Slot(this);
		numbers = new Numbers(this);
		ice = new Animation(Cuc.Resources().GetAnimation("games/fruit_cocktail", Animations.ICE));
		ice.SetFPS(7);
		ice.Play();

		strawberry = new Strawberry();
		labels = new Labels();

		AddItem(slot);
		AddItem(background);
		AddItem(numbers);
		AddItem(ice);
		AddItem(strawberry);
		AddItem(labels);
		items.add(text);

		text.SetScale(0.75f);
		text.SetFontHeight(60);
		text.y = 350;
		items.add(pause);
		UpdateLinePlayInfo();

		Locate();
	}
	
	private void OnDoubleButtonClick()
	{
		int win = screens.GetSlotPanel().GetCurrentWin();
		if(win>0)
		{
			screens.GoToDoubleGame(win, false);
		}
	}
	
	/**
	 * Returns false and changes nothing when money cannot cover totalBet. Otherwise the bet is
	 * taken from money and added as experience, and the level read before that addition is passed
	 * to the lobby.
	 */
	private boolean DeductCredits()
	{
		if(Cuc.GetData().money.Check(totalBet))
		{
			Cuc.GetData().money.Add(-totalBet);
			int level = Cuc.GetData().exp.GetLevel();
			Cuc.GetData().exp.Add(totalBet);
			Cuc.GetLobby().ProcessNewLevel(level);
			return true;
		} else {
			return false;
		}
	}

	private void OnStartButtonClick() {
		numbers.StopShowPrizeLines();
		screens.GetSlotPanel().EnableDoubleButton(false);
		
		// Any win still on the panel is credited to money and cleared before the new bet, so a
		// declined double game keeps the win; this also happens while a bonus is pending.
		Cuc.GetData().money.Add(screens.GetSlotPanel().GetCurrentWin());
		screens.GetSlotPanel().SetWin(0);

		if (!bonus) {
			if (DeductCredits()) {
				screens.GetSlotPanel().EnableButtons(false);
				slot.StartRotation();
			} else {
				// With too few credits the buttons stay enabled, and the yes choice opens the
				// product list.
				Cuc.Dialogs().ShowYesNoDialog(Strings.Get("not-enough-credits"), new ItemCallback() {
					@Override
					public void Event(long value) {
						Cuc.Market().ShowProductsList();
					}
				}, null);
			}
		}
	}

	public void CheckStart()
	{
		numbers.ResetLinesForShow();
	}
	
	public void CheckFinish() {
		// The buttons are not re-enabled on this path, and the bonus flag blocks start presses
		// until AfterSymbolDancing runs at the end of the 9000 pause.
		if (slot.CheckBonusSymbols()) {
			numbers.ShowPrizeLinesStatically();
			Cuc.Resources().PlaySound("fruit-cocktail-bonus-game");
			strawberry.Look();
			slot.StartSymbolsDancing();
			bonus = true;

			/**
			 * Пауза
			 */
			pause.Pause(9000, new ItemCallback() {
				@Override
				public void Event(long value) {
					AfterSymbolDancing();
				}
			});
		} else {
			screens.GetSlotPanel().EnableButtons(true);
			if(screens.GetSlotPanel().GetCurrentWin()>0)
			{
				screens.GetSlotPanel().EnableDoubleButton(true);
			}
			numbers.ShowPrizeLines();
			
			// A win of 1000 or more triggers the larger share prompt, and a win from 500 to 999
			// the smaller one.
			if(screens.GetSlotPanel().GetCurrentWin() >= 1000)
			{
				Cuc.GetLobby().GetShareWindow().Share_1000();
			} else if(screens.GetSlotPanel().GetCurrentWin() >= 500){
				Cuc.GetLobby().GetShareWindow().Share_500();
			}
			
		}
	}
	
	private void AfterSymbolDancing()
	{
		bonus = false;
		slot.StopSymbolsDancing();
		// Passes the spin's total bet and the bonus symbol count minus two; for example, three
		// bonus symbols give 1.
		screens.GoToBonusGame(totalBet, slot.GetBonusSymbolsNum()-2);
	}
	
	private void UpdateBetInfo()
	{
		// For example, a per-line bet of 5 on 9 lines gives a totalBet of 45.
		totalBet = bet.GetCurrentBet() * numbers.GetCurrentLine();
		screens.GetSlotPanel().SetBet(bet.GetCurrentBet());
		screens.GetSlotPanel().SetTotalBet(totalBet);
	}
	
	private void UpdateLinePlayInfo()
	{
	}
	
	private void ShowNotEnoughCreditsDialog()
	{
	}
	
	private void Locate()
	{
		background.y = 60;
		slot.x = 17;
		slot.y = 93;
		ice.x = 0;
		ice.y = 60;
		
		strawberry.x = 60;
		strawberry.y = 60;
		
		labels.x = 160;
		labels.y = 63;
	}
	
	@Override
	public boolean Back()
	{
		Cuc.GetLobby().AfterBackFromGame();
		return super.Back();
	}
	
	public void StartWithdraw()
	{
	}
	
	private void FinishWithdraw()
	{
		
	}
}
