/*
 * Drives an animated character that stands at a base position and plays one of two reaction
 * animations, each offset from that base. SetPos stores the base, Keks and Wolf move away from it
 * by an offset and register a different end callback, and Stand moves back to the base and clears
 * the callback.
 */
package com.synoza.SuperBonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class Grand extends Animation {
    /**
     * Base position; x and y move away from it during Keks or Wolf.
     */
    private float posX = 0.0f;
    private float posY = 0.0f;

    private Sprite stand[];
    private Sprite keks[];
    private Sprite wolf[];

    private ItemCallback afterKeks;
    private ItemCallback afterWolf;

    public Grand(ResourceManager resources, ItemCallback afterKeks, ItemCallback afterWolf) {
        // Starts with no frames; Stand below supplies the standing frames.
        super(null);

        this.afterKeks = afterKeks;
        this.afterWolf = afterWolf;

        stand = resources.GetAnimation(Animations.GRAND_STAND);
        keks = resources.GetAnimation(Animations.GRAND_KEKS);
        wolf = resources.GetAnimation(Animations.GRAND_WOLF);

        Stand();
    }

    public void SetPos(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;

        // Moves the drawn position too, so a layout change takes effect without another Stand.
        x = posX;
        y = posY;
    }

    public void Stand() {
        x = posX;
        y = posY;

        SetNewAnimation(stand);
        SetFPS(5.0f);
        // Clears any callback left by Keks or Wolf.
        SetEndCallback(false, null);
    }

    public void Keks(float offsetX, float offsetY) {
        // The offset is added to the base, not to the current x, so calling this twice does not
        // add the offset twice.
        x = this.posX + offsetX;
        y = this.posY + offsetY;

        SetNewAnimation(keks);
        SetFPS(5.0f);
        // afterKeks is passed as the end callback, unlike Stand, which passes none.
        SetEndCallback(true, afterKeks);
    }

    public void Wolf(float offsetX, float offsetY) {
        x = this.posX + offsetX;
        y = this.posY + offsetY;

        SetNewAnimation(wolf);
        SetFPS(5.0f);
        SetEndCallback(true, afterWolf);
    }
}
