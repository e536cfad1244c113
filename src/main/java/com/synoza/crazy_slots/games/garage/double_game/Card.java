/*
 * A card sprite that keeps its card id (-1 until SetCard) and reports a fixed width of 42 for
 * layout.
 */
package com.synoza.crazy_slots.games.garage.double_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.items.StaticItem;

public class Card extends StaticItem {
    public int card=-1;

    public Card(Sprite sp) {
        super(sp);
    }

    public void SetCard(int id){
        card=id;
    }

    @Override
    public float GetWidth() {
        return 42;
    }
}
