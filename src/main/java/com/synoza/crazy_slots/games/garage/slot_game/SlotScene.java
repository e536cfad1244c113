/*
 * Runs the garage slot machine scene: it builds and places the reel, figures, super-key counter
 * and pause item, and restores the saved super-key count. Start hands the shared slot panel
 * callbacks that change lines and bet, collect a win, or begin a spin. A spin first pays out any
 * pending panel win and then deducts totalBet. The slot reports back through CheckStart, Wins and
 * CheckFinish. CheckFinish routes the result to a box bonus, a lock bonus, a super-key increment
 * or a normal finish, and each bonus waits on the pause before moving on.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.garage.Animations;
import com.synoza.crazy_slots.games.garage.IGScreens;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Animation;
import com.synoza.items.CenteredText;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

public class SlotScene extends Scene {

	private CenteredText text;
	private StaticItem background;
	public Numbers numbers;

	private Bet bet = new Bet();
	/**
	 * Kept equal to per-line bet times lines by UpdateBetInfo; it is what DeductCredits charges
	 * and what the bonus games receive.
	 */
	private int totalBet = 0;

	private Slot slot;
	private Man man;
	private Animation cat;
	private Labels labels;
	private SuperKeyPanel superKeyPanel;

	private IGScreens screens;

	private PauseItem pause = new PauseItem();

	private ResourceManager resources;

	/**
	 * Cleared in CheckStart and FinishWithdraw; SetDoubleButton reads it.
	 */
	private boolean win = false;

	/**
	 * True only while a box or lock bonus pause runs; OnStartButtonClick will not start a spin
	 * while it is set, and the After*Dancing methods clear it.
	 */
	private boolean bonus = false;

	public SlotScene(ResourceManager resources, IGScreens screens) {
		super();
		this.resources = resources;
		this.screens = screens;

		text = new CenteredText(Cuc.Resources().GetFont("f-normal"));

		// Locate positions the items that Init creates, and RestoreValues needs superKeyPanel, so
		// the three calls must stay in this order.
		Init();
		Locate();

		RestoreValues();
	}

	private void RestoreValues() {
		// The count is stored as a long; SetSuperKeyValue clamps the int to 0..9, so a bad stored
		// value cannot break the panel.
		int value = (int) Cuc.Prefs().GetLong("super_key", 0);
		SetSuperKeyValue(value);
	}

	/*
	 * Events
	 */

	public void Start() {

		final SlotPanel slotPanel = screens.GetSlotPanel();

		// The panel shows the current lines and bet before any callback can fire.
		slotPanel.SetLines(numbers.GetCurrentLine());
		UpdateBetInfo();

		slotPanel.SetCallback(new SlotPanel.SlotPanelCallback() {

			@Override
			public void Start() {
				SlotScene.this.OnStartButtonClick();
			}

			@Override
			public void LinesPlus() {
				SlotScene.this.numbers.PlusLines();
				// Changing the lines changes totalBet, so the bet info is recomputed after every
				// step up or down.
				slotPanel.SetLines(SlotScene.this.numbers.GetCurrentLine());
				SlotScene.this.UpdateBetInfo();
			}

			@Override
			public void LinesMinus() {
				SlotScene.this.numbers.MinusLines();
				slotPanel.SetLines(SlotScene.this.numbers.GetCurrentLine());
				SlotScene.this.UpdateBetInfo();
			}

			@Override
			public void Double() {
				SlotScene.this.OnDoubleButtonClick();
			}

			@Override
			public void BetPlus() {
				Cuc.Resources().PlaySound("bet");
				SlotScene.this.bet.NextBet();
				SlotScene.this.UpdateBetInfo();
			}

			@Override
			public void BetMinus() {
				Cuc.Resources().PlaySound("bet");
				SlotScene.this.bet.PrevBet();
				SlotScene.this.UpdateBetInfo();
			}
		});

	}

	public void SetSuperKeyValue(int value) {
		superKeyPanel.SetValue(value);
	}

	public void SetPrizeWin(long prize) {

		man.Smoke();
	}

	public void AddPrizeWin(long prize) {

		man.Smoke();
	}

	public void Wins(int line, int combo) {
		// The win is the combo multiplier times the per-line bet: combo 5 with bet 10 passes 50 to
		// AddWin. The line is queued so ShowPrizeLines can highlight it.
		screens.GetSlotPanel().AddWin(combo * bet.GetCurrentBet());
		numbers.AddLineForShow(line);
	}

	/*
	 * Create and add items
	 */

	private void Init() {
		background = RH.NewStatic("games/garage", "slot-background");

		slot = new Slot(resources, this);
		numbers = new Numbers(resources, this);
		man = new Man(resources);
		cat = new Animation(resources.GetAnimation("games/garage",
				Animations.CAT_SLEEP));
		labels = new Labels(resources);
		superKeyPanel = new SuperKeyPanel(resources);

		AddItem(slot);
		AddItem(background);
		AddItem(numbers);
		AddItem(man);
		AddItem(cat);
		AddItem(labels);
		AddItem(superKeyPanel);
		items.add(text);
		text.SetScale(0.75f);
		text.SetFontHeight(60);
		text.y = 350;

		items.add(pause);

		UpdateLinePlayInfo();

		cat.SetFPS(3);
		cat.Play();
	}

	private void OnDoubleButtonClick() {
		int win = screens.GetSlotPanel().GetCurrentWin();
		// A zero win does nothing, so the double game is only entered with something to stake.
		if (win > 0)
			screens.GoToDoubleGame(win);
	}

	public void ShowLines() {
		numbers.visible = true;
	}

	public void HideLines() {
		numbers.visible = false;
	}

	private void SetAllButtonsToReady() {
		screens.GetSlotPanel().EnableButtons(true);
		screens.GetSlotPanel().EnableDoubleButton(false);
	}

	public void SetDoubleButton() {
		if (win) {
		}
	}

	private void FinishWithdraw() {
		SetAllButtonsToReady();
		win = false;
	}

	private boolean DeductCredits() {
		// Credits are taken only when Check passes. The same amount is then added as experience,
		// and the level read before that is passed to ProcessNewLevel.
		if (Cuc.GetData().money.Check(totalBet)) {
			Cuc.GetData().money.Add(-totalBet);

			int level = Cuc.GetData().exp.GetLevel();
			Cuc.GetData().exp.Add(totalBet);
			Cuc.GetLobby().ProcessNewLevel(level);
			return true;
		}
		return false;
	}

	private void OnStartButtonClick() {
		numbers.StopShowPrizeLines();
		screens.GetSlotPanel().EnableDoubleButton(false);
		// Any pending win is banked and the panel win zeroed before the credit check, so pressing
		// start collects the last win even when the new spin cannot be paid for.
		Cuc.GetData().money.Add(screens.GetSlotPanel().GetCurrentWin());
		screens.GetSlotPanel().SetWin(0);

		// While a bonus is running, pressing start only does the collection above.
		if (!bonus)
			if (DeductCredits()) {
				screens.GetSlotPanel().EnableButtons(false);
				slot.StartRotation();
			} else {
				// Yes opens the products list; no has no callback.
				Cuc.Dialogs().ShowYesNoDialog(Strings.Get("not-enough-credits"),
						new ItemCallback() {

							@Override
							public void Event(long value) {
								Cuc.Market().ShowProductsList();
							}
						}, null);
				return;
			}
	}

	public void CheckStart() {
		win = false;
		numbers.ResetLinesForShow();
	}

	public void CheckFinish() {

		// Box symbols are checked first, so they take priority over lock symbols in the same spin.
		// Fewer than 3 lock symbols add a super key, and 3 or more open the lock bonus game.
		if (slot.CheckBoxBonusSymbols())
			ProcessBoxBonus();
		else if (slot.CheckLockBonusSymbols()) {
			if (slot.GetLockBonusSymbolsNum() < 3)
				ProcessSuperKey();
			else
				ProcessLockBonus();
		} else {
			// Normal finish: buttons come back on, and double is enabled only for a positive win.
			screens.GetSlotPanel().EnableButtons(true);

			if (screens.GetSlotPanel().GetCurrentWin() > 0)
				screens.GetSlotPanel().EnableDoubleButton(true);
			numbers.ShowPrizeLines();

			// Only one share fires: a win of 1200 triggers Share_1000 alone, and 700 triggers
			// Share_500.
			if (screens.GetSlotPanel().GetCurrentWin() >= 1000)
				Cuc.GetLobby().GetShareWindow().Share_1000();
			else if (screens.GetSlotPanel().GetCurrentWin() >= 500)
				Cuc.GetLobby().GetShareWindow().Share_500();
		}
	}

	private void ProcessBoxBonus() {
		bonus = true;
		numbers.ShowPrizeLinesStatically();
		resources.PlaySound("garage-box-bonus");
		man.Cheers();
		slot.StartBoxSymbolsDancing();
		// After the pause, AfterBoxSymbolDancing clears bonus, stops the dance and opens the box
		// bonus game with totalBet.
		pause.Pause(3700, new ItemCallback() {

			@Override
			public void Event(long value) {
				SlotScene.this.AfterBoxSymbolDancing();
			}
		});
	}

	private void ProcessLockBonus() {
		bonus = true;
		numbers.ShowPrizeLinesStatically();
		resources.PlaySound("garage-lock-rotate");
		man.Cheers();
		slot.StartLockSymbolsDancing();
		pause.Pause(3000, new ItemCallback() {

			@Override
			public void Event(long value) {
				SlotScene.this.AfterLockSymbolDancing();
				// The lock bonus game is told whether the super key panel is full; ResetSuperKey
				// clears it only in that case.
				screens.GoToLockBonusGame(totalBet,
						superKeyPanel.IsFull());
			}
		});
	}

	/**
	 * Does not set bonus. After its pause the buttons return with double disabled.
	 */
	private void ProcessSuperKey() {
		numbers.ShowPrizeLinesStatically();
		man.Cheers();
		slot.StartLockSymbolsDancing();
		superKeyPanel.IncValue();
		// Saved at once so the constructor's RestoreValues sees the new count next time.
		Cuc.Prefs().PutLong("super_key", superKeyPanel.GetValue());

		pause.Pause(3000, new ItemCallback() {

			@Override
			public void Event(long value) {
				SlotScene.this.AfterLockSymbolDancing();
				SlotScene.this.SetAllButtonsToReady();
			}
		});
	}

	private void AfterBoxSymbolDancing() {
		bonus = false;
		slot.StopBoxSymbolsDancing();
		screens.GoToBoxBonusGame(totalBet);
	}

	private void AfterLockSymbolDancing() {
		bonus = false;
		slot.StopLockSymbolsDancing();
		System.out.println("AfterLock");
	}

	private void UpdateBetInfo() {
		// For example, bet 5 on 10 lines gives totalBet 50.
		totalBet = bet.GetCurrentBet() * numbers.GetCurrentLine();
		screens.GetSlotPanel().SetBet(bet.GetCurrentBet());
		screens.GetSlotPanel().SetTotalBet(totalBet);
	}

	public void ResetSuperKey() {
		// Only a full panel (9) is cleared, both on screen and in the saved preference.
		if (superKeyPanel.IsFull()) {
			superKeyPanel.SetValue(0);
			Cuc.Prefs().PutLong("super_key", 0);
		}
	}

	/*
	 * Locate items on the screen
	 */

	private void Locate() {
		background.y = 60;
		slot.x = 17;
		slot.y = 93;
		man.x = 50;
		man.y = 60;
		cat.x = 0;
		cat.y = 62;
		labels.x = 160;
		labels.y = 61;
		superKeyPanel.x = 165;
		superKeyPanel.y = 67;
	}

	private void UpdateLinePlayInfo() {
	}

	@Override
	public boolean Back() {
		// The lobby is told before the base Back result is returned.
		Cuc.GetLobby().AfterBackFromGame();
		return super.Back();
	}
}
