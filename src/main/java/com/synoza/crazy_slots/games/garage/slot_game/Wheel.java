/*
 * One reel column that scrolls a stack of SlotSymbol cells through a cyclic strip of digit
 * characters. Sprites are registered with AddSprite, and Init then fills the cells from a random
 * point in the strip and stacks them. While rotating, Update moves every cell down. Each cell
 * reaching bottomLine is moved to the top with the next strip symbol, and after symbolsForRotate
 * moves the wheel stops and calls slot.WheelFinishRotate. GetCurrentSymbols reads the result, and
 * the dancing animations draw over the box or lock cells.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.garage.Animations;
import com.synoza.items.Animation;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

public final class Wheel extends ItemsContainer {
	/**
	 * Each character is a digit; digit d selects sprite d - 1. The strip is read cyclically from
	 * currentSymbol.
	 */
	private String symbols = "";
	private int currentSymbol = 0;
	/**
	 * Keys are insertion counts from AddSprite, so a key equals the symbol id it draws.
	 */
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>();
	/**
	 * Set to -symbolHeight by ResetPositions; a cell whose y reaches it is recycled to the top.
	 */
	private float bottomLine = 0;
	private int nextSpriteIndex = 0;
	public boolean rotate = false;
	/**
	 * Height of the last added sprite. It caps each frame's scroll, and cells above three times it
	 * are hidden.
	 */
	private float maxTranslation = 0;
	private int symbolsNum;
	/**
	 * Recycles left before the wheel stops.
	 */
	private int symbolsForRotate = 0;
	
	private float symbolHeight;

	private Slot slot;
	
	private boolean dancingBoxSymbols = false;
	private boolean dancingLockSymbols = false;
	
	private Animation dancingBoxSymbol;
	private Animation dancingLockSymbol;

	public Wheel(String symbols, int symbolsNum, Slot slot) {
		super();

		this.symbols = symbols;
		this.symbolsNum = symbolsNum;
		this.slot = slot;
		// Creates symbolsNum + 2 cells; GetCurrentSymbols reads only the lowest symbolsNum of
		// them.
		for (int i = 0; i < symbolsNum + 2; i++) {
			SlotSymbol symbol = new SlotSymbol();
			symbol.bitmap = i;
			AddItem(symbol);
		}
		
		dancingBoxSymbol = new Animation(Cuc.Resources().GetAnimation("games/garage", Animations.DANCING_BOX));
		dancingBoxSymbol.SetFPS(7);
		dancingBoxSymbol.Play();
		
		dancingLockSymbol = new Animation(Cuc.Resources().GetAnimation("games/garage", Animations.DANCING_LOCK));
		dancingLockSymbol.SetFPS(7);
		dancingLockSymbol.Play();
	}

	public void ResetBitmaps() {
		// The index counter resets with the map, so the next AddSprite is stored under id 0 again.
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
		Random r = new Random();
		
		/* Randomize start symbols sequence */
		int startGap = r.nextInt(symbols.length()/2);
		for (int i = 0; i < startGap; i++) {
			GetNextSymbol();
		}

		/* Set symbols */
		for (int i = 0; i < items.size(); i++) {
			int nextSymbol = GetNextSymbol();
			items.get(i).SetSprite(sprites.get(nextSymbol));
			
			if (items.get(i) instanceof SlotSymbol)
				((SlotSymbol) items.get(i)).symbolId = nextSymbol;
		}
		
		ResetPositions();
	}

	private void SortItemsByY() {
		Collections.sort(items, new Comparator<Item>() {

			@Override
			public int compare(Item first, Item second) {
				return ((first.y > second.y) ? 1 : (first.y < second.y) ? -1 : 0);
			}
		});
	}
	
	public void StartDancingBoxSymbols() {
		dancingBoxSymbols = true;
	}
	
	public void StartDancingLockSymbols() {
		dancingLockSymbols = true;
	}
	
	public void StopDancingBoxSymbols() {
		dancingBoxSymbols = false;
	}
	
	public void StopDancingLockSymbols() {
		dancingLockSymbols = false;
	}

	public void ResetPositions() {
		if (items.size() > 0) {
			// Sorting first keeps the list order equal to the vertical order, so the cells are
			// restacked at 0, h, 2h and so on without swapping places.
			SortItemsByY();

			symbolHeight = items.get(0).GetHeight();
			bottomLine = -symbolHeight;
			float y = 0;
			for (int i = 0; i < items.size(); i++) {
				items.get(i).y = y;
				y += symbolHeight;
				if (items.get(i).y > maxTranslation * 3)
					items.get(i).visible = false;
				else
					items.get(i).visible = true;
			}
		}
	}

	private int GetRealBitmapIndex(int startIndex) {
		// Wraps an index into the sprite count, for example 7 with 5 sprites gives 2.
		while (startIndex >= sprites.size())
			startIndex -= sprites.size();
		return startIndex;
	}

	private int GetNextSymbol() {
		if (symbols.length() == 0)
			return 0;

		String number = ((Character) symbols.charAt(currentSymbol)).toString();

		// '9' gives 8 (SYMBOL_GARAGE); a non-digit character makes parseInt throw.
		int num = Integer.parseInt(number) - 1;

		currentSymbol++;

		if (currentSymbol >= symbols.length())
			currentSymbol = 0;

		return num;
	}

	private float GetMinY() {
		float minY = Float.MAX_VALUE;
		for (Item i : items) {
			if (i.y < minY)
				minY = i.y;
		}
		return minY;
	}

	private float GetMaxY() {
		float maxY = Float.MIN_VALUE;
		for (Item i : items) {
			if (i.y > maxY)
				maxY = i.y;
		}
		return maxY;
	}

	@Override
	public void SetPortrait() {
		super.SetPortrait();
		// Orientation changes can change sizes, so the stack is rebuilt from the new cell height.
		ResetPositions();
	}

	@Override
	public void SetLandscape() {
		super.SetLandscape();
		ResetPositions();
	}

	private void DrawDancingSymbols(SpriteBatch batch, Animation animation, int symbolId) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof SlotSymbol) {
				SlotSymbol symbol = ((SlotSymbol) items.get(i)) ;
					// The overlay is drawn at each visible cell with the matching id, after
					// super.Draw so it lies over the static sprite.
					if (symbol.symbolId == symbolId & symbol.visible)				
						animation.Draw(batch, symbol.GetAbsoluteX(), symbol.GetAbsoluteY());
			}
		}
	}
	
	@Override
	public void Draw(SpriteBatch batch, float parentX, float parentY) {
		super.Draw(batch, parentX, parentY);
		
		// Box dancing takes priority; only one overlay kind is drawn and advanced at a time.
		if (dancingBoxSymbols)
			DrawDancingSymbols(batch, dancingBoxSymbol, SlotSymbol.SYMBOL_BOX);
		else
			if (dancingLockSymbols)
				DrawDancingSymbols(batch, dancingLockSymbol, SlotSymbol.SYMBOL_LOCK);
	}

	@Override
	public void Update(float delta) {
		super.Update(delta);

		if (dancingBoxSymbols) 
			dancingBoxSymbol.Update(delta);
		else
			if (dancingLockSymbols)
				dancingLockSymbol.Update(delta);	
		
		if (rotate) {
			// A delta of 0.05 moves 25. The cap of one sprite height keeps a cell from passing
			// bottomLine by more than a cell per frame.
			float translation = 500 * delta;
			if (translation > maxTranslation)
				translation = maxTranslation;

			/* Translate all symbols */
			for (int i = 0; i < items.size(); i++) {
				items.get(i).y -= translation;
			}

			for (int i = 0; i < items.size(); i++) {
				Item symbol = items.get(i);

				// Only SlotSymbol cells are recycled.
				if (symbol.y <= bottomLine) {
					if (symbol instanceof SlotSymbol)
						NextSymbol((SlotSymbol) symbol);
				}
				
				if (symbol.y > maxTranslation * 3)
					symbol.visible = false;
				else
					symbol.visible = true;
			}
		}
	}

	private double FindMinDiff() {
		double minDiff = Double.MAX_VALUE;
		for (Item i : items) {
			double d = i.y - bottomLine;
			if (d < minDiff)
				minDiff = d;
		}
		return minDiff;
	}

	private void NextSymbol(SlotSymbol symbol) {
		float prevY = symbol.y;
		// The overshoot past bottomLine, zero or positive: with bottomLine -100 and y -110 it is
		// 10.
		float dy = bottomLine - prevY;

		// The cell goes one height above the current highest cell, keeping the stack contiguous.
		symbol.y = GetMaxY() + symbol.GetHeight();

		symbol.symbolId = GetNextSymbol();
		symbol.SetSprite(sprites.get(symbol.symbolId));

		// The stop and callback happen before the shift below, so the final alignment still
		// applies to the stopped wheel.
		symbolsForRotate--;
		if (symbolsForRotate <= 0) {
			StopRotation();
			slot.WheelFinishRotate();
		}
		
		for (int i = 0; i < items.size(); i++) {
			// Raising every cell by the overshoot undoes it, so cells stay a whole height apart
			// and the recycled slot lands on bottomLine.
			items.get(i).y += dy;
		}
	}
	
	public String GetCurrentSymbols() {
		StringBuffer buf = new StringBuffer();
		SortItemsByY();
		// After the ascending y sort, the first symbolsNum items are the lowest cells; adding 1
		// turns ids back into strip digits.
		for (int i = 0; i < symbolsNum; i++) {
			Item item = items.get(i);
			if (item instanceof SlotSymbol) {
				SlotSymbol symbol = ((SlotSymbol) item);
				buf.append(symbol.symbolId+1);
			}
		}
		// Reversing puts the highest cell first: ids 2, 0, 4 from lowest upward give "513".
		return buf.reverse().toString();// Reverse the order of symbols
	}
}
