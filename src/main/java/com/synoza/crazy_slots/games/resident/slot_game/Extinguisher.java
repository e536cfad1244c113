/*
 * A sprite item whose enabled state is only its inherited visible flag. It starts disabled, and
 * the three methods set or read that flag.
 */
package com.synoza.crazy_slots.games.resident.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.items.StaticItem;

public class Extinguisher extends StaticItem {

	public Extinguisher(Sprite sprite) {
		super(sprite);
		Disable(); //по умолчанию fire extinguisher не активен
	}
	
	public void Enable() {
		this.visible = true;
	}
	
	public void Disable(){
		this.visible = false;
	}

	public boolean IsEnabled() {
		return this.visible;
	}
	
}
