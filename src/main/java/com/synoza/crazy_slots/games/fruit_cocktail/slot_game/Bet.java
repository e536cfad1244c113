/*
 * Keeps thirteen bet amounts keyed by position (1 through 10, then 15, 20 and 25) and an index
 * into them. NextBet and PrevBet move the index with wrap-around, and GetCurrentBet reads the
 * amount at it.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.slot_game;

import java.util.Hashtable;

public class Bet {
    private Hashtable<Integer, Integer> bets = new  Hashtable<>();
    private int currentBet = 0;

    public Bet(){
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

    public int GetCurrentBet(){
        return bets.get(currentBet);
    }

    public void NextBet(){
        currentBet++;
        // Wrapping means stepping up from 25 returns to 1, and stepping down from 1 gives 25.
        if(currentBet >= bets.size()){
            currentBet = 0;
        }
    }

    public void PrevBet(){
        currentBet--;
        if(currentBet < 0){
            currentBet = bets.size() - 1;
        }
    }
}
