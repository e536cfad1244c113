/*
 * Drives an animated character through an idle loop of smoke, drink and sleep, each clip at 5
 * frames per second. Each clip's end callback starts the next clip, and Cheers interrupts the
 * loop. The four frame sequences are loaded once in the constructor from the garage resource
 * group.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.games.garage.Animations;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Man extends Animation {

    private Sprite smoke[];
    private Sprite sleep[];
    private Sprite drink[];
    private Sprite cheers[];

    public Man(ResourceManager resources) {
        // No frames are passed to the base class here. Smoke, called below, supplies the first
        // clip before anything plays.
        super(null);

        smoke = resources.GetAnimation("games/garage", Animations.MAN_SMOKE);
        sleep = resources.GetAnimation("games/garage", Animations.MAN_SLEEP);
        drink = resources.GetAnimation("games/garage", Animations.MAN_DRINK);
        cheers = resources.GetAnimation("games/garage", Animations.MAN_CHEERS);

        Smoke();
    }

    public void Smoke() {
        SetFPS(5.0f);
        SetAnimation(smoke);
        Reset();
        Play();
        // When smoking ends, the end callback moves on to drinking, which in turn leads to
        // sleeping and then back to smoking.
        SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long value) {
                Drink();
            }
        });
    }

    public void Drink() {
        SetFPS(5.0f);
        SetAnimation(drink);
        Reset();
        Play();
        SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long value) {
                Sleep();
            }
        });
    }

    public void Sleep() {
        SetFPS(5.0f);
        SetAnimation(sleep);
        Reset();
        Play();
        SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long value) {
                Smoke();
            }
        });
    }

    public void Cheers() {
        SetFPS(5.0f);
        SetAnimation(cheers);
        Reset();
        Play();
        SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long value) {
                // Cheers does not return to the clip it interrupted; it always resumes the loop at
                // Smoke.
                Smoke();
            }
        });
    }
}
