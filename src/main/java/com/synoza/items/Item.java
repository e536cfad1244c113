/*
 * Gives every item its default behaviour: Draw only records the absolute position, input does
 * nothing and returns false, size is 0, and there is no sprite. Subclasses override what they need
 * and call super.Draw so absX and absY stay current for hit tests.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base of everything drawn. x, y are relative to the parent; Draw gets the absolute position
 * (parent's absolute position plus x, y) and draws there. y points up.
 */
public class Item {
	public float x, y;
	public boolean visible = true;
	/** Where the item was last drawn. */
	protected float absX, absY;

	public void Draw(SpriteBatch batch, float x, float y) {
		absX = x;
		absY = y;
	}

	/** delta is in seconds. */
	public void Update(float delta) {
	}

	/** Returns true when the press was handled. */
	public boolean ProcessDown(float x, float y) {
		// The default false lets a press pass on to the next item.
		return false;
	}

	public void ProcessMove(float x, float y) {
	}

	public void ProcessUp() {
	}

	public float GetWidth() {
		return 0;
	}

	public float GetHeight() {
		return 0;
	}

	public Sprite GetSprite() {
		return null;
	}

	public void SetSprite(Sprite sprite) {
	}

	public void SetPortrait() {
	}

	public void SetLandscape() {
	}

	public float GetAbsoluteX() {
		return absX;
	}

	public float GetAbsoluteY() {
		return absY;
	}
}
