/*
 * Deals the cards for the double-up round from one shared, static 52-card deck. RandomizeCards
 * shuffles the indices 0..51, keeps a 2 or an ace out of slot 0, then moves into slot 1 a card
 * ranked equal to, above or below slot 0, chosen at random. GetPlayerCard reads slot 1 and
 * GetNextRandomCard walks the deck from slot 0, so RandomizeCards must run first; until then every
 * slot holds 0. Compare ranks cards by index modulo 13, ignoring suit.
 */
package com.synoza.crazy_slots.games.keks.double_game;

import java.util.Random;

public class Stack {
	
	private static final int CARDS_NUM = 52;
	/**
	 * Cards per suit: card % 13 is the rank, 0 for a 2 up to 12 for an ace.
	 */
	private static final int CARDS_OFFSET = 13;
	public final static int CLUBS_2 = 0;
	public final static int CLUBS_3 = 1;
	public final static int CLUBS_4 = 2;
	public final static int CLUBS_5 = 3;
	public final static int CLUBS_6 = 4;
	public final static int CLUBS_7 = 5;
	public final static int CLUBS_8 = 6;
	public final static int CLUBS_9 = 7;
	public final static int CLUBS_10 = 8;
	public final static int CLUBS_J = 9;
	public final static int CLUBS_Q = 10;
	public final static int CLUBS_K = 11;
	public final static int CLUBS_A = 12;
	
	public final static int DIAMONDS_2 = 13;
	public final static int DIAMONDS_3 = 14;
	public final static int DIAMONDS_4 = 15;
	public final static int DIAMONDS_5 = 16;
	public final static int DIAMONDS_6 = 17;
	public final static int DIAMONDS_7 = 18;
	public final static int DIAMONDS_8 = 19;
	public final static int DIAMONDS_9 = 20;
	public final static int DIAMONDS_10 = 21;
	public final static int DIAMONDS_J = 22;
	public final static int DIAMONDS_Q = 23;
	public final static int DIAMONDS_K = 24;
	public final static int DIAMONDS_A = 25;
	
	public final static int HEARTS_2 = 26;
	public final static int HEARTS_3 = 27;
	public final static int HEARTS_4 = 28;
	public final static int HEARTS_5 = 29;
	public final static int HEARTS_6 = 30;
	public final static int HEARTS_7 = 31;
	public final static int HEARTS_8 = 32;
	public final static int HEARTS_9 = 33;
	public final static int HEARTS_10 = 34;
	public final static int HEARTS_J = 35;
	public final static int HEARTS_Q = 36;
	public final static int HEARTS_K = 37;
	public final static int HEARTS_A = 38;
	
	public final static int SPADES_2 = 39;
	public final static int SPADES_3 = 40;
	public final static int SPADES_4 = 41;
	public final static int SPADES_5 = 42;
	public final static int SPADES_6 = 43;
	public final static int SPADES_7 = 44;
	public final static int SPADES_8 = 45;
	public final static int SPADES_9 = 46;
	public final static int SPADES_10 = 47;
	public final static int SPADES_J = 48;
	public final static int SPADES_Q = 49;
	public final static int SPADES_K = 50;
	public final static int SPADES_A = 51;
	
	private static int cards[] = new int[CARDS_NUM];
	
	private static int currentRandomCard = 0;
	
	public static void RandomizeCards(){
		currentRandomCard = 0;
		
		for(int i = 0; i < CARDS_NUM; i++)			
			cards[i] = i;
		
		Random rand = new Random();
		
		int temp;
		int index;
		// Fisher-Yates shuffle: each slot i, from the top down, swaps with a uniformly chosen slot
		// 0..i.
		for(int i = CARDS_NUM-1; i >= 1; i--){
			index = rand.nextInt(i+1);
			temp = cards[index];
			cards[index] = cards[i];
			cards[i] = temp;			
		}
				
		ProcessFirstCard();
		
		FindPickCard();
	}
	
	private static void ProcessFirstCard(){
		///избавляемся от тузов или 2
		Random rand = new Random();
		// Repeats until slot 0 holds neither an ace (index + 1 divisible by 13, e.g. 51) nor a 2
		// (index divisible by 13, e.g. 26), so a strictly higher and a strictly lower card always
		// exist for SetPlayerCard.
		while((cards[0]+1)%CARDS_OFFSET == 0 || cards[0]%CARDS_OFFSET == 0){
			int index = rand.nextInt(cards.length-1);
			int temp = cards[0];
			cards[0] = cards[index];
			cards[index] = temp;  
		}			
	}
	
	
	private static void FindPickCard(){
		Random rand = new Random();
		double r = rand.nextDouble();
		// About 10% of rounds ask for an equal rank (0), 40% for a player card above slot 0 (-1)
		// and 50% for one below (1).
		if(r <= 0.1){
			SetPlayerCard(0);
		}else if(r <= 0.5){
			SetPlayerCard(-1);
		}else{
			SetPlayerCard(1);
		}		
	}
	
	private static void SetPlayerCard(int state){
		for(int i = 1; i < cards.length; i++){
			if(Compare(cards[0], cards[i]) == state){
				int temp = cards[1];
				cards[1] = cards[i];
				cards[i] = temp;				
				break;				
			}
		}				
	}
	
	public static int GetPlayerCard(){		
		return cards[1];
	}
	
	/**
	 * Returns slots in order from 0, so the first two calls after a shuffle give the first card
	 * and then the player card; after all 52 it returns -1.
	 */
	public static int GetNextRandomCard(){
		if(currentRandomCard < cards.length){
			return cards[currentRandomCard++];
		}
		
		return -1;
	}
	
	public static int Compare(int card1, int card2){
		
		int rank1 = card1%CARDS_OFFSET;
		int rank2 = card2%CARDS_OFFSET;
		
		if(rank1 < rank2)
			return -1;
		else if(rank1 > rank2)
			return 1;
		
		return 0;			
	}	
}
