/*
 * Garage door animation that stays stopped until Open plays it at 3 frames per second and hides it
 * when it ends; Close rewinds it and shows it again.
 */
package com.synoza.crazy_slots.games.garage.lock_bonus_game;

import com.synoza.crazy_slots.games.garage.Animations;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class GarageDoor extends Animation {

	public GarageDoor(ResourceManager resources) {
		super(resources.GetAnimation("games/garage", Animations.LOCK_BONUS_GARAGE));
		SetFPS(3);
		Stop();
	}

	public void Open(){
		Play();
		SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long value) {
				visible = false;
			}
		});
	}
	
	public void Close(){
		Reset();
		Stop();
		visible = true;
	}
}
