/*
 * Prize plan for one bonus round. Reset picks a random total, splits it into prize values and
 * inserts zero separators, one between each pair of life segments. The scene then reads the plan
 * one entry at a time with GetCurrentPrize and NextPrize.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.bonus_game;

import java.util.ArrayList;
import java.util.Random;

public class BonusLogic {
    private final int[] prizes = new int[] {2, 5, 10, 20, 50, 70, 100};
    private final ArrayList<Integer> roundPrizes = new ArrayList<>();

    private int currentPrizeIdx = 0;
    /**
     * There is a 5% chance of a large prize (index 3 to 6, that is 20, 50, 70 or 100), and
     * otherwise a small one (2, 5 or 10).
     */
    private int GetRandomPrizeIdx(Random r) {
        if(r.nextFloat()<0.05) {
            return r.nextInt(prizes.length-3)+3;
        } else {
            return r.nextInt(prizes.length-4);
        }
    }

    /**
     * Random prizes are drawn until the total is used up, and a draw larger than the remainder is
     * retried. Since the smallest prize is 2, a remainder of 1 is dropped to end the loop. For
     * example, a total of 17 might become 10, 5 and 2.
     */
    public void Reset(int lives) {
        currentPrizeIdx = 0;
        int num = GetPrizeTotal();
        Random r = new Random();
        roundPrizes.clear();

        while (num>0) {
            int idx = GetRandomPrizeIdx(r);
            if(prizes[idx]<=num) {
                roundPrizes.add(prizes[idx]);
                num-=prizes[idx];
            } else {
                if(num==1) num = 0;
            }
        }
        Separate(lives);
    }

    public int GetCurrentPrize() {
        if(currentPrizeIdx>=0 && currentPrizeIdx<roundPrizes.size())
            return roundPrizes.get(currentPrizeIdx);
        else return 0;
    }

    /**
     * Zero, or any value not in the table, maps to 7.
     */
    public int GetSymbolByPrize(int prize) {
        for(int i=0; i<prizes.length; ++i) {
            if(prizes[i]==prize) return i;
        }
        return 7;
    }

    public void NextPrize() {
        currentPrizeIdx++;
    }

    private void Separate(int lives) {
        // Separators go in while the list grows. For example, five prizes and three lives give a
        // step of 2, so zeros are inserted at 2 and then 4, giving a, b, 0, c, 0, d, e.
        int step = (int)Math.ceil((float)roundPrizes.size()/lives);
        for(int i=0; i<lives-1; ++i)
            roundPrizes.add((i+1)*step, 0);
    }

    private int GetPrizeTotal() {
        Random r = new Random();
        // Almost always the total is 0 to 70, and with a chance of 0.1% it is 70 to 149.
        if(r.nextDouble()>0.001) return (int)((r.nextDouble()*(100-29)));
        else return (int)(r.nextDouble()*(150-70)+70);
    }
}
