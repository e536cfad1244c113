/*
 * Builds the label panel from three sprites of the games/keks resource group: a background and two
 * captions. SetTakeOrRisk and SetBonusGame each show one caption and hide the other, and the panel
 * starts with the bonus-game caption.
 */
package com.synoza.crazy_slots.games.keks.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

public class Labels extends ItemsContainer{
	
	private StaticItem takeOrRisk;
	private StaticItem bonusGame;
	
	public Labels(){
		ResourceManager resourceManager = Cuc.Resources();
		
		takeOrRisk = new StaticItem(resourceManager.GetSprite("games/keks","label-take-or-risk"));
		bonusGame = new StaticItem(resourceManager.GetSprite("games/keks","label-bonus-game"));
		
		AddItem(new StaticItem(resourceManager.GetSprite("games/keks","labels-back")));
		
		AddItem(takeOrRisk);
		AddItem(bonusGame);
		
		takeOrRisk.x = 10;
		takeOrRisk.y = 12;
		
		bonusGame.x = 6;
		bonusGame.y = 5;
		
		SetBonusGame();
	}
	
	public void SetTakeOrRisk(){
		takeOrRisk.visible = true;
		bonusGame.visible = false;
	}
	
	public void SetBonusGame(){
		takeOrRisk.visible = false;
		bonusGame.visible = true;
	}
	
}
