/*
 * Runs the double-up card game. A dealer card sits in slot 0 and four face-down cards in slots 1
 * to 4; the player picks one with a cursor driven by the bonus panel's Prev, Next and Select
 * callbacks. Stack supplies the shuffled cards, and on Select all four are revealed and the picked
 * card is compared by rank with the dealer card. A higher pick doubles the panel's prize and a tie
 * keeps it; either starts a new round once the cloud animation ends. A lower pick zeroes the prize
 * and returns to the slot game, and the active flag blocks input while a result is showing.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.double_game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.fruit_cocktail.Animations;
import com.synoza.crazy_slots.games.fruit_cocktail.IFCScreens;
import com.synoza.crazy_slots.games.fruit_cocktail.slot_game.Labels;
import com.synoza.crazy_slots.games.fruit_cocktail.slot_game.Strawberry;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.Animation;
import com.synoza.items.CenteredText;
import com.synoza.items.Item;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class DoubleGameScene extends Scene
{
	/**
	 * Slot 0 is the dealer card and slots 1 to CARDS_NUM-1 are the player's choices, which is why
	 * the cursor code skips index 0.
	 */
	private final int CARDS_NUM = 5;
	private Card[] cards = new Card[CARDS_NUM];

	private IFCScreens screens;

	private CenteredText riskStepInfo;

	private StaticItem background;
	StaticItem cursor;
	StaticItem pickLabel;

	Cloud cloud;

	BitmapFont font;

	Sprite[] backgroundSprites = new Sprite[2];
	Sprite[] backSprites = new Sprite[2];

	/**
	 * Index into cards of the selected slot, kept in 1..CARDS_NUM-1 by PrevCard and NextCard.
	 */
	private int cursorPos = 1;
	/**
	 * Round counter shown on screen. Reset sets it to 1 and each Start adds one.
	 */
	private int riskStep = 1;

	private boolean active = true;

	private Animation ice;

	private Strawberry strawberry;

	private Labels labels;

	public DoubleGameScene(IFCScreens screens)
	{
		this.screens = screens;

		ResourceManager resources = Cuc.Resources();

		SetCardsResources();

		cloud = new Cloud();
		riskStepInfo = new CenteredText(Cuc.Resources().GetFont("f-normal"));

		background = RH.NewStatic("games/fruit_cocktail", "double-game");
		cursor = new StaticItem(resources.GetSprite("games/fruit_cocktail", "cursor"));
		pickLabel = new StaticItem(resources.GetSprite("games/fruit_cocktail", "pick-label"));

		ice = new Animation(resources.GetAnimation("games/fruit_cocktail", Animations.ICE));
		ice.SetFPS(7);
		ice.Play();

		strawberry = new Strawberry();

		labels = new Labels();
		labels.SetTakeOrRisk();

		AddItem(background);
		AddItem(pickLabel);
		AddItem(riskStepInfo);
		AddItem(cloud);
		// Cards go in here, between the cloud and the cursor, and AlignCards later places them in
		// this insertion order.
		InitCards();
		AddItem(cursor);
		AddItem(ice);
		AddItem(strawberry);
		AddItem(labels);

		UpdateCursor();
		UpdateRiskStepInfo();

		pickLabel.visible = false;

		// Locate must follow card creation because AlignCards and UpdateCursor read the cards'
		// positions.
		Locate();
	}

	private void OnCloseButton()
	{
		cloud.Stop();
		// Stopping the cloud first keeps its pending callback from firing after the scene is left.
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
	 * Starts the first round: it deals a new dealer card, resets the step to 1 and clears the
	 * player cards. cursorPos is left where it was.
	 */
	public void Reset()
	{
		SetFirstCard();

		riskStep = 1;
		UpdateRiskStepInfo();
		cursor.visible = true;
		pickLabel.visible = false;

		SetBacksForAllCards();

		strawberry.Blink();
	}

	/**
	 * Next round after a win or tie: it reshuffles and deals a new dealer card, returns the cursor
	 * to slot 1 and increments riskStep.
	 */
	private void Start()
	{
		active = true;

		SetFirstCard();
		cursor.visible = true;
		pickLabel.visible = false;

		cursorPos = 1;

		riskStep++;
		UpdateCursor();
		UpdateRiskStepInfo();

		SetBacksForAllCards();
	}

	/**
	 * Entry point from the slot game: the won amount becomes both the stake and the starting
	 * prize, narrowed to int for the panel.
	 */
	public void SetInputWin(long win)
	{
		active = true;
		InitPanel(screens.GetBonusGamePanel());
		screens.GetBonusGamePanel().SetInputWinValue((int) win);
		SetPrizeWin(win);
		Reset();
	}

	private void InitPanel(BonusGamePanel panel)
	{
		// Select, Prev and Next are ignored while active is false; Exit is always handled.
		panel.SetCallback(new BonusGamePanel.Callback()
		{
			@Override
			public void Select()
			{
				if (active == true)
					SelectCard();
			}

			@Override
			public void Prev()
			{
				if (active == true)
					PrevCard();
			}

			@Override
			public void Next()
			{
				if (active == true)
					NextCard();
			}

			@Override
			public void Exit()
			{
				OnCloseButton();
			}
		});
	}

	private void SetPrizeWin(long win)
	{
		screens.GetBonusGamePanel().SetPrizeWinValue((int) win);
	}

	private void SetBacksForAllCards()
	{
		// Starts at 1 so the dealer card in slot 0 keeps its face.
		for (int i = 1; i < CARDS_NUM; ++i)
		{
			cards[i].SetSprite(null);
			if (isPortrait)
				cards[i].SetPortrait();
			else
				cards[i].SetLandscape();
		}
	}

	private void UpdateCursor()
	{
		// Guards against the dealer slot 0 and any out-of-range index.
		if (cursorPos < CARDS_NUM && cursorPos > 0)
		{
			Item card = cards[cursorPos];
			// Centres the cursor under the card. With the card width of 42 and a cursor 20 wide,
			// it sits 11 units right of the card's x.
			cursor.x = card.x + (card.GetWidth() - cursor.GetWidth()) / 2f;
			cursor.y = card.y - 35 + 2;

			pickLabel.x = card.x + (card.GetWidth() - pickLabel.GetWidth()) / 2f;
			pickLabel.y = card.y - 20 + 2;
		}
	}

	private void SelectCard()
	{
		active = false;
		cursor.visible = false;
		ShowCards();
		pickLabel.visible = true;

		// Compare(dealer, picked) returns -1 when the picked rank is higher, so a negative result
		// is a player win.
		int result = Stack.Compare(cards[0].card, cards[cursorPos].card);
		if (result < 0)
			Win();
		else if (result > 0)
			Loss();
		else
			Tie();
	}

	private void Tie()
	{
		// A tie plays the win effects but leaves the prize unchanged.
		Cuc.Resources().PlaySound("open-card-win");
		strawberry.Win();
		cloud.ShowWin(new ItemCallback()
		{
			@Override
			public void Event(long value)
			{
				Start();
			}
		});
	}

	private void Win()
	{
		Cuc.Resources().PlaySound("open-card-win");
		screens.GetBonusGamePanel().MulPrizeWinValue(2);
		strawberry.Win();
		cloud.ShowWin(new ItemCallback()
		{
			@Override
			public void Event(long value)
			{
				Start();
			}
		});
	}

	private void Loss()
	{
		Cuc.Resources().PlaySound("open-card");
		// The prize is zeroed before the cloud plays, and the slot game is entered with 0.
		screens.GetBonusGamePanel().SetPrizeWinValue(0);
		cloud.ShowLoss(new ItemCallback()
		{
			@Override
			public void Event(long value)
			{
				screens.GoToSlotGame(0);
			}
		});
	}

	private void ShowCards()
	{
		// The first card dealt after the dealer's is the one Stack arranged for the chosen
		// outcome. It goes to the selected slot whichever it is, and the remaining cards fill the
		// other slots in order.
		int playerCard = Stack.GetNextRandomCard();
		int card;

		for (int index = 1; index < CARDS_NUM; ++index)
		{
			if (index == cursorPos)
				card = playerCard;
			else
				card = Stack.GetNextRandomCard();

			cards[index].SetSprite(Cuc.Resources().GetSprite("lobby", "card", card));
			cards[index].SetCard(card);
		}
	}

	private void PrevCard()
	{
		--cursorPos;
		// Wraps from slot 1 to the last slot, skipping the dealer slot 0.
		if (cursorPos <= 0)
			cursorPos = CARDS_NUM - 1;

		UpdateCursor();

		Cuc.Resources().PlaySound("keypress");
	}

	private void NextCard()
	{
		++cursorPos;
		// Wraps past the last slot back to slot 1, never onto the dealer slot.
		if (cursorPos >= CARDS_NUM)
			cursorPos = 1;

		UpdateCursor();

		Cuc.Resources().PlaySound("keypress");
	}

	private void OnCardClick(int index)
	{

	}

	private void InitCards()
	{
		for (int i = 0; i < CARDS_NUM; ++i)
		{
			cards[i] = new Card(null);
			// Cards are created without a sprite and keep card -1 until SetFirstCard or ShowCards
			// assigns one.
			items.add(cards[i]);
		}
		SetFirstCard();
	}

	private void SetFirstCard()
	{
		// Each deal reshuffles the whole deck, so the dealer card is the deck's first card and the
		// arranged pick is the next one drawn.
		Stack.RandomizeCards();
		int card = Stack.GetNextRandomCard();
		cards[0].SetSprite(Cuc.Resources().GetSprite("lobby", "card", card));
		cards[0].SetCard(card);
		if (isPortrait)
			cards[0].SetPortrait();
		else
			cards[0].SetLandscape();
	}

	private void AlignCards(float x, float y, float firstGap, float gap)
	{
		boolean first = true;
		// Only Card items are placed, left to right in items order. The first uses firstGap and
		// the rest use gap; with x = 18 and zero gaps, the slots land at 18, 60, 102, 144 and 186.
		for (Item item : items)
		{
			if (item instanceof Card)
			{
				item.x = x;
				item.y = y;

				if (first)
				{
					x += item.GetWidth() + firstGap;
					first = false;
					continue;
				}

				x += item.GetWidth() + gap;
			}
		}
	}

	private void Locate()
	{
		background.y = 60;

		riskStepInfo.x = 145;
		riskStepInfo.y = 233;

		cloud.x = 130;
		cloud.y = 84;

		AlignCards(18, 138, 0, 0);
		UpdateCursor();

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
		OnCloseButton();
		return false;
	}

	private void SetCardsResources()
	{

	}
}
