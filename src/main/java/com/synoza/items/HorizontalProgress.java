/*
 * Keeps fill's original texture coordinates and width from construction and rebuilds the cut
 * region on each draw from them, so repeated draws never shrink it further.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.items.resources.ResourceManager;

/**
 * A bar: back is drawn whole, fill over it cut to value (0..1) of its width from the left.
 * NaN counts as 0; other values are clamped.
 */
public class HorizontalProgress extends Item {
	private final Sprite back, fill;
	private final float u, u2, width;
	private float value;

	/** The resources and the int are not needed by this bar. */
	public HorizontalProgress(ResourceManager resources, Sprite back, Sprite fill, int unused) {
		this.back = back;
		this.fill = fill;
		u = fill.getU();
		u2 = fill.getU2();
		width = fill.getWidth();
	}

	public void SetValue(float value) {
		this.value = Float.isNaN(value) ? 0 : Math.max(0, Math.min(1, value));
	}

	@Override
	public void Draw(SpriteBatch batch, float x, float y) {
		super.Draw(batch, x, y);
		if (!visible) return;
		back.setPosition(x, y);
		back.draw(batch);
		// At 0 only the back is drawn and fill is left as it was.
		if (value <= 0) return;
		// Example: u 0.2, u2 0.6 and value 0.5 give u2 = 0.4; with a width of 80, 40 units are
		// drawn.
		fill.setRegion(u, fill.getV(), u + (u2 - u) * value, fill.getV2());
		fill.setSize(width * value, fill.getHeight());
		fill.setPosition(x, y);
		fill.draw(batch);
	}
}
