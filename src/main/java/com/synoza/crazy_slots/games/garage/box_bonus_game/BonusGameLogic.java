/*
 * Splits a random total into one prize per item up front, then hands the prizes out in order; past
 * the end it returns 0.
 */
package com.synoza.crazy_slots.games.garage.box_bonus_game;

import java.util.Random;

public class BonusGameLogic {
    private int[] prizes;
    private int nextPrize = 0;
    private int superGame = 0;
    private int itemsNum = 0;

    public BonusGameLogic(int itemsNum, boolean isSuperKey) {
        prizes = new int[itemsNum];
        this.itemsNum = itemsNum;

        Reset(isSuperKey);
    }

    public void Reset(boolean isSuperKey) {
        nextPrize = 0;

        InitPrizes(isSuperKey);
    }

    public int GetSuperGamePrize() {
        return superGame;
    }

    private void InitPrizes(boolean isSuperKey) {
        int win = GetPrizeTotal();
        int prize;
        int maxPrize = 25;
        Random rnd = new Random();
        boolean commonGame = true;

        this.superGame = 0;

        if(isSuperKey) {
            // With the super key, a total of 120 or more reserves 100, and a total of 57 or more
            // reserves 50. The rest is split across the items.
            if(win >= 120) {
                this.superGame = 100;
                win = win - this.superGame;
                commonGame = false;
            } else if(win >= 57) {
                this.superGame = 50;
                win = win - this.superGame;
                commonGame = false;
            }

        }

        for(int q = 0; q < itemsNum; q++) {
            // Requiring win to exceed the items left keeps prize at 1 or more, so nextInt never
            // gets 0. In a common game the last two slots never split. With 5 items and a total of
            // 30, the prizes could be 16, 5, 4, 5, 0: the share at q 2 can overshoot and drive win
            // negative, leaving 0.
            if(win > itemsNum - q && q < itemsNum - 1 - (commonGame ? 1: 0)) {
                prize = win / (itemsNum - q);
                prize = prize + (this.superGame > 0 ? rnd.nextInt(prize) : rnd.nextInt(3 * prize));

                if(prize > maxPrize)
                    prize = maxPrize;

                prizes[q] = prize;
                win -= prize;
            } else {
                if(win == 0 && this.superGame > 0)
                    prize = 1;
                else if(win <= 0)
                    prize = 0;
                else
                    prize = win;

                prizes[q] = prize;
                win = 0;
            }

        }
    }

    public int GetNextPrize() {
        if(nextPrize < prizes.length) {
            int prize = prizes[nextPrize];
            nextPrize++;

            return prize;
        }

        return 0;
    }

    private int GetPrizeTotal() {
        Random rand = new Random();
        // About 999 of 1000 draws give 0 to 70; the rest give 70 to 149.
        if(rand.nextDouble() > 0.001)
            return (int) (rand.nextDouble() * 71);
        else
            return (int) (70 + rand.nextDouble() * 80);
    }
}
