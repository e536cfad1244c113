/*
 * The double game's result cloud. ShowWin or ShowLoss shows the first of three cloud sprites.
 * Update then shows the second and third 100 ms apart, then the win or loss sprite for 1500 ms.
 * After that everything hides and the stored callback gets 0. Each sprite is placed 3 units right
 * and down from the one before it. Stop ends the sequence without calling the callback.
 */
package com.synoza.crazy_slots.games.crazy_monkey.double_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Cloud extends ItemsContainer {
	StaticItem cloud[];
	StaticItem cloudWin;
	StaticItem cloudLoss;

	/**
	 * Both intervals are in milliseconds, since Update converts delta with *1000.
	 */
	final float INTERVAL = 100;
	final float LAST_INTERVAL = 1500;
	
	/**
	 * Milliseconds left in the current step.
	 */
	float interval;
	
	/**
	 * Only while show is true does Update move the sequence on.
	 */
	boolean show;
	/**
	 * Decides whether the win sprite or the loss sprite ends the sequence.
	 */
	boolean win;
	
	ItemCallback callback;
	
	public Cloud(ResourceManager resources) {
		cloud = new StaticItem[3];
		
		show = false;
		win = false;
		interval = 0;
		
		cloud[0] = new StaticItem(resources.GetSprite("games/crazy_monkey", "cloud", 1));
		cloud[1] = new StaticItem(resources.GetSprite("games/crazy_monkey", "cloud", 2));
		cloud[2] = new StaticItem(resources.GetSprite("games/crazy_monkey", "cloud", 3));
		cloudWin = new StaticItem(resources.GetSprite("games/crazy_monkey", "cloud-win"));
		cloudLoss = new StaticItem(resources.GetSprite("games/crazy_monkey", "cloud-loss"));
		
		cloud[1].x = 3;
		cloud[1].y = 3;
		
		cloud[2].x = cloud[1].x+3;
		cloud[2].y = cloud[1].y+3;
		
		cloudWin.x = cloud[2].x+3;
		cloudWin.y = cloud[2].y+3;
		
		cloudLoss.x = cloudWin.x;
		cloudLoss.y = cloudWin.y;
		
		AddItem(cloud[0]);
		AddItem(cloud[1]);
		AddItem(cloud[2]);
		AddItem(cloudWin);
		AddItem(cloudLoss);
		
		HideAll();
	}
	
	private void HideAll() {
		cloud[0].visible = false;
		cloud[1].visible = false;
		cloud[2].visible = false;
		cloudWin.visible = false;
		cloudLoss.visible = false;
	}
	
	public void ShowWin(ItemCallback callback) {
		this.callback = callback;
		
		HideAll();
		show = true;
		win = true;
		interval = INTERVAL;
		cloud[0].visible = true;
	}
	
	public void ShowLoss(ItemCallback callback) {
		this.callback = callback;
		
		show = true;
		win = false;
		interval = INTERVAL;
		cloud[0].visible = true;
	}
	
	public void Stop() {
		show = false;
		HideAll();
	}
	
	public void Update(float delta) {
		if (show) {
			interval -= delta*1000.0f;
			if (interval <= 0) {
				// clouds appear one by one, then the result, then everything hides
				if (cloudWin.visible || cloudLoss.visible) {
					show = false;
					HideAll();
					// A null callback is allowed; the cloud then just hides.
					if (callback!=null)
						callback.Event(0);
				}
				else
					if (cloud[2].visible) {
						if (win)
							cloudWin.visible = true;
						else
							cloudLoss.visible = true;
						interval = LAST_INTERVAL;
					}
					else
						if (cloud[1].visible) {
							cloud[2].visible = true;
							interval = INTERVAL;
						}
						else {
							cloud[1].visible = true;
							interval = INTERVAL;
						}
			}
			
		}
	}
}
