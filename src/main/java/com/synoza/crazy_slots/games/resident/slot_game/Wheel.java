/*
 * Scrolls one reel. A column of SlotSymbol items, two more than the reported rows, lowers its y
 * each frame while rotate is set. Any item that reaches bottomLine moves above the highest item
 * and takes the next symbol from the looping digit strip. Each recycle counts down
 * symbolsForRotate; at zero the reel stops and calls Slot.WheelFinishRotate. Sprites must be added
 * before Init fills the column, and GetCurrentSymbols then reads the lowest rows back as strip
 * digits.
 */
package com.synoza.crazy_slots.games.resident.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.games.resident.Res;
import com.synoza.items.Animation;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

public final class Wheel extends ItemsContainer
{
	private String symbols = "";
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>();
	private float symbolHeight;
	private int currentSymbol = 0;
	/**
	 * Y at or below which an item is recycled to the top; ResetPositions sets it to minus one
	 * symbol height.
	 */
	private float bottomLine = 0;
	private int nextSpriteIndex = 0;
	public boolean rotate = false;
	private int symbolsNum;
	/**
	 * Height of the last sprite added; it caps the per-frame step and puts the visibility cutoff
	 * at three times this height.
	 */
	private float maxTranslation = 0;
	/**
	 * Recycles left before this reel stops; set by StartRotation.
	 */
	private int symbolsForRotate = 0;
	private boolean dancingSymbols = false;
	private Animation dancingSymbol;
	private Slot slot;
	
	public void ResetBitmaps()
	{
		sprites.clear();
		nextSpriteIndex = 0;
	}
	
	public void StartRotation(int num)
	{
		symbolsForRotate = num;
		rotate = true;
	}
	
	public void StopRotation()
	{
		rotate = false;
	}
	
	public void AddSprite(Sprite sprite)
	{
		// Keys run 0, 1, 2 and so on in the order sprites are added, lining up with the zero-based
		// ids from GetNextSymbol.
		sprites.put(nextSpriteIndex, sprite);
		nextSpriteIndex++;

		maxTranslation = sprite.getHeight();
	}

	public Wheel(String symbols, int symbolsNum, Slot slot)
	{
		super();
		
		this.symbols = symbols;
		this.symbolsNum = symbolsNum;
		this.slot = slot;
		
		// With symbolsNum 3 this creates five items.
		for(int i=0; i<symbolsNum+2; i++)
		{
			SlotSymbol symbol = new SlotSymbol();
			symbol.bitmap = i;
			AddItem(symbol);
		}

		dancingSymbol = new Animation(slot.resources.GetAnimation("games/resident", Res.SYMBOL_SAFE_ANIM));
		dancingSymbol.SetFPS(5);
		dancingSymbol.Play();
	}
	
	public void Init()
	{
		Random random = new Random();
		int halfLength = symbols.length()/2;
		// Skips a random 0 to halfLength-1 digits so reels sharing a strip start at different
		// points; the strip needs at least two digits, since nextInt rejects a zero bound.
		int startFrom = random.nextInt(halfLength);
		
		for(int i=0; i<startFrom; i++)
		{
			GetNextSymbol();
		}
		
		// Every item, not only the reported rows, gets a sprite and an id.
		for(int i=0; i<items.size(); i++)
		{
			int symbol = GetNextSymbol();
			items.get(i).SetSprite(sprites.get(symbol));
			if(items.get(i) instanceof SlotSymbol)
			{
				((SlotSymbol)items.get(i)).symbolId = symbol;
			}
		}

		ResetPositions();
	}
	
	private void SortItemsByY()
	{
        Collections.sort(items, new Comparator<Item>()
        {
            @Override
            public int compare(Item lhs, Item rhs)
            {
            	if(lhs.y > rhs.y)
            		return 1;
            	else if(lhs.y < rhs.y)
            		return -1;
            	else
            		return 0;               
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
	
	public void ResetPositions()
	{
		if(items.size()>0)
		{
			// Sorting first keeps each item's relative place when the column is restacked from y=0
			// upward.
			SortItemsByY();
			
			float startY = 0;
			// All rows use the first item's height; with height 100, items sit at 0, 100, 200, 300
			// and 400, and bottomLine is -100.
			symbolHeight = items.get(0).GetHeight();
			bottomLine = -symbolHeight;
			
			for(int i=0; i<items.size(); i++)
			{
				items.get(i).y = startY;
				startY += symbolHeight;
				// With maxTranslation 100 the cutoff is 300, so the item at 400 is hidden.
				if(items.get(i).y > maxTranslation*3)
					items.get(i).visible = false;
				else
					items.get(i).visible = true;
			}
		}
	}
	
	private int GetRealBitmapIndex(int index)
	{
		while(index >= sprites.size())
		{
			index -= sprites.size();
		}
		
		return index;
	}
	
	private int GetNextSymbol()
	{
		if(symbols.length() == 0)
			return 0;
		
		// The digit minus one gives the zero-based id, so '1' gives 0 and '9' gives 8; the read
		// index wraps to 0 at the strip's end.
		int symbol = Integer.parseInt(String.valueOf(symbols.charAt(currentSymbol))) - 1;
		
		currentSymbol++;
		
		if(currentSymbol >= symbols.length())
		{
			currentSymbol = 0;
		}
		
		return symbol;
	}
	
	private float GetMinY()
	{
		float minY = Float.MAX_VALUE;
		for(Item item : items)
			if(item.y < minY)
				minY = item.y;
		
		return minY;
	}
	
	private float GetMaxY()
	{
		float maxY = Float.MIN_VALUE;
		for(Item item : items)
			if(item.y > maxY)
				maxY = item.y;
		
		return maxY;
	}
	
	@Override
	public void Draw(SpriteBatch batch, float px, float py)
	{
		super.Draw(batch, px, py);
		// Drawn after the reel's own items so the animation sits on top of the monkey symbols.
		if(dancingSymbols)
		{
			for(int i=0; i<items.size(); i++)
			{
				if(items.get(i) instanceof SlotSymbol)
				{
					SlotSymbol symbol = (SlotSymbol)items.get(i);
					if(symbol.symbolId == SlotSymbol.SYMBOL_MONKEY & symbol.visible)
					{
						dancingSymbol.Draw(batch, symbol.GetAbsoluteX(), symbol.GetAbsoluteY());
					}
				}
			}
		}
	}
	
	@Override
	public void Update(float dtime)
	{
		super.Update(dtime);
		
		dancingSymbol.Update(dtime);
		
		if(rotate)
		{
			// Moves 500 units per second, about 8 at dtime 0.016, capped at one sprite height so
			// no item passes more than that beyond bottomLine in a frame.
			float speed = dtime*500;
			if(speed > maxTranslation)
			{
				speed = maxTranslation;
			}
			
			for(int i=0; i<items.size(); i++)
			{
				items.get(i).y -= speed;
			}

			for(int i=0; i<items.size(); i++)
			{
				Item item = items.get(i);
				// Each recycled item gets a new symbol and counts toward the stop.
				if(item.y <= bottomLine)
				{					
					if(item instanceof SlotSymbol)
					{
						NextSymbol(((SlotSymbol)item));
					}
				}
				
				if(item.y > maxTranslation*3)
					item.visible = false;
				else
					item.visible = true;
			}
		}
	}
	
	private double FindMinDiff()
	{
		double minDiff = Double.MAX_VALUE;
		for(Item item : items)
		{
			double diff = item.y - bottomLine;
			if(diff < minDiff)
				minDiff = diff;
		}
		
		return minDiff;
	}
	
	private void NextSymbol(SlotSymbol symbol)
	{
		// diff is how far the item overshot bottomLine. After the item moves to the top, every
		// item is raised by diff, so an item at -108 with bottomLine -100 lifts the whole column
		// by 8 and keeps rows on the symbol grid when the reel stops.
		float diff = bottomLine - symbol.y;
		symbol.y = GetMaxY() + symbol.GetHeight();
		
		int symbolIndex = GetNextSymbol();
		symbol.symbolId = symbolIndex;
		symbol.SetSprite(sprites.get(symbolIndex));
		
		// Reaching zero stops only this reel; the Slot decides when every reel has stopped.
		symbolsForRotate--;
		if(symbolsForRotate <= 0)
		{
			StopRotation();
			slot.WheelFinishRotate();
		}
		
		for(int i=0; i<items.size(); i++)
		{
			items.get(i).y += diff;
		}
	}

	public String GetCurrentSymbols()
	{
		StringBuffer buffer = new StringBuffer();
		
		// Sorting puts the lowest y first, so the loop reads the bottom symbolsNum items and the
		// reverse lists them top first; ids 0, 4 and 2 from the bottom build "153" and return
		// "351".
		SortItemsByY();
		
		for(int i=0; i<symbolsNum; i++)
		{
			Item item = items.get(i);
			if(item instanceof SlotSymbol)
				buffer.append(((SlotSymbol)item).symbolId+1);
		}

		return buffer.reverse().toString();
	}
	
	@Override
	public void SetPortrait()
	{
		super.SetPortrait();
		// The column is restacked from y=0 after the orientation change.
		ResetPositions();
	}
	
	@Override
	public void SetLandscape()
	{
		super.SetLandscape();
		ResetPositions();
	}
}
