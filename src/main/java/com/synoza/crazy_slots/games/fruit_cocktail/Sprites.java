/*
 * Sprite names for the Fruit Cocktail assets, looked up under the game's resource folder.
 * Animations and the scenes refer to these constants instead of raw strings.
 */
package com.synoza.crazy_slots.games.fruit_cocktail;

public class Sprites {
    /**
     * Reel symbols are frames of this one sprite, and BonusSlot loads frames 1 to 9.
     */
    public static final String SYMBOL = "symbol";
    public static final String DIGIT = "digit";
    public static final String LINE_NUMBER = "line-number";
    public static final String SYMBOL_FRAME = "symbol-frame";
    public static final String SLOT_BACKGROUND = "slot-background";
    public static final String CLOUD = "cloud";
    public static final String CLOUD_WIN = "cloud-win";
    public static final String CLOUD_LOSS = "cloud-loss";
    public static final String BONUS_SYMBOL = "bonus-symbol";
    public static final String ICE = "ice";
    public static final String BONUS_GAME_BACKGROUND = "bonus-back";
    /**
     * This name is used both as an animated symbol in Animations and as the help page's symbol.
     */
    public static final String SYMBOL_STRAWBERRY = "symbol-strawberry";
    public static final String CARD = "card";
    public static final String CARD_BACK = "card-back";
    public static final String LABELS_BACK = "labels-back";
    public static final String LABEL_TAKE_OR_RISK = "label-take-or-risk";
    public static final String LABEL_BONUS_GAME = "label-bonus-game";
    public static final String PICK_LABEL = "pick-label";
    public static final String CURSOR = "cursor";
    public static final String DOUBLE_GAME = "double-game";
    public static final String DOUBLE_GAME_BACKGROUND = "double-game-back";
    /**
     * These four strawberry names are the sprites that Animations gives frame sequences to.
     */
    public static final String STRAWBERRY_ROLL = "strawberry-roll";
    public static final String STRAWBERRY_WIN = "strawberry-win";
    public static final String STRAWBERRY_LOOK = "strawberry-look";
    public static final String STRAWBERRY_BLINK = "strawberry-blink";
}
