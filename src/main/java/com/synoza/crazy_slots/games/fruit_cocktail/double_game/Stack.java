/*
 * Keeps one shuffled 52-card deck in static state and deals it front to back. A card number is
 * suit * 13 + rank, where rank 0 is a two and 12 an ace, as the constants spell out.
 * RandomizeCards must run before dealing. It shuffles, keeps a two or an ace off the top, then
 * moves into slot 1 a card whose outcome against the top card was chosen at random.
 * GetNextRandomCard then returns the top card, that chosen card, and the rest in order.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.double_game;

import java.util.Random;

public class Stack
{
	private final static int CARDS_NUM = 52;
	/**
	 * Cards per suit: n % CARDS_OFFSET gives the rank and n / CARDS_OFFSET the suit.
	 */
	private final static int CARDS_OFFSET = 13;

	public final static int CLUBS_2 = 0;
	public final static int CLUBS_3 = CLUBS_2 + 1;
	public final static int CLUBS_4 = CLUBS_2 + 2;
	public final static int CLUBS_5 = CLUBS_2 + 3;
	public final static int CLUBS_6 = CLUBS_2 + 4;
	public final static int CLUBS_7 = CLUBS_2 + 5;
	public final static int CLUBS_8 = CLUBS_2 + 6;
	public final static int CLUBS_9 = CLUBS_2 + 7;
	public final static int CLUBS_10 = CLUBS_2 + 8;
	public final static int CLUBS_J = CLUBS_2 + 9;
	public final static int CLUBS_Q = CLUBS_2 + 10;
	public final static int CLUBS_K = CLUBS_2 + 11;
	public final static int CLUBS_A = CLUBS_2 + 12;

	public final static int DIAMONDS_2 = CLUBS_2 + CARDS_OFFSET;
	public final static int DIAMONDS_3 = DIAMONDS_2 + 1;
	public final static int DIAMONDS_4 = DIAMONDS_2 + 2;
	public final static int DIAMONDS_5 = DIAMONDS_2 + 3;
	public final static int DIAMONDS_6 = DIAMONDS_2 + 4;
	public final static int DIAMONDS_7 = DIAMONDS_2 + 5;
	public final static int DIAMONDS_8 = DIAMONDS_2 + 6;
	public final static int DIAMONDS_9 = DIAMONDS_2 + 7;
	public final static int DIAMONDS_10 = DIAMONDS_2 + 8;
	public final static int DIAMONDS_J = DIAMONDS_2 + 9;
	public final static int DIAMONDS_Q = DIAMONDS_2 + 10;
	public final static int DIAMONDS_K = DIAMONDS_2 + 11;
	public final static int DIAMONDS_A = DIAMONDS_2 + 12;

	public final static int HEARTS_2 = DIAMONDS_2 + CARDS_OFFSET;
	public final static int HEARTS_3 = HEARTS_2 + 1;
	public final static int HEARTS_4 = HEARTS_2 + 2;
	public final static int HEARTS_5 = HEARTS_2 + 3;
	public final static int HEARTS_6 = HEARTS_2 + 4;
	public final static int HEARTS_7 = HEARTS_2 + 5;
	public final static int HEARTS_8 = HEARTS_2 + 6;
	public final static int HEARTS_9 = HEARTS_2 + 7;
	public final static int HEARTS_10 = HEARTS_2 + 8;
	public final static int HEARTS_J = HEARTS_2 + 9;
	public final static int HEARTS_Q = HEARTS_2 + 10;
	public final static int HEARTS_K = HEARTS_2 + 11;
	public final static int HEARTS_A = HEARTS_2 + 12;

	public final static int SPADES_2 = HEARTS_2 + CARDS_OFFSET;
	public final static int SPADES_3 = SPADES_2 + 1;
	public final static int SPADES_4 = SPADES_2 + 2;
	public final static int SPADES_5 = SPADES_2 + 3;
	public final static int SPADES_6 = SPADES_2 + 4;
	public final static int SPADES_7 = SPADES_2 + 5;
	public final static int SPADES_8 = SPADES_2 + 6;
	public final static int SPADES_9 = SPADES_2 + 7;
	public final static int SPADES_10 = SPADES_2 + 8;
	public final static int SPADES_J = SPADES_2 + 9;
	public final static int SPADES_Q = SPADES_2 + 10;
	public final static int SPADES_K = SPADES_2 + 11;
	public final static int SPADES_A = SPADES_2 + 12;

	private static int[] cards = new int[CARDS_NUM];
	/**
	 * Index of the next card GetNextRandomCard returns; each shuffle resets it to 0.
	 */
	private static int currentRandomCard = 0;

	public static void RandomizeCards()
	{
		currentRandomCard = 0;
		for (int i = 0; i < CARDS_NUM; ++i)
			cards[i] = i;

		Random rand = new Random();
		// Fisher–Yates shuffle: each position i, from the end down, swaps with a uniformly chosen
		// index in 0..i.
		for (int i = cards.length - 1; i >= 1; i--)
		{
			int index = rand.nextInt(i + 1);

			int buff = cards[index];
			cards[index] = cards[i];
			cards[i] = buff;
		}

		ProcessFirstCard();
		FindPickCard();
	}

	private static void ProcessFirstCard()
	{
		Random rand = new Random();
		// Rejects a two (rank 0) or an ace (rank 12) on top, so both a strictly higher and a
		// strictly lower rank exist. For example, 25 is DIAMONDS_A because 26 % 13 == 0.
		while ((cards[0] + 1) % CARDS_OFFSET == 0 || cards[0] % CARDS_OFFSET == 0)
		{
			// Picks an index from 0 to 50. Drawing 0 leaves the deck as it is, and the loop tries
			// again.
			int index = rand.nextInt(cards.length - 1);
			int buff = cards[0];
			cards[0] = cards[index];
			cards[index] = buff;
		}
	}

	private static void FindPickCard()
	{
		Random rand = new Random();
		// Chooses the round outcome. d ≤ 0.1 (about 10%) gives a tie, up to 0.5 (about 40%) a
		// higher player card, and otherwise (about 50%) a lower one.
		double d = rand.nextDouble();

		if (d <= 0.1)
			SetPlayerCard(0);
		else if (d <= 0.5)
			SetPlayerCard(-1);
		else
			SetPlayerCard(1);
	}

	private static void SetPlayerCard(int resultCompare)
	{
		// Swaps the first matching card into slot 1. A match always exists: three other cards
		// share the top card's rank, and ProcessFirstCard ensures higher and lower ones.
		for (int i = 1; i < cards.length; ++i)
		{
			if (Compare(cards[0], cards[i]) == resultCompare)
			{
				int buff = cards[1];
				cards[1] = cards[i];
				cards[i] = buff;
				return;
			}
		}
	}

	public static int GetPlayerCard()
	{
		return cards[1];
	}

	public static int GetNextRandomCard()
	{
		// Returns -1 once all 52 cards have been dealt.
		if (currentRandomCard < cards.length)
			return cards[currentRandomCard++];
		else
			return -1;
	}

	/**
	 * return -1 if cardIndex1 < cardIndex2, 0 if cards equal or 1 if cardIndex1 >
	 * cardIndex2
	 * 
	 * @param cardIndex1
	 * @param cardIndex2
	 * @return -1, 0 or 1
	 */
	public static int Compare(int cardIndex1, int cardIndex2)
	{
		// Only rank counts and suits are ignored, so CLUBS_K (11) and SPADES_K (50) compare equal.
		cardIndex1 = cardIndex1 % CARDS_OFFSET;
		cardIndex2 = cardIndex2 % CARDS_OFFSET;

		if (cardIndex1 < cardIndex2)
			return -1;
		else if (cardIndex1 > cardIndex2)
			return 1;
		else
			return 0;
	}
}
