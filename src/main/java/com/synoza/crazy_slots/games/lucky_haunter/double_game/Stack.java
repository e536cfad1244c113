/*
 * A shared static 52-card deck that also fixes each round's outcome in advance. RandomizeCards
 * shuffles, moves a two or an ace away from position 0, then picks an outcome and places a
 * matching card at position 1; GetNextRandomCard then deals positions 0, 1, 2 and so on in order.
 * Card numbers run suit by suit, so a card's rank is its number modulo 13, where 0 is the two and
 * 12 is the ace.
 */
package com.synoza.crazy_slots.games.lucky_haunter.double_game;

import java.util.Random;

/**
 * Колода
 * 
 *
 */

public class Stack {
	public static final int 
	    CLUBS_2 = 0, 
	    CLUBS_3 = 1, 
	    CLUBS_4 = 2, 
	    CLUBS_5 = 3, 
	    CLUBS_6 = 4, 
	    CLUBS_7 = 5, 
	    CLUBS_8 = 6, 
	    CLUBS_9 = 7, 
	    CLUBS_10 = 8, 
	    CLUBS_J = 9, 
	    CLUBS_Q = 10, 
	    CLUBS_K = 11, 
	    CLUBS_A = 12, 
	    DIAMONDS_2 = 13, 
	    DIAMONDS_3 = 14, 
	    DIAMONDS_4 = 15, 
	    DIAMONDS_5 = 16, 
	    DIAMONDS_6 = 17, 
	    DIAMONDS_7 = 18, 
	    DIAMONDS_8 = 19, 
	    DIAMONDS_9 = 20, 
	    DIAMONDS_10 = 21, 
	    DIAMONDS_J = 22, 
	    DIAMONDS_Q = 23, 
	    DIAMONDS_K = 24, 
	    DIAMONDS_A = 25, 
	    HEARTS_2 = 26, 
	    HEARTS_3 = 27, 
	    HEARTS_4 = 28, 
	    HEARTS_5 = 29, 
		HEARTS_6 = 30, 
		HEARTS_7 = 31, 
		HEARTS_8 = 32, 
		HEARTS_9 = 33, 
		HEARTS_10 = 34, 
		HEARTS_J = 35, 
		HEARTS_Q = 36, 
		HEARTS_K = 37, 
		HEARTS_A = 38,
		SPADES_2 = 39, 
		SPADES_3 = 40, 
		SPADES_4 = 41, 
		SPADES_5 = 42, 
		SPADES_6 = 43, 
		SPADES_7 = 44, 
		SPADES_8 = 45, 
		SPADES_9 = 46, 
		SPADES_10 = 47, 
		SPADES_J = 48, 
		SPADES_Q = 49, 
		SPADES_K = 50,
		SPADES_A = 51;  
	
	private static final int CARDS_NUM = 52;
	private static final int CARDS_OFFSET = 13;

	private static int cards[] = new int[CARDS_NUM];
	private static int currentRandomCard = 0;

	/**
	 * Перемешивание колоды
	 */

	public static void RandomizeCards() {
		currentRandomCard = 0;
		

		for (int i = 0; i < CARDS_NUM; i++) {
			cards[i] = i;
		}

		Random rgen = new Random();  // Random number generator			
		 
		// Fisher–Yates shuffle: each position from 51 down swaps with a random position in 0..i.
		for (int i = 51; i >= 1; i--) {
			// Pick a random index for the two cards [0-i]
			int randomPosition = rgen.nextInt(i + 1);
			 
			// Swap
			int temp = cards[randomPosition];
			cards[randomPosition] = cards[i];
			cards[i] = temp;
		}
		
		ProcessFirstCard();
		
		FindPickCard();
	}

	/**
	 * Обработка первой карты
	 */

	private static void ProcessFirstCard() {
		Random rgen = new Random();
		
		do {
			// Rank 12 (ace) meets the first test and rank 0 (two) the second; for example, 25
			// gives 26 % 13 = 0. Swapping until neither holds leaves a dealer card with both lower
			// and higher ranks in the deck. The swap target is 0..50, and a swap with itself just
			// repeats the loop.
			if ((cards[0] + 1) % CARDS_OFFSET == 0 || cards[0] % CARDS_OFFSET == 0) {
				// Если первая карта 2 или A то переместить ее в колоду
				int randomPosition = rgen.nextInt(cards.length-1);
				int temp = cards[0];
				cards[0] = cards[randomPosition];
				cards[randomPosition] = temp;	
			} else {
				break;
			}
		} while (true);
		
	}

	/**
	 * Поиск карты заранее для предсказанного результата
	 */

	private static void FindPickCard() {
		Random rgen = new Random();
		double result = rgen.nextDouble(); 
		
		// In Compare's terms, this gives about a 10% tie (0), 40% player higher (-1) and 50%
		// player lower (1).
		if (result <= 0.1) {
			SetPlayerCard(0);	
		} else if (result <= 0.5) {
			SetPlayerCard(-1);
		} else {
			SetPlayerCard(1);
		}
		
	}

	/**
	 * Установить игроку карту
	 * @param result
	 */

	private static void SetPlayerCard(int result) {
		// Moves the first card with the wanted result into position 1. A match always exists after
		// ProcessFirstCard, since the dealer's rank has three other suits and is neither the
		// lowest nor the highest.
		for (int i = 1; i < cards.length; i++) {
			if (Compare(cards[0], cards[i]) == result) {
				int temp = cards[1];
				cards[1] = cards[i];
				cards[i] = temp;	
				
				break;
			}
		}
	}

	/**
	 * Получить карту клиента
	 */

	public static int GetPlayerCard() {
		return cards[1];
	}

	/**
	 * Получить следующую карту
	 */

	public static int GetNextRandomCard() {
		// Returns -1 once all 52 cards are dealt, while a round draws only 5.
		if (currentRandomCard < cards.length) {
			int card = cards[currentRandomCard];
			currentRandomCard++;

			return card;
		}

		return -1;
	}

	/**
	 * Сравнение карт. Возвращает результат сравнения с точки зрения pickCard. Если результат -1, значит
	 * pickCard больше startCard.
	 * 
	 * @param startCard
	 * @param pickCard
	 */

	public static int Compare(int startCard, int pickCard) {
		// For example, Compare(15, 40) gives ranks 2 and 1, so start is higher and the result is
		// 1, a loss for the picker.
		int start = startCard % CARDS_OFFSET;
		int pick = pickCard % CARDS_OFFSET;

		if (start < pick) {
			return -1;
		} else if (start > pick) {
			return 1;
		} else {
			return 0;
		}
	}
}
