/*
 * Declares the garage game's frame sequences as shared constants, each pairing a sprite from
 * Sprites with a list of frame numbers. RH.NewAnim turns one into an Animation through the
 * ResourceManager, and at Animation's default 10 fps each list entry lasts 0.1 s, so a four-entry
 * list takes 0.4 s per cycle. Repeated entries in a list hold a frame for longer.
 */
package com.synoza.crazy_slots.games.garage;

import com.synoza.items.resources.AnimationRes;

/**
 * Frame sequences for the garage game, each on the same-named sprite. Looping ones climb and fall
 * back; the ones played once (boxes, cases, locks, door) start on their closed frame 1.
 */
public class Animations {
    /**
     * Looped, 1 2 3 2 returns to the start without showing frame 3 or frame 1 twice in a row.
     */
    public static final AnimationRes DANCING_BOX = new AnimationRes(Sprites.DANCING_BOX, new int[] { 1, 2, 3, 2 });
    public static final AnimationRes DANCING_LOCK = new AnimationRes(Sprites.DANCING_LOCK, new int[] { 1, 2, 3, 2 });

    public static final AnimationRes CAT_SLEEP = new AnimationRes(Sprites.CAT_SLEEP, new int[] { 1, 2, 3, 2 });
    /**
     * Starting and ending on frame 1 means a loop shows frame 1 for two steps (the closing 1, then
     * the opening 1) between puffs.
     */
    public static final AnimationRes MAN_SMOKE = new AnimationRes(Sprites.MAN_SMOKE, new int[] { 1, 2, 3, 4, 5, 4, 3, 2, 1 });
    /**
     * Frame 4 three times holds that pose for 0.3 s at 10 fps.
     */
    public static final AnimationRes MAN_DRINK = new AnimationRes(Sprites.MAN_DRINK, new int[] { 1, 2, 3, 4, 4, 4, 3, 2, 1 });
    /**
     * Swings between frames 2 and 3 three times before coming back to frame 1.
     */
    public static final AnimationRes MAN_SLEEP = new AnimationRes(Sprites.MAN_SLEEP, new int[] { 1, 2, 3, 2, 3, 2, 3, 2, 1 });
    /**
     * Like MAN_SLEEP, but swings between frames 3 and 4.
     */
    public static final AnimationRes MAN_CHEERS = new AnimationRes(Sprites.MAN_CHEERS, new int[] { 1, 2, 3, 4, 3, 4, 3, 2, 1 });

    /**
     * Frame 1 is the closed box; the rest blow it open before the prize shows.
     */
    public static final AnimationRes BOX_EXPLOSION = new AnimationRes(Sprites.BOX_EXPLOSION, new int[] { 1, 2, 3, 4, 5 });
    /**
     * The nine prize sequences share the shape 1 2 3 4 and differ only in their sprite.
     */
    public static final AnimationRes BOX_PRIZE_1 = new AnimationRes(Sprites.BOX_PRIZE_1, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes BOX_PRIZE_2 = new AnimationRes(Sprites.BOX_PRIZE_2, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes BOX_PRIZE_3 = new AnimationRes(Sprites.BOX_PRIZE_3, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes BOX_PRIZE_4 = new AnimationRes(Sprites.BOX_PRIZE_4, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes BOX_PRIZE_5 = new AnimationRes(Sprites.BOX_PRIZE_5, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes BOX_PRIZE_6 = new AnimationRes(Sprites.BOX_PRIZE_6, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes BOX_PRIZE_7 = new AnimationRes(Sprites.BOX_PRIZE_7, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes BOX_PRIZE_8 = new AnimationRes(Sprites.BOX_PRIZE_8, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes BOX_PRIZE_9 = new AnimationRes(Sprites.BOX_PRIZE_9, new int[] { 1, 2, 3, 4 });

    /**
     * With two frames, a looping arrow toggles at every step.
     */
    public static final AnimationRes ARROW_LEFT = new AnimationRes(Sprites.ARROW_LEFT, new int[] { 1, 2 });
    public static final AnimationRes ARROW_RIGHT = new AnimationRes(Sprites.ARROW_RIGHT, new int[] { 1, 2 });
    /**
     * Frame 1 of the key animation is also the closed case.
     */
    public static final AnimationRes KEY_CASE_LEFT = new AnimationRes(Sprites.KEY_CASE_LEFT, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes KEY_CASE_RIGHT = new AnimationRes(Sprites.KEY_CASE_RIGHT, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes NO_KEY_LEFT = new AnimationRes(Sprites.NO_KEY_LEFT, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes NO_KEY_RIGHT = new AnimationRes(Sprites.NO_KEY_RIGHT, new int[] { 1, 2, 3, 4 });
    public static final AnimationRes LOCK = new AnimationRes(Sprites.LOCK, new int[] { 1, 2, 3, 4 });
    /**
     * Loops the same way as DANCING_BOX.
     */
    public static final AnimationRes FIND_A_KEY = new AnimationRes(Sprites.FIND_A_KEY, new int[] { 1, 2, 3, 2 });
    public static final AnimationRes LOCK_BONUS_GARAGE = new AnimationRes(Sprites.LOCK_BONUS_GARAGE, new int[] { 1, 2, 3, 4 });
}
