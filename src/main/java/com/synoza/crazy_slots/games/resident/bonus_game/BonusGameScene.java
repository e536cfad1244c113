/*
 * Hosts the two stages of the bonus round in one scene and switches between them by visibility:
 * GoToBonusGame and GoToSuperBonusGame each pass a stage the amounts it starts from and then show
 * only that stage, while GoToSlotScene hands the final prize to the screens interface.
 */
package com.synoza.crazy_slots.games.resident.bonus_game;

import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.resident.bonus_game.bonus_game.BonusGame;
import com.synoza.crazy_slots.games.resident.bonus_game.super_bonus_game.SuperBonusGame;
import com.synoza.items.Scene;

public class BonusGameScene extends Scene {

	private BonusGame bonusGame;
	private SuperBonusGame	superBonusGame;

	public IScreens screens;

	public void GoToSlotScene (long prizeWin)
	{
		screens.GoToSlotGameAndAddPrize (prizeWin);
	}

	public void GoToBonusGame (int inputWin, boolean withExting)
	{
		bonusGame.SetInputWin (inputWin, withExting);
		bonusGame.visible = true;
		superBonusGame.visible = false;
	}
	
	public void GoToSuperBonusGame (long inputWin, long prizeWin, int superGamePrize)
	{
		superBonusGame.SetWin (inputWin, prizeWin, superGamePrize);
		bonusGame.visible = false;
		superBonusGame.visible = true;
	}
	
	
	public BonusGameScene (IScreens screens)
	{
		this.screens = screens;
		
		Init ();
		SetPortrait ();
	}
	
	/**
	 * Both stages are built once and kept for the scene's life; each gets this scene so it can
	 * call the Go methods when it finishes.
	 */
	private void Init ()
	{
		bonusGame = new BonusGame (this);
		superBonusGame = new SuperBonusGame (this);
		items.add (bonusGame);
		items.add (superBonusGame);

	}

	/**
	 * Returns false in every state of either stage.
	 */
	@Override
	public boolean Back() {
		return false;
	}
}
