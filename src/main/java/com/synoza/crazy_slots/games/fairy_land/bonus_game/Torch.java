/*
 * Swings a torch between -5 and 65 degrees and pauses at each end. A pause with no pending Open
 * shows eyes on that side for PAUSE. A pending Open reveals a frog while times remain, reporting
 * 0, otherwise a crocodile. When a pause showing the crocodile ends, the torch stops and reports
 * 1. Open during a pause reveals that side at once; SetTimes sets the frog count and resets the
 * swing.
 */
package com.synoza.crazy_slots.games.fairy_land.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Torch extends ItemsContainer {
    private ResourceManager resources;

    private ItemCallback callback;

    private StaticItem torch;
    private StaticItem eyes;
    private StaticItem croc;
    private StaticItem frog;
    private StaticItem light;

    /**
     * Current angle in degrees, applied to the torch sprite on every swinging frame.
     */
    private float rotation = 0;
    /**
     * +1 swings toward 65, -1 toward -5.
     */
    private int direction = 1;

    private final float PAUSE = 1; // seconds
    /**
     * Positive while the torch rests at an end; Update counts it down.
     */
    private float pause = 0; // seconds

    /**
     * Frog reveals left; once zero, the next reveal is the crocodile.
     */
    private int times = 0;

    /**
     * open marks a reveal requested or in progress; stop ends all updates after the crocodile.
     */
    private boolean open = false;
    private boolean stop = false;

    public Torch(ItemCallback callback) {
        super();

        resources = Cuc.Resources();

        this.callback = callback;

        torch = new StaticItem(resources.GetSprite("games/fairy_land","sg-torch"));
        torch.GetSprite().setOrigin(3,-2);

        eyes = new StaticItem(resources.GetSprite("games/fairy_land","sg-eyes"));
        croc = new StaticItem(resources.GetSprite("games/fairy_land","sg-croc"));
        frog = new StaticItem(resources.GetSprite("games/fairy_land","sg-frog"));
        light = new StaticItem(resources.GetSprite("games/fairy_land","sg-light"));


        AddItem(eyes);
        AddItem(croc);
        AddItem(frog);
        AddItem(light);
        AddItem(torch);

        eyes.visible = false;
        croc.visible = false;
        frog.visible = false;
        light.visible = false;
    }

    public void SetTimes(int times) {
        this.times = times;
        Reset();
    }

    public void Open(){
        // Repeated taps are ignored while a reveal is pending or shown, and after the round ends.
        if(open || stop) return;

        // Resting with a negative angle means the torch is at -5, the right end, so that side is
        // revealed now with a fresh PAUSE*3 wait.
        if(pause > 0) {
            open = true;
            pause = PAUSE*3;
            if (rotation < 0) OpenRight();
            else OpenLeft();
        } else {
            // While swinging, the request waits for the next end.
            open = true;
        }
    }

    @Override
    public void Update(float dt) {
        if(stop) return;

        if(pause > 0) {
            pause -= dt;
            if(pause <= 0) {
                // Clearing open means the next end shows eyes unless Open is called again.
                open = false;
                // Only a crocodile reveal ends the round; after a frog the torch keeps swinging.
                if(croc.visible) {
                    stop = true;
                    callback.Event(1);

                }
            }
        } else {
            // 60 degrees per unit of dt; a dt of 0.5 moves 30 degrees.
            rotation += dt*60*direction;

            // Overlays are cleared on every swinging frame, so eyes and reveals show only during
            // pauses.
            eyes.visible = false;
            frog.visible = false;
            croc.visible = false;
            light.visible = false;

            if(rotation > 65) {
                direction = -1;
                rotation = 65;
                if(open) {
                    // A left reveal rests PAUSE*3; a right reveal below rests PAUSE*2.
                    pause = PAUSE*3;
                    OpenLeft();
                } else {
                    pause = PAUSE;
                    eyes.x = -44;
                    eyes.y = 44;
                    eyes.visible = true;
                }
            } else if(rotation < -5) {
                rotation = -5;
                direction = 1;
                if(open) {
                    pause = PAUSE*2;
                    OpenRight();
                } else {
                    pause = PAUSE;
                    eyes.x = 38;
                    eyes.y = 44;
                    eyes.visible = true;
                }
            }

            torch.GetSprite().setRotation(rotation);
        }
    }

    private void OpenLeft() {
        // Fixed offsets place the frog or crocodile and a flipped light to the torch's left.
        OpenSide(-57,38,-64,27,true);
    }

    private void OpenRight() {
        OpenSide(28,38,21,27,false);
    }

    private void OpenSide(float x,float y,float lightX, float lightY, boolean flipped) {
        light.x = lightX;
        light.y = lightY;
        light.FlipX(flipped);
        light.visible = true;
        // Each frog uses one of times and reports 0; with times 2, two frogs appear, then the
        // crocodile.
        if(times > 0) {
            frog.visible = true;
            resources.PlaySound("fairy-land-superbonus-win");
            frog.x = x;
            frog.y = y;
            times--;
            callback.Event(0);
        } else {
            croc.visible = true;
            resources.PlaySound("fairy-land-superbonus-die");
            croc.x = x;
            croc.y = y;
        }
    }

    /**
     * times is left alone because SetTimes sets it before calling here. Eyes and light stay as
     * they are until the next swinging frame clears them.
     */
    public void Reset() {
        open = false;
        stop = false;
        croc.visible = false;
        frog.visible = false;
        rotation = 0;
        direction = 1;
        pause = 0;
    }
}
