/*
 * Runs the resident game as three scenes, slot, double-up and bonus, and routes drawing, updates
 * and touch input to whichever one currentScene points at. Each GoTo method switches that scene
 * and sets panel visibility and buttons on the panels inherited from Game. The slot panel shows
 * only for the slot scene, the bonus panel for the double and bonus scenes, and the general panel
 * for all three. The balance is credited on the returns to the slot scene that take a prize, and
 * on Back.
 */
package com.synoza.crazy_slots.games.resident;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.resident.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.games.resident.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.resident.slot_game.SlotScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.help.Helper;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Scene;
import com.synoza.items.types.Camera;

public class Resident extends Game implements IScreens {
	
	private Scene currentScene = null;
	public SlotScene slotGame = new SlotScene(this);
	private DoubleGameScene doubleGame = new DoubleGameScene(this);
	private BonusGameScene bonusGame = new BonusGameScene(this);
	
	public Resident() {
		// The slot scene is current from construction, so currentScene is non-null before Start,
		// and Back calls it without a check.
		currentScene = slotGame;
	}

	public void AddBonus(int bonusNum) {
		slotGame.AddBonus(bonusNum);
	}
	
	@Override
	public void Start() {
		// The panels are set up for the slot scene before the scene itself starts.
		GoToSlotGame();
		slotGame.Start();
		CreateHelp();
	}
	
	@Override
	public void GoToSlotGame() {
		currentScene = slotGame;
		slotPanel.EnableButtons(true);
		slotPanel.EnableDoubleButton(false);
		slotPanel.visible = true;
		generalPanel.visible = true;
		bonusGamePanel.visible = false;
	}
	
	@Override
	public void GoToSlotGame(long prize) {
		// Credits the prize directly and clears the displayed win; unlike GoToSlotGameAndAddPrize,
		// it does not add the panel's current win.
		Cuc.GetData().money.Add(prize);
		slotPanel.SetWin(0);
		slotPanel.EnableDoubleButton(false);
		slotPanel.EnableButtons(true);
		slotGame.StartWithdraw();
		currentScene = slotGame;
		slotPanel.visible = true;
		generalPanel.visible = true;
		bonusGamePanel.visible = false;
	}
	
	@Override
	public void GoToSlotGameAndAddPrize(long prize) {
		// The share prompt appears only for a positive prize; a zero prize still returns to the
		// slot scene.
		if (prize > 0) {
			Cuc.GetLobby().GetShareWindow().Share_Bonus();
		}
		Cuc.GetData().money.Add(prize);
		// The current win must be read before SetWin(0) below, or it would be cleared without
		// being credited. Example: a prize of 50 and a win of 20 add 70 to the balance.
		Cuc.GetData().money.Add(slotPanel.GetCurrentWin());
		slotPanel.SetWin(0);
		slotPanel.EnableButtons(true);
		slotPanel.EnableDoubleButton(false);
		currentScene = slotGame;
		slotPanel.visible = true;
		generalPanel.visible = true;
		bonusGamePanel.visible = false;
	}
	

	@Override
	public void GoToBonusGame(int bonusNum, boolean withExting) {
		// The bonus scene is prepared first, and its exit button starts disabled.
		bonusGame.GoToBonusGame(bonusNum, withExting);
		bonusGamePanel.EnableExitButton(false);
		bonusGamePanel.EnableSelectButton(true);
		bonusGamePanel.EnableArrows(true);
		currentScene = bonusGame;
		slotPanel.visible = false;
		generalPanel.visible = true;
		bonusGamePanel.visible = true;
	}
	
	@Override
	public void GoToDoubleGame(long win, boolean withExting) {
		// Unlike the bonus scene, the double scene enables its exit button at once.
		doubleGame.SetInputWin(win, withExting);
		currentScene = doubleGame;
		bonusGamePanel.EnableArrows(true);
		bonusGamePanel.EnableExitButton(true);
		bonusGamePanel.EnableSelectButton(true);
		slotPanel.visible = false;
		generalPanel.visible = true;
		bonusGamePanel.visible = true;
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		// The scene is drawn first and Game's own content after it, so the panels appear on top.
		spriteBatch.setColor(Color.BLACK);
		if (currentScene != null) {
			currentScene.Draw(spriteBatch, x, y);
		}
		super.Draw(spriteBatch, x, y);
	}
	
	@Override
	public void Update(float delta) {
		super.Update(delta);
		if (currentScene != null) {
			currentScene.Update(delta);
		}
	}
	
	@Override
	public boolean ProcessDown(float x, float y) {
		// Game gets the touch first, but only the scene's answer is returned, and the result is
		// false when there is no scene.
		super.ProcessDown(x, y);
		if (currentScene != null) {
			return currentScene.ProcessDown(x, y);
		}
		return false;
	}
	
	@Override
	public void ProcessMove(float x, float y) {
		super.ProcessMove(x, y);
		if (currentScene != null) {
			currentScene.ProcessMove(x, y);
		}
	}
	
	@Override
	public void ProcessUp() {
		super.ProcessUp();
		if (currentScene != null) {
			currentScene.ProcessUp();
		}
	}
	
	@Override
	public SlotPanel GetSlotPanel() {
		return slotPanel;
	}
	
	@Override
	public GeneralPanel GetGeneralPanel() {
		return generalPanel;
	}
	
	@Override
	public BonusGamePanel GetBonusGamePanel() {
		return bonusGamePanel;
	}
	
	@Override
	public boolean Back() {
		// The scene decides whether leaving is allowed. Only then is the pending win credited, the
		// camera set back to stretched, and the rotate and bonus-game sounds stopped.
		boolean ok = currentScene.Back();
		if (ok) {
			Cuc.GetData().money.Add(slotPanel.GetCurrentWin());
			Cuc.ChangeCamera(Camera.STRETCHED);
			Cuc.Resources().StopSound("rotate");
			Cuc.Resources().StopSound("resident-bonus-game");
		}
		return ok;
	}

	@Override
	public void GoToSuperBonusGame(int bonusJackpot, int monkeyJackpot, int maskJackpot) {
		// Nothing
	}
	
	@Override
	public void ExitFromHelp() {
		// Nothing
	}
	
	@Override
	public void GoToHelp(int winLoss) {
		//Nothing
	}

	private void CreateHelp() {
		// Eight rows of three descending values pair with the eight entries 2 to 9 and the count
		// 8; the value 9 is passed again in the last array.
		Help help = Helper.CreateHelp(false, "games/resident", new String[] {Res.SYMBOL_SAFE}, Res.SYMBOL, 
				new int[] {2, 3, 4, 5, 6, 7, 8, 9},
				new int[][] {
					{10, 3, 2},
					{20, 5, 3},
					{50, 10, 5},
					{100, 30, 10},
					{200, 50, 20},
					{500, 100, 30},
					{2000, 500, 100},
					{5000, 1000, 200}
		}, 8, new int[] {9});
		generalPanel.SetHelp(help);
	}
}
