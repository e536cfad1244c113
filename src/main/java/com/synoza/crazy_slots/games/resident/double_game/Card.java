/*
 * Card sprite that stores a card value, which stays -1 until SetCard, and reports a fixed width of
 * 42.
 */
package com.synoza.crazy_slots.games.resident.double_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.items.StaticItem;

public class Card extends StaticItem {
    public int card = -1;

    public Card(Sprite sprite) {
        super(sprite);
    }

    public void SetCard(int c) {
        card = c;
    }

    @Override
    public float GetWidth() {
        return 42;
    }
}
