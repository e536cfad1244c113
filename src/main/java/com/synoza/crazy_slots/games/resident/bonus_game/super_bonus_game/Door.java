/*
 * Door button for the super bonus scene, drawn from one sprite, that runs the creator's callback
 * when clicked.
 */
package com.synoza.crazy_slots.games.resident.bonus_game.super_bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ClickableItem;
import com.synoza.items.types.ItemCallback;

public class Door extends ClickableItem {
    public Door(ItemCallback callback) {
        super(Cuc.Resources().GetSprite("games/resident", "sb-door-button"), callback);
    }
}
