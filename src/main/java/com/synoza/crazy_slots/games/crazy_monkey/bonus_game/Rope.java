/*
 * A rope in the bonus game: a looping rope animation with a hidden prize value on top. After
 * GetPrize the rope hides and a 1200 ms pause runs. Then the prize appears and rises at 112 units
 * per second until it passes half the rope animation's height, and its value goes to the BonusGame
 * through FinishRopePrizeAnimation. A zero prize ends once the pause runs out, without rising or
 * reporting. Reset readies the rope for another round.
 */
package com.synoza.crazy_slots.games.crazy_monkey.bonus_game;

import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.crazy_monkey.Res;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;

public class Rope extends ItemsContainer {
	private boolean up = false;
	/**
	 * Milliseconds left before the prize starts rising; Update subtracts delta*1000 from it.
	 */
	private double pause = 0;
	private Animation rope;
	public PrizeValue prize;

	private BonusGame scene;
	
	public Rope(ResourceManager resources, BonusGame scene) {
		this.scene = scene;
		prize = new PrizeValue();

		rope = new Animation(resources.GetAnimation("games/crazy_monkey", Res.ROPE_ANIM));
		AddItem(rope);
		AddItem(prize);

		rope.SetFPS(10.0f);
		rope.SetRandomFrame();
		rope.Play();

		prize.visible = false;
		prize.y = 0;
	}
	
	public void Reset() {
		rope.visible = true;
		prize.visible = false;
		prize.SetValue(0);	
		up = false;
	}
	
	public void Play() {
		rope.Play();
	}
	
	public void Stop() {
		rope.Stop();
		rope.GoToFrame(0);
	}
	
	public void GetPrize(int value) {
		rope.visible = false;
		prize.visible = false;
		prize.SetValue(value);	
		up = true;
		// The prize stays hidden and still for 1200 ms before it rises.
		pause = 1200;
		
		prize.y = 0;
	}
	
	public boolean IsRopeVisible() {
		return rope.visible;
	}
	
	public void Update(float delta) {
		super.Update(delta);
		
		if (up) {
			// wait before the prize starts rising; an empty prize just ends the animation
			if (pause > 0) {
				pause -= delta*1000.0f;
				if (pause <= 0)
					if (prize.GetValue()==0) {
						up = false;
					}
			}
			else {
				prize.visible = true;
				prize.y += delta*112;
				// The prize stops at exactly half the rope animation's height. If that height were
				// 200, the limit is 100, reached in about 0.9 s at 112 per second.
				if (prize.y > rope.GetHeight()/2.0) {
					prize.y = rope.GetHeight()/2;
					up = false;
					scene.FinishRopePrizeAnimation(prize.GetValue());
				}
			}
		}
	}

	/**
	 * A fixed height that does not depend on the rope animation's frames.
	 */
	public float GetHeight() {
		return 133;
	}
}
