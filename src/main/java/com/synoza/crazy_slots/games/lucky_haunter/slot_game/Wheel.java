/*
 * Scrolls one reel column made of symbolsNum + 2 SlotSymbol items stacked by y, whose images come
 * from a digit strip read in a cycle. Callers first register one sprite per symbol id through
 * AddSprite, in id order, since the table key is the insertion count. Init then picks a random
 * start and lays out the column. StartRotation arms a step count, each Update slides every item
 * down, and each item that falls to bottomLine is recycled to the top with the next strip symbol
 * until the count reaches zero. At that point rotation stops, the owning Slot is told through
 * WheelFinishRotate, and GetCurrentSymbols reads the result back as digits.
 */
package com.synoza.crazy_slots.games.lucky_haunter.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.Animation;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.AnimationRes;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

public final class Wheel extends ItemsContainer {
	
	/**
	 * Strip of single decimal digits, each a one-based symbol id, read in order by GetNextSymbol
	 * and wrapped at the end.
	 */
	private String symbols = "";
	/**
	 * Read cursor into symbols; it persists across spins, so each spin continues where the
	 * previous one stopped.
	 */
	private int currentSymbol = 0;
	/**
	 * Keyed by the order of AddSprite calls, so key n must be the sprite for symbol id n.
	 */
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>();
	private int symbolsNum;
	private Slot slot;
	private float symbolHeight;
	private float bottomLine = 0;
	private int nextSpriteIndex = 0;
	public boolean rotate = false;
	/**
	 * Height of the most recently added sprite; it caps per-frame movement and sets the visibility
	 * limit of three heights. It stays 0 until a sprite is added, so Update moves nothing before
	 * then.
	 */
	private float maxTranslation = 0;
	/**
	 * Remaining recycles before the reel stops; decremented once per symbol moved to the top.
	 */
	private int symbolsForRotate = 0;
	private Animation dancingSymbol;
	private boolean dancingSymbols = false;
	
	public Wheel(String symbols, int symbolsNum, Slot slot, AnimationRes resource) {
		this.symbols = symbols;
		this.symbolsNum = symbolsNum;
		this.slot = slot;
		// The two items beyond symbolsNum give spare rows for recycling outside the visible
		// window.
		for (int i = 0; i < symbolsNum + 2; i++) {
			SlotSymbol symbol = new SlotSymbol();
			symbol.bitmap = i;
			AddItem(symbol);
		}
		dancingSymbol = new Animation(Cuc.Resources().GetAnimation("games/lucky_haunter", resource));
		dancingSymbol.SetFPS(5);
		// The overlay animation runs from construction; StartDancingSymbols only controls whether
		// Draw shows it.
		dancingSymbol.Play();
	}
	
	public void ResetBitmaps() {
		// AddSprite must be called again for every id before Init or the next spin, otherwise
		// sprites.get returns null for the missing ids.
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
		nextSpriteIndex++;
		
		maxTranslation = sprite.getHeight();
	}
	
	public void Init() {
		Random random = new Random();
		// Random start in [0, length / 2), so a 20-digit strip skips 0 to 9 symbols; a strip
		// shorter than two digits makes nextInt throw IllegalArgumentException.
		int next = random.nextInt(symbols.length() / 2);
		for (int i = 0; i < next; i++) {
			GetNextSymbol();
		}
		// Items are filled in list order with consecutive strip symbols; ResetPositions then sorts
		// and stacks them.
		for (int i = 0; i < items.size(); i++) {
			int bitmap = GetNextSymbol();
			items.get(i).SetSprite(sprites.get(bitmap));
			if (items.get(i) instanceof SlotSymbol) {
				((SlotSymbol)items.get(i)).symbolId = bitmap;
			}
		}
		ResetPositions();
	}
	
	private void SortItemsByY() {
		Collections.sort(items, new Comparator<Item>() {
			@Override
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
		if (items.size() > 0) {
			SortItemsByY();
			symbolHeight = items.get(0).GetHeight();
			// A symbol is recycled once its y reaches one full height below the bottom row.
			bottomLine = -symbolHeight;
			float y = 0;
			for (int i = 0; i < items.size(); i++) {
				items.get(i).y = y;
				y += symbolHeight;
				// Items more than three sprite heights above the bottom row are hidden.
				if (items.get(i).y > 3 * maxTranslation) {
					items.get(i).visible = false;
				} else {
					items.get(i).visible = true;
				}
			}
		}
	}
	
	private int GetRealBitmapIndex(int bitmap) {
		while (bitmap >= sprites.size()) {
			bitmap -= sprites.size();
		}
		return bitmap;
	}
	
	private int GetNextSymbol() {
		// An empty strip yields id 0 for every request.
		if (symbols.length() == 0) {
			return 0;
		}
		// Parses one character, so a non-digit in the strip throws NumberFormatException.
		int index = Integer.parseInt(new Character(symbols.charAt(currentSymbol)).toString());
		currentSymbol++;
		if (currentSymbol >= symbols.length()) {
			currentSymbol = 0;
		}
		return index - 1;
	}
	
	private float GetMinY() {
		float min = Float.MAX_VALUE;
		for (Item item : items) {
			if (item.y < min) {
				min = item.y;
			}
		}
		return min;
	}
	
	private float GetMaxY() {
		float max = Float.MIN_VALUE;
		for (Item item : items) {
			if (item.y > max) {
				max = item.y;
			}
		}
		return max;
	}
	
	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		super.Draw(spriteBatch, x, y);
		if (dancingSymbols) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) instanceof SlotSymbol) {
					SlotSymbol symbol = (SlotSymbol)items.get(i);
					// Only visible cover symbols get the dancing overlay, drawn over the reel.
					if ((symbol.symbolId == SlotSymbol.SYMBOL_COVER) & symbol.visible) {
						dancingSymbol.Draw(spriteBatch, symbol.GetAbsoluteX(), symbol.GetAbsoluteY());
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
			// Speed is 500 units per second, capped at one sprite height per frame: with height
			// 100, a 0.5 s frame moves 100 instead of 250, so no item falls more than one row past
			// bottomLine in a frame.
			float translation = delta * 500;
			if (translation > maxTranslation) {
				translation = maxTranslation;
			}
			for (int i = 0; i < items.size(); i++) {
				items.get(i).y -= translation;
			}
			for (int i = 0; i < items.size(); i++) {
				Item item = items.get(i);
				if (item.y <= bottomLine) {
					if (item instanceof SlotSymbol) {
						NextSymbol((SlotSymbol)item);
					}
				}
				if (item.y > 3 * maxTranslation) {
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
			double diff = item.y - bottomLine;
			if (diff < min) {
				min = diff;
			}
		}
		return min;
	}
	
	private void NextSymbol(SlotSymbol symbol) {
		// Overshoot past bottomLine, added back to every item after recycling so the column snaps
		// to whole rows. Example: with height 100 and bottomLine -100, an item at -110 gives a
		// diff of 10. The others sit at -10, 90 … 490, so the item moves to 590, then everything
		// shifts to 0, 100 … 600.
		float diff = bottomLine - symbol.y;
		symbol.y = GetMaxY() + symbol.GetHeight();
		int bitmap = GetNextSymbol();
		symbol.symbolId = bitmap;
		symbol.SetSprite(sprites.get(bitmap));
		symbolsForRotate--;
		// The Slot is notified before the shift below, while positions still carry the overshoot.
		if (symbolsForRotate <= 0) {
			StopRotation();
			slot.WheelFinishRotate();
		}
		for (int i = 0; i < items.size(); i++) {
			items.get(i).y += diff;
		}
		
	}
	
	public String GetCurrentSymbols() {
		StringBuffer symbolsString = new StringBuffer();
		// Sorting by y ascending puts the lowest symbolsNum items first, and reversing lists them
		// from highest to lowest. Example: ids 2, 0, 7 at y 0, 100, 200 append "318" and return
		// "813"; this relies on every id + 1 being a single digit.
		SortItemsByY();
		for (int i = 0; i < symbolsNum; i++) {
			Item item = items.get(i);
			if (item instanceof SlotSymbol) {
				symbolsString.append(((SlotSymbol)item).symbolId + 1);
			}
		}
		return symbolsString.reverse().toString();
	}
	
	@Override
	public void SetPortrait() {
		super.SetPortrait();
		// An orientation change can alter item heights, so the column is restacked.
		ResetPositions();
	}
	
	@Override
	public void SetLandscape() {
		super.SetLandscape();
		ResetPositions();
	}
}
