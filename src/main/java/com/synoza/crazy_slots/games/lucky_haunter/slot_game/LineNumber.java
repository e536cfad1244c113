/*
 * Pairs a gray and a colored sprite of one line number and keeps exactly one of them visible. A
 * new number starts gray, and IsColored reads the colored sprite's visibility.
 */
package com.synoza.crazy_slots.games.lucky_haunter.slot_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;

public class LineNumber extends ItemsContainer {

	private StaticItem gNumber;
	private StaticItem cNumber;
	
	public LineNumber(StaticItem g, StaticItem c) {
		
		gNumber = g;
		cNumber = c;
		
		items.add(g);
		items.add(c);
		
		ToggleToGray();
		
	}
	
	public void ToggleToColor() {
		
		gNumber.visible = false;
		cNumber.visible = true;
		
	}
	
	public boolean IsColored() {
		
		return cNumber.visible;
		
	}
	
	public void ToggleToGray() {
		
		gNumber.visible = true;
		cNumber.visible = false;		
		
	}
	
}
