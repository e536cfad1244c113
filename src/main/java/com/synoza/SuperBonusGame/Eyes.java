/*
 * Makes a pair of eyes blink while running: Update counts a timer down and flips visibility at
 * zero, and Draw renders only between Start or Resume and Stop. Stop freezes the countdown and
 * Resume continues it from where it stopped.
 */
package com.synoza.SuperBonusGame;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

public class Eyes extends StaticItem {
    public static final int INTERVAL = 5;

    /**
     * Seconds left until the next visibility flip; Start overrides this default.
     */
    private float time = INTERVAL;
    private boolean update = false;

    public Eyes(ResourceManager resources) {
        super(resources.GetSprite("eyes"));
        // Hidden at first, so the first flip shows the eyes.
        visible = false;
    }

    public void Start(float firstInterval) {
        time = firstInterval;
        update = true;
    }

    public void Stop() {
        update = false;
    }

    public void Resume() {
        update = true;
    }

    @Override
    public void Update(float dt) {
        if (update) {
            time -= dt;

            if (time <= 0) {
                visible = !visible;

                // Shown for half as long as hidden: with INTERVAL 5 the eyes stay open 2.5 and
                // closed 5.
                if (visible)
                    time = INTERVAL / 2.0f;
                else
                    time = INTERVAL;
            }
        }
    }

    @Override
    public void Draw(SpriteBatch spriteBatch, float x, float y) {
        // Stopped eyes draw nothing even if visible is true, so Stop hides them at once.
        if (update)
            super.Draw(spriteBatch, x, y);
    }
}
