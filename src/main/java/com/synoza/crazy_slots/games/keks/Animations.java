/*
 * Defines the frame sequences for the keks game's animations. Each entry pairs a sprite name from
 * Sprites with an ordered list of frame indices, and ResourceManager.GetAnimation turns that pair
 * into the Sprite array that BG_Grand plays.
 */
package com.synoza.crazy_slots.games.keks;

import com.synoza.items.resources.AnimationRes;

public class Animations {

    /**
     * The sequence goes 1, 2, 3 and then back through 2, so the last frame leads smoothly into
     * frame 1 again.
     */
    public static final AnimationRes DANCING_OVEN = new AnimationRes(Sprites.DANCING_OVEN, new int[] { 1, 2, 3, 2 });
    /**
     * The stove opening is split across two sequences on the same sprite. BG_Grand plays this
     * first part, fires its callback, then plays GRAND_OPEN_STOVE_2.
     */
    public static final AnimationRes GRAND_OPEN_STOVE_1 = new AnimationRes(Sprites.GRAND_OPEN_STOVE, new int[] { 1, 2, 3 });
    public static final AnimationRes GRAND_OPEN_STOVE_2 = new AnimationRes(Sprites.GRAND_OPEN_STOVE, new int[] { 4, 5, 6, 7, 8, 9 });
    /**
     * After frames 1 to 8 it repeats frame 9 many times, so the figure holds still for several
     * seconds at the 5 fps that BG_Grand.Stand sets.
     */
    public static final AnimationRes GRAND_STAND = new AnimationRes(Sprites.GRAND_STAND, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9 });
    public static final AnimationRes GRAND_KEKS = new AnimationRes(Sprites.GRAND_KEKS, new int[] { 1, 2, 3, 4, 5, 6, 7 });
    public static final AnimationRes GRAND_WOLF = new AnimationRes(Sprites.GRAND_WOLF, new int[] { 1, 2, 3, 4, 5, 6, 7 });
    /**
     * The left and right arrows use the same two frames in opposite order.
     */
    public static final AnimationRes BONUS_ARROW_LEFT = new AnimationRes(Sprites.BONUS_ARROW, new int[] { 1, 2 });
    public static final AnimationRes BONUS_ARROW_RIGHT = new AnimationRes(Sprites.BONUS_ARROW, new int[] { 2, 1 });
    public static final AnimationRes STOVE = new AnimationRes(Sprites.STOVE, new int[] { 1, 2, 3, 4, 5, 6, 7, 8 });
    public static final AnimationRes STOVE_SMOKE = new AnimationRes(Sprites.STOVE_SMOKE, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 });
    public static final AnimationRes GRAND_FAIL = new AnimationRes(Sprites.GRAND_FAIL, new int[] { 1, 2, 3, 4, 5, 6 });
}
