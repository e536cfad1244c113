/*
 * Pairs a gray and a colored sprite for one line number; each toggle shows one sprite and hides
 * the other. It starts gray, and IsColored reports whether the colored sprite is visible.
 */
package com.synoza.crazy_slots.games.resident.slot_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;

public class LineNumber extends ItemsContainer {
	
	private StaticItem gNumber;
	private StaticItem cNumber;
	
	public LineNumber(StaticItem gNumber, StaticItem cNumber) {
		this.gNumber = gNumber;
		this.cNumber = cNumber;
		
		items.add(gNumber);
		items.add(cNumber);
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
