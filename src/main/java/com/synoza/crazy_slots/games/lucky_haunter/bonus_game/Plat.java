/*
 * Plate for the super bonus game that changes its single sprite to show the result. Reset shows
 * the plain plate and hides the value. Open with 0 shows the fish and keeps the value hidden. Any
 * other prize shows the chicken together with the value.
 */
package com.synoza.crazy_slots.games.lucky_haunter.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;

public class Plat extends ItemsContainer {

    /**
     * Created with no sprite; the Reset call in the constructor assigns the plate image.
     */
    private StaticItem sprite = new StaticItem(null);
    private PrizeValue prizeItem;
    private Sprite fish;
    private Sprite chicken;
    private Sprite plat;

    public Plat() {
        prizeItem = new PrizeValue();

        AddItem(sprite);
        AddItem(prizeItem);

        fish = Cuc.Resources().GetSprite("games/lucky_haunter", "fish");
        chicken = Cuc.Resources().GetSprite("games/lucky_haunter", "chicken");
        plat = Cuc.Resources().GetSprite("games/lucky_haunter", "plat");

        // Called before the prize value is positioned; Reset only sets sprite and value, so the
        // order does not matter.
        Reset();

        prizeItem.x = 42;
        prizeItem.y = 50;
    }

    public void Reset() {
        sprite.SetSprite(plat);
        prizeItem.SetValue(0);
        prizeItem.visible = false;
    }

    public PrizeValue GetPrizeItem() {
        return prizeItem;
    }

    public void Open(int prize) {
        if (prize == 0) {
            sprite.SetSprite(fish);
        } else {
            prizeItem.SetValue(prize);
            prizeItem.visible = true;
            sprite.SetSprite(chicken);
        }
    }

}
