/*
 * Mascot animation that alternates endlessly between blink at 10 fps and roll at 7 fps, the end
 * callback of each starting the other. Win plays at 5 fps and then returns to blinking, while Look
 * clears the end callback so no sequence follows it. Each method swaps the frames, rewinds and
 * plays before setting the callback.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.fruit_cocktail.Animations;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Strawberry extends Animation {
	private Sprite[] blink;
	private Sprite[] roll;
	private Sprite[] win;
	private Sprite[] look;
	
	public Strawberry()
	{
		super(null);
		
		ResourceManager resources = Cuc.Resources();
		blink = resources.GetAnimation("games/fruit_cocktail", Animations.STRAWBERRY_BLINK);
		roll = resources.GetAnimation("games/fruit_cocktail", Animations.STRAWBERRY_ROLL);
		win = resources.GetAnimation("games/fruit_cocktail", Animations.STRAWBERRY_WIN);
		look = resources.GetAnimation("games/fruit_cocktail", Animations.STRAWBERRY_LOOK);
		// Starts the idle blink and roll cycle as soon as all four frame sets are loaded.
		Blink();
	}
	
	public void Blink()
	{
		SetFPS(10);
		SetAnimation(blink);
		Reset();
		Play();
		
		SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long data) {
				Roll();
			}
		});
	}
	
	public void Roll()
	{
		SetFPS(7);
		SetAnimation(roll);
		Reset();
		Play();
		
		SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long data) {
				Blink();
			}
		});
	}
	
	public void Win()
	{
		SetFPS(5);
		SetAnimation(win);
		Reset();
		Play();
		
		SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long data) {
				Blink();
			}
		});
	}
	
	public void Look()
	{
		SetFPS(7);
		SetAnimation(look);
		Reset();
		Play();
		SetEndCallback(false, null);
		
	}
}
