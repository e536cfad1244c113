/*
 * A card slot whose sprite is looked up by card number; SetCard makes it visible, and Hide makes
 * it invisible.
 */
package com.synoza.crazy_slots.games.lucky_haunter.double_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

/**
 * Карта
 */

public class Card extends StaticItem  {
	public int card = -1;

	private ResourceManager resources = Cuc.Resources();

	public Card() {
		super(null);
	}

	public void SetCard(int card) {
		visible = true;
		this.card = card;

		SetSprite(resources.GetSprite("games/lucky_haunter", "card", card));
	}

	public void Hide() {
        visible = false;
	}

	@Override
	public float GetWidth() {
		return 42;
	}
}
