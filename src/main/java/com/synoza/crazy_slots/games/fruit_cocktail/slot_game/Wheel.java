/*
 * Models one reel as a vertical stack of symbolsNum + 2 cells fed from a cyclic digit strip, where
 * each digit minus one names a sprite key and symbol id. While rotate is set, Update moves every
 * cell down each frame. A cell that reaches bottomLine is moved above the top, given the strip's
 * next symbol and counted off symbolsForRotate; when that count runs out, the wheel stops and
 * calls Slot, which reads GetCurrentSymbols. Sprites must be added before Init.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.games.fruit_cocktail.Animations;
import com.synoza.items.Animation;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

public final class Wheel extends ItemsContainer {
	private int symbolsNum;
	private String symbols = "";
	/**
	 * Strip index of the next symbol to deal; it wraps to 0 past the end.
	 */
	private int currentSymbol = 0;
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>();
	private float symbolHeight;
	/**
	 * Set to minus one cell height, so a cell is recycled once it lies wholly below y 0.
	 */
	private float bottomLine = 0;
	private int nextSpriteIndex = 0;
	public boolean rotate = false;
	/**
	 * Height of the last added sprite. It caps the step per frame, and cells above three times
	 * this height are hidden.
	 */
	private float maxTranslation = 0;
	private int symbolsForRotate = 0;
	private Slot slot;
	private boolean dancingSymbols = false;
	private Animation dancingSymbol;

	public Wheel(String symbols, int symbolsNum, Slot slot) {
		this.symbols = symbols;
		this.symbolsNum = symbolsNum;
		this.slot = slot;

		for (int i = 0; i < symbolsNum + 2; ++i) {
			SlotSymbol o = new SlotSymbol();
			o.bitmap = i;
			AddItem(o);
		}
		
		dancingSymbol = new Animation(
				slot.resources.GetAnimation("games/fruit_cocktail", Animations.SYMBOL_STRAWBERRY)
		);
		dancingSymbol.SetFPS(5);
		dancingSymbol.Play();
	}

	public void ResetBitmaps() {
		sprites.clear();
		nextSpriteIndex = 0;
	}

	public void StartRotation(int symbolsForRotate) {
		this.symbolsForRotate = symbolsForRotate;
		rotate = true;
	}

	public void StopRotation() {
		rotate = false;
	}

	public void AddSprite(Sprite sprite) {
		sprites.put(nextSpriteIndex, sprite);
		nextSpriteIndex += 1;

		maxTranslation = sprite.getHeight();
	}

	public void Init() {
		Random rand = new Random();

		// Skips a random 0 to length/2 - 1 symbols, so the wheel starts at a random point in the
		// first half of its strip. nextInt throws if the strip is shorter than two characters.
		int appearanceOnWheelFirst = rand.nextInt(symbols.length() / 2);
		for (int s = 0; s < appearanceOnWheelFirst; s += 1) {
			GetNextSymbol();
		}

		for (int i = 0; i < items.size(); i += 1) {
			int symbol = GetNextSymbol();
			items.get(i).SetSprite(sprites.get(symbol));

			if (items.get(i) instanceof SlotSymbol) {
				((SlotSymbol) items.get(i)).symbolId = symbol;
			}
		}

		ResetPositions();
	}

	private void SortItemsByY() {
		Collections.sort(items, new Comparator<Item>() {
			public int compare(Item item1, Item item2) {
				if (item1.y > item2.y) {
					return 1;
				}

				if (item1.y < item2.y) {
					return -1;
				}

				return 0;
			}
		});
	}

	public void StartDancingSymbols() {
		dancingSymbols = true;
	}

	public void StopDancingSymbols() {
		dancingSymbols = false;
	}
	
	public void ResetPositions() {
		if (items.size() <= 0) {
			return;
		}

		SortItemsByY();
		symbolHeight = items.get(0).GetHeight();

		bottomLine = -symbolHeight;

		float pos = 0;
		for (int i = 0; i < items.size(); i += 1) {
			items.get(i).y = pos;
			pos += symbolHeight;

			// For example, with sprites 100 high, any cell with y above 300 is hidden.
			if (items.get(i).y > maxTranslation * 3) {
				items.get(i).visible = false;
			} else {
				items.get(i).visible = true;
			}
		}
	}

	private int GetRealBitmapIndex(int b) {
		while (b >= sprites.size()) {
			b -= sprites.size();
		}

		return b;
	}

	private int GetNextSymbol() {
		if (symbols.length() == 0) {
			return 0;
		}

		// A digit '3' yields 2, an empty strip always yields 0, and a non-digit character throws
		// NumberFormatException.
		int to_return = Integer.parseInt(new Character(symbols.charAt(currentSymbol)).toString()) - 1;

		currentSymbol += 1;
		if (currentSymbol >= symbols.length()) {
			currentSymbol = 0;
		}

		return to_return;
	}

	private float GetMinY() {
		float miny = Float.MAX_VALUE;

		for (Item i : items) {
			if (i.y < miny) {
				miny = i.y;
			}
		}

		return miny;
	}

	private float GetMaxY() {
		float maxy = Float.MIN_VALUE;

		for (Item i : items) {
			if (i.y > maxy) {
				maxy = i.y;
			}
		}

		return maxy;
	}

	@Override
	public void Draw(SpriteBatch batch, float offsetX, float offsetY) {
		super.Draw(batch, offsetX, offsetY);
		
		if (dancingSymbols) {
			for (int i = 0; i < items.size(); i += 1) {
				if (items.get(i) instanceof SlotSymbol) {
					SlotSymbol s = (SlotSymbol) items.get(i);
					// Overlays the dancing animation on each visible strawberry cell.
					if (s.symbolId == SlotSymbol.SYMBOL_STRAWBERRY & s.visible) {
						dancingSymbol.Draw(batch, s.GetAbsoluteX(), s.GetAbsoluteY());
					}
				}
			}
		}
	}
	
	@Override
	public void Update(float delta) {
		super.Update(delta);
		dancingSymbol.Update(delta);

		if (rotate) {
			// The step is 500 per unit of delta, capped at one sprite height, so a cell passes
			// bottomLine by less than a cell in one frame; for example, delta 0.05 gives 25.
			float rotateSpeed = 500 * delta;
			if (rotateSpeed > maxTranslation) {
				rotateSpeed = maxTranslation;
			}

			for (int i = 0; i < items.size(); i += 1) {
				items.get(i).y -= rotateSpeed;
			}

			for (int i = 0; i < items.size(); i += 1) {
				Item item = items.get(i);
				if (item.y <= bottomLine) {
					if (item instanceof SlotSymbol) {
						NextSymbol((SlotSymbol) item);
					}
				}

				if (item.y > maxTranslation * 3) {
					item.visible = false;
				} else {
					item.visible = true;
				}
			}
		}
	}

	private double FindMinDiff() {
		double min = Double.MAX_VALUE;
		for (Item item : items) {
			double delta = item.y - bottomLine;
			if (delta < min) {
				min = delta;
			}
		}

		return min;
	}

	private void NextSymbol(SlotSymbol c) {
		// diff is how far the cell overshot bottomLine; for example, y -112 against -100 gives 12.
		float diff = bottomLine - c.y;

		c.y = GetMaxY() + c.GetHeight();

		int symbol = GetNextSymbol();
		c.symbolId = symbol;
		c.SetSprite(sprites.get(symbol));

		symbolsForRotate -= 1;
		if (symbolsForRotate <= 0) {
			StopRotation();
			slot.WheelFinishRotate();
		}

		// Moving every cell up by the overshoot returns the others to whole-cell steps, so the
		// reel stops aligned.
		for (int i = 0; i < items.size(); i += 1) {
			items.get(i).y += diff;
		}
	}

	public String GetCurrentSymbols() {
		StringBuffer result = new StringBuffer();

		// Sorting by ascending y puts the lowest cells first, and the first symbolsNum of them are
		// read.
		SortItemsByY();

		for (int i = 0; i < symbolsNum; i += 1) {
			Item it = items.get(i);

			if (it instanceof SlotSymbol) {
				// Ids 0, 4 and 2 from bottom to top append "153", which the reverse below turns
				// into "351", top row first.
				result.append(Integer.toString(((SlotSymbol) it).symbolId + 1));
			}
		}

		// Reverse the string!!!
		return result.reverse().toString();
	}

	@Override
	public void SetPortrait() {
		super.SetPortrait();

		// Re-stacks the cells from their current heights after the base class applies the
		// orientation.
		ResetPositions();
	}

	@Override
	public void SetLandscape() {
		super.SetLandscape();

		ResetPositions();
	}
}
