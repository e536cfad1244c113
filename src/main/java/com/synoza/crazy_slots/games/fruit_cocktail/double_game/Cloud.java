/*
 * Plays a short timed cloud sequence. Three cloud frames appear one after another, 100 ms apart.
 * Then a win or loss image stays for 1.5 s, after which everything is hidden and the stored
 * callback fires with 0. ShowWin or ShowLoss starts the sequence, Update advances it from the
 * frame delta, and Stop cancels it without calling back. Which items are visible doubles as the
 * sequence state, so Update reads visibility to know which stage comes next.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.double_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Cloud extends ItemsContainer
{
	ItemCallback callback;

	final float INTERVAL = 100; // 0.1 sec;
	final float LAST_INTERVAL = 1500; // 1.5sec;

	StaticItem[] cloud = new StaticItem[3];
	StaticItem cloudWin;
	StaticItem cloudLoss;

	boolean show = false;
	boolean win = false;

	/**
	 * Milliseconds left before the next stage.
	 */
	float interval = 0;

	public Cloud()
	{
		ResourceManager resources = Cuc.Resources();

		cloud[0] = new StaticItem(resources.GetSprite("games/fruit_cocktail", "cloud", 1));
		cloud[1] = new StaticItem(resources.GetSprite("games/fruit_cocktail", "cloud", 2));
		cloud[2] = new StaticItem(resources.GetSprite("games/fruit_cocktail", "cloud", 3));
		cloudWin = new StaticItem(resources.GetSprite("games/fruit_cocktail", "cloud-win"));
		cloudLoss = new StaticItem(resources.GetSprite("games/fruit_cocktail", "cloud-loss"));

		// Each layer is offset 3 units on both axes from the one before, so the result images sit
		// 9 units past cloud 0.
		cloud[1].x = 3;
		cloud[1].y = 3;
		cloud[2].x = cloud[1].x + 3;
		cloud[2].y = cloud[1].y + 3;
		cloudWin.x = cloud[2].x + 3;
		cloudWin.y = cloud[2].y + 3;
		cloudLoss.x = cloudWin.x;
		cloudLoss.y = cloudWin.y;

		AddItem(cloud[0]);
		AddItem(cloud[1]);
		AddItem(cloud[2]);
		AddItem(cloudWin);
		AddItem(cloudLoss);

		HideAll();
	}

	private void HideAll()
	{
		cloud[0].visible = false;
		cloud[1].visible = false;
		cloud[2].visible = false;
		cloudWin.visible = false;
		cloudLoss.visible = false;
	}

	public void ShowWin(ItemCallback callback)
	{
		this.callback = callback;
		HideAll();
		show = true;
		win = true;
		interval = INTERVAL;
		cloud[0].visible = true;
	}

	public void ShowLoss(ItemCallback callback)
	{
		this.callback = callback;
		show = true;
		win = false;
		interval = INTERVAL;
		cloud[0].visible = true;
	}

	public void Stop()
	{
		show = false;
		HideAll();
	}

	@Override
	public void Update(float delta)
	{
		if (show)
		{
			// delta is in seconds while the intervals are in milliseconds, so a 0.016 s frame
			// removes 16 ms.
			interval -= delta * 1000;

			if (interval <= 0)
			{
				// Stages are checked from the most advanced visible item down. A shown result
				// means the sequence is over.
				if (cloudWin.visible || cloudLoss.visible)
				{
					show = false;
					HideAll();
					if (callback != null)
						callback.Event(0);
				}
				else if (cloud[2].visible)
				{
					if (win)
						cloudWin.visible = true;
					else
						cloudLoss.visible = true;
					interval = LAST_INTERVAL;
				}
				else if (cloud[1].visible)
				{
					cloud[2].visible = true;
					interval = INTERVAL;
				}
				else
				{
					cloud[1].visible = true;
					interval = INTERVAL;
				}
			}
		}
	}
}
