/*
 * Animated resident with an extinguisher overlay that plays one clip at a time on a single
 * Animation. While idle, Think and Search start each other from their end callbacks, so the figure
 * loops between the two clips until another clip replaces that callback. Hit, Explosion and
 * Smother install the caller's callback instead. Hit records the safe being struck, and Explosion
 * and Smother act on that stored safe, so Hit must run first.
 */
package com.synoza.crazy_slots.games.resident.bonus_game.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.resident.Res;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class BG_Resident extends ItemsContainer {

	private Sprite[] search;
	private Sprite[] think;
	private Sprite[] hit;
	private Sprite[] explosion;
	private Sprite[] smother;
	
	private BG_Extinguisher	exting;
	private Animation resident;
	
	/**
	 * Set only by Hit; it stays null until the first hit.
	 */
	private Safe	currentSafe = null;
	
	/**
	 * Home position saved by SetPosition, so Think can move the figure back after the caller
	 * shifts it next to a safe.
	 */
	private float	initPosX = 0;
	private float	initPosY = 0;
	
	public BG_Resident ()
	{
		ResourceManager res = Cuc.Resources();
	
		this.search = res.GetAnimation("games/resident", Res.DOUBLE_RESIDENT_SEARCH_ANIM);
		this.think = res.GetAnimation("games/resident", Res.DOUBLE_RESIDENT_THINK_ANIM);
		this.hit = res.GetAnimation("games/resident", Res.BONUS_RESIDENT_HIT_ANIM);
		this.explosion = res.GetAnimation("games/resident", Res.BONUS_RESIDENT_EXPLOSION_ANIM);
		this.smother = res.GetAnimation("games/resident", Res.BONUS_RESIDENT_SMOTHER_ANIM);

		exting = new BG_Extinguisher ();
		exting.SetDouble ();
		
		resident = new Animation (null);
		
		Think ();
		
		AddItem (resident);
		AddItem (exting);
				
	}
	
	public void SetPosition (float x, float y)
	{
		initPosX = x;
		initPosY = y;
		
		this.x = x;
		this.y = y;
	}
	
	public void Search ()
	{
		resident.SetFPS(7.0f);
		resident.SetAnimation(search);
		resident.Reset();
		resident.Play();
		resident.SetEndCallback(true, new ItemCallback() {
			
			@Override
			public void Event(long val) {
				Think ();
				
			}
		});
	}
	
	
	public void Think ()
	{
		this.x = initPosX; this.y = initPosY;
		exting.SetDouble ();
		
		resident.SetFPS(5.0f);
		resident.SetAnimation(think);
		resident.Reset();
		resident.Play();
		resident.SetEndCallback(true, new ItemCallback() {
			
			@Override
			public void Event(long val) {
				Search ();
				
			}
		});
	}
	
	public void Hit (Safe safe, ItemCallback callback)
	{	
		currentSafe = safe;
		// Switches the overlay to the bonus sprite at x 0; the next Think restores the double
		// sprite at x 15.
		exting.SetBonus ();
		resident.SetFPS(10.0f);
		resident.SetAnimation(hit);
		resident.Reset();
		resident.Play();
		resident.SetEndCallback(true, callback);
	}
	
	public void Explosion (ItemCallback callback)
	{
		currentSafe.ClearPrize();
		resident.SetFPS(10.0f);
		resident.SetAnimation(explosion);
		resident.Reset();
		resident.Play();
		resident.SetEndCallback(true, callback);
	}
	
	public void Smother (final ItemCallback afterSmother)
	{
		SetExting (false);
		
		resident.SetFPS(10.0f);
		resident.SetAnimation(smother);
		resident.Reset();
		resident.Play();
		// When the clip ends, the figure returns to its idle loop, the struck safe shows the
		// foamed bomb, and only then is the caller notified with 0.
		resident.SetEndCallback(true, new ItemCallback() {
			
			@Override
			public void Event(long val) {
				Think ();
				currentSafe.Foam ();
				afterSmother.Event(0);
			}
		});
	}
	
	public void SetExting (boolean show)
	{
		exting.visible = show;
	}
}
