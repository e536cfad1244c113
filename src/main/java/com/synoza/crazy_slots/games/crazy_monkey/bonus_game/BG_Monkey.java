/*
 * Drives the bonus-round monkey as one sprite animation whose frame set it swaps for standing,
 * pulling a rope, eating a banana, being hit and seeing stars. Each of these except stars has a
 * helmet form and a bare form, picked from withHelmet when the action starts. Each action sets its
 * frames, its frame rate and an end callback, so the end of one animation starts the next step. A
 * pull reports its rope index through the after-pulling listener, and the owner then calls
 * StayAfterPull. That leads either to Eat and then Stay, or to Hit, which reports 1 or 0 through
 * the after-anvil listener.
 */
package com.synoza.crazy_slots.games.crazy_monkey.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.games.crazy_monkey.Res;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class BG_Monkey extends Animation {
	
	/**
	 * Read only when an action picks its frames, so changing it alone does not alter the animation
	 * already playing.
	 */
	boolean withHelmet=false;
	
	/**
	 * Base x that SetMonkeyX() restores after StayAfterPull and Eat have shifted x.
	 */
	private float monkeyX = 0;
	
	boolean eat=false;
	
	private ResourceManager resources;
	
    /**
     * Frame arrays loaded once in the constructor; each action pairs a bare set with its helmet
     * set, except stars, which has one set.
     */
    Sprite [] 
         stay, 
         stayHelmet,
         pullRope,
         pullRopeHelmet,
         eatBanana,
         eatBananaHelmet,
         hit,
         hitHelmet,
         stars;

	/**
	 * Set by the owner; they receive the rope index after a pull, and 1 or 0 after a hit.
	 */
	ItemCallback afterPullingCallback;
	ItemCallback afterAnvilCallback;
	
	
	public BG_Monkey(ResourceManager resources) {
		super(null);
		this.resources = resources;
		
		stay = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_BONUS_STAY_ANIM);
		stayHelmet = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_HELMET_BONUS_STAY_ANIM);
		pullRope = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_ROPE_ANIM);
		pullRopeHelmet = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_HELMET_ROPE_ANIM);
		eatBanana = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_BANANA_ANIM);
		eatBananaHelmet = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_HELMET_BANANA_ANIM);
		hit = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_FALL_ANIM);
		hitHelmet = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_HELMET_FALL_ANIM);
		stars = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_STARS_ANIM);

		// The helmet starts on, so the first Stay picks the helmet standing frames.
		withHelmet = true;
		
		Stay();
	}
	
	public void SetHelmet(boolean enabled) {
		withHelmet = enabled;
	}

	public boolean WithHelmet() {
		return withHelmet;
	}
	
	/**
	 * Each action calls this after choosing its frames so the new set plays from its first frame.
	 */
	void ResetAnimation() {
		Reset();
		Play();
	}
	
	public void SetMonkeyX(float x) {
		monkeyX = x;
		SetMonkeyX();
	}
	
	public void SetMonkeyX() {
		this.x = monkeyX;
	}
	
	public void Stay() {
		if (withHelmet) SetAnimation(stayHelmet);
		else SetAnimation(stay);
		
		SetFPS(7);
		ResetAnimation();
		// Passes no callback, so a callback left by the previous action does not fire from the
		// standing frames.
		SetEndCallback(false, null);
	}
	
	
	public void SetAfterPullingListener(ItemCallback listener) {
		afterPullingCallback = listener;		
	}
	
	public void SetAfterAnvilListener(ItemCallback listener) {
		afterAnvilCallback = listener;		
	}
	
	/**
	 * Kept in a field because the end callback reads it only when the pull animation finishes.
	 */
	private int ropeIdx;
	public void Pull(int ropeIdx) {
		this.ropeIdx = ropeIdx;
		
		if (withHelmet) SetAnimation(pullRopeHelmet);
		else SetAnimation(pullRope);

		SetFPS(10);
		ResetAnimation();
		SetEndCallback(true, new ItemCallback() {			
			@Override
			public void Event(long value) {
				if (afterPullingCallback!=null)
					afterPullingCallback.Event(BG_Monkey.this.ropeIdx);
			}
		});
	}	
		
	public void StayAfterPull(boolean banana) {
		// Moves the monkey 34 units right of where it pulled before it stands.
		x+=34;
		
		if (withHelmet) SetAnimation(stayHelmet);
		else SetAnimation(stay);
		ResetAnimation();
		
		// True means a positive prize: the stand plays at 12 fps and then eats; otherwise it plays
		// at 9 fps and then Hit runs.
		if (banana) {						
			SetFPS(12);
			SetEndCallback(true, new ItemCallback() {			
				@Override
				public void Event(long value) {
					// Passes -1, moving the monkey one unit left while it eats; the eat end
					// callback adds the unit back.
					Eat(-1);
				}
			});
		}
		else {
			SetFPS(9);
			SetEndCallback(true, new ItemCallback() {			
				@Override
				public void Event(long value) {
					Hit();
				}
			});
		}
	}
		
	
	public void Eat(float xOffset) {
		x += xOffset;
		
		eat=true;
		
		if (withHelmet) SetAnimation(eatBananaHelmet);
		else SetAnimation(eatBanana);
		
		SetFPS(27);
		SetEndCallback(true, new ItemCallback() {			
			@Override
			public void Event(long value) {
				// Cancels the -1 offset from StayAfterPull before standing again.
				x += 1;
				Stay();						
			}
		});	
		resources.PlaySound("eat-banana");			
		ResetAnimation();
	}
	
	@Override
	public void Update(float deltaTime) {
		super.Update(deltaTime);
	}
	
	/**
	 * Helmet frames end by reporting 1, which lets the owner remove the helmet and go on; bare
	 * frames switch to stars and report 0, which the owner treats as a lost round.
	 */
	public void Hit() {
		if (withHelmet) {
			SetAnimation(hitHelmet);
			SetEndCallback(true, new ItemCallback() {			
				@Override
				public void Event(long value) {					
					afterAnvilCallback.Event(1);
				}
			});
			SetFPS(10);
		}
		else {
			SetAnimation(hit);
			SetEndCallback(true, new ItemCallback() {			
				@Override
				public void Event(long value) {
					Stars();
					afterAnvilCallback.Event(0);
				}
			});			
			SetFPS(10);
			
		}
		
		ResetAnimation();
	}
	
	/**
	 * Last animation of a lost round, so it gets no end callback.
	 */
	public void Stars() {
		SetAnimation(stars);
		SetFPS(10);
		ResetAnimation();
		SetEndCallback(false, null);
	}

}
