/*
 * Shows the game's label panel: a background sprite with two captions on top of it, and only one
 * caption is visible at a time. The constructor loads the sprites, adds the background first so it
 * is drawn under the captions, places the captions and starts with the bonus-game caption showing.
 * SetTakeOrRisk and SetBonusGame switch which caption is visible.
 */
package com.synoza.crazy_slots.games.lucky_haunter.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

public class Labels extends ItemsContainer {

	private StaticItem takeOrRisk;
	private StaticItem bonusGame;
	
	public Labels() {

		ResourceManager r = Cuc.Resources();

		// Create labels
		takeOrRisk = new StaticItem(r.GetSprite("games/lucky_haunter", "label-take-or-risk"));
		bonusGame = new StaticItem(r.GetSprite("games/lucky_haunter", "label-bonus-game"));
		
		// Add them to container
		AddItem(new StaticItem(r.GetSprite("games/lucky_haunter", "labels-back")));
		AddItem(takeOrRisk);
		AddItem(bonusGame);
		
		// Position them on screen
		takeOrRisk.x = 9;
		takeOrRisk.y = 10;
		
		bonusGame.x = 4;
		bonusGame.y = 5;
		
		// Starts with the bonus-game caption showing and the take-or-risk caption hidden.
		SetBonusGame();
		
	}
	
	public void SetTakeOrRisk() { 
		
		takeOrRisk.visible = true;
		bonusGame.visible = false;
		
	}
	
	public void SetBonusGame() {
		
		takeOrRisk.visible = false;
		bonusGame.visible = true;
		
	}
	
}
