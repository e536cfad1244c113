/*
 * Animates one character with three frame sets loaded from the keks resources: an idle loop and
 * two one-shot reveals. SetPos stores a base position. Each reveal is drawn at that base plus an
 * offset, and Stand moves the item back to the base. The reveals register the end callbacks given
 * to the constructor, so the owning scene learns when the shown reveal has finished.
 */
package com.synoza.crazy_slots.games.keks.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.keks.Animations;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Grand extends Animation {
    private Sprite stand[];
    private Sprite keks[];
    private Sprite wolf[];
    /**
     * Base position, kept apart from x and y because Keks and Wolf shift x and y by an offset and
     * Stand needs the unshifted values to return to.
     */
    private float posX = 0.0f;
    private float posY = 0.0f;
    private ItemCallback afterKeks;
    private ItemCallback afterWolf;

    public Grand(ItemCallback afterKeks, ItemCallback afterWolf) {
        // Starts with no frames; the Stand call at the end of the constructor supplies the idle
        // frame set.
        super(null);
        ResourceManager resources = Cuc.Resources();
        this.afterKeks = afterKeks;
        this.afterWolf = afterWolf;

        stand = resources.GetAnimation("games/keks", Animations.GRAND_STAND);
        keks = resources.GetAnimation("games/keks", Animations.GRAND_KEKS);
        wolf = resources.GetAnimation("games/keks", Animations.GRAND_WOLF);

        // Until SetPos is called, the base is (0, 0), so the idle animation starts there.
        Stand();
    }

    public void SetPos(float x, float y) {
        posX = x;
        posY = y;
        this.x = x;
        this.y = y;
    }

    public void Stand() {
        x = posX;
        y = posY;
        SetAnimation(stand);
        Reset();
        Play();
        SetFPS(5);
        // Keks and Wolf pass true and their callback here, while the idle state passes false and
        // null.
        SetEndCallback(false, null);
    }

    public void Keks(float offsetX, float offsetY) {
        // The offset is relative to the base; with base (0, 60) and offset (110, 0), the item is
        // drawn at (110, 60).
        x = posX + offsetX;
        y = posY + offsetY;
        SetAnimation(keks);
        Reset();
        Play();
        SetFPS(5);
        SetEndCallback(true, afterKeks);
    }

    public void Wolf(float offsetX, float offsetY) {
        x = posX + offsetX;
        y = posY + offsetY;
        SetAnimation(wolf);
        Reset();
        Play();
        SetFPS(5);
        SetEndCallback(true, afterWolf);
    }
}
