/*
 * Holds one card's sprite plus its card number, which stays -1 until SetCard is called, and always
 * reports a fixed layout width of 42.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.double_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.items.StaticItem;

public class Card extends StaticItem
{
	public int card = -1;

	public Card(Sprite sprite)
	{
		super(sprite);
	}

	public void SetCard(int card)
	{
		this.card = card;
	}

	@Override
	public float GetWidth()
	{
		return 42;
	}
}
