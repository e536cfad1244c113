/*
 * A vertical slot reel whose items scroll downward while rotating. Each item that falls below the
 * bottom line is moved back to the top with the next symbol from a cyclic digit string. Sprites
 * must be registered with AddSprite before Init, which starts at a random point in the string and
 * assigns sprites before laying the items out. StartRotation sets how many items must be recycled;
 * Update moves the reel each frame and NextSymbol counts recycles, stopping the reel and calling
 * slot.WheelFinishRotate at zero. When enabled, a dance animation is drawn over visible monkey
 * symbols.
 */
package com.synoza.crazy_slots.games.keks.slot_game;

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

public final class Wheel extends ItemsContainer
{
	/**
	 * Вспомогательные
	 */	
	private String symbols = "";
	/**
	 * Read position in symbols, a string of 1-based digit symbol numbers read cyclically by
	 * GetNextSymbol.
	 */
	private int currentSymbol = 0;
	
	/**
	 * Keyed in AddSprite order, so digit 1 in symbols maps to the first sprite added (key 0).
	 */
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>();
	private float symbolHeight;
	
	/**
	 * Set by ResetPositions to minus one symbol height; any item at or below it is recycled during
	 * rotation.
	 */
	private float bottomLine = 0;
	
	private int nextSpriteIndex = 0;
	
	/**
	 * Вращение
	 */
	public boolean rotate = false;
	/**
	 * Height of the last sprite added; it caps per-frame movement, and items above three times it
	 * are hidden.
	 */
	private float maxTranslation = 0;	
	private int symbolsForRotate = 0;
	
	private Slot slot;
	private int symbolsNum;	
	
	/**
	 * Обезьяны были встречены
	 */
	private boolean dancingSymbols = false;
	
	private Animation dancingSymbol;
	
	public Wheel(String symbols, int symbolsNum, Slot slot, AnimationRes dancingSymbolAnim)
	{
		this.symbols = symbols;
		this.symbolsNum = symbolsNum;
		this.slot = slot;
		
		// Creates symbolsNum + 2 items; for symbolsNum 3 that is five items, which ResetPositions
		// stacks at 0, h, 2h, 3h and 4h.
		for(int i = 0; i < symbolsNum + 2; i++)
		{
			SlotSymbol symbol = new SlotSymbol();
			symbol.bitmap = i;
			AddItem(symbol);
		}

		// Played at 3 fps from construction and advanced on every Update, even while not drawn.
		dancingSymbol = new Animation(Cuc.Resources().GetAnimation("games/keks", dancingSymbolAnim));
		dancingSymbol.SetFPS(3);
		dancingSymbol.Play();
	}
	
	/**
	 * Clears the sprites and their index so the next AddSprite starts again at key 0.
	 */
	public void ResetBitmaps()
	{
		sprites.clear();
		nextSpriteIndex = 0;
	}
	
	public void StartRotation(int symbolsForRotate)
	{
		this.symbolsForRotate = symbolsForRotate;
		rotate = true;
	}
	
	public void StopRotation()
	{
		rotate = false;
	}	
	
	public void AddSprite(Sprite sprite)
	{
		sprites.put(nextSpriteIndex, sprite);		
		nextSpriteIndex++;
		maxTranslation = sprite.getHeight();
	}
	
	public void Init()
	{
		Random rand = new Random();
		// symbols needs at least two characters, since Random.nextInt requires a positive bound;
		// the reel starts up to half the string ahead.
		int step = rand.nextInt(symbols.length() / 2);
		
		int symbol = 0;
		for(int i = 0; i < step; i++) symbol = GetNextSymbol();
			
		for(int i = 0; i < items.size(); i++)
		{
			symbol = GetNextSymbol();
			// The sprite for this symbol must already have been added, or the item gets a null
			// sprite.
			items.get(i).SetSprite(sprites.get(symbol));
			
			if(items.get(i) instanceof SlotSymbol)
				((SlotSymbol)items.get(i)).symbolId = symbol;
		}
				
		ResetPositions();
	}
	
	private void SortItemsByY()
	{
		// Sorts by ascending y, so index 0 is the lowest item.
		Collections.sort(items, new Comparator<Item>() 
		{
			public int compare(Item object1, Item object2) 
			{
				if(object1.y > object2.y) return 1;
				else if (object1.y < object2.y) return -1;
				else return 0;
			}
		});
	}
	
	public void StartDancingSymbols()
	{
		dancingSymbols = true;
	}
	
	public void StopDancingSymbols()
	{
		dancingSymbols = false;
	}
	
	/**
	 * Uses the lowest item's height for every slot and stacks items upward from 0; with height 100
	 * and maxTranslation 100, items sit at 0 to 400 and the one at 400 is hidden.
	 */
	public void ResetPositions()
	{
		if(items.size() > 0)
		{
			SortItemsByY();
			symbolHeight = items.get(0).GetHeight();
			
			bottomLine = 0 - symbolHeight;
			
			float y = 0;
			for(int i = 0; i < items.size(); i++)
			{
				items.get(i).y = 0 + y;
				y += symbolHeight;
				
				if(items.get(i).y > maxTranslation * 3)
					items.get(i).visible = false;
				else items.get(i).visible = true;
			}
		}
	}	
	
	private int GetRealBitmapIndex(int index)
	{
		int realIndex = index;	
		while(realIndex >= sprites.size()) realIndex -= sprites.size();
		
		return realIndex;
	}
	
	/**
	 * With symbols "312", successive calls return 2, 0, 1 and then wrap to 2; an empty string
	 * always gives 0, and a non-digit character makes parseInt throw.
	 */
	private int GetNextSymbol()
	{
		if(symbols.length() == 0) return 0;
		int symbol = Integer.parseInt(new Character(symbols.charAt(currentSymbol)).toString());
		symbol--;
		currentSymbol++;
		if(currentSymbol >= symbols.length())
			currentSymbol = 0;
		
		return symbol;	
	}
	
	private float GetMinY()
	{
		float minY = Float.MAX_VALUE;			
		for(Item item : items)
		{				
			if(item.y < minY)
				minY = item.y;
		}
		
		return minY;
	}
	
	private float GetMaxY()
	{
		float maxY = Float.MIN_VALUE;			
		for(Item item : items)
		{				
			if(item.y > maxY)
				maxY = item.y;
		}
		
		return maxY;
	}	
	
	/**
	 * After the base draw, overlays the dance animation at the absolute position of each visible
	 * monkey symbol.
	 */
	@Override
	public void Draw(SpriteBatch spriteBatch, float offsetX, float offsetY)
	{
		super.Draw(spriteBatch, offsetX, offsetY);
		
		if(dancingSymbols)
		{
			for(int i = 0; i < items.size(); i++)
				if(items.get(i) instanceof SlotSymbol)
				{
					SlotSymbol symbol = (SlotSymbol)items.get(i);
					if(symbol.symbolId == SlotSymbol.SYMBOL_MONKEY & symbol.visible)
					{
						dancingSymbol.Draw(spriteBatch, symbol.GetAbsoluteX(), symbol.GetAbsoluteY());					
					}
				}
		}
	}
	
	@Override
	public void Update(float timeDelta)
	{
		super.Update(timeDelta);	
		
		dancingSymbol.Update(timeDelta);
			
		if(rotate)
		{
			// Speed is 500 units per second, capped at one sprite height per frame; with timeDelta
			// 0.5 and height 100, the move is 100 rather than 250.
			float translation = 500 * timeDelta;
			if(translation > maxTranslation)
				translation = maxTranslation;
			
			for(int i = 0; i < items.size(); i++)
				items.get(i).y -= translation;
						
			for(int i = 0; i < items.size(); i++)
			{
				Item item = items.get(i);
				if(item.y <= bottomLine)
				{
					if(item instanceof SlotSymbol)
					{
						NextSymbol((SlotSymbol)item);
					}					
				}
				
				if(item.y > maxTranslation * 3)
					item.visible = false;
				else item.visible = true;
			}
		}		
	}
	
	private double FindMinDiff()
	{
		double diff, minDiff = Double.MAX_VALUE;
		
		for(Item item : items)
		{
			diff = item.y - bottomLine;
			if(diff < minDiff) minDiff = diff; 
		}
		
		return minDiff;
	}
	
	/**
	 * With bottomLine -100 and the item at -120, diff is 20. The item goes to the top of the
	 * stack, and then every item is lifted by 20, so the overshoot is removed from the whole reel.
	 */
	private void NextSymbol(SlotSymbol symbol)
	{		
		float diff = bottomLine - symbol.y;
		
		symbol.y = GetMaxY() + symbol.GetHeight();					
			
		int symbolId = GetNextSymbol();
		symbol.symbolId = symbolId;
		symbol.SetSprite(sprites.get(symbolId));
		
		// When the count reaches zero, rotation stops and the slot is notified before the final
		// lift is applied.
		symbolsForRotate--;
		if(symbolsForRotate <= 0) 
		{
			StopRotation();
			slot.WheelFinishRotate();
		}
		for(int i = 0; i < items.size(); i++)
			items.get(i).y += diff;	
	}
	
	/**
	 * Takes the symbolsNum lowest items after sorting and writes their ids plus one, then reverses
	 * the text so the highest comes first; ids 0, 4, 2 from bottom to top give "351".
	 */
	public String GetCurrentSymbols()
	{
		StringBuffer str = new StringBuffer();
		SortItemsByY();
		for(int i = 0; i < symbolsNum; i++)
		{
			Item item = items.get(i);
			if(item instanceof SlotSymbol)
				str.append(((SlotSymbol)item).symbolId + 1);
		}
		
		return str.reverse().toString();
	}
	
	/**
	 * Items are laid out again after the base class changes orientation.
	 */
	@Override
	public void SetPortrait()
	{
		super.SetPortrait();
		ResetPositions();
	}
	
	@Override
	public void SetLandscape()
	{
		super.SetLandscape();
		ResetPositions();
	}	
}
