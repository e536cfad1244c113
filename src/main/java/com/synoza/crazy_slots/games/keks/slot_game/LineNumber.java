/*
 * Pairs a gray and a colored version of one line number; each toggle shows one and hides the
 * other, starting gray, and IsColored reports whether the colored one is shown.
 */
package com.synoza.crazy_slots.games.keks.slot_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;

public class LineNumber extends ItemsContainer{
	
	private StaticItem gNumber;
	private StaticItem cNumber;
	
	public LineNumber(StaticItem _gNumber, StaticItem _cNumber){
		
		gNumber = _gNumber;
		cNumber = _cNumber;
				
		items.add(_gNumber);
		items.add(_cNumber);
		ToggleToGray();
	}
	
	public void ToggleToColor(){
		gNumber.visible = false;
		cNumber.visible = true;
	}
	
	public boolean IsColored(){
		return cNumber.visible;
	}
	
	public void ToggleToGray(){
		gNumber.visible = true;
		cNumber.visible = false;
	}
	
}
