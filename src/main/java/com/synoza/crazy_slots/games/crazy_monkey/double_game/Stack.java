/*
 * Keeps one shared, static, shuffled 52-card deck and deals from it in order, and its shuffle
 * fixes a round's result before any card is shown. Card ids 0..51 run in blocks of 13 per suit, so
 * id % 13 gives the rank, from 0 for a two up to 12 for an ace. RandomizeCards shuffles, makes
 * sure the dealer card at index 0 is neither a two nor an ace, then swaps into index 1 a card that
 * ties, beats or loses to it. GetNextRandomCard deals from index 0 onward, so RandomizeCards must
 * be called before dealing each round.
 */
package com.synoza.crazy_slots.games.crazy_monkey.double_game;

import java.util.Random;

public class Stack {
	private static final int CARDS_NUM = 52;
	/**
	 * Cards per suit; id % 13 gives the rank and ignores the suit.
	 */
	private static final int CARDS_OFFSET = 13;
	/**
	 * One permutation of ids 0..51 shared by all callers, together with the deal position in
	 * currentRandomCard.
	 */
	private static int cards[] = new int[CARDS_NUM];
	
	// Clubs
	public static final int CLUBS_2 = 0;
	public static final int CLUBS_3 = 1;
	public static final int CLUBS_4 = 2;
	public static final int CLUBS_5 = 3;
	public static final int CLUBS_6 = 4;
	public static final int CLUBS_7 = 5;
	public static final int CLUBS_8 = 6;
	public static final int CLUBS_9 = 7;
	public static final int CLUBS_10 = 8;
	public static final int CLUBS_J = 9;
	public static final int CLUBS_Q = 10;
	public static final int CLUBS_K = 11;
	public static final int CLUBS_A = 12;
	
	// Diamonds
	public static final int DIAMONDS_2 = CLUBS_2 + CARDS_OFFSET;
	public static final int DIAMONDS_3 = CLUBS_3 + CARDS_OFFSET;
	public static final int DIAMONDS_4 = CLUBS_4 + CARDS_OFFSET;
	public static final int DIAMONDS_5 = CLUBS_5 + CARDS_OFFSET;
	public static final int DIAMONDS_6 = CLUBS_6 + CARDS_OFFSET;
	public static final int DIAMONDS_7 = CLUBS_7 + CARDS_OFFSET;
	public static final int DIAMONDS_8 = CLUBS_8 + CARDS_OFFSET;
	public static final int DIAMONDS_9 = CLUBS_9 + CARDS_OFFSET;
	public static final int DIAMONDS_10 = CLUBS_10 + CARDS_OFFSET;
	public static final int DIAMONDS_J = CLUBS_J + CARDS_OFFSET;
	public static final int DIAMONDS_Q = CLUBS_Q + CARDS_OFFSET;
	public static final int DIAMONDS_K = CLUBS_K + CARDS_OFFSET;
	public static final int DIAMONDS_A = CLUBS_A + CARDS_OFFSET;

	// Hearts
	public static final int HEARTS_2 = DIAMONDS_2 + CARDS_OFFSET;
	public static final int HEARTS_3 = DIAMONDS_3 + CARDS_OFFSET;
	public static final int HEARTS_4 = DIAMONDS_4 + CARDS_OFFSET;
	public static final int HEARTS_5 = DIAMONDS_5 + CARDS_OFFSET;
	public static final int HEARTS_6 = DIAMONDS_6 + CARDS_OFFSET;
	public static final int HEARTS_7 = DIAMONDS_7 + CARDS_OFFSET;
	public static final int HEARTS_8 = DIAMONDS_8 + CARDS_OFFSET;
	public static final int HEARTS_9 = DIAMONDS_9 + CARDS_OFFSET;
	public static final int HEARTS_10 = DIAMONDS_10 + CARDS_OFFSET;
	public static final int HEARTS_J = DIAMONDS_J + CARDS_OFFSET;
	public static final int HEARTS_Q = DIAMONDS_Q + CARDS_OFFSET;
	public static final int HEARTS_K = DIAMONDS_K + CARDS_OFFSET;
	public static final int HEARTS_A = DIAMONDS_A + CARDS_OFFSET;

	// Spades
	public static final int SPADES_2 = HEARTS_2 + CARDS_OFFSET;
	public static final int SPADES_3 = HEARTS_3 + CARDS_OFFSET;
	public static final int SPADES_4 = HEARTS_4 + CARDS_OFFSET;
	public static final int SPADES_5 = HEARTS_5 + CARDS_OFFSET;
	public static final int SPADES_6 = HEARTS_6 + CARDS_OFFSET;
	public static final int SPADES_7 = HEARTS_7 + CARDS_OFFSET;
	public static final int SPADES_8 = HEARTS_8 + CARDS_OFFSET;
	public static final int SPADES_9 = HEARTS_9 + CARDS_OFFSET;
	public static final int SPADES_10 = HEARTS_10 + CARDS_OFFSET;
	public static final int SPADES_J = HEARTS_J + CARDS_OFFSET;
	public static final int SPADES_Q = HEARTS_Q + CARDS_OFFSET;
	public static final int SPADES_K = HEARTS_K + CARDS_OFFSET;
	public static final int SPADES_A = HEARTS_A + CARDS_OFFSET;

	/**
	 * Index of the next card to deal; RandomizeCards sets it back to 0.
	 */
	private static int currentRandomCard = 0;

	/**
	 * Construct random stack<br>
	 * Card 0 is for dealer<br>
	 * Card 1 is for player<br>
	 * The first card is never a 2 or an ace
	 */
	public static void RandomizeCards()
	{
		currentRandomCard = 0;
		for (int i = 0; i < CARDS_NUM; i++) {
			cards[i] = i;
		}
		Random rand = new Random();
		// Fisher-Yates shuffle: each position i, going down from 51, swaps with a random index in
		// 0..i.
		for (int i = CARDS_NUM - 1; i >= 1; i--) {
			int index = rand.nextInt(i + 1);
			int buf = cards[index];
			cards[index] = cards[i];
			cards[i] = buf;
		}

		// Order matters: the dealer card must be final before FindPickCard compares the other
		// cards against it.
		ProcessFirstCard();
		FindPickCard();
	}
	
	private static void ProcessFirstCard()
	{
		Random rand = new Random();
		// Repeats while the dealer card is an ace (id % 13 == 12) or a two (id % 13 == 0),
		// swapping index 0 with a random index in 0..50. Keeping ranks 1..11 guarantees that a
		// lower, a higher and an equal rank all remain in the deck, so SetPlayerCard always finds
		// a match.
		while ((cards[0] + 1) % CARDS_OFFSET == 0 || cards[0] % CARDS_OFFSET == 0) {
			int index = rand.nextInt(cards.length - 1);
			int buf = cards[0];
			cards[0] = cards[index];
			cards[index] = buf;
		}
	}
	
	/**
	 * Set player card to tie in 10%, win in 40% and lose in 50% of cases
	 */
	private static void FindPickCard()
	{
		Random random = new Random();
		double value = random.nextDouble();
		
		// For example, a value of 0.3 falls in the second branch, so index 1 gets a card that
		// outranks the dealer's.
		if (value <= 0.1) {
			SetPlayerCard(0);
		} else if (value <= 0.5) {
			SetPlayerCard(-1);
		} else {
			SetPlayerCard(1);
		}
	}
	
	private static void SetPlayerCard(int outcome)
	{
		for (int i = 1; i < cards.length; i++) {
			// Scans from index 1, so if the current player card already gives the outcome, it
			// swaps with itself; otherwise the first matching card moves into index 1.
			if (Compare(cards[0], cards[i]) == outcome) {
				int buf = cards[1];
				cards[1] = cards[i];
				cards[i] = buf;
				break;
			}
		}
	}
	
	public static int GetPlayerCard()
	{
		return cards[1];
	}

	/**
	 * Return next random card
	 * @return Id of card, or -1 if the stack is exhausted
	 */
	public static int GetNextRandomCard()
	{
		// Returns -1 once all 52 cards have been dealt since the last RandomizeCards.
		if (currentRandomCard < cards.length) {
			int card = cards[currentRandomCard];
			currentRandomCard++;
			return card;
		} else {
			return -1;
		}
	}
	
	/**
	 * Check two cards
	 * @param x is card for dealer, y for player
	 * @return -1 if player card is higher, 1 if dealer card is higher, 0 if equal
	 */
	public static int Compare(int x, int y)
	{
		// Only ranks are compared: DIAMONDS_5 (id 16) becomes 3 and CLUBS_K (id 11) stays 11, so
		// Compare(16, 11) returns -1.
		x = x % CARDS_OFFSET;
		y = y % CARDS_OFFSET;

		if (x < y) {
			return -1;
		} else if (x > y) {
			return 1;
		} else {
			return 0;
		}
	}
}
