/*
 * Holds the asset name keys used by the resident game's scenes, panels and help, plus AnimationRes
 * values that pair a key with a frame number list. Many lists mirror or repeat frames so that a
 * looped animation swings back and forth or holds a pose instead of jumping from its last frame to
 * its first. A one-entry list gives a still image through the animation type.
 */
package com.synoza.crazy_slots.games.resident;

import com.synoza.items.resources.AnimationRes;

public class Res {
	public static final String BACK_BUTTON_LAND = "back-button-land";
	public static final String BACK_BUTTON_PORT = "back-button-port";
	public static final String FON_LAND = "fon-land";
	public static final String FON_PORT = "fon-port";
	public static final String SOUND_BUTTON = "sound-button";
	
	/**
	 * Unlike the other keys, this one is a single letter, so search for the literal when renaming
	 * the asset.
	 */
	public static final String FONT = "f";
	
	public static final String CARD = "card";
	
	public static final String START_BUTTON = "start-button";
	public static final String START_DISABLED_BUTTON = "start-button-disabled";
	public static final String DOUBLE_BUTTON = "double-button";
	public static final String DOUBLE_DISABLED_BUTTON = "double-button-disabled";
	public static final String LINE_BUTTON = "line-button";
	public static final String LINE_DISABLED_BUTTON = "line-button-disabled";
	public static final String CLOSE_BUTTON = "close-button";
	public static final String HELP_BUTTON = "help-button";
	public static final String SELECT_BUTTON = "select-button";
	public static final String LEFT_ARROW_BUTTON = "left-arrow-button";
	public static final String RIGHT_ARROW_BUTTON = "right-arrow-button";
	
	public static final String CARD_BACK = "card-back";
	public static final String SYMBOL = "symbol";
	public static final String SYMBOL_SAFE = "symbol-safe";
	/**
	 * Rises 1 to 6 and falls back to 2, so a loop returns to 1 without showing 1 or 6 twice in a
	 * row.
	 */
	public static final AnimationRes SYMBOL_SAFE_ANIM = new AnimationRes(SYMBOL_SAFE, new int[] {
		1, 2, 3, 4, 5, 6, 5, 4, 3, 2
	});
	public static final String LINE_NUMBER = "line-number";
	
	public static final String BET_BUTTON = "bet-button";
	public static final String BET_DISABLED_BUTTON = "bet-button-disabled";
	
	public static final String VAPOR = "vapor";
	/**
	 * Built from the literal "vapor" rather than VAPOR, so both must change together if the asset
	 * is renamed; frames 1 to 18 run straight through.
	 */
	public static final AnimationRes VAPOR_ANIM = new AnimationRes("vapor", new int[] {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18
	});
	
	/**
	 * Declared before its String key and built from a literal equal to SLOT_RESIDENT_READ. The
	 * list rises to 8 and returns to 1, so a loop shows frame 1 twice at the seam.
	 */
	public static final AnimationRes SLOT_RESIDENT_READ_ANIM = new AnimationRes("slot-resident-read", new int[] {
		1, 2, 3, 4, 5, 6, 7, 8, 7, 6, 5, 4, 3, 2, 1
	});
	public static final String SLOT_RESIDENT_READ = "slot-resident-read";
	
	/**
	 * Uses a literal that matches SLOT_RESIDENT_PHOTO; it goes 1 to 5 and back to 2, a ping-pong
	 * with no doubled frame at the seam.
	 */
	public static final AnimationRes SLOT_RESIDENT_PHOTO_ANIM = new AnimationRes("slot-resident-photo", new int[] {
		1, 2, 3, 4, 5, 4, 3, 2
	});
	public static final String SLOT_RESIDENT_PHOTO = "slot-resident-photo";
	
	
	public static final String SLOT_RESIDENT_WIN  = "slot-resident-win";
	/**
	 * Frame 1 is listed three times, holding the opening pose for three steps before frames 2 to
	 * 6.
	 */
	public static final AnimationRes SLOT_RESIDENT_WIN_ANIM = new AnimationRes("slot-resident-win", new int[] {
		1, 1, 1, 2, 3, 4, 5, 6
	});

	/**
	 * Built from the same literal that DOUBLE_RESIDENT_WIN holds further down. Frame 5 appears
	 * four times to hold the peak, and the list ends on 1 as it starts.
	 */
	public static final AnimationRes DOUBLE_RESIDENT_WIN_ANIM = new AnimationRes("double-resident-win", new int[] {
		1, 2, 3, 4, 5, 5, 5, 5, 4, 3, 2, 1
	});
	
	public static final String DOUBLE_RESIDENT_THINK = "double-resident-think";
	/**
	 * Frame 1 only opens the list; frames 2 to 5 then cycle three times.
	 */
	public static final AnimationRes DOUBLE_RESIDENT_THINK_ANIM = new AnimationRes(DOUBLE_RESIDENT_THINK, new int[] {
		1, 2, 3, 4, 5, 2, 3, 4, 5, 2, 3, 4, 5
	});
	
	public static final String DOUBLE_RESIDENT_SEARCH = "double-resident-search";
	/**
	 * Frame 1 opens once, then the frames go from 2 up to 7 and back down to 2, twice.
	 */
	public static final AnimationRes DOUBLE_RESIDENT_SEARCH_ANIM = new AnimationRes(DOUBLE_RESIDENT_SEARCH, new int[] {
		1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2
	});
	
	public static final String DOUBLE_RESIDENT_WIN = "double-resident-win";
	
	public static final String DOUBLE_RESIDENT_LOSE = "double-resident-lose";
	/**
	 * Alternates frames 1 and 2 four times.
	 */
	public static final AnimationRes DOUBLE_RESIDENT_LOSE_ANIM = new AnimationRes(DOUBLE_RESIDENT_LOSE, new int[] {
		1, 2, 1, 2, 1, 2, 1, 2
	});
	
	public static final String SAFE = "safe";
	public static final AnimationRes SAFE_ANIM = new AnimationRes(SAFE, new int[] {
		1, 2, 3, 4
	});
	public static final String SAFE_BACK = "safe-back";
	public static final String SAFE_PUNCHED = "safe-punched";
	/**
	 * The one-entry list makes the punched safe a still image; BONUS_BOOK_ANIM does the same.
	 */
	public static final AnimationRes SAFE_PUNCHED_ANIM = new AnimationRes(SAFE_PUNCHED, new int[] {
		1
	});
	
	public static final String PICK_LABEL = "pick-label";
	
	public static final String CURSOR = "cursor";
	
	public static final String BONUS_RESIDENT_SEARCH = "bonus-resident-search";
	public static final AnimationRes BONUS_RESIDENT_SEARCH_ANIM = new AnimationRes(BONUS_RESIDENT_SEARCH, new int[] {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
	});
	
	public static final String BONUS_RESIDENT_HIT = "bonus-resident-hit";
	public static final AnimationRes BONUS_RESIDENT_HIT_ANIM = new AnimationRes(BONUS_RESIDENT_HIT, new int[] {
		1, 2, 3, 4, 5
	});
	
	public static final String BONUS_RESIDENT_EXPLOSION = "bonus-resident-explosion";
	public static final AnimationRes BONUS_RESIDENT_EXPLOSION_ANIM = new AnimationRes(BONUS_RESIDENT_EXPLOSION, new int[] {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10
	});
	
	public static final String BONUS_RESIDENT_SMOTHER = "bonus-resident-smother";
	public static final AnimationRes BONUS_RESIDENT_SMOTHER_ANIM = new AnimationRes(BONUS_RESIDENT_SMOTHER, new int[] {
		1, 2, 3, 4, 5, 6, 7
	});
	
	public static final String EXTINGUISHER_BONUS = "extinguisher-bonus";

	public static final String HELP_BACKGROUND = "help-background";
	public static final String HELP_FRAME = "help-frame";
	public static final String HELP_CLOSE_BUTTON = "help-close-button";
	public static final String HELP_CHART = "help-chart";
	
	public static final String BONUS_SAFE_ROTATE = "bonus-safe-rotate";
	public static final AnimationRes BONUS_SAFE_ROTATE_ANIM = new AnimationRes(BONUS_SAFE_ROTATE, new int[] {
		1, 2, 3, 4, 5, 6, 7, 8
	});
	
	public static final String BONUS_CUP = "bonus-cup";
	public static final AnimationRes BONUS_CUP_ANIM = new AnimationRes(BONUS_CUP, new int[] {
		1, 2, 3, 4, 5, 6, 7
	});
	
	public static final String BONUS_BOOK = "bonus-book";
	public static final AnimationRes BONUS_BOOK_ANIM = new AnimationRes(BONUS_BOOK, new int[] {
		1
	});
	
	public static final String BONUS_GOLD = "bonus-gold";
	/**
	 * The sequence 1, 2, 3, 2 mirrors, so looping back to 1 has no jump.
	 */
	public static final AnimationRes BONUS_GOLD_ANIM = new AnimationRes(BONUS_GOLD, new int[] {
		1, 2, 3, 2
	});
	
	public static final String SUPER_BONUS_GAME_BACKGROUND = "super-bonus-back";
	public static final String BONUS_GAME_BACKGROUND = "bonus-back";
	
	public static final String BONUS_BOMB = "bonus-bomb";
	public static final AnimationRes BONUS_BOMB_ANIM = new AnimationRes(BONUS_BOMB, new int[] {
		1, 2, 3, 4, 5, 6, 7, 8, 9
	});
	
	public static final String BONUS_BOMB_FOAM = "bonus-bomb-foam";
	public static final AnimationRes BONUS_BOMB_FOAM_ANIM = new AnimationRes(BONUS_BOMB_FOAM, new int[] {
		1, 2, 3
	});
	
	/**
	 * Separate extinguisher keys exist for the slot, double and bonus screens, with
	 * EXTINGUISHER_BONUS declared above.
	 */
	public static final String EXTINGUISHER_SLOT = "extinguisher-slot";
	public static final String EXTINGUISHER_DOUBLE = "extinguisher-double";
	
	public static final String SB_RADIO_OPEN = "sb-radio-open";
	public static final AnimationRes SB_RADIO_OPEN_ANIM = new AnimationRes(SB_RADIO_OPEN, new int[] {
		1, 2, 3, 4, 5, 6, 7
	});
	
	public static final String SB_NAZI_OPEN = "sb-nazi-open";
	public static final AnimationRes SB_NAZI_OPEN_ANIM = new AnimationRes(SB_NAZI_OPEN, new int[] {
		1, 2, 3, 4, 5, 6, 7
	});
	
	public static final String SB_RADIO = "sb-radio";
	/**
	 * Rises to 4 and back to 2, and looping resumes at 1.
	 */
	public static final AnimationRes SB_RADIO_ANIM = new AnimationRes(SB_RADIO, new int[] {
		1, 2, 3, 4, 3, 2
	});
	
	public static final String SB_NAZI = "sb-nazi";
	/**
	 * Climbs to 8, falls only to 4, then climbs to 8 again before restarting at 1, so frames 1 to
	 * 3 appear once per cycle.
	 */
	public static final AnimationRes SB_NAZI_ANIM = new AnimationRes(SB_NAZI, new int[] {
		1, 2, 3, 4, 5, 6, 7, 8, 7, 6, 5, 4, 5, 6, 7, 8
	});
	
	public static final String SB_HEARTS = "sb-hearts";
	public static final AnimationRes SB_HEARTS_ANIM = new AnimationRes(SB_HEARTS, new int[] {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10
	});
	
	public static final String SB_DOOR_BACK = "sb-door-back";
	public static final String SB_DOOR_LAMP = "sb-door-lamp";
	public static final String SB_DOOR_BUTTON = "sb-door-button";
	public static final String SB_PANEL_LAMP = "sb-panel-lamp";
	public static final String SB_PRIZE_PANEL = "sb-prize-panel";
	
	public static final String CLOUD = "cloud";
	public static final String CLOUD_WIN = "cloud-win";
	public static final String CLOUD_LOSS = "cloud-loss";
	
	public static final String SLOT_BACKGROUND = "slot-background";
	public static final String DOUBLE_GAME_BACKGROUND = "double-game-back";
	
	/**
	 * The key "win" does not follow the name of its constant.
	 */
	public static final String SLOT_WIN_LABEL = "win";
}
