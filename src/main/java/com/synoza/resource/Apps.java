/*
 * Holds each game's id and title, builds the ordered appList of AppData from them, and lets GetApp
 * index that list with a bounds check.
 */
package com.synoza.resource;

import com.synoza.crazy_slots.data.AppData;

/**
 * Game ids and titles. appList holds only the games GetApp can return; the test entries are not
 * in it.
 */
public class Apps {
	public static final String KEKS_ID = "keks";
	public static final String KEKS_TITLE = "Keks";
	
	public static final String CRAZY_MONKEY_ID = "crazy_monkey";
	public static final String CRAZY_MONKEY_TITLE = "Crazy Monkey";
	
	public static final String RESIDENT_ID = "resident";
	public static final String RESIDENT_TITLE = "Resident";
	
	public static final String FAIRY_LAND_ID = "fairy_land";
	public static final String FAIRY_LAND_TITLE = "Fairy Land";
	
	public static final String TEST_1_ID = "test1";
	public static final String TEST_1_TITLE = "Test 1";
	
	public static final String TEST_2_ID = "test2";
	public static final String TEST_2_TITLE = "Test 2";
	
	public static final String LUCKY_HAUNTER_ID = "lucky_haunter";
	public static final String LUCKY_HAUNTER_TITLE = "Lucky Haunter";
	
	public static final String FRUIT_COCKTAIL_ID = "fruit_cocktail";
	public static final String FRUIT_COCKTAIL_TITLE = "Fruit Cocktail";
	
	public static final String GARAGE_ID = "garage";
	public static final String GARAGE_TITLE = "Garage";
	
	/**
	 * Array order, not declaration order, fixes each index: Fairy Land sits at 2, ahead of
	 * Resident at 3. The third AppData argument runs 1, 2, 4, 6, 8, 10, 12.
	 */
	public final static AppData appList[] = {
		new AppData(KEKS_TITLE, KEKS_ID, 1, true),
		new AppData(CRAZY_MONKEY_TITLE, CRAZY_MONKEY_ID, 2, true),
		new AppData(FAIRY_LAND_TITLE, FAIRY_LAND_ID, 4, true),
		new AppData(RESIDENT_TITLE, RESIDENT_ID, 6, true),
		new AppData(LUCKY_HAUNTER_TITLE, LUCKY_HAUNTER_ID, 8, true),
		new AppData(FRUIT_COCKTAIL_TITLE, FRUIT_COCKTAIL_ID, 10, true),
		new AppData(GARAGE_TITLE, GARAGE_ID, 12, true),
	};
	
	public static AppData GetApp(int i) {
		// Out-of-range input yields null rather than an exception: with seven entries GetApp(6) is
		// Garage, while GetApp(7) and GetApp(-1) return null.
		if(i < 0 || i >= appList.length) return null;
		return appList[i];
	}
}
