/*
 * Keeps a fixed ladder of thirteen bet amounts and a cursor into it that steps forward and back
 * with wraparound, and GetCurrentBet reads the amount under the cursor.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import java.util.Hashtable;

public class Bet {

    private Hashtable<Integer, Integer> bets = new Hashtable<Integer, Integer>();

    private int currentBet = 0;

    public Bet() {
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

    public int GetCurrentBet() {
        return bets.get(currentBet);
    }

    public void NextBet() {
        currentBet++;
        // The cursor wraps past the top: from index 12 it goes to 0, so the bet drops from 25 to
        // 1. PrevBet wraps the other way, from 1 up to 25.
        if (currentBet >= bets.size()) currentBet = 0;
    }

    public void PrevBet() {
        currentBet--;
        if (currentBet < 0) currentBet = bets.size()-1;
    }
}
