/*
 * String keys for the lobby, language and game packs; each game key is GAMES plus the matching
 * Apps id, as in "games/keks".
 */
package com.synoza.resource;

public class Packs {
	public static final String LOBBY = "lobby";
	
	/**
	 * The trailing slash belongs to the prefix, so game names need none.
	 */
	public static final String GAMES = "games/";
	
	public static final String LANG = "lang";
	
	public static final String KEKS = GAMES + "keks";
	
	public static final String CRAZY_MONKEY = GAMES + "crazy_monkey";
	
	public static final String RESIDENT = GAMES + "resident";
	
	public static final String LUCKY_HAUNTER = GAMES + "lucky_haunter";
	
	public static final String FAIRY_LAND = GAMES + "fairy_land";
	
	public static final String FRUIT_COCKTAIL = GAMES + "fruit_cocktail";
	
	public static final String GARAGE = GAMES + "garage";
}
