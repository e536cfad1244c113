/*
 * A TextItem set to centred alignment when built; the one-argument constructor uses scale 1, and
 * SetText just calls SetValue.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;

/**
 * Text whose lines are centred on x; otherwise as TextItem.
 */
public class CenteredText extends TextItem {
	public CenteredText(BitmapFont font) {
		this(font, 1);
	}

	public CenteredText(BitmapFont font, float scale) {
		super(font, scale);
		align = Align.center;
	}

	public void SetText(String text) {
		SetValue(text);
	}
}
