/*
 * Sound names are grouped into the three arrays that GameResources.Load passes to LoadSounds, one
 * array per game mode. Each of the 17 constants appears in exactly one group.
 */
package com.synoza.Resources;

public class Sounds {
    /**
     * Sound resources for the game
     *
     */

    public static final String LINE_1 = "line1";
    public static final String LINE_3 = "line3";
    public static final String LINE_5 = "line5";
    public static final String LINE_7 = "line7";
    public static final String LINE_9 = "line9";

    public static final String ROTATE = "rotate";
    public static final String OPEN_CARD = "open-card";
    public static final String SHOW = "show";

    public static final String OPEN_CARD_WIN = "open-card-win";
    public static final String OVEN_OPEN = "oven-open";
    public static final String WIN = "win";
    public static final String LOSS = "loss";
    public static final String KEYPRESS = "keypress";
    public static final String STOP = "stop";
    public static final String BET = "bet";
    public static final String MONEY = "money";
    public static final String BONUS_GAME = "bonusgameintro";


    /**
     * These are the sounds for the double game.
     */
    public static final String[] doubleGame = {KEYPRESS, OPEN_CARD_WIN, OPEN_CARD};
    /**
     * These are the eleven sounds for the slot game, including the five line sounds.
     */
    public static final String[] slotgame = {LINE_1, LINE_3, LINE_5, LINE_7, LINE_9,
                                             SHOW, ROTATE, STOP, BET,
                                        MONEY, BONUS_GAME};
    /**
     * These are the sounds for the bonus games.
     */
    public static final String[] bonusGames = {OVEN_OPEN, WIN, LOSS};
}
