/*
 * Reel cell item holding a sprite index and a symbol id. Wheel derives the id from a strip digit
 * minus one, so '1' maps to SYMBOL_BOX, '2' to SYMBOL_LOCK, '8' to SYMBOL_KEYS and '9' to
 * SYMBOL_GARAGE.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import com.synoza.items.StaticItem;

public class SlotSymbol extends StaticItem{
	/* Symbols enum */
	public static char CHAR_BOX = '1';
	public static char CHAR_LOCK = '2';
	public static char CHAR_KEYS = '8';
	public static char CHAR_GARAGE = '9';
	
	public static int SYMBOL_UNKNOWN = -1;
	public static int SYMBOL_BOX = 0;
	public static int SYMBOL_LOCK = 1;
	public static int SYMBOL_PLUG = 2;
	public static int SYMBOL_OIL = 3;
	public static int SYMBOL_ACCUM = 4;
	public static int SYMBOL_JACK = 5;
	public static int SYMBOL_EXTING = 6;
	public static int SYMBOL_KEYS = 7;
	public static int SYMBOL_GARAGE = 8;
	
	/**
	 * Set by Wheel to the cell's creation index.
	 */
	public int bitmap = 0;
	
	/**
	 * Stays SYMBOL_UNKNOWN until Wheel assigns a strip symbol.
	 */
	public int symbolId = SYMBOL_UNKNOWN;
	
	public SlotSymbol() {
		super(null);
	}
}
