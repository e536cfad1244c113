/*
 * Holds one reel symbol as a sprite item, with the numeric symbol ids and the digit characters
 * used for some symbols in the reel strings.
 */
package com.synoza.crazy_slots.games.keks.slot_game;

import com.synoza.items.StaticItem;

public class SlotSymbol extends StaticItem {

    // symbol names
    public static int SYMBOL_UNKNOWN = -1;
    public static int SYMBOL_MONKEY = 0;
    public static int SYMBOL_BUTTERFLY = 1;
    public static int SYMBOL_BANANA = 2;
    public static int SYMBOL_SNAKE = 3;
    public static int SYMBOL_ANVIL = 4;
    public static int SYMBOL_PINEAPPLE = 5;
    public static int SYMBOL_LION = 6;
    public static int SYMBOL_MASK = 7;
    public static int SYMBOL_CRAZY_MONKEY = 8;


    // symbol characters - real numbers in line
    public static char CHAR_MONKEY = '1';
    public static char CHAR_CRAZY_MONKEY = '9';
    public static char CHAR_MASK = '8';

    /**
     * Starts with bitmap 0 and SYMBOL_UNKNOWN until a wheel assigns a symbol; the constructor
     * passes null to StaticItem.
     */
    public int bitmap;
    public int symbolId;

    public SlotSymbol() {
        super( null );
        bitmap = 0;
        symbolId = SYMBOL_UNKNOWN;
    }
}
