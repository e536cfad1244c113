package com.synoza.crazy_slots.games.fairy_land.bonus_game;

import java.util.Random;

/**
 * Splits a random total into per-pick prize multipliers. Picks are handed out in order, and a 0
 * ends the round.
 */
public class BonusGameLogic {
    private int prizes[];
    private int nextPrize = 0;
    private int superGame = 0;
    private int itemsNum = 0;

    public BonusGameLogic(int items, boolean start){
        this.prizes = new int[items];
        this.itemsNum = items;
        Reset(start);
    }

    public void Reset(boolean start){
        nextPrize = 0;
        InitPrizes(start);
    }

    public int GetSuperGamePrize(){
        return superGame;
    }

    private void InitPrizes(boolean start){
        Random random = new Random();
        int budget = GetPrizeTotal();
        superGame = 0;

        // 0 when a super game prize was taken out of the magic number, 1 otherwise
        int superMax = 1;
        if(start){
            if(budget >= 120){
                superGame = 100;
                budget -= superGame;
                superMax = 0;
            }else if(budget < 57){
            }else{
                superGame = 50;
                budget -= superGame;
                superMax = 0;
            }
        }

        int value;
        for(int i = 0; i < itemsNum; i++){
            // budget > itemsNum - i keeps the quotient at least 1, which nextInt needs.
            // Example: 40 over 4 picks gives 10 plus 0 to 29, capped at 25. Without a super prize
            // only the first two of four picks are random, and the third gets the remainder.
            if(budget > itemsNum - i && i < itemsNum - 1 - superMax){
                value = budget / (itemsNum - i);
                if(superGame > 0){
                    value = value + random.nextInt(value);
                }else{
                    value = value + random.nextInt(value * 3);
                }
                if(value > 25){
                    value = 25;
                }
                prizes[i] = value;
                budget -= value;
            }else{
                // The random draw can overshoot and leave budget negative, which pays 0. Only
                // an exact 0 becomes 1, and only when a super prize is reserved.
                if(budget == 0 && superGame > 0){
                    prizes[i] = 1;
                }else if(budget <= 0){
                    prizes[i] = 0;
                }else{
                    prizes[i] = budget;
                }
                budget = 0;
            }
        }
    }

    public int GetNextPrize(){
        if(nextPrize < prizes.length) {
            int res = prizes[nextPrize];
            nextPrize++;
            return res;
        }

        return 0;
    }

    private int GetPrizeTotal(){
        Random random = new Random();
        // About one draw in a thousand uses the 70 to 149 range; otherwise the range is 0 to 70.
        if(random.nextDouble() > 0.001){
            return (int)(random.nextDouble() * 71);
        }
        return (int)(random.nextDouble() * 80 + 70);
    }
}
