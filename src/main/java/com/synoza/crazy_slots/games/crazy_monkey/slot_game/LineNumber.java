package com.synoza.crazy_slots.games.crazy_monkey.slot_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;

public class LineNumber extends ItemsContainer{
	private StaticItem grayNumber;
	private StaticItem coloredNumber;

	public LineNumber(StaticItem gray, StaticItem colored) {
		grayNumber = gray;
		coloredNumber = colored;
		items.add(gray);
		items.add(colored);
		// Starts gray. After any toggle exactly one of the two sprites is visible, so IsColored
		// only needs to read the colored one.
		ToggleToGray();
	}

	public void ToggleToColor() {
		grayNumber.visible = false;
		coloredNumber.visible = true;
	}
	
	public boolean IsColored() {
		return coloredNumber.visible;
	}

	public void ToggleToGray() {
		grayNumber.visible = true;
		coloredNumber.visible = false;
	}
}
