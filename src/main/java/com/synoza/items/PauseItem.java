package com.synoza.items;

import com.synoza.items.types.ItemCallback;

/**
 * A one-shot timer driven by Update (seconds). Pause takes milliseconds and replaces any pending
 * callback; the callback may arm a new pause.
 */
public class PauseItem extends Item {
	private float secondsLeft;
	private ItemCallback callback;

	public void Pause(int ms, ItemCallback callback) {
		secondsLeft = ms / 1000f;
		this.callback = callback;
	}

	public void Stop() {
		callback = null;
	}

	@Override
	public void Update(float delta) {
		if (callback == null) return;
		secondsLeft -= delta;
		if (secondsLeft > 0) return;
		ItemCallback c = callback;
		callback = null;
		c.Event(0);
	}
}
