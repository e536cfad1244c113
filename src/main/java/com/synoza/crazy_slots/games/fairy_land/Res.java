/*
 * Asset keys for Fairy Land. Plain strings name sprites in the game's resource folder. Each
 * AnimationRes pairs one of those keys with the frame numbers its animation plays, in order. Frog,
 * FairyLand and other items read these, so renaming an asset means changing its key here.
 */
package com.synoza.crazy_slots.games.fairy_land;

import com.synoza.items.resources.AnimationRes;

public class Res {
    public static final String SLOT_BACKGROUND = "slot-background";
    /**
     * The key text is plain "win", without the slot prefix its neighbour uses.
     */
    public static final String SLOT_WIN_LABEL = "win";

    public static final String CLOUD = "cloud";
    public static final String CURSOR = "cursor";
    public static final String DIGIT = "digit";
    public static final String LABELS_BACK = "labels-back";
    public static final String LABEL_BONUS_GAME = "label-bonus-game";
    public static final String DANCING_FROG = "dancing-frog";
    /**
     * Frames 1 to 4 of the dancing-frog sprite, played in this order. The same key is also passed
     * to the help pages.
     */
    public static final AnimationRes DANCING_FROG_ANIM = new AnimationRes(DANCING_FROG, new int[]{1, 2, 3, 4});

    public static final String CARD = "card";
    public static final String CARD_BACK = "card-back";
    public static final String DOUBLE_GAME_BACKGROUND = "double-game-back";

    public static final String BONUS_GAME_BACKGROUND = "bonus-back";
    public static final String LILY = "lily";
    public static final String LILY_1_ANIM = "lily-1-anim";
    public static final AnimationRes LILY_1_ANIM_ANIM = new AnimationRes(LILY_1_ANIM, new int[]{1, 2});
    public static final String LILY_2_ANIM = "lily-2-anim";
    public static final AnimationRes LILY_2_ANIM_ANIM = new AnimationRes(LILY_2_ANIM, new int[]{1, 2});
    public static final String LILY_HIDE = "lily-hide";
    public static final AnimationRes LILY_HIDE_ANIM = new AnimationRes(LILY_HIDE, new int[]{1, 2});
    public static final String LILY_WAVE = "lily-wave";
    public static final String FROG = "frog";
    /**
     * Both frog animations read from the same frog frames: the normal one uses the first three,
     * and the fail one runs through all six.
     */
    public static final AnimationRes FROG_NORMAL_ANIM = new AnimationRes(FROG, new int[]{1, 2, 3});
    public static final AnimationRes FROG_FAIL_ANIM = new AnimationRes(FROG, new int[]{1, 2, 3, 4, 5, 6});
    public static final String SYMBOL = "symbol";
    public static final String LINE_NUMBER = "line-number";



    public static final String SUPER_BONUS_GAME_BACKGROUND = "super-bonus-back";
    public static final String PICK_LABEL = "pick-label";
    public static final String DEALER_LABEL = "dealer-label";
    public static final String LABEL_TAKE_OR_RISK = "label-take-or-risk";

    public static final String SG_FROG = "sg-frog";
    public static final String SG_CROC = "sg-croc";
    public static final String CROC = "croc";
    /**
     * Frames climb from 1 to 9, then come back down to 2. When looped, the animation swings
     * forward and back, showing frame 9 twice and frame 1 once per cycle.
     */
    public static final AnimationRes CROC_ANIM = new AnimationRes(CROC, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 9, 8, 7, 6, 5, 4, 3, 2});
    public static final String SG_LIGHT = "sg-light";
    public static final String SG_EYES = "sg-eyes";
    public static final String SG_TORCH = "sg-torch";
    public static final String CLOUD_WIN = "cloud-win";
    public static final String CLOUD_LOSS = "cloud-loss";
}
