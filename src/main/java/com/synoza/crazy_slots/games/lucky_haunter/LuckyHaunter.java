/*
 * Runs the Lucky Haunter game, which owns four scenes: slot, double, bonus and super bonus. Draw,
 * update, touch input and Back are sent to whichever scene is current. The GoTo methods switch the
 * current scene and set which panels are visible and which bonus-panel buttons are enabled.
 * Returns to the slot game add winnings to the shared money. Start shows the slot panels, starts
 * the slot scene and builds the help paytable.
 */
package com.synoza.crazy_slots.games.lucky_haunter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.lucky_haunter.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.games.lucky_haunter.bonus_game.SuperBonusGameScene;
import com.synoza.crazy_slots.games.lucky_haunter.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.lucky_haunter.slot_game.SlotScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.help.Helper;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Scene;
import com.synoza.items.types.Camera;

public class LuckyHaunter extends Game implements IScreens
{
	public SlotScene slotGame;
	private DoubleGameScene doubleGame;
	private BonusGameScene bonusGame;
	private SuperBonusGameScene superBonusGame;	
		
	/**
	 * The constructor sets this to the slot scene; Draw, Update and the input handlers still check
	 * for null before using it.
	 */
	private Scene currentScene = null;	
	
	public LuckyHaunter()
	{
		slotGame = new SlotScene(this);
		doubleGame = new DoubleGameScene(this);
		bonusGame = new BonusGameScene(this);
		superBonusGame = new SuperBonusGameScene(this);
		
		currentScene = slotGame;
	}
	
	@Override
	public void Start()
	{
		slotPanel.visible = true;
		generalPanel.visible = true;
		bonusGamePanel.visible = false;			
		
		GoToSlotGame();
		slotGame.Start();
		
		CreateHelp();
	}
	
	
	@Override
	public void GoToSlotGame() 
	{
		currentScene = slotGame;		
	}

	@Override
	public void GoToBonusGame(int stake, boolean isGift) 
	{
		// In the bonus game the exit button is disabled, while select and the arrows are enabled.
		bonusGamePanel.EnableExitButton(false);
		bonusGamePanel.EnableSelectButton(true);
		bonusGamePanel.EnableArrows(true);
		
		slotPanel.visible = false;
		generalPanel.visible = true;
		bonusGamePanel.visible = true;			
		
		currentScene = bonusGame;
		bonusGame.SetInputWin(stake);
	}		

	/**
	 * Only switches the scene and passes the three amounts; panel visibility is left as it was.
	 */
	@Override
	public void GoToSuperBonusGame(int inputWin, int prizeWin, int superPrize)
	{
		currentScene = superBonusGame;
		superBonusGame.SetInputWin(inputWin, prizeWin, superPrize);
	}
	
	/**
	 * Adds win to the money, then clears the panel win and disables the double button.
	 */
	@Override
	public void GoToSlotGame(long win)
	{
		Cuc.GetData().money.Add(win);
		slotPanel.SetWin(0);
		slotPanel.EnableDoubleButton(false);
		slotPanel.EnableButtons(true);
		
		slotPanel.visible = true;
		generalPanel.visible = true;
		bonusGamePanel.visible = false;
	
		currentScene = slotGame;
	}
	
	@Override
	public void GoToSlotGameAndAddPrize(long prize) 
	{
		// The share window opens only for a positive prize. The panel's current win is also added,
		// then cleared, so it is not added twice.
		if(prize > 0)
			Cuc.GetLobby().GetShareWindow().Share_Bonus();
		Cuc.GetData().money.Add(prize);
		
		// А текущий выигрыш куда деть?
		Cuc.GetData().money.Add(slotPanel.GetCurrentWin());
		slotPanel.SetWin(0);
		slotPanel.EnableButtons(true);
		slotPanel.EnableDoubleButton(false);
		
		currentScene = slotGame;
		
		slotPanel.visible = true;
		generalPanel.visible = true;
		bonusGamePanel.visible = false;
	}
	
	public void GoToSlotGameAfterLockBonusGame(long prize) 
	{
		GoToSlotGameAndAddPrize(prize);
	}
	
	/**
	 * Unlike the bonus game, the double game enables the exit button.
	 */
	@Override
	public void GoToDoubleGame(long win, boolean isGift) 
	{
		doubleGame.SetInputWin(win);
		bonusGamePanel.EnableExitButton(true);
		bonusGamePanel.EnableSelectButton(true);
		bonusGamePanel.EnableArrows(true);
		
		currentScene = doubleGame;
		
		slotPanel.visible = false;
		generalPanel.visible = true;
		bonusGamePanel.visible = true;			
	}	
	
	@Override
	public void GoToHelp(int index) {}

	@Override
	public void ExitFromHelp() {}	
	
	@Override
	public void Draw(SpriteBatch spriteBatch, float offsetX, float offsetY) 
	{
		// Black is set on the batch before the scene draws; the base class then draws the panels
		// over the scene.
		spriteBatch.setColor(Color.BLACK);
		if(currentScene != null) currentScene.Draw(spriteBatch, offsetX, offsetY);

		super.Draw(spriteBatch, offsetX, offsetY);
	}

	@Override
	public void Update(float timeDelta)
	{
		super.Update(timeDelta);
		
		if(currentScene != null) currentScene.Update(timeDelta);
	}
	
	/**
	 * Always returns false, whatever the base class or scene handled.
	 */
	@Override
	public boolean ProcessDown(float x, float y)
	{
		super.ProcessDown(x, y);
		
		if(currentScene != null) currentScene.ProcessDown(x, y);	
		
		return false;
	}

	@Override
	public void ProcessMove(float x, float y)
	{
		super.ProcessMove(x, y);			
		if(currentScene != null) currentScene.ProcessMove(x, y);
	}
	
	@Override
	public void ProcessUp()
	{
		super.ProcessUp();
		if(currentScene != null) currentScene.ProcessUp();
	}	
	
	@Override
	public SlotPanel GetSlotPanel()
	{
		return slotPanel;
	}
	
	@Override
	public GeneralPanel GetGeneralPanel()
	{
		return generalPanel;
	}
	
	@Override
	public BonusGamePanel GetBonusGamePanel()
	{
		return bonusGamePanel;
	}
	
	/**
	 * Only when the scene accepts Back does the game add the current win to the money, stop the
	 * reel and bonus sounds, and switch the camera to stretched.
	 */
	@Override
	public boolean Back()
	{
		boolean result = currentScene.Back();
		if(result)
		{
			Cuc.GetData().money.Add(slotPanel.GetCurrentWin());
			
			Cuc.Resources().StopSound("rotate");
			Cuc.Resources().StopSound("lucky-haunter-bonus-game");
			Cuc.ChangeCamera(Camera.STRETCHED);
		}
		
		return result;
	}

	private void CreateHelp()
	{
	    String[] spriteNames = new String[] { "dancing-cover" };
		
		// rate has one row per entry of symbols (eight each), and each row holds three values.
		int[] symbols = new int[] { 2, 3, 4, 5, 6, 7, 8, 9 };
		
		// The rows follow the order of symbols, so symbol 2 has row {10, 3, 2} and symbol 9 has
		// row {5000, 1000, 200}.
		int[][] rate = new int[][] { { 10, 3, 2 }, { 20, 5, 3 }, { 50, 10, 5 }, { 100, 30, 10 }, { 200, 50, 20 }, { 500, 100, 30 }, { 2000, 500, 100 }, { 5000, 1000, 200 } };
		
		// Symbol 8 is passed as the wild symbol, with 9 listed in its exceptions.
		int wildSymbol = 8;
		
		int[] wildExceptions = new int[]{ 9 };	

		Help help = Helper.CreateHelp(false, "games/lucky_haunter", spriteNames, Res.SYMBOL, symbols, rate, wildSymbol, wildExceptions);
		generalPanel.SetHelp(help);
	}
}
