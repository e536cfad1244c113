package com.synoza.items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * Text left-aligned at x; y is the baseline of its first line, and further lines go down from it
 * (readouts sit a few units above the bottom of their panels; help text runs down below its
 * pictures). "\n" starts a new line; no wrapping.
 * Colour, scale and font height apply to this item only: the shared font is restored after
 * drawing. Without SetColor the font's own colour is used.
 */
public class TextItem extends Item {
	private final BitmapFont font;
	private final GlyphLayout layout = new GlyphLayout();
	private String text = "";
	private Color color;
	private float scale = 1;
	private int fontHeight;
	protected int align = Align.left;

	public TextItem(BitmapFont font) {
		this(font, 1);
	}

	public TextItem(BitmapFont font, float scale) {
		this.font = font;
		this.scale = scale;
	}

	public void SetValue(String text) {
		this.text = text == null ? "" : text;
	}

	public void SetColor(Color color) {
		this.color = color;
	}

	public void SetScale(float scale) {
		this.scale = scale;
	}

	/** Line height, in screen units: the font is scaled so that a line is that tall, in place of the scale. */
	public void SetFontHeight(int height) {
		fontHeight = height;
	}

	@Override
	public void Draw(SpriteBatch batch, float x, float y) {
		super.Draw(batch, x, y);
		if (!visible || text.isEmpty()) return;
		BitmapFontData d = font.getData();
		float[] saved = { d.scaleX, d.scaleY, d.lineHeight, d.down, d.spaceXadvance, d.xHeight, d.capHeight,
				d.ascent, d.descent, d.padLeft, d.padRight, d.padTop, d.padBottom };
		d.setScale(fontHeight > 0 ? fontHeight * d.scaleY / d.lineHeight : scale);
		layout.setText(font, text, color != null ? color : font.getColor(), 0, align, false);
		font.draw(batch, layout, x, y + d.capHeight);
		d.scaleX = saved[0]; d.scaleY = saved[1]; d.lineHeight = saved[2]; d.down = saved[3];
		d.spaceXadvance = saved[4]; d.xHeight = saved[5]; d.capHeight = saved[6]; d.ascent = saved[7];
		d.descent = saved[8]; d.padLeft = saved[9]; d.padRight = saved[10]; d.padTop = saved[11];
		d.padBottom = saved[12];
	}
}
