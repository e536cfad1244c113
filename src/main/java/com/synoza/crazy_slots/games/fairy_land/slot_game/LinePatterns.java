/*
 * Scores a spin along nine paylines. Reset clears the five wheel strings and Add fills them in
 * order, one string per wheel whose characters are the symbols that wheel shows. Check walks each
 * payline the scene's Numbers reports as colored, reads one symbol per wheel, and scores the run
 * of equal symbols from the left and from the right, with mask symbols standing in for the first
 * other symbol met. The higher positive score is passed to scene.Wins, and CheckMonkeys separately
 * tests whether three or more wheels show a monkey.
 */
package com.synoza.crazy_slots.games.fairy_land.slot_game;

import java.util.Hashtable;

public class LinePatterns {

    private final int WHEELS_NUM = 5;

    private final int PATTERNS_NUM = 9;
    private final int PRIZES_NUM = 9;

    private int currentWheel = 0;
    private final String[] wheels = new String[WHEELS_NUM];
    private int currentPattern = 0;
    /**
     * Each row holds, for one payline, the character index (0 to 2) to read from each of the five
     * wheel strings, so every wheel string needs at least three characters.
     */
    private final int[][] patterns = new int[PATTERNS_NUM][WHEELS_NUM];
    private final char[] checkPattern = new char[WHEELS_NUM];
    /**
     * Indexed by symbol digit 1 to 9, each table maps a run length of 3, 4 or 5 to a payout; index
     * 0 is left empty.
     */
    private final Hashtable<Integer, Integer>[] prizes = new Hashtable[PRIZES_NUM + 1];

    private int[] arrayForDefineSymbol = new int[100];
    private char[] currentCheckPattern = new char[WHEELS_NUM];

    public LinePatterns(){
        AddPattern(1, 1, 1, 1, 1);
        AddPattern(0, 0, 0, 0, 0);
        AddPattern(2, 2, 2, 2, 2);
        AddPattern(0, 1, 2, 1, 0);
        AddPattern(2, 1, 0, 1, 2);
        AddPattern(0, 0, 1, 0, 0);
        AddPattern(2, 2, 1, 2, 2);
        AddPattern(1, 0, 0, 0, 1);
        AddPattern(1, 2, 2, 2, 1);
        SetPrizes();
    }

    private void SetPrizes(){
        for (int i = 0; i < PRIZES_NUM + 1; i++){
            prizes[i] = new Hashtable<Integer, Integer>();
        }

        // prizes by symbol index, keyed by the number of symbols in a row
        prizes[1].put(3, 0);
        prizes[1].put(4, 0);
        prizes[1].put(5, 0);

        prizes[2].put(3, 2);
        prizes[2].put(4, 5);
        prizes[2].put(5, 20);

        prizes[3].put(3, 5);
        prizes[3].put(4, 10);
        prizes[3].put(5, 50);

        prizes[4].put(3, 10);
        prizes[4].put(4, 50);
        prizes[4].put(5, 75);

        prizes[5].put(3, 10);
        prizes[5].put(4, 50);
        prizes[5].put(5, 100);

        prizes[6].put(3, 20);
        prizes[6].put(4, 50);
        prizes[6].put(5, 150);

        prizes[7].put(3, 20);
        prizes[7].put(4, 100);
        prizes[7].put(5, 250);

        prizes[8].put(3, 100);
        prizes[8].put(4, 250);
        prizes[8].put(5, 2500);

        prizes[9].put(3, 100);
        prizes[9].put(4, 1000);
        prizes[9].put(5, 10000);
    }

    /**
     * Reads the symbol as a decimal digit, so '7' gives 7, its index into prizes.
     */
    private int SymbolToIndex(char symbol){
        return Integer.parseInt(new Character(symbol).toString());
    }

    /**
     * Stores at most PATTERNS_NUM patterns in call order and ignores later calls; the order
     * decides which payline number each pattern gets.
     */
    public void AddPattern(int n0, int n1, int n2, int n3, int n4){
        if (currentPattern < PATTERNS_NUM){
            patterns[currentPattern][0] = n0;
            patterns[currentPattern][1] = n1;
            patterns[currentPattern][2] = n2;
            patterns[currentPattern][3] = n3;
            patterns[currentPattern][4] = n4;
            currentPattern++;
        }
    }

    public void Reset(){
        for (int i = 0; i < wheels.length; i++){
            wheels[i] = "";
        }
        currentWheel = 0;
    }

    public void Add(String wheel){
        if (currentWheel < wheels.length){
            wheels[currentWheel] = wheel;
            currentWheel++;
        }
    }

    /**
     * Pattern i is payline i + 1; Reset and five Add calls must come first, because charAt on an
     * empty wheel string throws.
     */
    public void Check(SlotScene scene){
        for (int i = 0; i < patterns.length; i++){
            if (scene.numbers.IsLineColored(i + 1)){
                for (int j = 0; j < wheels.length; j++){
                    checkPattern[j] = wheels[j].charAt(patterns[i][j]);
                }
                CheckPattern(i, scene);
            }
        }
    }

    /**
     * Example: left scores 10 and right 0, so payline lineIdx + 1 wins 10; on a tie the right
     * score is used, and a zero score reports nothing.
     */
    private void CheckPattern(int lineIdx, SlotScene scene){
        int left = CheckLeftPattern();
        int right = CheckRightPattern();

        if (left > right){
            scene.Wins(lineIdx + 1, left);
        }else {
            if (right > 0) scene.Wins(lineIdx + 1, right);
        }
    }

    /**
     * Runs shorter than 3 pay nothing; four '8' symbols in a row pay prizes[8].get(4) = 250.
     */
    private int CalcPrize(int repeats, char symbol){
        if (repeats >= 3 && repeats <= 5){
            int symIdx = SymbolToIndex(symbol);
            return prizes[symIdx].get(repeats);
        }else {
            return 0;
        }
    }

    /**
     * Returns the first symbol that is not a mask, scanning from the chosen end, or the mask
     * itself if all five are masks.
     */
    private char FindFirstNotMask(boolean checkLeftToRight){
        char result = SlotSymbol.CHAR_MASK;

        if (checkLeftToRight){
            for (int i = 0; i < checkPattern.length; i++){
                if (checkPattern[i] != SlotSymbol.CHAR_MASK){
                    result = checkPattern[i];
                    break;
                }
            }
        }else {
            for (int i = checkPattern.length - 1; i >= 0; i--){
                if (checkPattern[i] != SlotSymbol.CHAR_MASK){
                    result = checkPattern[i];
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Copies checkPattern into currentCheckPattern with every mask replaced by firstNotMask, so
     * masks act as wildcards for the symbol the run starts with.
     */
    private void UpdateCurrentCheckPattern(char firstNotMask){
        for (int i = 0; i < checkPattern.length; i++){
            if (checkPattern[i] == SlotSymbol.CHAR_MASK){
                if (firstNotMask == SlotSymbol.CHAR_CRAZY_MONKEY){
                    // a crazy monkey does not take the place of masks
                    currentCheckPattern[i] = SlotSymbol.CHAR_MASK;
                }else {
                    currentCheckPattern[i] = firstNotMask;
                }
            }else {
                currentCheckPattern[i] = checkPattern[i];
            }
        }
    }

    /**
     * Counts wheels rather than symbols: a wheel showing several monkeys counts once.
     */
    public boolean CheckMonkeys(){
        boolean result = false;
        int count = 0;

        for (int i = 0; i < wheels.length; i++){
            if (wheels[i].indexOf(SlotSymbol.CHAR_MONKEY) >= 0) count++;
        }

        if (count >= 3){
            result = true;
        }

        return result;
    }

    /**
     * Example with masks written as M: M 3 M 3 5 becomes 3 3 3 3 5, the loop breaks at index 4
     * with count 3, and CalcPrize(4, '3') pays 10.
     */
    private int CheckLeftPattern(){
        int count = 0;
        char firstNotMask = FindFirstNotMask(true);
        UpdateCurrentCheckPattern(firstNotMask);

        for (int i = 1; i < currentCheckPattern.length; i++){
            if (currentCheckPattern[i] == currentCheckPattern[i - 1]){
                count++;
            }else {
                return CalcPrize(count + 1, currentCheckPattern[i - 1]);
            }
        }

        return CalcPrize(count + 1, currentCheckPattern[currentCheckPattern.length - 1]);
    }


    /**
     * Mirrors CheckLeftPattern starting from the last wheel; the same M 3 M 3 5 becomes 5 3 5 3 5,
     * a run of 1 that pays 0.
     */
    private int CheckRightPattern(){
        int count = 0;
        char firstNotMask = FindFirstNotMask(false);
        UpdateCurrentCheckPattern(firstNotMask);

        for (int i = currentCheckPattern.length - 2; i >= 0; i--){
            if (currentCheckPattern[i] == currentCheckPattern[i + 1]){
                count++;
            }else {
                return CalcPrize(count + 1, currentCheckPattern[i + 1]);
            }
        }

        return CalcPrize(count + 1, currentCheckPattern[0]);
    }
}
