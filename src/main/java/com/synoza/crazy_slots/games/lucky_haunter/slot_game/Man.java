/*
 * Drives a character animation through an idle loop of blink, then look, then rotate, then back to
 * blink, each at 10 frames per second. Each step sets the frame rate, swaps in its frames,
 * restarts and plays, then registers an end callback that starts the next step. Win plays the win
 * frames at 5 frames per second and then returns to the idle loop through Blink.
 */
package com.synoza.crazy_slots.games.lucky_haunter.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.lucky_haunter.Res;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Man extends Animation {

	private Sprite [] blink;
	private Sprite [] look;
	private Sprite [] rotate;
	private Sprite [] win;
	
	public Man() {
		
		// No frames are passed here. Blink, called at the end of the constructor, supplies the
		// first frame set and starts the loop.
		super(null);
		
		ResourceManager r = Cuc.Resources();
		
		// Get animations
		blink = r.GetAnimation("games/lucky_haunter", Res.MAN_BLINK_ANIM);
		look = r.GetAnimation("games/lucky_haunter", Res.MAN_LOOK_ANIM);
		rotate = r.GetAnimation("games/lucky_haunter", Res.MAN_ROTATE_ANIM);
		win = r.GetAnimation("games/lucky_haunter", Res.MAN_WIN_ANIM);

		Blink();
		
	}
	
	public void Blink() {
		
		SetFPS(10);
		SetAnimation(blink);
		Reset();
		Play();
		
		SetEndCallback(true, new ItemCallback() {
			public void Event(long obj) { Look(); }
		});
		
	}

	public void Look() {
		
		SetFPS(10);
		SetAnimation(look);
		Reset();
		Play();
		
		SetEndCallback(true, new ItemCallback() {
			public void Event(long obj) { Rotate(); }
		});
		
	}

	public void Rotate() {
		
		SetFPS(10);
		SetAnimation(rotate);
		Reset();
		Play();
		
		SetEndCallback(true, new ItemCallback() {
			public void Event(long obj) { Blink(); }
		});
		
	}

	/**
	 * Can be called at any point in the idle loop. When the win frames end, the callback restarts
	 * the loop from Blink.
	 */
	public void Win() {
		
		SetFPS(5);
		SetAnimation(win);
		Reset();
		Play();
		
		SetEndCallback(true, new ItemCallback() {
			public void Event(long obj) { Blink(); }
		});
		
	}
	
}
