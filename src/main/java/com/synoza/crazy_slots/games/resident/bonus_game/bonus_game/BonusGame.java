/*
 * Runs one pick-a-safe round over four safes in a row. The panel's Prev and Next move a cursor and
 * Select opens a safe; each pick takes the next number from BonusGameLogic, so a safe's content is
 * fixed when it is picked, not by its position. The resident's hit and the safe's punch, rotate
 * and open clips then run as a chain of end callbacks that ends in AfterSafeOpen or, for a bomb,
 * StartExplosion. After a pause the round returns to the slot scene after an explosion, or goes to
 * the super bonus game otherwise.
 */
package com.synoza.crazy_slots.games.resident.bonus_game.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.resident.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class BonusGame extends Scene {

	/**
	 * When true, the first bomb is smothered instead of exploding; it is cleared once used.
	 */
	private boolean	withExting = false;
	
	public final static int SAFES_NUM = 4;
	private Safe[] safes = new Safe [SAFES_NUM];
	
	PauseItem pause = new PauseItem();
	BonusGameLogic	logic = new BonusGameLogic(SAFES_NUM);
	
	/**
	 * Index of the safe under the cursor, and of the safe whose animations run after a pick.
	 */
	private int	currentSafe = 0;
	
	/**
	 * True only after a bomb explodes; FinishGame uses it to choose the slot scene over the super
	 * bonus game.
	 */
	private boolean	gameOver = false;
	
	StaticItem background;
	StaticItem cursor;
	
	private BG_Resident resident;
	
	Sprite [] backgroundSprites = new Sprite[2];
	BonusGameScene bonusGameScene;
	
	
	public BonusGame (BonusGameScene bonusGameScene)
	{
		ResourceManager res = Cuc.Resources();
		this.bonusGameScene = bonusGameScene;
		
		background = RH.NewStatic("games/resident", "bonus-back");
		cursor = new StaticItem (res.GetSprite("games/resident", "cursor"));
		resident = new BG_Resident ();
		
		AddItem (background);
		InitSafes ();
		AddItem (resident);
		AddItem (cursor);
		AddItem (pause);
		
		
		Locate();
	
	}
	
	private void SelectSafe ()
	{
		// The cursor stays hidden from a pick until that safe's result is handled, so Select
		// presses during the animations do nothing.
		if (cursor.visible)
		{
			Cuc.Resources().PlaySound("resident-safe-beat");
			
			int prize = logic.GetNextPrize();
			cursor.visible = false;
			
			safes[currentSafe].SetPrize(prize);
			UpdateResidentPosition();
			resident.Hit(safes[currentSafe], new ItemCallback() {
									
									@Override
									public void Event(long val) {
										safes[currentSafe].Punch();
										
									}
								});
		
		}	
	
	}
	
	private void UpdateResidentPosition ()
	{
		// Places the resident at a fixed offset left of and just above the chosen safe; Think
		// later moves it back to its saved home.
		resident.x = safes[currentSafe].x - 37;
		resident.y = safes[currentSafe].y - 2;
	
	}
	
	private void UpdateCursor ()
	{
		if ((currentSafe >= 0) && (currentSafe < safes.length))
		{
			cursor.x = safes[currentSafe].x + 7;
			cursor.y = safes[currentSafe].y - 30;
		}
	}
	
	private void StartExplosion ()
	{
		if (withExting)
		{	
			Cuc.Resources().PlaySound("resident-smother");
			withExting = false;
			resident.Smother (new ItemCallback() {
				
				@Override
				public void Event(long val) {
					if (!FindNextClosedSafe ())
					{
						// A smothered bomb counts as surviving, so with no closed safe left the
						// round goes on to the super bonus game.
						gameOver = false;
						FinishGame();
					}
					else
					{
						resident.Think ();
						cursor.visible = true;
					}
					
				}
			});
		}
		else
		{
			Cuc.Resources().PlaySound("resident-boom");
			resident.Explosion(new ItemCallback() {
									
				@Override
				public void Event(long val) {
						gameOver = true;
						FinishGame();
					}
				});
		}
			
	}
	
	private void InitSafes ()
	{	
		for (int i = 0; i < safes.length; i++)
		{			
			safes[i] = new Safe (new ItemCallback() {
				
				@Override
				public void Event(long val) {
					StartExplosion ();
					
				}
			}, new ItemCallback() {
			
			@Override
			public void Event(long val) {
				AfterSafeOpen (val);
			}
		});
									
			AddItem (safes[i]);
			
		}
	}
	
	private boolean FindNextClosedSafe ()
	{	
		for (int i = 0; i < safes.length; i++)
		{
			if (safes[i].IsClosed())
			{
				currentSafe = i;
				UpdateCursor ();
				return true;
			}
		}
		
		return false;
	}
	
	private void AfterSafeOpen (long val)
	{		
		// val is the number the safe was given, or 0 for a bomb, which is handled by its own clip
		// end calling StartExplosion. Example: a number of 7 with an input win of 10 adds 70 to
		// the panel's prize win.
		if (!safes[currentSafe].IsBomb())
		{
			BonusGamePanel panel = bonusGameScene.screens.GetBonusGamePanel();
			
			panel.IncPrizeWinValue((int)val * panel.GetInputWinValue());
				
			
			if (!FindNextClosedSafe ())
			{
				gameOver = false;
				FinishGame();
			}
			else
			{
				cursor.visible = true;
				resident.Think ();
			}
		}
	}
	
	private void AlignSafes (float fromX, float y, float xStep)
	{
		for (int i = 0; i < safes.length; i++)
		{
			safes[i].x = fromX;
			safes[i].y = y;
			fromX += xStep;
		}
	
	}
	
	public void ResetGame ()
	{
		logic.Reset();
		
		gameOver = false;
		cursor.visible = true;
		currentSafe = 0;
		UpdateCursor ();
		
		for (Safe safe : safes)
			safe.Reset();
		
		resident.Think ();
	}
	
	private void OnLeftArrow ()
	{
		if (cursor.visible)
		{
			int i = 0;
			
			Cuc.Resources().PlaySound("keypress");
			
			// Steps left with wraparound past opened safes, and stops after at most five steps so
			// the loop ends even when no safe is closed.
			do
			{
				currentSafe--;
				
				if (currentSafe < 0)
					currentSafe = safes.length - 1;
				
				++i;
			}
			while(!safes[currentSafe].IsClosed () && (i < 5));
			
			UpdateCursor ();
		}
	}
	
	private void OnRightArrow ()
	{
		if (cursor.visible)
		{	
			Cuc.Resources().PlaySound("keypress");
			int i = 0;
			do
			{
				currentSafe++;
				
				if (currentSafe >= safes.length)
					currentSafe = 0;
				
				i++;
			}
			while(!safes[currentSafe].IsClosed () && (i < 5));
			
			UpdateCursor ();
		}
	
	}
	
	private void FinishGame ()
	{
		final BonusGamePanel panel = bonusGameScene.screens.GetBonusGamePanel();
		
		// Both branches wait 3000 on the pause item; the panel values are read when the pause
		// ends.
		if (gameOver)
			pause.Pause(3000, new ItemCallback() {
																														
				@Override
				public void Event(long val) {
					bonusGameScene.GoToSlotScene(panel.GetPrizeWinValue ());
					
				}
			});
		else
			pause.Pause(3000, new ItemCallback() {
																														
				@Override
				public void Event(long val) {
					bonusGameScene.GoToSuperBonusGame(panel.GetInputWinValue (), panel.GetPrizeWinValue (), logic.GetSuperGamePrize());
					
				}
			});
			
	}

	public void StartBonusGame ()
	{
		logic.Reset();
	}
	
	public void SetInputWin (int inputWin, boolean withExting)
	{
		this.withExting = withExting;
	
		resident.SetExting(withExting);
		
		// Rebinds the shared bonus panel's buttons to this round each time a round starts.
		SetPanel ();
		
		BonusGamePanel panel = bonusGameScene.screens.GetBonusGamePanel();
		
		panel.SetInputWinValue(inputWin);
		panel.SetPrizeWinValue(0);
		
		ResetGame ();
	}
	
	public void Locate ()
	{
		background.y = 60;
		resident.SetPosition (0, 61);
		
		// Four safes 45 apart from x 40 (x 40, 85, 130 and 175), all at y 132.
		AlignSafes (40, 132, 45);
		UpdateCursor ();
	}
	
	private void SetPanel ()
	{
		bonusGameScene.screens.GetBonusGamePanel().SetCallback(new BonusGamePanel.Callback() {
			
			@Override
			public void Select() {
				SelectSafe ();
				
			}
			
			@Override
			public void Prev() {
				OnLeftArrow ();
				
			}
			
			@Override
			public void Next() {
				OnRightArrow ();
				
			}
			
			@Override
			public void Exit() {
				
				
			}
		});
	}
}
