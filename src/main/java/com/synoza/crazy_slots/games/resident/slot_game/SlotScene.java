/*
 * Runs the main reel screen. It builds and positions the slot, background, animations and line
 * numbers, wires the panel buttons, and drives one round from bet to payout. A start press banks
 * any pending win into the player's money, deducts the total bet and spins the Slot. When the
 * reels settle, the Slot calls CheckStart, runs the line check with this scene, then calls
 * CheckFinish, while Wins credits each winning line. CheckFinish either opens the bonus game after
 * a four-second pause or re-enables the panel; the bonus flag blocks new spins while it is set.
 */
package com.synoza.crazy_slots.games.resident.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.resident.Res;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Animation;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

public class SlotScene extends Scene
{
	public static final String CREDITS_PARAM = "credits";
	public static final long CREDITS_DEFAULT_VALUE = 100;
	
	private IScreens screens;
	private StaticItem background;
	private StaticItem winLabel;
	private S_Resident resident;
	private Extinguisher exting;
	private Slot slot;
	private Animation vapor;
	public Numbers numbers;
	private Bet bet = new Bet();
	/**
	 * Bet per line times active lines, kept current by UpdateBetInfo. It is the amount deducted
	 * per spin and the stake passed to the bonus game.
	 */
	private int totalBet = 0;
	private PauseItem pause = new PauseItem();
	/**
	 * Set during the monkey bonus pause; OnStartButtonClick will not spin while it is true.
	 */
	private boolean bonus = false;
	
	public SlotScene(IScreens screens)
	{
		this.screens = screens;
		Init();
	}
	
	public void Start()
	{
		// The panel is fetched once here and captured by the callbacks below.
		final SlotPanel slotPanel = screens.GetSlotPanel();
		slotPanel.SetLines(numbers.GetCurrentLine());
        UpdateBetInfo();
		
		slotPanel.SetCallback(new SlotPanel.SlotPanelCallback()
		{
			@Override
			public void Start()
			{
				OnStartButtonClick();
			}
			
			@Override
			public void LinesPlus()
			{
				// Every change to lines or bet recomputes totalBet, so the next deduction matches
				// what the panel shows.
				numbers.PlusLines();
				slotPanel.SetLines(numbers.GetCurrentLine());
				UpdateBetInfo();
			}
			
			@Override
			public void LinesMinus()
			{
				numbers.MinusLines();
				slotPanel.SetLines(numbers.GetCurrentLine());
				UpdateBetInfo();
			}
			
			@Override
			public void Double()
			{
				OnDoubleButtonClick();
			}
			
			@Override
			public void BetPlus()
			{
				Cuc.Resources().PlaySound("bet");
				bet.NextBet();
				UpdateBetInfo();
			}
			
			@Override
			public void BetMinus()
			{
				Cuc.Resources().PlaySound("bet");
				bet.PrevBet();
				UpdateBetInfo();
			}
		});
	}

	/**
	 * win is scaled by the per-line bet, so a win of 20 at a bet of 3 adds 60 to the panel's win;
	 * the line is queued for ShowPrizeLines.
	 */
	public void Wins(int line, int win)
	{
		screens.GetSlotPanel().AddWin(win*bet.GetCurrentBet());
		numbers.AddLineForShow(line);
	}
	
	private void Init()
	{
		background = RH.NewStatic("games/resident", "slot-background");
		winLabel = RH.NewStatic("games/resident", "win");
		// The Slot gets this scene so it can call CheckStart and CheckFinish and pass the scene to
		// the line check.
		slot = new Slot(this);
		vapor = RH.NewAnim("games/resident", Res.VAPOR_ANIM);
		numbers = new Numbers(this);
		resident = new S_Resident();
		exting = new Extinguisher(Cuc.Resources().GetSprite("games/resident", "extinguisher-slot"));
		
		AddItem(slot);
		AddItem(background);
        AddItem(vapor);
        AddItem(numbers);
        AddItem(winLabel);
		AddItem(resident);
		AddItem(exting);
		
		resident.Play();
		
		items.add(pause);

		SetAllButtonsToReady();
		SetCreditsValue(CREDITS_DEFAULT_VALUE);

		vapor.SetFPS(10);
		vapor.Play();

		Locate();
	}

	public long GetCreditsValue()
	{
		return 0;
	}

	public void SetCreditsValue(long value)
	{
	}

	public void SetPrizeWin(long prize)
	{
	}

	public void AddPrizeWin(long prize)
	{
	}

	private void DisableAllButtons()
	{
	}
	
	private void SetAllButtonsToReady()
	{
	}
	
	private void FinishWithdraw()
	{
	}
	
	private void ShowNotEnoughCreditsDialog()
	{
	}
	
	public void StartWithdraw()
	{
	}
	
	public void SetDoubleButton()
	{
	}

	private void OnDoubleButtonClick()
	{
		// Doubling is offered only on a positive pending win; the extinguisher state goes along to
		// the double game.
		int win = screens.GetSlotPanel().GetCurrentWin();
		if(win > 0)
		{
			screens.GoToDoubleGame(win, exting.IsEnabled());
		}
	}

	
	private boolean DeductCredits()
	{
		// Deducts only when the balance covers totalBet, and on success also adds the bet as
		// experience.
		if(Cuc.GetData().money.Check(totalBet))
		{
			Cuc.GetData().money.Add(-totalBet);
			// The level is read before experience is added, so the lobby receives the level from
			// before this spin.
			int level = Cuc.GetData().exp.GetLevel();
			Cuc.GetData().exp.Add(totalBet);
			Cuc.GetLobby().ProcessNewLevel(level);
			return true;
		}
		else
		{
			return false;
		}
	}
	
	private void UpdateLinePlayInfo()
	{
	}

	private void OnStartButtonClick()
	{
		// Clears the last round's highlights and banks its pending win before anything else, so a
		// win that was not doubled is added to money here.
		numbers.StopShowPrizeLines();
		screens.GetSlotPanel().EnableDoubleButton(false);
		Cuc.GetData().money.Add(screens.GetSlotPanel().GetCurrentWin());
		screens.GetSlotPanel().SetWin(0);
		// No spin happens during the bonus pause, but the pending win above is still banked.
		if(!bonus)
		{
			if(DeductCredits())
			{
				resident.SetPhoto();
				screens.GetSlotPanel().EnableButtons(false);
				slot.StartRotation();
			}
			else
			{
				// When the balance is short, the yes callback opens the product list; the no
				// callback is null.
				Cuc.Dialogs().ShowYesNoDialog(Strings.Get("not-enough-credits"), new ItemCallback()
				{
					@Override
					public void Event(long value)
					{
						Cuc.Market().ShowProductsList();
					}
				}, null);
			}
		}
	}
	
	public void CheckStart()
	{
		// Runs before the line check, so each check starts with no bonus and no lines queued.
		bonus = false;
		numbers.ResetLinesForShow();
	}

	public void CheckFinish()
	{
		// A monkey combination takes priority: buttons stay disabled, the monkeys dance for 4000
		// ms, then AfterSafesDancing opens the bonus game.
		if(slot.CheckMonkeys())
		{
			Cuc.Resources().PlaySound("resident-bonus-game");
			resident.SetWin();
			slot.StartMonkeys();			
			bonus = true;
			pause.Pause(4000, new ItemCallback()
			{
				@Override
				public void Event(long value)
				{
					AfterSafesDancing();
				}
			});
		}
		else
		{
			screens.GetSlotPanel().EnableButtons(true);
			if(screens.GetSlotPanel().GetCurrentWin() > 0)
				screens.GetSlotPanel().EnableDoubleButton(true);
			numbers.ShowPrizeLines();
			resident.SetPhoto();

			// Thresholds are tested from the higher one down, so a win of 1200 offers only the
			// 1000 share.
			if(screens.GetSlotPanel().GetCurrentWin() >= 1000)
				Cuc.GetLobby().GetShareWindow().Share_1000();
			else if(screens.GetSlotPanel().GetCurrentWin() >= 500)
				Cuc.GetLobby().GetShareWindow().Share_500();
		}
	}

	public void AddBonus(int bonus)
	{
	}
	
	private void AfterSafesDancing()
	{
		// Clears the flag and stops the dancing before handing totalBet to the bonus game as its
		// stake.
		bonus = false;
		resident.SetPhoto();
		slot.StopMonkeys();
		screens.GoToBonusGame(totalBet, exting.IsEnabled());
	}

	private void UpdateBetInfo()
	{
		// A bet of 2 on 5 lines gives 10, just enough to enable the extinguisher; any total of 9
		// or less disables it.
		totalBet = bet.GetCurrentBet() *  numbers.GetCurrentLine();	
		screens.GetSlotPanel().SetBet(bet.GetCurrentBet());
		screens.GetSlotPanel().SetTotalBet(totalBet);
		if(totalBet>=10)
			exting.Enable();
		else
			exting.Disable();
	}
	
	public void Locate()
	{
		background.y = 60;
		winLabel.x = 6;
		winLabel.y = 24;
		slot.x  =17;
		slot.y = 93;
		vapor.x=0;
		vapor.y=68;
		// Evaluates to 18.
		resident.x = 340-322;
		resident.y = 60;
		exting.x = 0;
		exting.y = 60;
	}

	@Override
	public boolean Back()
	{
		// The lobby is notified before the scene's own back handling runs.
		Cuc.GetLobby().AfterBackFromGame();
		return super.Back();
	}
}
