/*
 * Holds a fixed ladder of thirteen bet amounts (1 to 10, then 15, 20 and 25) and a cursor into it.
 * NextBet and PrevBet move the cursor and wrap at either end, and GetCurrentBet reads the amount
 * under the cursor.
 */
package com.synoza.crazy_slots.games.resident.slot_game;

import java.util.Hashtable;

public class Bet {
	
	private Hashtable<Integer, Integer> bets = new Hashtable<Integer,Integer>();
	private int currentBet = 0;
	
	public Bet() {

		bets.put(0,1);
		bets.put(1,2);
		bets.put(2,3);
		bets.put(3,4);
		bets.put(4,5);
		bets.put(5,6);
		bets.put(6,7);
		bets.put(7,8);
		bets.put(8,9);
		bets.put(9,10);
		bets.put(10,15);
		bets.put(11,20);
		bets.put(12,25);
		
	}
	
	public int GetCurrentBet() {
		return bets.get(currentBet);
	}
	
	public void NextBet() {
		currentBet++;
		if (currentBet >= bets.size()) {
			currentBet = 0;
		}
	}
	
	public void PrevBet() {
		currentBet--;
		if (currentBet < 0) {
			currentBet = bets.size() - 1;
		}
	}

}
