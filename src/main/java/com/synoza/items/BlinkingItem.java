/*
 * Wraps two clickable items and uses showSecond to choose which one draws and takes presses; both
 * are updated every frame, so an animation in the hidden one keeps running.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Shows first, then after StartBlink alternates with second every half second (also while
 * hidden). Only the frame shown takes a press.
 */
public class BlinkingItem extends Item {
	private static final float INTERVAL = 0.5f;
	private final ClickableItem first, second;
	private boolean blinking, showSecond;
	private float time;

	public BlinkingItem(ClickableItem first, ClickableItem second) {
		this.first = first;
		this.second = second;
	}

	public void StartBlink() {
		blinking = true;
	}

	private ClickableItem Shown() {
		return showSecond ? second : first;
	}

	@Override
	public void Update(float delta) {
		first.Update(delta);
		second.Update(delta);
		if (!blinking) return;
		time += delta;
		// Example: delta 1.2 flips twice and keeps 0.2 s, so after a long frame the same item can
		// still be showing.
		while (time >= INTERVAL) {
			time -= INTERVAL;
			showSecond = !showSecond;
		}
	}

	@Override
	public void Draw(SpriteBatch batch, float x, float y) {
		super.Draw(batch, x, y);
		// The child is drawn at the given position with no offset of its own.
		if (visible) Shown().Draw(batch, x, y);
	}

	@Override
	public boolean ProcessDown(float x, float y) {
		return visible && Shown().ProcessDown(x, y);
	}
}
