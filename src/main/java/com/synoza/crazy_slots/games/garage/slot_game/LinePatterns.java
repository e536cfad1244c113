/*
 * Scores a five-reel spin over nine paylines. Callers Reset, Add one symbol string per wheel in
 * order, and then call Check. For each payline the scene has colored, Check picks one symbol per
 * wheel by row and scores the run from each end, with keys symbols acting as wild, then reports
 * the larger prize through slotScene.Wins. The two bonus checks count the wheels that show a box
 * or lock symbol and keep those counts for the getters.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import java.util.Hashtable;

public class LinePatterns {

    private final int WHEELS_NUM = 5;
    private final int PATTERNS_NUM = 9;
    private final int PRIZES_NUM = 9;

    private int currentWheel = 0;
    private final String wheels[] = new String[WHEELS_NUM];

    private int currentPattern = 0;
    private final int patterns[][] = new int[PATTERNS_NUM][WHEELS_NUM];

    private final char checkPattern[] = new char[WHEELS_NUM];

    /**
     * Indexed by the symbol digit, 0 to 9, each table maps a run length of 3, 4 or 5 to its
     * payout. Digits 1 and 2 pay 0, and index 0 has no entries.
     */
    private final Hashtable<Integer, Integer> prizes[] = new Hashtable[PRIZES_NUM + 1];

    private int firstBonusSymbolsNum = 0;
    private int secondBonusSymbolsNum = 0;

    private int arrayForDefineSymbol[] = new int[100];
    private char currentCheckPattern[] = new char[WHEELS_NUM];

    public LinePatterns() {
        // Each pattern lists a row, 0 to 2, for wheels 0 to 4. This first one runs straight along
        // row 1, and the order of these calls sets line numbers 1 to 9.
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

    private void SetPrizes() {
        for (int i = 0; i < PRIZES_NUM+1; i++) {
            prizes[i] = new Hashtable<Integer, Integer>();
        }
        prizes[1].put(3, 0);
        prizes[1].put(4, 0);
        prizes[1].put(5, 0);
        prizes[2].put(3, 0);
        prizes[2].put(4, 0);
        prizes[2].put(5, 0);
        prizes[3].put(3, 2);
        prizes[3].put(4, 3);
        prizes[3].put(5, 10);
        prizes[4].put(3, 3);
        prizes[4].put(4, 5);
        prizes[4].put(5, 20);
        prizes[5].put(3, 5);
        prizes[5].put(4, 10);
        prizes[5].put(5, 50);
        prizes[6].put(3, 10);
        prizes[6].put(4, 30);
        prizes[6].put(5, 100);
        prizes[7].put(3, 20);
        prizes[7].put(4, 50);
        prizes[7].put(5, 200);
        prizes[8].put(3, 50);
        prizes[8].put(4, 200);
        prizes[8].put(5, 1000);
        prizes[9].put(3, 100);
        prizes[9].put(4, 500);
        prizes[9].put(5, 5000);
    }

    private int SymbolToIndex(char value) {
        // Reads the symbol as a single decimal digit, so '7' gives 7, and a non-digit character
        // throws NumberFormatException.
        return Integer.parseInt(new Character(value).toString());
    }

    public void AddPattern(int w0, int w1, int w2, int w3, int w4) {
        if (currentPattern < PATTERNS_NUM) {
            patterns[currentPattern][0] = w0;
            patterns[currentPattern][1] = w1;
            patterns[currentPattern][2] = w2;
            patterns[currentPattern][3] = w3;
            patterns[currentPattern][4] = w4;
            currentPattern++;
        }
    }

    public void Reset() {
        for (int i=0; i<WHEELS_NUM; i++) wheels[i] = "";
        currentWheel = 0;
    }

    public void Add(String wheel) {
        // Wheels fill in call order, and a sixth Add before the next Reset is ignored.
        if (currentWheel < wheels.length) {
            wheels[currentWheel] = wheel;
            currentWheel++;
        }
    }

    public void Check(SlotScene slotScene) {
        for (int i=0; i<patterns.length; i++) {
            // если полоса выбрана
            if (slotScene.numbers.IsLineColored(i + 1)) {
                // Line i + 1 is the scene's number for pattern i. Each wheel string needs at least
                // three characters because rows go up to 2, so an empty wheel left by Reset makes
                // charAt throw.
                for (int j = 0; j < wheels.length; j++) {
                    checkPattern[j] = wheels[j].charAt(patterns[i][j]);
                }
                CheckPattern(i, slotScene);
            }
        }
    }

    private void CheckPattern(int patternIndex, SlotScene slotScene) {
        int leftPrize = CheckLeftPattern();
        int rightPrize = CheckRightPattern();
        // Each line pays at most once: the larger side wins, and a tie goes to the right. For
        // example, with K a keys symbol, wheels reading 3,3,K,5,5 give a left run 3,3,3 worth
        // prizes[3][3] = 2 and a right run 5,5,5 worth prizes[5][3] = 5, so Wins gets 5. Nothing
        // is reported when both sides are 0.
        if (leftPrize > rightPrize) {
            slotScene.Wins(patternIndex + 1, leftPrize);
        }
        else {
            if (rightPrize > 0) {
                slotScene.Wins(patternIndex + 1, rightPrize);
            }
        }
    }

    private int CalcPrize(int hits, char symbol) {
        if (hits >= 3 && hits <= 5) {
            int symbolNumber = SymbolToIndex(symbol);
            return prizes[symbolNumber].get(hits);
        }
        else return 0;
    }

    private char FindFirstNotMask(boolean reverse) {
        // If every position holds a keys symbol, the keys symbol itself becomes the anchor.
        char symbol = SlotSymbol.CHAR_KEYS;

        if (!reverse) {
            for (int i = 0; i < checkPattern.length; i++) {
                if (checkPattern[i] != SlotSymbol.CHAR_KEYS) {
                    symbol = checkPattern[i];
                    break;
                }
            }
        }
        else {
            for (int i = checkPattern.length-1; i >= 0; i--) {
                if (checkPattern[i] != SlotSymbol.CHAR_KEYS) {
                    symbol = checkPattern[i];
                    break;
                }
            }
        }
        return symbol;
    }

    private void UpdateCurrentCheckPattern(char anchor) {
        for (int i=0; i<checkPattern.length; i++) {
            if (checkPattern[i] == SlotSymbol.CHAR_KEYS) {
                // Keys take the anchor's symbol and act as wild, except next to a garage anchor.
                // There they stay keys, so they break a garage run instead of extending it.
                if (anchor == SlotSymbol.CHAR_GARAGE) {
                    currentCheckPattern[i] = SlotSymbol.CHAR_KEYS;
                }
                else {
                    currentCheckPattern[i] = anchor;
                }
            }
            else {
                currentCheckPattern[i] = checkPattern[i];
            }
        }
    }

    public boolean CheckFirstBonusSymbols() {
        firstBonusSymbolsNum = CheckBonusSymbols(SlotSymbol.CHAR_BOX);
        // A box must show on at least three wheels. The count is stored, so
        // GetFirstBonusSymbolsNum reports it until the next call.
        return firstBonusSymbolsNum >= 3;
    }

    public boolean CheckSecondBonusSymbols() {
        secondBonusSymbolsNum = CheckBonusSymbols(SlotSymbol.CHAR_LOCK);
        return secondBonusSymbolsNum >= 2;
    }

    private int CheckBonusSymbols(char symbol) {
        int result = 0;
        for (int i=0; i<wheels.length; i++) {
            // Counts the wheels that show the symbol at least once, not its occurrences, and
            // searches the whole wheel string rather than only the paylines, so the result is 0 to
            // 5.
            int index = wheels[i].indexOf(String.valueOf(symbol));
            if (index >= 0) result++;
        }
        return result;
    }

    public int GetFirstBonusSymbolsNum() {
        return firstBonusSymbolsNum;
    }

    public int GetSecondBonusSymbolsNum() {
        return secondBonusSymbolsNum;
    }

    private int CheckLeftPattern() {
        int counter = 1;

        // найдем первый не пустой символ и обновим паттерн
        char firstSymbol = FindFirstNotMask(false);
        UpdateCurrentCheckPattern(firstSymbol);

        // считаем сколько одинаковых символов идут от первого
        for (int k = 1; k < currentCheckPattern.length; k++) {
            // The run always starts at wheel 0, so the symbol at k-1 is the run's symbol. For
            // example, 5,5,5,3,5 stops at k = 3 with counter 3 and pays prizes[5][3].
            if (currentCheckPattern[k] == currentCheckPattern[k-1]) counter++;
            else {
                return CalcPrize(counter, currentCheckPattern[k-1]);
            }
        }
        return CalcPrize(counter, currentCheckPattern[currentCheckPattern.length-1]);
    }

    private int CheckRightPattern() {
        int counter = 1;

        // найдем последний не пустой символ и обновим паттерн
        char lastSymbol = FindFirstNotMask(true);
        UpdateCurrentCheckPattern(lastSymbol);

        // считаем сколько одинаковых символов идут от последнего
        for (int k = currentCheckPattern.length-2; k >= 0; k--) {
            // Mirror of the left scan: the run is counted from wheel 4 toward wheel 0, and the
            // prize uses the symbol at k+1.
            if (currentCheckPattern[k] == currentCheckPattern[k+1]) counter++;
            else {
                return CalcPrize(counter, currentCheckPattern[k+1]);
            }
        }
        return CalcPrize(counter, currentCheckPattern[0]);
    }
}
