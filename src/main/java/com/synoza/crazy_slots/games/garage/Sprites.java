/*
 * Sprite names for the garage game. The code resolves each one together with the "games/garage"
 * folder, as in RH.NewStatic("games/garage", BOX_BONUS_BACK) and
 * resources.GetSprite("games/garage", CURSOR). A lookup uses the string exactly as written, so
 * changing a value changes which sprite is requested. Blank lines split the names into groups.
 */
package com.synoza.crazy_slots.games.garage;

public class Sprites {
    public static final String DIGIT                    = "digit";
    /**
     * Garage.CreateHelp passes these two names, in this order, as the bonus pictures in the help.
     */
    public static final String DANCING_BOX              = "dancing-box";
    public static final String DANCING_LOCK             = "dancing-lock";


    public static final String BONUS_GAME_BACKGROUND    = "bonus-back";


    public static final String SLOT_BACKGROUND          = "slot-background";
    public static final String CLOUD                    = "cloud";
    public static final String LINE_NUMBER              = "line-number";
    /**
     * Garage.CreateHelp passes this as the symbol sprite name for the pay table help.
     */
    public static final String SYMBOL                   = "symbol";
    public static final String KEY_CASE_LEFT            = "key-case-left";
    public static final String KEY_CASE_RIGHT           = "key-case-right";
    public static final String NO_KEY_LEFT              = "no-key-left";
    public static final String NO_KEY_RIGHT             = "no-key-right";
    public static final String CARD                     = "card";


    public static final String MAIN_MENU_BACKGROUND     = "menu-back";
    public static final String CAT_SLEEP                = "cat-sleep";
    public static final String MAN_CHEERS               = "man-cheers";
    public static final String MAN_SLEEP                = "man-sleep";
    public static final String MAN_DRINK                = "man-drink";
    public static final String MAN_SMOKE                = "man-smoke";


    public static final String LABEL_TAKE_OR_RISK       = "label-take-or-risk";
    public static final String LABEL_BONUS_GAME         = "label-bonus-game";
    public static final String PICK_LABEL               = "pick-label";
    public static final String FIND_A_KEY               = "find-a-key";


    public static final String PROGRESS_RED_BAR         = "progress-red-bar";
    /**
     * Background of the box bonus scene, placed at y 60.
     */
    public static final String BOX_BONUS_BACK           = "box-bonus-back";
    public static final String BOX_EXPLOSION            = "box-expl";
    /**
     * Nine numbered names, with suffixes running from 1 to 9.
     */
    public static final String BOX_PRIZE_1              = "box-prize-1";
    public static final String BOX_PRIZE_2              = "box-prize-2";
    public static final String BOX_PRIZE_3              = "box-prize-3";
    public static final String BOX_PRIZE_4              = "box-prize-4";
    public static final String BOX_PRIZE_5              = "box-prize-5";
    public static final String BOX_PRIZE_6              = "box-prize-6";
    public static final String BOX_PRIZE_7              = "box-prize-7";
    public static final String BOX_PRIZE_8              = "box-prize-8";
    public static final String BOX_PRIZE_9              = "box-prize-9";


    public static final String CLOUD_WIN                = "cloud-win";
    public static final String CLOUD_LOSS               = "cloud-loss";
    public static final String CARD_BACK                = "card-back";


    public static final String ARROW_LEFT               = "arrow-left";
    public static final String ARROW_RIGHT              = "arrow-right";
    /**
     * Marker that the box bonus scene moves to 20 right of and 25 below the selected box, and
     * hides while a box opens.
     */
    public static final String CURSOR                   = "cursor";


    public static final String LOCK                     = "lock";
    public static final String KEY_PRIZE                = "key-prize";
    public static final String DOUBLE_GAME_BACKGROUND   = "double-game-back";
    public static final String LABELS_BACK              = "labels-back";
    public static final String LOCK_BONUS_GARAGE        = "lock-bonus-garage";
    public static final String LOCK_BONUS_BACK          = "lock-bonus-back";


    public static final String SUPER_KEY_BUTTON               = "super-key-button";
    public static final String SUPER_KEY_BUTTON_DISABLED      = "super-key-button-disabled";
    public static final String SUPER_KEY_LABEL                = "super-key-label";
    public static final String SUPER_KEY_PANEL                = "super-key-panel";

}
