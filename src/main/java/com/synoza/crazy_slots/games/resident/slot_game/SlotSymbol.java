/*
 * Holds one reel cell's sprite with its zero-based symbol id; each CHAR_ constant is its id plus
 * one, e.g. SYMBOL_MONKEY 0 is '1'.
 */
package com.synoza.crazy_slots.games.resident.slot_game;

import com.synoza.items.StaticItem;

public class SlotSymbol extends StaticItem
{
	public static int SYMBOL_UNKNOWN = -1;
	public static int SYMBOL_BANANA = 2;
	public static int SYMBOL_ANVIL = 4;
	public static int SYMBOL_LION = 6;
	public static int SYMBOL_PINEAPPLE = 5;
	public static int SYMBOL_SNAKE = 3;
	public static int SYMBOL_MASK = 7;
	public static int SYMBOL_MONKEY = 0;
	public static int SYMBOL_BUTTERFLY = 1;
	public static int SYMBOL_CRAZY_MONKEY = 8;
	
	public static char CHAR_MONKEY = '1';
	public static char CHAR_CRAZY_MONKEY = '9';
	public static char CHAR_MASK = '8';
	
	public int bitmap = 0;
	/**
	 * Stays -1 until Wheel assigns an id read from its strip.
	 */
	public int symbolId = SYMBOL_UNKNOWN;
	
	public SlotSymbol()
	{
		super(null);
	}
}
