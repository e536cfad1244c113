/*
 * Drives the monkey figure on the slot screen as one Animation that swaps between frame sets, each
 * loaded in a plain and a helmet variant. Blink, Wait and Banana chain into an endless loop
 * through end callbacks: Blink goes to Wait, Wait to Banana, and Banana back to Blink. Watch and
 * Bonus clear the callback and hold until another method is called. The withHelmet flag picks the
 * variant when a set starts, and UpdateHelmet swaps the running set for its counterpart when the
 * flag changes.
 */
package com.synoza.crazy_slots.games.crazy_monkey.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.games.crazy_monkey.Res;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class S_Monkey extends Animation {

    private boolean withHelmet = true;
    /**
     * Paired frame sets. UpdateHelmet and IsBonus compare them to the frames field by reference,
     * so each pair must stay two distinct arrays.
     */
    private Sprite[] wait, waitHelmet, watch, watchHelmet, banana, bananaHelmet, bonus, bonusHelmet, blink, blinkHelmet;

    public S_Monkey(ResourceManager a_resource) {
        // No frames yet; Blink at the end of the constructor assigns the first set and starts the
        // idle loop.
        super(null);

        wait = a_resource.GetAnimation( "games/crazy_monkey" , Res.MONKEY_SLOT_WAIT_ANIM );
        waitHelmet = a_resource.GetAnimation( "games/crazy_monkey" , Res.MONKEY_HELMET_SLOT_WAIT_ANIM );

        watch = a_resource.GetAnimation( "games/crazy_monkey" , Res.MONKEY_SLOT_WATCH_ANIM );
        watchHelmet = a_resource.GetAnimation( "games/crazy_monkey" , Res.MONKEY_HELMET_SLOT_WATCH_ANIM );

        banana = a_resource.GetAnimation( "games/crazy_monkey" , Res.MONKEY_SLOT_BANANA_ANIM );
        bananaHelmet = a_resource.GetAnimation( "games/crazy_monkey" , Res.MONKEY_HELMET_SLOT_BANANA_ANIM );

        bonus = a_resource.GetAnimation( "games/crazy_monkey" , Res.MONKEY_SLOT_BONUS_ANIM );
        bonusHelmet = a_resource.GetAnimation( "games/crazy_monkey" , Res.MONKEY_HELMET_SLOT_BONUS_ANIM );

        blink = a_resource.GetAnimation( "games/crazy_monkey" , Res.MONKEY_SLOT_BLINK_ANIM );
        blinkHelmet = a_resource.GetAnimation( "games/crazy_monkey" , Res.MONKEY_HELMET_SLOT_BLINK_ANIM );

        Blink();
    }

    public void SetHelmet(boolean a_value) {
        withHelmet = a_value;
        UpdateHelmet();
    }

    public boolean GetHelmet() {
        return withHelmet;
    }

    /**
     * Swaps by reference to the counterpart set without calling SetAnimation, so currentFrame and
     * the end callback stay as they were. A frames value matching none of the sets is left alone.
     */
    public void UpdateHelmet() {
        if (withHelmet) {
            if (frames == wait) frames = waitHelmet;
            else if (frames == watch) frames = watchHelmet;
            else if (frames == banana) frames = bananaHelmet;
            else if (frames == bonus) frames = bonusHelmet;
            else if (frames == blink) frames = blinkHelmet;
        } else { // remove helmet
            if (frames == waitHelmet) frames = wait;
            else if (frames == watchHelmet) frames = watch;
            else if (frames == bananaHelmet) frames = banana;
            else if (frames == bonusHelmet) frames = bonus;
            else if (frames == blinkHelmet) frames = blink;
        }
    }

    public boolean WithHelmet() {
        return withHelmet;
    }

    public void Blink() {
        if (withHelmet) SetAnimation(blinkHelmet);
        else SetAnimation(blink);
        // Blink and Wait set 7 FPS. Banana sets none, so within the loop it keeps the 7 set by
        // Wait.
        SetFPS(7);
        SetEndCallback(true, new ItemCallback() {

            @Override
            public void Event(long a_param) {
                Wait();
            }
        });
    }

    public void Wait() {
        if (withHelmet) SetAnimation(waitHelmet);
        else SetAnimation(wait);
        SetFPS(7);
        SetEndCallback(true, new ItemCallback() {

            @Override
            public void Event(long a_param) {
                Banana();
            }
        });
    }

    public void Banana() {
        if (withHelmet) SetAnimation(bananaHelmet);
        else SetAnimation(banana);
        // Closes the idle loop by returning to Blink.
        SetEndCallback(true, new ItemCallback() {

            @Override
            public void Event(long a_param) {
                Blink();
            }
        });
    }

    public void Watch() {
        if (withHelmet) SetAnimation(watchHelmet);
        else SetAnimation(watch);
        // Clearing the callback keeps Watch on its set after it ends, until a later call replaces
        // it, such as the Blink in SlotScene.CheckFinish after a spin.
        SetEndCallback(false, null);
    }

    public boolean IsBonus() {
        // Either variant counts, so the check holds whether or not the helmet was on when Bonus
        // started.
        return (frames == bonusHelmet) || (frames == bonus);
    }

    public void Bonus() {
        if (withHelmet) SetAnimation(bonusHelmet);
        else SetAnimation(bonus);
        SetEndCallback(false, null);
    }

    /**
     * Restarts from frame 0 and plays on every set change, so each state begins at its first
     * frame.
     */
    @Override
    public void SetAnimation(Sprite[] a_source) {
        frames = a_source;
        currentFrame = 0;
        Reset();
        Play();
    }
}
