/*
 * Animates a speech bubble. Three small puffs appear one after another, then a win or loss bubble
 * stays up, and then everything hides and the stored callback fires. ShowWin or ShowLoss starts
 * the sequence, Update advances it using the frame time, and Stop cancels it without calling back.
 * The current stage is read from which pieces are visible, so visibility doubles as the state.
 */
package com.synoza.crazy_slots.games.lucky_haunter.double_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

/**
 * Облако с ответом
 *
 */

public class Cloud extends ItemsContainer {
    ItemCallback callback;

    final float INTERVAL = 100; // Интервал в мс
    final float LAST_INTERVAL = 1500; // Интервал в мс
	StaticItem[] cloud = new StaticItem[3];

	boolean show = false, win = false;
	float interval = 0;
    StaticItem cloudWin;
	StaticItem cloudLoss;

	public Cloud() {
		ResourceManager resources = Cuc.Resources();

		cloud[0] = new StaticItem(resources.GetSprite("games/lucky_haunter", "cloud", 1));
		cloud[1] = new StaticItem(resources.GetSprite("games/lucky_haunter", "cloud", 2));
		cloud[2] = new StaticItem(resources.GetSprite("games/lucky_haunter", "cloud", 3));
		cloudWin = new StaticItem(resources.GetSprite("games/lucky_haunter", "cloud-win"));
		cloudLoss = new StaticItem(resources.GetSprite("games/lucky_haunter", "cloud-loss"));

		// Each piece is offset by 3 on both axes from the previous one, so the puffs sit at 0, 3
		// and 6 and both result bubbles sit at 9.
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

		// Nothing shows until a Show call.
		HideAll();
	}

	/**
	 * Скрыть все
	 */

	private void HideAll() {
		cloud[0].visible = false;
		cloud[1].visible = false;
		cloud[2].visible = false;
		cloudWin.visible = false;
		cloudLoss.visible = false;
	}

    /**
     * Показать облачко с победой
     */

	public void ShowWin(ItemCallback callback) {
		this.callback = callback;

		HideAll();
		show = true;
		win = true;
		interval = INTERVAL;
		cloud[0].visible = true;
	}

    /**
     * Показать облачко с поражением
     */

	public void ShowLoss(ItemCallback callback) {
		this.callback = callback;

		show = true;
		win = false;
		interval = INTERVAL;
		cloud[0].visible = true;
	}

    /**
     * Остановить
     */

	public void Stop() {
		show = false;
		HideAll();
	}

    /**
     * Обновление
     */

    @Override
	public void Update(float deltaTime) {
		if (show) {
			// deltaTime is in seconds and interval is in milliseconds; for example, a 0.016 s
			// frame removes 16 ms.
			interval -= deltaTime * 1000;

			if (interval <= 0) {
				// Stages are checked from last to first. A finished result bubble hides everything
				// and calls back; the third puff brings the result bubble for 1500 ms; the second
				// puff brings the third; otherwise the second appears. The callback comes 3 × 100
				// + 1500 = 1800 ms after Show.
				if (cloudWin.visible || cloudLoss.visible) {
					show = false;
					HideAll();
					if (callback != null) {
						callback.Event(0);
					}
				} else if (cloud[2].visible) {
                    if (win) {
                        cloudWin.visible = true;
                    } else {
                        cloudLoss.visible = true;
                    }
                    interval = LAST_INTERVAL;
				} else if (cloud[1].visible) {
                    cloud[2].visible = true;
                    interval = INTERVAL;
				} else {
                    cloud[1].visible = true;
                    interval = INTERVAL;
				}
			}
		}
	}
}
