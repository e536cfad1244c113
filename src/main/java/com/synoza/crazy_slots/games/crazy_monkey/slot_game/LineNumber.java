/*
 * Pairs a gray and a colored sprite for one line number, adds both to the container and shows one
 * of them at a time, starting gray.
 */
package com.synoza.crazy_slots.games.crazy_monkey.slot_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;

public class LineNumber extends ItemsContainer{
	private StaticItem gNumber;
	private StaticItem cNumber;

	public LineNumber(StaticItem number_g, StaticItem number_c) {
		gNumber = number_g;
		cNumber = number_c;
		items.add(number_g);
		items.add(number_c);
		ToggleToGray();
	}

	public void ToggleToColor() {
		gNumber.visible = false;
		cNumber.visible = true;
	}
	
	/**
	 * The colored state is read only from the colored sprite's visibility.
	 */
	public boolean IsColored() {
		return cNumber.visible;
	}

	public void ToggleToGray() {
		gNumber.visible = true;
		cNumber.visible = false;
	}
}
