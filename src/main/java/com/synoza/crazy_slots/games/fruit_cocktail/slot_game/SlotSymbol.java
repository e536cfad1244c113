package com.synoza.crazy_slots.games.fruit_cocktail.slot_game;

import com.synoza.items.StaticItem;

/**
 * One wheel cell. bitmap is its creation index. symbolId is the strip digit minus one, so '1' maps
 * to SYMBOL_STRAWBERRY (0).
 */
public class SlotSymbol extends StaticItem {
	public int bitmap = 0;
	public int symbolId = SYMBOL_UNKNOWN;
	
	public static int SYMBOL_UNKNOWN = -1;
	public static int SYMBOL_STRAWBERRY = 0;
	public static int SYMBOL_BUTTERFLY = 1;
	public static int SYMBOL_BANANA = 2;
	public static int SYMBOL_SNAKE = 3;
	public static int SYMBOL_ANVIL = 4;
	public static int SYMBOL_PINEAPPLE = 5;
	public static int SYMBOL_LION = 6;
	public static int SYMBOL_MASK = 7;
	public static int SYMBOL_CRAZY_MONKEY = 8;
	
	public static char CHAR_STRAWBERRY = '1';
	public static char CHAR_MASK = '8';
	public static char CHAR_CRAZY_MONKEY = '9';
	
	public SlotSymbol()
	{
		super(null);
	}
}
