/*
 * A static card sprite that holds an integer card code. The code is -1 until SetCard sets it.
 */
package com.synoza.crazy_slots.games.crazy_monkey.double_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.items.StaticItem;

public class Card extends StaticItem {
	public int card = -1;
	
	public Card(Sprite sprite) {
		super(sprite);
	}
	
	public void SetCard(int code) {
		card = code;
	}
}
