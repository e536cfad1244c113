/*
 * Runs a double-or-nothing card round: one dealer card is shown face-up in slot 0, and the player
 * moves a cursor over four face-down cards in slots 1 to 4 and picks one. SetInputWin is the entry
 * point; it binds the bonus panel's buttons to this scene, seeds the panel's input and prize
 * values, and deals a fresh round. SelectCard reveals the cards from Stack and ranks the chosen
 * card against the dealer's. A win doubles the panel prize and a tie keeps it, and both start a
 * new round through the cloud callback. A loss zeroes the prize and returns to the slot game with
 * 0.
 */
package com.synoza.crazy_slots.games.crazy_monkey.double_game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.CenteredText;
import com.synoza.items.Item;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class DoubleGameScene extends Scene
{
	/**
	 * Slot 0 holds the dealer's face-up card and slots 1 to 4 hold the cards the player can pick.
	 */
	private final int CARDS_NUM = 5;
	
	private Card cards[] = new Card[CARDS_NUM];
	/**
	 * Cleared once a card is picked, so Select, Prev and Next are ignored until Start runs from
	 * the cloud callback.
	 */
	private boolean active = true;
	/**
	 * Index into cards of the card under the cursor, kept in 1..4 so it never points at the dealer
	 * card.
	 */
	private int cursorPos = 1;
	/**
	 * Round counter shown by riskStepInfo: 1 after Reset, and raised by Start after each win or
	 * tie.
	 */
	private int riskStep = 1;
	
	private ResourceManager resources = Cuc.Resources();
	private IScreens screens;
	
	Cloud cloud;
	private CenteredText riskStepInfo;
	
	private StaticItem background;
	private StaticItem crazyMonkeyLabel;
	private StaticItem cardsPanel;
	
	DG_Monkey monkey;

	StaticItem cursor;
	StaticItem dealerLabel;
	StaticItem pickLabel;
	
	public DoubleGameScene(IScreens screens)
	{
		this.screens = screens;

		SetCardsResources();
		
		cloud = new Cloud(resources);
		riskStepInfo = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		background = new StaticItem(resources.GetSprite("games/crazy_monkey", "bonus-background"));
		crazyMonkeyLabel = new StaticItem(resources.GetSprite("games/crazy_monkey", "crazy-monkey-label"));
		AddItem(crazyMonkeyLabel);
		
		cardsPanel = new StaticItem(resources.GetSprite("games/crazy_monkey", "cards-panel"));
		monkey = new DG_Monkey(resources);
		cursor = new StaticItem(resources.GetSprite("games/crazy_monkey", "cursor"));
		dealerLabel = new StaticItem(resources.GetSprite("games/crazy_monkey", "dealer-label"));
		pickLabel = new StaticItem(resources.GetSprite("games/crazy_monkey", "pick-label"));
		
		// Add controls
		AddItem(background);
		AddItem(cardsPanel);
		AddItem(dealerLabel);
		AddItem(pickLabel);
		AddItem(cursor);
		
		AddItem(crazyMonkeyLabel);
		
		AddItem(monkey);
		
		AddItem(riskStepInfo);
		AddItem(cloud);
		
		// Init control items
		InitCards();
		// InitCards must run before this, because UpdateCursor reads the position of
		// cards[cursorPos], which is null until the cards exist.
		UpdateCursor();
		UpdateRiskStepInfo();
		pickLabel.visible = false;
		
		// Set items location
		Locate();
	}

	/**
	 * Set callback for panel
	 * The exit button closes this scene
	 * @param panel
	 */
	public void InitPanel(BonusGamePanel panel)
	{
		// Exit works even while a picked round is resolving; the other three buttons are gated by
		// active.
		panel.SetCallback(new BonusGamePanel.Callback()
		{
			@Override
			public void Select() { if (active) SelectCard(); }

			@Override
			public void Prev() { if (active) PrevCard(); }

			@Override
			public void Next() { if (active) NextCard(); }

			@Override
			public void Exit() { OnCloseButton(); }
		});		
	}

	private void OnCloseButton()
	{
		cloud.Stop();
		// The player leaves with whatever prize the panel shows now, for example a doubled value
		// after a win.
		screens.GoToSlotGame(screens.GetBonusGamePanel().GetPrizeWinValue());
	}
	
	private void UpdateRiskStepInfo()
	{
		riskStepInfo.SetText(Integer.toString(riskStep));
	}
	
	@Override
	public void Draw(SpriteBatch batch, float x, float y)
	{
		super.Draw(batch, x, y);
	}
	
	/**
	 * Reset all cards before the first round
	 */
	private void Reset()
	{
		SetFirstCard();
		// Unlike Start, the counter goes back to 1 and cursorPos is not reset, so a new double
		// game keeps the last cursor position.
		riskStep = 1;
		UpdateRiskStepInfo();
		cursor.visible = true;
		pickLabel.visible = false;
		SetBacksForAllCards();
		monkey.Wait();
	}
	
	/**
	 * Start new round after a win or a tie
	 */
	private void Start()
	{
		active = true;
		monkey.Wait();
		SetFirstCard();
		cursor.visible = true;
		pickLabel.visible = false;
		cursorPos = 1;
		// Each win or tie raises the counter, so two wins after SetInputWin show 3.
		riskStep++;
		UpdateCursor();
		UpdateRiskStepInfo();
		SetBacksForAllCards();
	}
	
	public void SetInputWin(long value, boolean helmet)
	{
		active = true;
		InitPanel(screens.GetBonusGamePanel());
		monkey.SetHelmet(helmet);
		// Input and prize start out equal; Win, Tie and Loss then double, keep or zero the prize.
		screens.GetBonusGamePanel().SetInputWinValue((int) value);
		SetPrizeWin(value);
		
		Reset();
	}

	private void SetPrizeWin(long value)
	{
		screens.GetBonusGamePanel().SetPrizeWinValue((int) value);
	}

	private void SetBacksForAllCards()
	{
		// Starts at 1, so the dealer card keeps the face that SetFirstCard gave it.
		for (int i = 1; i < CARDS_NUM; i++) {
			cards[i].SetSprite(resources.GetSprite("games/crazy_monkey", "card-back"));
			if (isPortrait) {
				cards[i].SetPortrait();
			} else {
				cards[i].SetLandscape();
			}
		}
	}
	
	private void UpdateCursor()
	{
		if (cursorPos < CARDS_NUM && cursorPos > 0) {
			Item card = cards[cursorPos];
			// Centres the cursor under the card: with card.x=15, a card width of 60 and a cursor
			// width of 20, this gives 15+(60-20)/2=35.
			cursor.x = card.x + (card.GetWidth() - cursor.GetWidth()) / 2;
			cursor.y = card.y - 26;
			pickLabel.x = card.x + (card.GetWidth() - pickLabel.GetWidth()) / 2;
			pickLabel.y = card.y - 15;
		}
	}
	
	private void UpdateDealerLabel()
	{
		Item card = cards[0];
		dealerLabel.x = card.x + (card.GetWidth() - dealerLabel.GetWidth()) / 2;
		dealerLabel.y = card.y - 15;
	}
	
	private void SelectCard()
	{
		cursor.visible = false;
		ShowCards();
		pickLabel.visible = true;
		active = false;
		
		// Compare returns a negative value when the chosen card ranks higher, so compare<0 is the
		// player's win.
		int compare = Stack.Compare(cards[0].card, cards[cursorPos].card);
		if (compare < 0) {
			Win();
		} else if (compare > 0) {
			Loss();
		} else {
			Tie();
		}
	}
	
	/**
	 * Same sound and monkey animation as Win, but the prize stays unchanged before the next round.
	 */
	private void Tie()
	{
		resources.PlaySound("open-card-win");
		monkey.Win();
		cloud.ShowWin(new ItemCallback() {
			@Override
			public void Event(long value) {
				Start();
			}
		});
	}
	
	private void Win()
	{
		resources.PlaySound("open-card-win");
		monkey.Win();
		// This doubled prize is what OnCloseButton later sends to the slot game.
		screens.GetBonusGamePanel().MulPrizeWinValue(2);
		cloud.ShowWin(new ItemCallback() {
			@Override
			public void Event(long value) {
				Start();
			}
		});
	}
	
	private void Loss()
	{
		monkey.Loss();
		resources.PlaySound("open-card");
		screens.GetBonusGamePanel().SetPrizeWinValue(0);
		cloud.ShowLoss(new ItemCallback() {
			@Override
			public void Event(long value) {
				// After a loss the slot game always receives 0.
				screens.GoToSlotGame(0);
			}
		});
	}
	
	private void ShowCards()
	{
		// The first card drawn after SetFirstCard is Stack index 1, which FindPickCard set up for
		// the chosen outcome. Giving it to cursorPos means the picked card carries that outcome
		// whichever slot the player chose, and the other three slots take the following cards.
		int pickCard = Stack.GetNextRandomCard();
		for (int i = 1; i < CARDS_NUM; i++)
		{
			int cardId;
			if (i == cursorPos) {
				cardId = pickCard;
			} else {
				cardId = Stack.GetNextRandomCard();
			}
			cards[i].SetSprite(resources.GetSprite("lobby", "card", cardId));
			cards[i].SetCard(cardId);
		}

	}
	
	private void PrevCard()
	{
		// Wraps past the dealer slot: stepping back from 1 goes to 4.
		cursorPos--;
		if (cursorPos <= 0) {
			cursorPos = CARDS_NUM - 1;
		}
		UpdateCursor();
		resources.PlaySound("keypress");
	}
	
	private void NextCard()
	{
		// Stepping forward from 4 goes back to 1.
		cursorPos++;
		if (cursorPos >= CARDS_NUM) {
			cursorPos = 1;
		}
		UpdateCursor();
		resources.PlaySound("keypress");
	}
	
	private void InitCards()
	{
		for (int i = 0; i < CARDS_NUM; i++) {
			cards[i] = new Card(resources.GetSprite("games/crazy_monkey", "card-back"));
			// Added in index order, so AlignCards, which walks items in order, places cards[0]
			// leftmost.
			items.add(cards[i]);
		}
		SetFirstCard();
	}

	private void SetFirstCard()
	{
		// Each round reshuffles, so the five cards drawn per round (one here and four in
		// ShowCards) never exhaust the 52-card stack.
		Stack.RandomizeCards();
		int cardId = Stack.GetNextRandomCard();
		cards[0].SetSprite(resources.GetSprite("lobby", "card", cardId));
		cards[0].SetCard(cardId);
		if (isPortrait) {
			cards[0].SetPortrait();
		} else {
			cards[0].SetLandscape();
		}
	}
	
	private void AlignCards(float fromX, float y, float space)
	{
		float nextX = fromX;
		// Cards are laid out left to right in list order, each starting space units after the
		// previous card's right edge; from x=15 with a width of 60 and a space of 1, the second
		// card lands at 76.
		for (Item item: items) {
			if (item instanceof Card) {
				item.x = nextX;
				item.y = y;
				nextX += item.GetWidth() + space;
			}
		}
	}

	public void Locate_Backup()
	{
		background.y = 60;
		crazyMonkeyLabel.x = (background.GetWidth() - crazyMonkeyLabel.GetWidth()) / 2;
		crazyMonkeyLabel.y = 200;
		cardsPanel.x = (background.GetWidth() - cardsPanel.GetWidth()) / 2;
		cardsPanel.y = 202;

		riskStepInfo.x = 131;
		riskStepInfo.y = 278;

		cloud.x = 71;
		cloud.y = 160;
		
		monkey.x = 0;
		monkey.y = 120;
		
		AlignCards(15, 205, 1);
		
		UpdateCursor();
		UpdateDealerLabel();
	}

	public void Locate()
	{
		background.y = 60;
		crazyMonkeyLabel.x = (background.GetWidth() - crazyMonkeyLabel.GetWidth()) / 2;
		crazyMonkeyLabel.y = 200 + 21;
		cardsPanel.x = (background.GetWidth() - cardsPanel.GetWidth()) / 2;
		cardsPanel.y = 202 - 60;

		riskStepInfo.x = 131 + 1;
		riskStepInfo.y = 278 - 70;
		riskStepInfo.SetScale(0.8f);
		riskStepInfo.SetColor(Color.WHITE);

		cloud.x = 71 - 11;
		cloud.y = 160 - 66;
		
		monkey.x = 0;
		monkey.y = 120 - 60;
		
		AlignCards(15, 205 - 60, 1);
		
		// The cursor and dealer label are placed relative to card positions, so they must be
		// recomputed after AlignCards moves the cards.
		UpdateCursor();
		UpdateDealerLabel();
	}


	@Override
	public boolean Back()
	{
		// Closes the scene by the same path as the panel's Exit button.
		OnCloseButton();
		return false;
	}

	private void SetCardsResources()
	{
	}

	public void SetCloseButtonVisibility(boolean visible)
	{
	}
}
