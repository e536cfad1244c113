/*
 * Scores a spin result. Reset followed by five Add calls loads one string per wheel, and Check
 * walks nine fixed row patterns, reading one character per wheel at the pattern's row for each
 * active payline. Each line is scored from the left and from the right, with mask characters
 * standing in for the first real symbol met in that direction, and a run of three to five equal
 * symbols pays from a per-symbol table. The larger result goes to the scene through Wins, and
 * CheckBonusSymbols separately counts wheels that hold a strawberry.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.slot_game;

import java.util.Hashtable;

public class LinePatterns {
    private final int WHEELS_NUM = 5;
    private final int PATTERNS_NUM = 9;
    private final int PRIZES_NUM = 9;

    private int currentWheel = 0;
    private final String[] wheels = new String[WHEELS_NUM];

    private int currentPattern = 0;
    /**
     * Each row gives, per wheel, the character index (0 to 2) read from that wheel's string, in
     * the order AddPattern was called; row i is payline i+1.
     */
    private final int[][] patterns = new int[PATTERNS_NUM][WHEELS_NUM];

    private final char[] checkPattern = new char[WHEELS_NUM];

    /**
     * Indexed by symbol digit, then keyed by run length 3 to 5; slot 0 gets an empty table.
     */
    private final Hashtable<Integer, Integer>[] prizes = new Hashtable[PRIZES_NUM+1];

    private int bonusSymbolsNum = 0;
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
        for (int i=0; i<(PRIZES_NUM+1); i++){
            prizes[i] = new Hashtable<>();
        }

        // Symbol 1 pays nothing for any run length.
        prizes[1].put(3, 0);
        prizes[1].put(4, 0);
        prizes[1].put(5, 0);

        prizes[2].put(3, 2);
        prizes[2].put(4, 3);
        prizes[2].put(5, 10);

        prizes[3].put(3, 3);
        prizes[3].put(4, 5);
        prizes[3].put(5, 20);

        prizes[4].put(3, 5);
        prizes[4].put(4, 10);
        prizes[4].put(5, 50);

        prizes[5].put(3, 10);
        prizes[5].put(4, 30);
        prizes[5].put(5, 100);

        prizes[6].put(3, 20);
        prizes[6].put(4, 50);
        prizes[6].put(5, 200);

        prizes[7].put(3, 30);
        prizes[7].put(4, 100);
        prizes[7].put(5, 500);

        prizes[8].put(3, 100);
        prizes[8].put(4, 500);
        prizes[8].put(5, 2000);

        prizes[9].put(3, 200);
        prizes[9].put(4, 1000);
        prizes[9].put(5, 5000);
    }

    private int SymbolToIndex(char pSymbol){
        // Symbols are single digit characters, so '7' gives index 7 into prizes.
        return Integer.parseInt(new Character(pSymbol).toString());
    }

    public void AddPattern(int a, int b, int c, int d, int e){
        // Patterns past the ninth are ignored.
        if (currentPattern < PATTERNS_NUM) {
            patterns[currentPattern][0] = a;
            patterns[currentPattern][1] = b;
            patterns[currentPattern][2] = c;
            patterns[currentPattern][3] = d;
            patterns[currentPattern][4] = e;

            currentPattern++;
        }
    }

    public void Reset(){
        for (int i=0; i<wheels.length; i++){
            // Check reads characters 0 to 2 of every wheel, so all five wheels must be added after
            // Reset before Check runs.
            wheels[i] = "";
        }

        currentWheel = 0;
    }

    public void Add(String pWheel){
        if (currentWheel < wheels.length) {
            wheels[currentWheel] = pWheel;
            currentWheel++;
        }
    }

    public void Check(SlotScene pSlotScene){
        for (int i=0; i<patterns.length; i++){

            // Only lines whose number is currently colored are scored; i+1 is the payline index,
            // which Numbers maps to its display line.
            if (pSlotScene.numbers.IsLineColored(i+1)){
                for (int j=0; j<wheels.length; j++) {
                    checkPattern[j] = wheels[j].charAt(patterns[i][j]);
                }
                CheckPattern(i, pSlotScene);
            }
        }
    }

    private void CheckPattern(int patternsIndex, SlotScene pSlotScene){
        int win1 = CheckLeftPattern();
        int win2 = CheckRightPattern();

        // Only one win per line is reported; on a tie the right-hand value is sent, and it is the
        // same amount.
        if (win1 > win2){
            pSlotScene.Wins(patternsIndex+1, win1);
        } else if (win2 > 0){
            pSlotScene.Wins(patternsIndex+1, win2);
        }
    }

    private int CalcPrize(int pCount, char symbol){

        // Runs of one or two pay 0 without looking up the symbol.
        if (pCount >= 3 && pCount <= 5){
            int symbolIndex = SymbolToIndex(symbol);
            return prizes[symbolIndex].get(pCount);
        }

        return 0;
    }

    private char FindFirstNotMask(boolean pFromRight){
        // If every character is the mask, the mask itself is returned.
        char symbol = SlotSymbol.CHAR_MASK;

        if (!pFromRight) {
            for (int i = 0; i < checkPattern.length; i++) {
                if (checkPattern[i] != SlotSymbol.CHAR_MASK) {
                    symbol = checkPattern[i];
                    break;
                }
            }
        } else {

            for (int i = checkPattern.length-1; i >= 0; i--) {
                if (checkPattern[i] != SlotSymbol.CHAR_MASK) {
                    symbol = checkPattern[i];
                    break;
                }
            }
        }

        return symbol;
    }

    private void UpdateCurrentCheckPattern(char pNotMask){
        for (int i=0; i<checkPattern.length; i++){
            if (checkPattern[i] == SlotSymbol.CHAR_MASK){

                // When the first real symbol is the crazy monkey, masks stay masks, so they break
                // its run instead of joining it.
                if (pNotMask == SlotSymbol.CHAR_CRAZY_MONKEY){
                    currentCheckPattern[i] = SlotSymbol.CHAR_MASK;
                } else {
                    currentCheckPattern[i] = pNotMask;
                }
            } else {
                currentCheckPattern[i] = checkPattern[i];
            }
        }
    }

    /**
     * Counts wheels that show the strawberry anywhere, so several on one wheel count once. Three or
     * more such wheels trigger the bonus.
     */
    public boolean CheckBonusSymbols(){
        boolean res = false;
        int bonusSymbolCounter = 0;
        for (int i=0; i<wheels.length; i++){
            if (wheels[i].indexOf(SlotSymbol.CHAR_STRAWBERRY) >= 0){
                bonusSymbolCounter++;
            }
        }

        // The count is stored even when it is below three, so GetBonusSymbolsNum can return it.
        bonusSymbolsNum = bonusSymbolCounter;

        if (bonusSymbolCounter >= 3){
            res = true;
        }

        return res;
    }

    public int GetBonusSymbolsNum(){
        return bonusSymbolsNum;
    }

    /**
     * Example: row characters 3, mask, 3, 5, 3 become 3, 3, 3, 5, 3; the count reaches 3 before
     * the 5 differs, so CalcPrize(3, '3') returns 3.
     */
    private int CheckLeftPattern(){
        char pNotMask = FindFirstNotMask(false);

        UpdateCurrentCheckPattern(pNotMask);

        int counter = 1;
        for (int i=1; i<currentCheckPattern.length; i++){

            if (currentCheckPattern[i] != currentCheckPattern[i-1]){
                return CalcPrize(counter, currentCheckPattern[i-1]);
            }

            counter++;
        }

        // This is reached only when all five characters match, so counter is then 5.
        return CalcPrize(counter, currentCheckPattern[currentCheckPattern.length-1]);
    }

    /**
     * Mirrors CheckLeftPattern, counting back from wheel five; for 3, mask, 3, 5, 3 the run from
     * the right stops at the 5 after one match and pays 0.
     */
    private int CheckRightPattern(){
        char pNotMask = FindFirstNotMask(true);
        UpdateCurrentCheckPattern(pNotMask);

        int counter = 1;
        for (int i=currentCheckPattern.length-2; i>=0; i--){

            if (currentCheckPattern[i] != currentCheckPattern[i+1]){
                return CalcPrize(counter, currentCheckPattern[i+1]);
            }

            counter++;
        }

        return CalcPrize(counter, currentCheckPattern[0]);
    }
}
