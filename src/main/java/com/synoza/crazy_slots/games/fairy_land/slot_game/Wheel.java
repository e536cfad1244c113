/*
 * Implements one reel: a column of cells, two more than are visible, scrolling downward. Symbols
 * are read cyclically from a digit strip, and each digit minus one picks a sprite. While rotate is
 * set, Update moves every cell down. A cell passing bottomLine is recycled to the top with the
 * next strip symbol and counts down symbolsForRotate. At zero the wheel stops and notifies the
 * Slot. Slot must call ResetBitmaps, then AddSprite, then Init in that order.
 */
package com.synoza.crazy_slots.games.fairy_land.slot_game;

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

public final class Wheel extends ItemsContainer{      
	
	private String symbols = "";
	private int symbolsNum;
	
	/**
	 * Read position in symbols; wraps to 0 at the end of the strip.
	 */
	private int currentSymbol = 0;
	
	/**
	 * Keys are insertion order 0..n-1, matching GetNextSymbol's zero-based ids.
	 */
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>(); 
	
	private float symbolHeight;
	/**
	 * Set to minus one symbol height by ResetPositions; a cell at or below it is recycled.
	 */
	private float bottomLine = 0;
	
	private int nextSpriteIndex = 0;
	
	private Slot slot;
	
	public boolean rotate = false;
	
	/**
	 * Height of the last sprite added; it caps per-frame movement, and three times it is the
	 * visibility limit.
	 */
	private float maxTranslation = 0;
	
	private int symbolsForRotate = 0;
	
	private Animation dancingSymbol;
	
	private boolean dancingSymbols = false;
	
/**
 * With number 3 this creates five cells with bitmap 0 to 4.
 */
public Wheel(String chars, int number, Slot slot, AnimationRes dancingSymbolAnim){
	symbols = chars;
	symbolsNum = number;
	this.slot = slot;
	
	// two extra symbols beyond the visible ones for scrolling
	for (int i = 0; i < number + 2; i++){
		SlotSymbol symbol = new SlotSymbol();
		symbol.bitmap = i;
		AddItem(symbol);
	}
	
	dancingSymbol = new Animation(Cuc.Resources().GetAnimation("games/fairy_land", dancingSymbolAnim));
	dancingSymbol.SetFPS(8);
	// Plays continuously, but it is drawn only while dancingSymbols is set.
	dancingSymbol.Play();
}

public void ResetBitmaps(){
	sprites.clear();
	nextSpriteIndex = 0;
}

public void StartRotation(int symbolsForRotate){
	this.symbolsForRotate = symbolsForRotate;
	rotate = true;
}

public void StopRotation(){
	rotate = false;
}

public void AddSprite(Sprite s){
	sprites.put(nextSpriteIndex, s);
	nextSpriteIndex++;
	maxTranslation = s.getHeight();
}

/**
 * Skips a random 0 to length/2-1 strip positions (0 to 28 for a 58-char strip), then gives
 * consecutive symbols to the cells in list order.
 */
public void Init(){	
	Random random = new Random();
	int rand = random.nextInt(symbols.length()/2);
	for (int i = 0; i < rand; i++)
		GetNextSymbol();
	
	for (int i = 0; i < items.size(); i++){
		int symbol = GetNextSymbol();
		items.get(i).SetSprite(sprites.get(symbol));
		if (items.get(i) instanceof SlotSymbol){
			((SlotSymbol)items.get(i)).symbolId = symbol;
		}
	}

	ResetPositions();  
}

private void SortItemsByY(){
	Collections.sort(items, new Comparator<Item>() {
	    public int compare(Item p1, Item p2) {
	        if (p1.y > p2.y)
	            return 1;
	        else
	        if (p1.y < p2.y) 
	            return -1;
	        else
				return 0;
	    }
	});
}

public void StartDancingSymbols(){
	dancingSymbols = true;
}

public void StopDancingSymbols(){
	dancingSymbols = false;
}

/**
 * Sorts by y, then stacks the cells from 0 up one height apart; with five cells of height h at 0
 * to 4h and maxTranslation h, only the one at 4h is hidden.
 */
public void ResetPositions(){
	if (items.size() > 0){
		SortItemsByY();
		
		symbolHeight = items.get(0).GetHeight();
		bottomLine = -symbolHeight;
		
		float y = 0;
		for (int i = 0; i < items.size(); i++){
			items.get(i).y = y;
			y += symbolHeight;
			
			if (items.get(i).y > maxTranslation*3)
				items.get(i).visible = false;
			else
				items.get(i).visible = true;
		}
	}
}

private int GetRealBitmapIndex(int index){
	int id = index;
	while (id >= sprites.size())
		id -= sprites.size();
	return id;
}

/**
 * '1' yields 0 and '9' yields 8; an empty strip returns 0 without advancing.
 */
private int GetNextSymbol(){
	if (symbols.length() == 0)
		return 0;
	
	int symbol = Integer.parseInt((new Character(symbols.charAt(currentSymbol))).toString()) - 1;
	currentSymbol++;
	if (currentSymbol >= symbols.length())
		currentSymbol = 0;
	return symbol;
}

private float GetMinY(){
	float minY = Float.MAX_VALUE;
	for (Item i : items)
		if (i.y < minY)
			minY = i.y;
	return minY;
}

private float GetMaxY(){
	float maxY = Float.MIN_VALUE;
	for (Item i : items)
		if (i.y > maxY)
			maxY = i.y;
	return maxY;
}
	
	/**
	 * The overlay is drawn after the base so it sits over the visible monkey cells.
	 */
	public void Draw(SpriteBatch batch, float dx, float dy){
		super.Draw(batch, dx, dy);
	
		if (dancingSymbols){
			for (int i = 0; i < items.size(); i++)
				if (items.get(i) instanceof SlotSymbol){
					SlotSymbol symbol = (SlotSymbol)items.get(i);
					if (symbol.symbolId == SlotSymbol.SYMBOL_MONKEY & symbol.visible)
						
						dancingSymbol.Draw(batch, symbol.GetAbsoluteX(), symbol.GetAbsoluteY());
				}
		}
	}

	public void Update(float delta){
		// The animation advances every frame even while the symbols are not dancing.
		super.Update(delta);
		dancingSymbol.Update(delta);
		
		if (rotate){
			// At 500 units per second, a delta of 0.016 moves 8; a long frame is capped at one
			// sprite height.
			float translation = delta * 500;
			if (translation > maxTranslation) 
				translation = maxTranslation;
			
			for (int i = 0; i < items.size(); i++)
				items.get(i).y -= translation;
			
			// Recycling is checked only after all cells have moved, so positions are consistent.
			for (int i = 0; i < items.size(); i++){
				Item item = items.get(i);
				if (item.y <= bottomLine){	
					if (item instanceof SlotSymbol)
						NextSymbol((SlotSymbol)item);
				}
				
				if (item.y > maxTranslation*3)
					item.visible = false;
				else
					item.visible = true;
			}

		}
	}
	
	
	
private double FindMinDiff(){
	double min = Double.MAX_VALUE;
	for (Item item : items){
		double dif = item.y - bottomLine;
		if (dif < min)
			min = dif;
	}
	return min;
}

/**
 * dm is how far the cell overshot bottomLine, e.g. 8 for a cell at -108 with bottomLine -100. The
 * final shift lifts every cell by that amount, so the stack realigns as if the cell had stopped
 * exactly on the line. The Slot callback runs before that shift, but the shift is uniform and does
 * not change the y order.
 */
private void NextSymbol(SlotSymbol item){
		float dm = 0; //расстояние на которое нужно сдвинуть все элементы
		
		dm = bottomLine - item.y;
		
		item.y = GetMaxY() + item.GetHeight();
		
		int symbol = GetNextSymbol();
		item.symbolId = symbol;
		item.SetSprite(sprites.get(symbol));
		
		symbolsForRotate--;
		if (symbolsForRotate <= 0){
			StopRotation();
			slot.WheelFinishRotate();
		}
		
		//достигли конца, сдвигаем все элементы
		for (int i = 0; i < items.size(); i++)
			items.get(i).y += dm;
}

/**
 * The lowest symbolsNum cells after sorting give their ids plus one. Reversing puts the top cell
 * first; e.g. bottom-to-top ids 0, 4, 1 become "251".
 */
public String GetCurrentSymbols(){
	StringBuffer buf = new StringBuffer();
	SortItemsByY();
	for (int i = 0; i < symbolsNum; i++){
		Item item = items.get(i);
		if (item instanceof SlotSymbol)
			buf.append(((SlotSymbol)item).symbolId+1);
	}
	return buf.reverse().toString();
}

/**
 * Restacks the cells after an orientation change.
 */
public void SetPortrait(){
	super.SetPortrait();
	ResetPositions();
}

public void SetLandscape(){
	super.SetLandscape();
	ResetPositions();
}
}
