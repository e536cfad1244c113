package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * One sprite with its bottom-left at the drawing position. A null sprite draws nothing.
 * The sprite's own origin, scale, rotation, flip and colour apply.
 */
public class StaticItem extends Item {
	private Sprite sprite;

	public StaticItem(Sprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public Sprite GetSprite() {
		return sprite;
	}

	@Override
	public void SetSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public float GetWidth() {
		return sprite == null ? 0 : sprite.getWidth();
	}

	@Override
	public float GetHeight() {
		return sprite == null ? 0 : sprite.getHeight();
	}

	/** Sets (does not toggle) the horizontal mirror. */
	public void FlipX(boolean flip) {
		if (sprite != null && sprite.isFlipX() != flip) sprite.flip(true, false);
	}

	@Override
	public void Draw(SpriteBatch batch, float x, float y) {
		super.Draw(batch, x, y);
		if (!visible || sprite == null) return;
		sprite.setPosition(x, y);
		sprite.draw(batch);
	}
}
