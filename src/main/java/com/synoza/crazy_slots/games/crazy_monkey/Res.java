/*
 * Names the string keys used by the crazy_monkey game and builds AnimationRes descriptors, each
 * pairing one of those keys with a list of int indices. Everything is a public static final
 * constant, so the class holds no state and is only read. Most AnimationRes entries take their
 * name from a String constant above, so changing a key's value also changes the name of its
 * animation. CrazyMonkey uses SYMBOL and SYMBOL_MONKEY_DANCE when it builds the help pages.
 */
package com.synoza.crazy_slots.games.crazy_monkey;

import com.synoza.items.resources.AnimationRes;

public class Res {
    /**
     * Only the string values are read at run time; the constant names can be renamed without
     * effect, but changing a value changes what every user of that constant asks for.
     */
    public static final String HELP_BACKGROUND = "help-background";
    public static final String HELP_FRAME = "help-frame";
    public static final String HELP_CLOSE_BUTTON = "help-close-button";
    public static final String HELP_CHART = "help-chart";


    public static final String SLOT_BACKGROUND = "slot-background";
    /**
     * Passed to Helper.CreateHelp together with the ids 2 to 9, so one key serves all eight paying
     * symbols.
     */
    public static final String SYMBOL = "symbol";
    public static final String CLOUD = "cloud";
    public static final String LINE_NUMBER = "line-number";
    public static final String CURSOR = "cursor";
    public static final String NUT = "nut";
    public static final String ROPE = "rope";
    public static final String BRICK = "brick";
    public static final String ANVIL = "anvil";
    public static final String FIND_A_PRIZE = "find-a-prize";


    /**
     * Each monkey key has a helmet twin that differs only by the inserted word helmet, and the
     * animation list below mirrors that pairing.
     */
    public static final String MONKEY_STARS = "monkey-stars";
    public static final String MONKEY_ROPE = "monkey-rope";
    public static final String MONKEY_HELMET_ROPE = "monkey-helmet-rope";
    public static final String MONKEY_BANANA = "monkey-banana";
    public static final String MONKEY_HELMET_BANANA = "monkey-helmet-banana";
    public static final String MONKEY_FALL = "monkey-fall";
    public static final String MONKEY_HELMET_FALL = "monkey-helmet-fall";
    public static final String MONKEY_BONUS_STAY = "monkey-bonus-stay";
    public static final String MONKEY_HELMET_BONUS_STAY = "monkey-helmet-bonus-stay";
    public static final String MONKEY_RISK_WAIT = "monkey-risk-wait";
    public static final String MONKEY_HELMET_RISK_WAIT = "monkey-helmet-risk-wait";
    public static final String MONKEY_RISK_WIN = "monkey-risk-win";
    public static final String MONKEY_HELMET_RISK_WIN = "monkey-helmet-risk-win";
    public static final String MONKEY_RISK_LOSS = "monkey-risk-loss";
    public static final String MONKEY_HELMET_RISK_LOSS = "monkey-helmet-risk-loss";
    public static final String MONKEY_SLOT_WAIT = "monkey-slot-wait";
    public static final String MONKEY_HELMET_SLOT_WAIT = "monkey-helmet-slot-wait";
    public static final String MONKEY_SLOT_BANANA = "monkey-slot-banana";
    public static final String MONKEY_HELMET_SLOT_BANANA = "monkey-helmet-slot-banana";
    public static final String MONKEY_SLOT_WATCH = "monkey-slot-watch";
    public static final String MONKEY_HELMET_SLOT_WATCH = "monkey-helmet-slot-watch";
    public static final String MONKEY_SLOT_BONUS = "monkey-slot-bonus";
    public static final String MONKEY_HELMET_SLOT_BONUS = "monkey-helmet-slot-bonus";
    public static final String MONKEY_SLOT_BLINK = "monkey-slot-blink";
    public static final String MONKEY_HELMET_SLOT_BLINK = "monkey-helmet-slot-blink";
    public static final String MONKEY_TWO_PRIZES = "monkey-two-prizes";
    public static final String MONKEY_HELMET_TWO_PRIZES = "monkey-helmet-two-prizes";
    public static final String MONKEY_TWO_PRIZES_WIN = "monkey-two-prizes-win";
    public static final String MONKEY_HELMET_TWO_PRIZES_WIN = "monkey-helmet-two-prizes-win";
    public static final String MONKEY_TWO_PRIZES_LOSS = "monkey-two-prizes-loss";
    public static final String MONKEY_HELMET_TWO_PRIZES_LOSS = "monkey-helmet-two-prizes-loss";


    public static final String CLOUD_WIN = "cloud-win";
    public static final String CLOUD_LOSS = "cloud-loss";
    /**
     * The value is just "win", not a form of the constant name, so a search for the value will not
     * find it by the name.
     */
    public static final String SLOT_WIN_LABEL = "win";
    public static final String BONUS_BACKGROUND = "bonus-background";
    public static final String CRAZY_MONKEY_LABEL = "crazy-monkey-label";
    public static final String DEALER_LABEL = "dealer-label";
    public static final String PICK_LABEL = "pick-label";
    public static final String QUESTION_SIGN_BACK = "question-sign-back";
    public static final String QUESTION_SIGN_PRIZE = "question-sign-prize";
    public static final String QUESTION_SIGN_LOSS = "question-sign-loss";
    public static final String CARDS_PANEL = "cards-panel";
    public static final String BANANA = "banana";
    public static final String CARD = "card";
    public static final String CARD_BACK = "card-back";
    public static final String DIGIT = "digit";


    /**
     * Used both as a help-page entry in CrazyMonkey and as the name of SYMBOL_MONKEY_DANCE_ANIM.
     */
    public static final String SYMBOL_MONKEY_DANCE = "symbol-monkey-dance";


    /**
     * The name is a bare literal with no String constant. The list climbs 1, 2, 3 and steps back
     * to 2 without repeating 1, so two passes give 1, 2, 3, 2, 1, 2, 3, 2 with no doubled entry.
     */
    public static final AnimationRes MONKEY_ANIM = new AnimationRes("monkey", new int[]{1, 2, 3, 2});
    /**
     * The three question-sign animations share the same three-entry run and take their names from
     * the String constants above.
     */
    public static final AnimationRes QUESTION_SIGN_BACK_ANIM = new AnimationRes(Res.QUESTION_SIGN_BACK, new int[]{1, 2, 3});
    public static final AnimationRes QUESTION_SIGN_PRIZE_ANIM = new AnimationRes(Res.QUESTION_SIGN_PRIZE, new int[]{1, 2, 3});
    public static final AnimationRes QUESTION_SIGN_LOSS_ANIM = new AnimationRes(Res.QUESTION_SIGN_LOSS, new int[]{1, 2, 3});
    /**
     * Each two-prize animation has a helmet twin with an identical list; here the list alternates
     * between two entries.
     */
    public static final AnimationRes MONKEY_TWO_PRIZES_ANIM = new AnimationRes(Res.MONKEY_TWO_PRIZES, new int[]{1, 2});
    public static final AnimationRes MONKEY_HELMET_TWO_PRIZES_ANIM = new AnimationRes(Res.MONKEY_HELMET_TWO_PRIZES, new int[]{1, 2});
    /**
     * The only list that starts at 0 and has a single entry; every other list starts at 1.
     */
    public static final AnimationRes MONKEY_TWO_PRIZES_WIN_ANIM = new AnimationRes(Res.MONKEY_TWO_PRIZES_WIN, new int[]{0});
    public static final AnimationRes MONKEY_HELMET_TWO_PRIZES_WIN_ANIM = new AnimationRes(Res.MONKEY_HELMET_TWO_PRIZES_WIN, new int[]{0});
    /**
     * Rises 1 to 7, then rocks 6, 5, 6, 7 and ends on 7 rather than returning toward 1; 11 entries
     * in all.
     */
    public static final AnimationRes MONKEY_TWO_PRIZES_LOSS_ANIM = new AnimationRes(Res.MONKEY_TWO_PRIZES_LOSS, new int[]{1, 2, 3, 4, 5, 6, 7, 6, 5, 6, 7});
    public static final AnimationRes MONKEY_HELMET_TWO_PRIZES_LOSS_ANIM = new AnimationRes(Res.MONKEY_HELMET_TWO_PRIZES_LOSS, new int[]{1, 2, 3, 4, 5, 6, 7, 6, 5, 6, 7});
    /**
     * A straight run of 15 entries; the rope and banana lists below are straight runs of 11 and 17
     * entries.
     */
    public static final AnimationRes ROPE_ANIM = new AnimationRes(Res.ROPE, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15});
    public static final AnimationRes MONKEY_STARS_ANIM = new AnimationRes(Res.MONKEY_STARS, new int[]{1, 2, 3, 4, 5});
    public static final AnimationRes MONKEY_ROPE_ANIM = new AnimationRes(Res.MONKEY_ROPE, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
    public static final AnimationRes MONKEY_HELMET_ROPE_ANIM = new AnimationRes(Res.MONKEY_HELMET_ROPE, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
    public static final AnimationRes MONKEY_BANANA_ANIM = new AnimationRes(Res.MONKEY_BANANA, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17});
    public static final AnimationRes MONKEY_HELMET_BANANA_ANIM = new AnimationRes(Res.MONKEY_HELMET_BANANA, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17});
    /**
     * The plain fall list has six entries while its helmet twin has two; this is the only pair
     * whose lists differ.
     */
    public static final AnimationRes MONKEY_FALL_ANIM = new AnimationRes(Res.MONKEY_FALL, new int[]{1, 2, 3, 4, 5, 6});
    public static final AnimationRes MONKEY_HELMET_FALL_ANIM = new AnimationRes(Res.MONKEY_HELMET_FALL, new int[]{1, 2});
    /**
     * Climbs 1 to 7 and falls back to 2 (12 entries), so when the list is repeated the next pass
     * starts at 1 and the ends are not doubled.
     */
    public static final AnimationRes MONKEY_BONUS_STAY_ANIM = new AnimationRes(Res.MONKEY_BONUS_STAY, new int[]{1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2});
    public static final AnimationRes MONKEY_HELMET_BONUS_STAY_ANIM = new AnimationRes(Res.MONKEY_HELMET_BONUS_STAY, new int[]{1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2});
    public static final AnimationRes MONKEY_RISK_WAIT_ANIM = new AnimationRes(Res.MONKEY_RISK_WAIT, new int[]{1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2});
    public static final AnimationRes MONKEY_HELMET_RISK_WAIT_ANIM = new AnimationRes(Res.MONKEY_HELMET_RISK_WAIT, new int[]{1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2});
    /**
     * The risk win and risk loss lists are both the same four-entry run, 1 to 4.
     */
    public static final AnimationRes MONKEY_RISK_WIN_ANIM = new AnimationRes(Res.MONKEY_RISK_WIN, new int[]{1, 2, 3, 4});
    public static final AnimationRes MONKEY_HELMET_RISK_WIN_ANIM = new AnimationRes(Res.MONKEY_HELMET_RISK_WIN, new int[]{1, 2, 3, 4});
    public static final AnimationRes MONKEY_RISK_LOSS_ANIM = new AnimationRes(Res.MONKEY_RISK_LOSS, new int[]{1, 2, 3, 4});
    public static final AnimationRes MONKEY_HELMET_RISK_LOSS_ANIM = new AnimationRes(Res.MONKEY_HELMET_RISK_LOSS, new int[]{1, 2, 3, 4});
    /**
     * Repeating an entry stretches it: 27 entries, made of a rise from 1 to 6, eight 7s, a fall
     * from 6 to 2, and eight closing 1s.
     */
    public static final AnimationRes MONKEY_SLOT_WAIT_ANIM = new AnimationRes(Res.MONKEY_SLOT_WAIT, new int[]{1, 2, 3, 4, 5, 6, 7, 7, 7, 7, 7, 7, 7, 7, 6, 5, 4, 3, 2, 1, 1, 1, 1, 1, 1, 1, 1});
    public static final AnimationRes MONKEY_HELMET_SLOT_WAIT_ANIM = new AnimationRes(Res.MONKEY_HELMET_SLOT_WAIT, new int[]{1, 2, 3, 4, 5, 6, 7, 7, 7, 7, 7, 7, 7, 7, 6, 5, 4, 3, 2, 1, 1, 1, 1, 1, 1, 1, 1});
    /**
     * The run 1 to 8 written out five times, giving 40 entries.
     */
    public static final AnimationRes MONKEY_SLOT_BANANA_ANIM = new AnimationRes(Res.MONKEY_SLOT_BANANA, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8});
    public static final AnimationRes MONKEY_HELMET_SLOT_BANANA_ANIM = new AnimationRes(Res.MONKEY_HELMET_SLOT_BANANA, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8});
    /**
     * Rises 1 to 5 and falls back to 2 (8 entries), following the same no-doubled-ends pattern as
     * the stay lists.
     */
    public static final AnimationRes MONKEY_SLOT_WATCH_ANIM = new AnimationRes(Res.MONKEY_SLOT_WATCH, new int[]{1, 2, 3, 4, 5, 4, 3, 2});
    public static final AnimationRes MONKEY_HELMET_SLOT_WATCH_ANIM = new AnimationRes(Res.MONKEY_HELMET_SLOT_WATCH, new int[]{1, 2, 3, 4, 5, 4, 3, 2});
    /**
     * Same four-entry shape as MONKEY_ANIM, 1, 2, 3, 2.
     */
    public static final AnimationRes MONKEY_SLOT_BONUS_ANIM = new AnimationRes(Res.MONKEY_SLOT_BONUS, new int[]{1, 2, 3, 2});
    public static final AnimationRes MONKEY_HELMET_SLOT_BONUS_ANIM = new AnimationRes(Res.MONKEY_HELMET_SLOT_BONUS, new int[]{1, 2, 3, 2});
    /**
     * Three short runs up to 5, each followed by a long stretch of 1s; the runs after the first
     * start from the 1 that ends the stretch before them.
     */
    public static final AnimationRes MONKEY_SLOT_BLINK_ANIM = new AnimationRes(Res.MONKEY_SLOT_BLINK, new int[]{1, 2, 3, 4, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 3, 4, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 3, 4, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1});
    public static final AnimationRes MONKEY_HELMET_SLOT_BLINK_ANIM = new AnimationRes(Res.MONKEY_HELMET_SLOT_BLINK, new int[]{1, 2, 3, 4, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 3, 4, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 3, 4, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1});


    /**
     * Same list as MONKEY_ANIM, but named after the dance symbol key, not the monkey literal.
     */
    public static final AnimationRes SYMBOL_MONKEY_DANCE_ANIM = new AnimationRes(SYMBOL_MONKEY_DANCE, new int[]{1, 2, 3, 2});
}
