/*
 * Adds an enabled flag to ClickableItem that switches between the normal drawing and press
 * handling and a separate disabled image.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.items.types.ItemCallback;

/**
 * A button that starts enabled. Disabled, it draws disabledItem instead and ignores presses.
 */
public class DisabledClickableItem extends ClickableItem {
	private final StaticItem disabledItem;
	private boolean enabled = true;

	public DisabledClickableItem(Sprite sprite, StaticItem disabledItem, ItemCallback callback) {
		super(sprite, callback);
		this.disabledItem = disabledItem;
	}

	public void Enable() {
		enabled = true;
	}

	public void Disable() {
		enabled = false;
	}

	public boolean IsEnabled() {
		return enabled;
	}

	@Override
	public void Draw(SpriteBatch batch, float x, float y) {
		if (enabled) {
			super.Draw(batch, x, y);
		} else {
			// Sets the drawn position by hand because super.Draw is skipped, so the item's
			// absolute position stays correct while disabled.
			absX = x;
			absY = y;
			if (visible) disabledItem.Draw(batch, x, y);
		}
	}

	@Override
	public boolean ProcessDown(float x, float y) {
		// The check comes first, so the callback never runs while disabled, and false lets the
		// press go on to other items.
		return enabled && super.ProcessDown(x, y);
	}
}
