/*
 * Keeps a cursor into a fixed list of thirteen bet amounts (1 to 10, then 15, 20 and 25), which
 * moves forward or back and wraps around at both ends.
 */
package com.synoza.crazy_slots.games.lucky_haunter.slot_game;

import java.util.Hashtable;

public class Bet {

	private Hashtable<Integer, Integer> bets;
	private int currentBet;
	
	public Bet() {
		
		currentBet = 0;
		bets = new Hashtable<Integer, Integer>();
		bets.put(0, 1);
		bets.put(1, 2);
		bets.put(2, 3);
		bets.put(3, 4);
		bets.put(4, 5);
		bets.put(5, 6);
		bets.put(6, 7);
		bets.put(7, 8);
		bets.put(8, 9);
		bets.put(9, 10);
		bets.put(10, 15);
		bets.put(11, 20);
		bets.put(12, 25);
		
	}

	public int GetCurrentBet() { return bets.get(currentBet); }
	
	public void PrevBet() {
		
		--currentBet;
		// Stepping back from the first amount wraps to the last, index 12, so a bet of 1 goes to
		// 25.
		if (currentBet < 0)
			currentBet = bets.size() - 1;
		
	}
	
	public void NextBet() {
		
		++currentBet;
		if (currentBet >= bets.size())
			currentBet = 0;
		
	}
	
}
