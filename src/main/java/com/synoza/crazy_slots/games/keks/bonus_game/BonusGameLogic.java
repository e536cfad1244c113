/*
 * Draws the prize multiplier for every stove of a bonus round in advance and hands the prizes out
 * in order. Reset draws a random total budget, reserves a super-game prize when that is allowed
 * and the budget is large enough, and splits the rest across the items. GetNextPrize returns the
 * stored prizes one at a time and 0 once they run out.
 */
package com.synoza.crazy_slots.games.keks.bonus_game;

import java.util.Random;

public class BonusGameLogic {

    private int nextPrize = 0;
    private int superGame = 0;
    private int[] prizes;
    private int itemsNum = 0;

    public BonusGameLogic(int itemsNum, boolean allowSuperGame) {
        this.prizes = new int[itemsNum];
        this.itemsNum = itemsNum;
        this.Reset(allowSuperGame);
    }

    public void Reset(boolean allowSuperGame) {
        this.nextPrize = 0;
        this.InitPrizes(allowSuperGame);
    }

    public int GetSuperGamePrize() {
        return this.superGame;
    }

    private void InitPrizes(boolean allowSuperGame) {
        Random rand = new Random();

        // Usually 0 to 70, and in rare draws 70 to 149.
        int budget = this.GetPrizeTotal();

        int lose_items = 1;
        this.superGame = 0;

        // With a reserve, lose_items is 0 and every slot gets at least 1, so no stove ends the
        // round. Without one, the last slot always gets 0.
        if (allowSuperGame) {
            if (budget >= 120) {
                this.superGame = 100;
                budget -= this.superGame;
                lose_items = 0;
            } else if (budget >= 57) {
                this.superGame = 50;
                budget -= this.superGame;
                lose_items = 0;
            } else lose_items = 1;
        }

        for (int i = 0; i < this.itemsNum; i++) {
            // Random shares go only to early slots while the budget exceeds the items left. With 5
            // items and lose_items 1, only indices 0 to 2 qualify; index 3 takes the remainder and
            // index 4 gets 0.
            if (budget > this.itemsNum - i && i < this.itemsNum - 1 - lose_items) {
                int res = budget / (this.itemsNum - i);
                // Example without a super game: with budget 40 at i 0, the base is 40 / 5 = 8 and
                // nextInt(24) adds 0 to 23, giving 8 to 31 before the cap.
                if (this.superGame > 0) res += rand.nextInt(res);
                else res += rand.nextInt(res * 3);

                // Any amount above the cap stays in the budget for later items.
                if (res > 25) res = 25;

                this.prizes[i] = res;
                budget -= res;
            } else {
                if (budget == 0 && this.superGame > 0) this.prizes[i] = 1;
                else if (budget <= 0) this.prizes[i] = 0;
                else this.prizes[i] = budget;
                budget = 0;
            }
        }
    }

    public int GetNextPrize() {
        if (this.nextPrize < this.prizes.length) {
            int result = this.prizes[this.nextPrize];
            this.nextPrize++;
            return result;
        } else return 0;
    }

    private int GetPrizeTotal() {
        Random rand = new Random();
        // With probability 0.999 the total is an int from 0 to 70; otherwise it is from 70 to 149.
        if (rand.nextDouble() > 0.001) return (int) (rand.nextDouble() * 71);
        else return (int) (rand.nextDouble() * 80 + 70);
    }

}
