package com.synoza.crazy_slots.games.lucky_haunter.bonus_game;

import java.util.Random;

public class BonusGameLogic {

    private int nextPrize = 0;
    private int prizes[];
    private int superGame = 0;
    private int itemsNum = 0;

    public BonusGameLogic(int itemsNum, boolean withSuperGame) {
        prizes = new int[itemsNum];
        this.itemsNum = itemsNum;

        Reset(withSuperGame);
    }

    public void Reset(boolean withSuperGame) {
        nextPrize = 0;
        InitPrizes(withSuperGame);
    }

    public int GetSuperGamePrize() {
        return superGame;
    }

    private void InitPrizes(boolean withSuperGame) {
        Random r = new Random();

        // Usually 0..70; with odds of about 0.001 it is 70..149 instead.
        int s = GetPrizeTotal();
        boolean noSuperPrize = false;
        superGame = 0;

        // Only with withSuperGame is a super game prize taken out of s: 100 when s is at least 120, 50 when
        // it is 57..119. noSuperPrize marks that none was taken.
        if (withSuperGame) {
            if (s < 57) {
                noSuperPrize = true;
            } else if (s >= 120) {
                s -= superGame = 100;
            } else {
                s -= superGame = 50;
            }
        } else {
            noSuperPrize = true;
        }

        for (int i = 0; i < itemsNum; i++) {
            // A slot takes the whole remainder once it is no larger than the slots left, or at the
            // end. With noSuperPrize that is the second to last slot, so the last slot always gets 0.
            if (s <= itemsNum - i || i >= itemsNum - 1 - (noSuperPrize ? 1 : 0)) {
                if (s == 0 && superGame > 0) {
                    prizes[i] = 1;
                } else if (s <= 0) {
                    prizes[i] = 0;
                } else {
                    prizes[i] = s;
                }
                s = 0;
            } else {
                // Here s is greater than the slots left, so v is at least 1 and nextInt never gets
                // 0. For example, 5 slots and s=40 give v=8, plus 0..23, capped at 25.
                int v = s / (itemsNum - i);
                if (superGame > 0) {
                    v += r.nextInt(v);
                } else v += r.nextInt(v * 3);

                if (v > 25) {
                    v = 25;
                }
                prizes[i] = v;
                s -= v;
            }
        }
    }

    /**
     * Prizes are handed out in pick order; after the last one, 0.
     */
    public int GetNextPrize() {
        if (nextPrize < prizes.length)
            return prizes[nextPrize++];
        else return 0;
    }

    private int GetPrizeTotal() {
        Random s = new Random();

        if (s.nextDouble() > 0.001) {
            return (int) (s.nextDouble() * 71);
        } else
            return (int) (s.nextDouble() * 80 + 70);

    }

}
