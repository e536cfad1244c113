package com.synoza.crazy_slots.games.lucky_haunter.slot_game;

import com.synoza.items.StaticItem;

public class SlotSymbol extends StaticItem {
	
	/**
	 * Ids are zero-based, while the CHAR_ digits are one-based: Wheel parses a strip digit and
	 * subtracts one, so '1' is 0 (COVER) and '8' is 7 (MASK).
	 */
	public static int SYMBOL_UNKNOWN = -1;
	public static int SYMBOL_BUTTERFLY = 1;
	public static int SYMBOL_COVER = 0;
	public static int SYMBOL_BANANA = 2;
	public static int SYMBOL_SNAKE = 3;
	public static int SYMBOL_ANVIL = 4;
	public static int SYMBOL_PINEAPPLE= 5;
	public static int SYMBOL_LION = 6;
	public static int SYMBOL_MASK = 7;
	public static int SYMBOL_CRAZY_MONKEY = 8;
	
	public static char CHAR_COVER = '1';
	public static char CHAR_MASK = '8';
	public static char CHAR_CRAZY_MONKEY = '9';
	
	public int bitmap = 0;
	public int symbolId = SYMBOL_UNKNOWN;
	public SlotSymbol() {
		super(null);
	}

}
