/*
 * Shows a card image chosen by index from the lobby card set; SetCard makes it visible and records
 * the index in card, which stays -1 until the first call.
 */
package com.synoza.crazy_slots.games.keks.double_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

public class Card extends StaticItem {
    public int card = -1;
    private ResourceManager resources;

    public Card() {
        super(null);
        resources = Cuc.Resources();
    }

    public void SetCard(int card) {
        this.visible = true;
        this.card = card;
        SetSprite(resources.GetSprite("lobby", "card", card));
    }

    public void Hide() {
        this.visible = false;
    }

    /**
     * Fixed at 42 whatever the sprite, so card layout and cursor centring do not depend on the
     * image.
     */
    @Override
    public float GetWidth() {
        return 42;
    }
}
