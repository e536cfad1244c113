/*
 * Keeps one static shuffled 52-card deck for the double game and picks the player's card against
 * the first card with fixed odds. Cards are ints 0 to 51: a suit block times 13 plus a rank from 0
 * (two) to 12 (ace), so Compare ranks two cards by value % 13 alone. RandomizeCards must run
 * first. It shuffles, then swaps a card that is neither two nor ace into slot 0, then moves a card
 * with the drawn relation into slot 1. GetNextRandomCard then deals from slot 0 onward, so its
 * first two results are that first card and the player card.
 */
package com.synoza.crazy_slots.games.garage.double_game;

import java.util.Random;

public class Stack {
	private static final int CARDS_NUM = 52;
	/**
	 * Cards per suit; the rank of card c is c % 13 and its suit block is c / 13.
	 */
	private static final int CARDS_OFFSET = 13;
	
	public static final int SPADES_2 = 3*CARDS_OFFSET + 0;
	public static final int SPADES_3 = 3*CARDS_OFFSET + 1;
	public static final int SPADES_4 = 3*CARDS_OFFSET + 2;
	public static final int SPADES_5 = 3*CARDS_OFFSET + 3;
	public static final int SPADES_6 = 3*CARDS_OFFSET + 4;
	public static final int SPADES_7 = 3*CARDS_OFFSET + 5;
	public static final int SPADES_8 = 3*CARDS_OFFSET + 6;
	public static final int SPADES_9 = 3*CARDS_OFFSET + 7;
	public static final int SPADES_10 = 3*CARDS_OFFSET + 8;
	public static final int SPADES_J = 3*CARDS_OFFSET + 9;
	public static final int SPADES_Q = 3*CARDS_OFFSET + 10;
	public static final int SPADES_K = 3*CARDS_OFFSET + 11;
	public static final int SPADES_A = 3*CARDS_OFFSET + 12;
	
	public static final int CLUBS_2 = 0*CARDS_OFFSET + 0;
	public static final int CLUBS_3 = 0*CARDS_OFFSET + 1;
	public static final int CLUBS_4 = 0*CARDS_OFFSET + 2;
	public static final int CLUBS_5 = 0*CARDS_OFFSET + 3;
	public static final int CLUBS_6 = 0*CARDS_OFFSET + 4;
	public static final int CLUBS_7 = 0*CARDS_OFFSET + 5;
	public static final int CLUBS_8 = 0*CARDS_OFFSET + 6;
	public static final int CLUBS_9 = 0*CARDS_OFFSET + 7;
	public static final int CLUBS_10 = 0*CARDS_OFFSET + 8;
	public static final int CLUBS_J = 0*CARDS_OFFSET + 9;
	public static final int CLUBS_Q = 0*CARDS_OFFSET + 10;
	public static final int CLUBS_K = 0*CARDS_OFFSET + 11;
	public static final int CLUBS_A = 0*CARDS_OFFSET + 12;
	
	public static final int DIAMONDS_2 = 1*CARDS_OFFSET + 0;
	public static final int DIAMONDS_3 = 1*CARDS_OFFSET + 1;
	public static final int DIAMONDS_4 = 1*CARDS_OFFSET + 2;
	public static final int DIAMONDS_5 = 1*CARDS_OFFSET + 3;
	public static final int DIAMONDS_6 = 1*CARDS_OFFSET + 4;
	public static final int DIAMONDS_7 = 1*CARDS_OFFSET + 5;
	public static final int DIAMONDS_8 = 1*CARDS_OFFSET + 6;
	public static final int DIAMONDS_9 = 1*CARDS_OFFSET + 7;
	public static final int DIAMONDS_10 = 1*CARDS_OFFSET + 8;
	public static final int DIAMONDS_J = 1*CARDS_OFFSET + 9;
	public static final int DIAMONDS_Q = 1*CARDS_OFFSET + 10;
	public static final int DIAMONDS_K = 1*CARDS_OFFSET + 11;
	public static final int DIAMONDS_A = 1*CARDS_OFFSET + 12;
	
	public static final int HEARTS_2 = 2*CARDS_OFFSET + 0;
	public static final int HEARTS_3 = 2*CARDS_OFFSET + 1;
	public static final int HEARTS_4 = 2*CARDS_OFFSET + 2;
	public static final int HEARTS_5 = 2*CARDS_OFFSET + 3;
	public static final int HEARTS_6 = 2*CARDS_OFFSET + 4;
	public static final int HEARTS_7 = 2*CARDS_OFFSET + 5;
	public static final int HEARTS_8 = 2*CARDS_OFFSET + 6;
	public static final int HEARTS_9 = 2*CARDS_OFFSET + 7;
	public static final int HEARTS_10 = 2*CARDS_OFFSET + 8;
	public static final int HEARTS_J = 2*CARDS_OFFSET + 9;
	public static final int HEARTS_Q = 2*CARDS_OFFSET + 10;
	public static final int HEARTS_K = 2*CARDS_OFFSET + 11;
	public static final int HEARTS_A = 2*CARDS_OFFSET + 12;
	
	/**
	 * Deck order shared by all callers; after RandomizeCards, slot 0 is the first card and slot 1
	 * the player card.
	 */
	private static int[] cards = new int[CARDS_NUM];
	/**
	 * Index of the next card GetNextRandomCard hands out; each shuffle resets it to 0.
	 */
	private static int currentRandomCard = 0;
	
	public static void RandomizeCards(){
		currentRandomCard = 0;
		
		for(int i=0; i < CARDS_NUM; ++i){
			cards[i] = i;
		}
		
		Random r = new Random();
		// Fisher-Yates shuffle: each slot from the top down swaps with a random slot at or below
		// it.
		for(int i = CARDS_NUM-1; i>=1; i--){
            int j = r.nextInt(i+1);
            int t = cards[j];
            cards[j] = cards[i];
            cards[i] = t;
        }
		
		ProcessFirstCard();
		FindPickCard();
	}
	
	private static void ProcessFirstCard() {
		Random r = new Random();
		// Redraws while slot 0 holds an ace ((c + 1) % 13 == 0) or a two (c % 13 == 0), so
		// SetPlayerCard can always find both a lower and a higher card.
		while ((cards[0] + 1) % CARDS_OFFSET == 0 || cards[0] % CARDS_OFFSET == 0) {
			int index = r.nextInt(cards.length - 1);
			int t = cards[0];
	        cards[0] = cards[index];
	        cards[index] = t;
		}
	}

	private static void FindPickCard() {
		int searchedType;
		double rand = new Random().nextDouble();
		// About 10% equal rank and 40% a player card higher than the first (Compare gives -1 when
		// the first is lower), leaving 50% for a lower player card.
		if (rand <= 0.1) {
			searchedType = 0;
		} else if (rand <= 0.5) {
			searchedType = -1;
		} else {
			searchedType = 1;
		}
		
		SetPlayerCard(searchedType);
	}
	
	private static void SetPlayerCard(int searchedType){
		// Takes the first later card whose comparison matches; since slot 0 is never a two or ace
		// and three other cards share its rank, a match is always found.
		for(int i=1; i < cards.length; ++i){
			if(Compare(cards[0], cards[i]) == searchedType){
				int t = cards[1];
				cards[1] = cards[i];
				cards[i] = t;
				return;
			}
		}
	}
	
	public static int GetPlayerCard(){
		return cards[1];
	}
	
	public static int GetNextRandomCard(){
		if(currentRandomCard < cards.length){
			int returned = cards[currentRandomCard];
			currentRandomCard++;
			return returned;
		}
		// -1 once all 52 cards have been dealt.
		return -1;
	}

	public static int Compare(int current, int compared) {
		// Example: HEARTS_5 (29) becomes rank 3 and CLUBS_K (11) stays 11, so Compare(29, 11)
		// returns -1.
		current %= CARDS_OFFSET;
		compared %= CARDS_OFFSET;
		if (current < compared) {
			return -1;
		} else if (current > compared) {
			return 1;
		} else {
			return 0;
		}
	}
}
