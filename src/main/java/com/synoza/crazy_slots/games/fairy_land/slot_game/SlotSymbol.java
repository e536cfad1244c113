/*
 * Holds one wheel cell: the index it was created with and the symbol id it currently shows, which
 * is SYMBOL_UNKNOWN until Wheel assigns one.
 */
package com.synoza.crazy_slots.games.fairy_land.slot_game;

import com.synoza.items.StaticItem;

public class SlotSymbol extends StaticItem {

	/**
	 * Each char is the strip digit for the matching zero-based SYMBOL id plus one, e.g. '9' for id
	 * 8.
	 */
	public static char CHAR_MONKEY = '1';
	public static char CHAR_CRAZY_MONKEY = '9';
	public static char CHAR_MASK = '8'; 
	
	public static int SYMBOL_MONKEY = 0;
	public static int SYMBOL_BUTTERFLY = 1;
	public static int SYMBOL_BANANA = 2;
	public static int SYMBOL_SNAKE = 3;
	public static int SYMBOL_ANVIL = 4;
	public static int SYMBOL_PINEAPPLE = 5;
	public static int SYMBOL_LION = 6;
	public static int SYMBOL_MASK = 7;
	public static int SYMBOL_CRAZY_MONKEY = 8;
	public static int SYMBOL_UNKNOWN = -1;	
	
	/**
	 * Set by Wheel to the cell's creation index; the shown code never changes it afterwards.
	 */
	public int bitmap;
	public int symbolId;
	
	public SlotSymbol(){
		super(null);
		bitmap = 0;
		symbolId = SYMBOL_UNKNOWN;
	}
	
}
