/*
 * A blinking overlay. After Start(time), it counts the time down and flips its visibility whenever
 * the timer reaches zero. Stop freezes the countdown and hides the overlay, and Resume continues
 * from the time that was left.
 */
package com.synoza.crazy_slots.games.keks.bonus_game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.StaticItem;

public class Eyes extends StaticItem {

    private float time = 5.0f;
    public static final int INTERVAL = 5;
    private boolean update = false;

    public Eyes() {
        super(Cuc.Resources().GetSprite("games/keks", "eyes"));
        // Starting hidden means the first flip after Start shows the eyes.
        super.visible = false;
    }

    public void Start(float time) {
        this.time = time;
        this.update = true;
    }

    public void Stop() {
        this.update = false;
    }

    public void Resume() {
        this.update = true;
    }

    @Override
    public void Update(float delta) {
        if (this.update) {
            this.time -= delta;

            if (this.time <= 0) {
                super.visible = !super.visible;
                // It stays visible for 2.5 and then hidden for 5, so one blink cycle lasts 7.5.
                if (super.visible) this.time = INTERVAL * 0.5f;
                else this.time = INTERVAL;
            }
        }
    }

    @Override
    public void Draw(SpriteBatch batch, float x, float y) {
        // It is drawn only while updating, so Stop hides it even when visible is true.
        if (this.update) super.Draw(batch, x, y);
    }

}
