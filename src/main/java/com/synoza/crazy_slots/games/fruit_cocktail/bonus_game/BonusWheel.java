/*
 * Drives one vertical reel of the bonus slot: a column of symbolsNum + 2 SlotSymbol items whose
 * sprites are picked by the digits of the symbols string, read in a loop. AddSprite must fill the
 * sprite table before Init, which skips a random number of digits, assigns sprites and stacks the
 * items upward from y = 0. While rotate is set, Update scrolls every item down. An item that
 * reaches bottomLine is moved to the top with the next symbol, and the column is raised by the
 * overshoot. When a stopping wheel moves away an item carrying the requested symbol, it halts and
 * reports its index to the BonusSlot.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.games.fruit_cocktail.slot_game.SlotSymbol;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

public final class BonusWheel extends ItemsContainer{
	
	private float symbolHeight;
	private String symbols="";
	private int currentSymbol = 0;
	/**
	 * Keys are the order of AddSprite calls, starting at 0, so the digit d in the strip selects
	 * key d - 1.
	 */
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>();
	private float bottomLine = 0;
	private int nextSpriteIndex = 0;
	public boolean rotate = false;
	/**
	 * Holds the height of the last sprite added; it caps the scroll per frame and sets both
	 * visibility limits.
	 */
	private float maxTranslation = 0;
	private int symbolForRotate = 0;
	/**
	 * Sent back to the slot when the wheel stops; StartRotation sets willStop only when this is 0.
	 */
	private int idx = - 1;
	private boolean willStop = false;
	private int symbolsNum;
	private BonusSlot slot;
	
	public BonusWheel(String symbols, int symbolsNum, BonusSlot slot, int wheelidx){
		this.symbols = symbols;
		this.symbolsNum = symbolsNum;
		this.slot = slot;
		idx = wheelidx;
		
		// Two items beyond symbolsNum; GetCurrentSymbols reads only the lowest symbolsNum of them.
		for(int i = 0; i < symbolsNum + 2; i++){
			SlotSymbol symbol = new SlotSymbol();
			symbol.bitmap = i;
			AddItem(symbol);
		}
	}
	
	public void ResetBitmaps(){
		sprites.clear();
		nextSpriteIndex = 0;
	}
	
	public void WillStop(boolean flag){
		willStop = flag;
	}
	
	public void StartRotation(int symbol){
		if(idx == 0)
			WillStop(true);
		else
			WillStop(false);
		symbolForRotate = symbol;
		rotate = true;
	}
	
	public void StopRotation(){
		rotate = false;
	}
	
	public void AddSprite(Sprite sprite){
		sprites.put(nextSpriteIndex, sprite);
		nextSpriteIndex++;
		maxTranslation = sprite.getHeight();
	}
	
	public void Init(){
		Random r = new Random();
		// Start offset in the first half of the strip, e.g. a 10-digit strip skips 0 to 4 digits;
		// with fewer than 2 characters the bound is 0 and nextInt throws IllegalArgumentException.
		int val = r.nextInt(symbols.length() / 2);
		for(int i = 0; i < val; i++)
			GetNextSymbol();
		for(int i = 0; i < items.size(); i++){
			int bitmap = GetNextSymbol();
			items.get(i).SetSprite(sprites.get(bitmap));
			if(items.get(i) instanceof SlotSymbol){
				((SlotSymbol)(items.get(i))).symbolId = bitmap;
			}
		}
		// Runs after the sprites are set, because symbolHeight is read from the first item's
		// height.
		ResetPositions();
	}

	private void SortItemsByY(){
		Collections.sort(items, new Comparator<Item>() {
			@Override
			public int compare(Item item1, Item item2) {
				if(item1.y > item2.y){
					return 1;
				}
				if(item1.y < item2.y){
					return -1;
				}
				return 0;
			}
		});
	}
	
	public void ResetPositions(){
		if(items.size() > 0){
			SortItemsByY();
			// Every item is stacked at the first item's height; bottomLine lies one symbol below
			// 0, the level at which Update recycles an item.
			symbolHeight = items.get(0).GetHeight();
			bottomLine = -symbolHeight;
			float pos = 0;
			for(int i = 0; i < items.size(); i++){
				items.get(i).y = pos;
				pos += symbolHeight;
				// Items above three sprite heights are hidden here, while Update uses symbolsNum
				// heights as its limit.
				if(items.get(i).y > maxTranslation * 3)
					items.get(i).visible = false;
				else
					items.get(i).visible = true;
			}	
		}
	}
	
	private int GetNextSymbol(){
		if(symbols.length() == 0)
			return 0;
		// Each character must be a digit, so '3' gives bitmap 2; any other character makes
		// parseInt throw NumberFormatException.
		int bitmap = Integer.parseInt(new Character(symbols.charAt(currentSymbol)).toString()) - 1;
		currentSymbol++;
		if(currentSymbol >= symbols.length())
			currentSymbol = 0;
		return bitmap;
	}
	
	private float GetMaxY(){
		float value = Float.MIN_VALUE;
		for(Item item : items){
			if(item.y > value)
				value = item.y;
		}
		return value;
	}

	@Override
	public void Update(float dt){
		super.Update(dt);
		if(rotate){
			// Speed is 300 units per second, e.g. dt 0.02 gives 6, and a long frame is clipped to
			// one sprite height.
			float delta = dt * 300f;
			if(delta > maxTranslation)
				delta = maxTranslation;
			for(int i = 0; i < items.size(); i++){
				items.get(i).y -= delta;
			}
			for(int i = 0; i < items.size(); i++){
				Item item = items.get(i);
				if(item.y <= bottomLine)
					if(item instanceof SlotSymbol){
						NextSymbol((SlotSymbol)item);
					}
				if(item.y > maxTranslation*symbolsNum)
					item.visible = false;
				else
					item.visible = true;
			}
		}
	}
	
	private void NextSymbol(SlotSymbol symbol){
		// Overshoot below bottomLine, zero or positive, e.g. bottomLine -100 and y -104 give 4;
		// once the item is at the top, every item is raised by this amount.
		float delta = bottomLine - symbol.y;
		
		// Tests the id the item held before recycling, and the recycling below still runs after
		// the stop.
		if(willStop && symbol.symbolId == symbolForRotate){
			StopRotation();
			slot.WheelFinishRotate(idx);
		}
		symbol.y = GetMaxY() + symbol.GetHeight();
		int bitmap = GetNextSymbol();
		symbol.symbolId = currentSymbol;
		symbol.SetSprite(sprites.get(bitmap));
		for(int i = 0; i < items.size(); i++)
			items.get(i).y += delta;
	}
	
	/**
	 * Sorts by ascending y, takes the lowest symbolsNum items, writes their ids back as 1-based
	 * digits and reverses the text so the highest item's digit comes first.
	 */
	public String GetCurrentSymbols(){
		StringBuffer buf = new StringBuffer();
		SortItemsByY();
		for(int i = 0; i < symbolsNum; i++){
			Item item = items.get(i);
			if(item instanceof SlotSymbol){
				buf.append(((SlotSymbol)item).symbolId + 1);
			}
		}
		return buf.reverse().toString();
	}
	
	public void SetPortrait(){
		super.SetPortrait();
		ResetPositions();
	}
	
	public void SetLandscape(){
		super.SetLandscape();
		ResetPositions();
	}
}
