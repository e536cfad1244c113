/*
 * Wraps another item and passes size, update and drawing through to it, adding a hit test; the
 * wrapped item is drawn at this item's position, so it is tested where it was last drawn.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.items.types.ItemCallback;

/**
 * Draws its item and calls the callback on a press inside the item's drawn bounds (the sprite's
 * bounds after its scale, when it has one).
 */
public class ClickableItem extends Item {
	private final Item item;
	private final ItemCallback callback;

	public ClickableItem(Sprite sprite, ItemCallback callback) {
		this(new StaticItem(sprite), callback);
	}

	public ClickableItem(Item item, ItemCallback callback) {
		this.item = item;
		this.callback = callback;
	}

	public Item GetItem() {
		return item;
	}

	@Override
	public float GetWidth() {
		return item.GetWidth();
	}

	@Override
	public float GetHeight() {
		return item.GetHeight();
	}

	@Override
	public void Update(float delta) {
		item.Update(delta);
	}

	@Override
	public void Draw(SpriteBatch batch, float x, float y) {
		super.Draw(batch, x, y);
		if (visible) item.Draw(batch, x, y);
	}

	@Override
	public boolean ProcessDown(float x, float y) {
		if (!visible || !Hit(item, x, y)) return false;
		// A hit returns true even with no callback, so the press still stops items that come
		// later.
		if (callback != null) callback.Event(0);
		return true;
	}

	static boolean Hit(Item item, float x, float y) {
		Sprite s = item.GetSprite();
		// The rectangle comes from the sprite's own position and scale, so it is only as current
		// as the last setPosition on that sprite.
		if (s != null) return s.getBoundingRectangle().contains(x, y);
		// Without a sprite, the test uses where the item was last drawn (0,0 before its first
		// draw); edges count as inside.
		float ax = item.GetAbsoluteX(), ay = item.GetAbsoluteY();
		return x >= ax && x <= ax + item.GetWidth() && y >= ay && y <= ay + item.GetHeight();
	}
}
