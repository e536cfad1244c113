/*
 * Holds the string keys that scenes pass to ResourceManager.GetSprite. The keys are grouped by
 * scene, and many come in portrait and landscape pairs that the orientation handlers switch
 * between. Animations also uses several keys from here as the base sprite for its frame sequences.
 * SharePanel does not use these constants; it passes its own literal keys.
 */
package com.synoza.Resources;

public class Sprites {
    /**
     * Sprite resources for the game
     */

    // Main menu
    public static final String MAIN_MENU_BACKGROUND_PORT = "menu-back-port";
    public static final String MAIN_MENU_BACKGROUND_LAND = "menu-back-land";
    public static final String PLAY_BUTTON = "play-button-en";
    public static final String CREDITS_BUTTON = "credits-button-en";
    public static final String OTHER_GAMES_BUTTON = "other-games-button-en";

    /**
     * One key serves both sound buttons; MainMenuScene requests frames 0 and 1 of it.
     */
    public static final String SOUND_BUTTON = "sound-button";

    /**
     * TextItem uses this font key for the credits label.
     */
    public static final String FONT = "f";

    /**
     * Each control below has an enabled key next to its disabled variant.
     */
    public static final String BET_BUTTON = "bet-button";
    public static final String BET_DISABLED_BUTTON = "bet-button-disabled";

    public static final String LINE_BUTTON = "line-button";
    public static final String LINE_DISABLED_BUTTON = "line-button-disabled";

    public static final String DOUBLE_BUTTON = "double-button";
    public static final String DOUBLE_DISABLED_BUTTON = "double-button-disabled";

    public static final String LABELS_BACK = "labels-back";
    public static final String CLOSE_BUTTON = "close-button";

    public static final String START_BUTTON = "start-button";
    public static final String START_DISABLED_BUTTON = "start-button-disabled";

    /**
     * Resources for the slot game
     */
    public static final String BACK_BUTTON_PORT = "back-button-port";
    public static final String BACK_BUTTON_LAND = "back-button-land";

    public static final String FON_LAND = "fon-land";
    public static final String FON_PORT = "fon-port";

    public static final String PRIZE_POT = "prize-pot";
    public static final String PRIZE_HEN = "prize-hen";
    public static final String PRIZE_CAKE = "prize-cake";
    public static final String PRIZE_FISH = "prize-fish";

    public static final String HELP_BUTTON = "help-button";
    public static final String HELP_BACKGROUND = "help-background";
    public static final String HELP_FRAME = "help-frame";
    public static final String HELP_CHART = "help-chart";
    public static final String HELP_CLOSE_BUTTON = "help-close-button";

    /**
     * This is the win label, one variant per orientation.
     */
    public static final String SLOT_WIN_LABEL_LAND = "win-land";
    public static final String SLOT_WIN_LABEL_PORT = "win-port";

    public static final String SLOT_BACKGROUND_PORT = "slot-background-port";
    public static final String SLOT_BACKGROUND_LAND = "slot-background-land";

    /**
     * Resources for bonus game
     */
    public static final String CLOUD = "cloud";
    public static final String CLOUD_WIN = "cloud-win";
    public static final String CLOUD_LOSS = "cloud-loss";
    public static final String EYES = "eyes";
    public static final String FIND_THE_KEKS = "find-the-keks";
    public static final String DIGIT = "digit";

    /**
     * DANCING_OVEN, STOVE and STOVE_SMOKE are also the base sprites for animations of the same
     * names.
     */
    public static final String DANCING_OVEN = "dancing-oven";
    public static final String LEFT_ARROW_BUTTON = "left-arrow-button";
    public static final String RIGHT_ARROW_BUTTON = "right-arrow-button";
    public static final String STOVE = "stove";
    public static final String STOVE_SMOKE = "stove-smoke";

    public static final String LINE_NUMBER = "line-number";
    /**
     * Each GRAND_ key here is the base sprite for an animation in Animations; GRAND_OPEN_STOVE
     * backs two of them.
     */
    public static final String GRAND_OPEN_STOVE = "grand-open-stove";
    public static final String GRAND_STAND = "grand-stand";
    public static final String GRAND_KEKS = "grand-keks";
    public static final String GRAND_WOLF = "grand-wolf";
    public static final String GRAND_FAIL = "grand-fail";
    /**
     * Both bonus arrow animations share this key and differ only in frame order.
     */
    public static final String BONUS_ARROW = "bonus-arrow";
    public static final String BONUS_GAME_BACKGROUND_PORT = "bonus-back-port";
    public static final String BONUS_GAME_BACKGROUND_LAND = "bonus-back-land";

    public static final String SELECT_BUTTON = "select-button";

    /**
     * These are the double game backgrounds, one per orientation.
     */
    public static final String DOUBLE_GAME_BACKGROUND_PORT = "double-game-back-port";
    public static final String DOUBLE_GAME_BACKGROUND_LAND = "double-game-back-land";

    public static final String DEALER_LABEL = "dealer-label";
    public static final String CARD = "card";
    public static final String CARD_BACK = "card-back";
    public static final String CURSOR = "cursor";
    public static final String PICK_LABEL = "pick-label";
    public static final String LABEL_TAKE_OR_RISK = "label-take-or-risk";
    public static final String LABEL_BONUS_GAME = "label-bonus-game";

    /**
     * These are the super bonus backgrounds, one per orientation.
     */
    public static final String SUPER_BONUS_GAME_BACKGROUND_PORT = "super-bonus-back-port";
    public static final String SUPER_BONUS_GAME_BACKGROUND_LAND = "super-bonus-back-land";

    public static final String SYMBOL = "symbol";
}
