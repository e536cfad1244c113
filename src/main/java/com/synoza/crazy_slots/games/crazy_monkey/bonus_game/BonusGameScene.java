/*
 * Holds the rope bonus round and the super bonus round as two child scenes and switches between
 * them by visibility. Both rounds use this scene to reach the shared screens panel and to move on.
 * GoToBonusGame starts a round with an input win, and GoToSuperBonusGame hands both wins on and
 * disables the panel's select button. GoToSlotScene returns to the slots with the prize.
 */
package com.synoza.crazy_slots.games.crazy_monkey.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.items.Scene;
import com.synoza.items.resources.ResourceManager;

public class BonusGameScene extends Scene {
	
	private BonusGame bonusGame;
	private SuperBonusGame superBonusGame;
	
	private ResourceManager resources;
	
	public IScreens screens;
	
	public BonusGameScene(IScreens screens) {				
		this.resources = Cuc.Resources();		
		this.screens = screens;		
		Init();

	}
	
	public void GoToSlotScene(long prize) {
		screens.GoToSlotGameAndAddPrize(prize);		
	}
	
	public void GoToBonusGame(int inputWin, boolean withHelmet) {
		bonusGame.SetInputWin(inputWin, withHelmet);		
		bonusGame.visible = true;
		superBonusGame.visible = false;		
	}
	
	public void GoToSuperBonusGame(long inputWin, long prizeWin, int superGame, boolean withHelmet) {
		superBonusGame.SetWin(inputWin, prizeWin, superGame, withHelmet);		
		
		screens.GetBonusGamePanel().EnableSelectButton(false);		
		
		bonusGame.visible = false;
		superBonusGame.visible = true;		
	}
		
	private void Init() {
		bonusGame = new BonusGame(resources, this);	
		superBonusGame = new SuperBonusGame(resources, this);	
		
		items.add(bonusGame);
		items.add(superBonusGame);
	}

	@Override
	public boolean Back() {
		return false;
	}
	
}
