/*
 * Runs a five-row lock bonus. In each row the player opens the left or right key case, and a
 * positive prize opens that row's lock and adds input win times prize to the panel. SetInputWin
 * starts a round; the panel's Prev and Next pick the left and right case, and the super key opens
 * the current lock with no prize. Animation end callbacks drive the flow: AfterCaseOpen either
 * opens the lock or ends the game, and AfterLockOpen moves on to the next row. Clearing all five
 * rows opens the garage for an extra prize before returning to the slot game.
 */
package com.synoza.crazy_slots.games.garage.lock_bonus_game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.garage.IGScreens;
import com.synoza.crazy_slots.games.garage.box_bonus_game.BonusGameLogic;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.DisabledClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

import java.util.Random;

public class LockBonusGameScene extends Scene implements KeyCase.AfterOpenCallback, Lock.AfterOpenCallback{
	private final int LOCKS_NUM = 5;
	
	public LockBonusGameScene(ResourceManager resources, IGScreens screens){
		this.resources = resources;
		this.screens = screens;
		Init();
	}
	
	private void Init(){
		background = RH.NewStatic("games/garage", "lock-bonus-back");
		superKeyLabel = new StaticItem(resources.GetSprite("games/garage", "super-key-label"));
		garageDoor = new GarageDoor(resources);

		fg = new ItemsContainer();
		
		carPrize = new PrizeValue();
		carPrize.SetColor(Color.BLACK);
		
		pauseItem = new PauseItem();
		
		Sprite enabledSprite = resources.GetSprite("games/garage", "super-key-button");
		enabledSprite.setOrigin(0, 0);
		enabledSprite.setScale(0.75f);
		Sprite disabledSprite = resources.GetSprite("games/garage", "super-key-button-disabled");
		disabledSprite.setOrigin(0, 0);
		disabledSprite.setScale(0.75f);
		// Both button sprites are drawn at 75% scale from their corner; a click uses the super
		// key.
		superKeyButton = new DisabledClickableItem(enabledSprite, 
				new StaticItem(disabledSprite), 
				new ItemCallback() {
					
					@Override
					public void Event(long value) {
						UseSuperKey();
					}
				});
				
		AddItem(background);
		AddItem(carPrize);
		AddItem(garageDoor);
		AddItem(fg);
		fg.AddItem(superKeyLabel);
		
		InitLocks();
		InitCases();
		AddItem(pauseItem);
		AddItem(superKeyButton);
		
		Locate();
	}
	
	private void InitLocks(){
		for(int i=0; i < locks.length; ++i){
			locks[i] = new Lock(resources, this);
			fg.AddItem(locks[i]);
		}
	}
	
	private void OnLeftArrow(){
		// lockButtons blocks a second choice until NextStep clears it after the row's animations
		// finish.
		if(!lockButtons){
			// The chosen case takes the next prize from the logic; the other case only loses its
			// arrow and stays closed.
			keyCases[currentCase][0].Open(logic.GetNextPrize());
			keyCases[currentCase][1].HideArrow();
			locks[currentCase].HideFindAKey();
			lockButtons = true;
		}
	}

	private void OnRightArrow(){
		if(!lockButtons){
			keyCases[currentCase][1].Open(logic.GetNextPrize());
			keyCases[currentCase][0].HideArrow();
			locks[currentCase].HideFindAKey();
			lockButtons = true;
		}
	}

	private void UseSuperKey(){
		if(!lockButtons){
			// Passing -1 makes the lock show its key-prize image. No prize is added, both cases
			// hide, and the button stays disabled until the next StartGame.
			locks[currentCase].Open(-1);
			resources.PlaySound("garage-lock-open");
			superKeyButton.Disable();
			superKeyLabel.visible = false;
			keyCases[currentCase][0].Hide();
			keyCases[currentCase][1].Hide();
			lockButtons = true;
		}
	}
	
	private void InitCases(){
		for(int i=0; i < keyCases.length; ++i){
			keyCases[i][0] = new KeyCase(resources, false, this);
			keyCases[i][1] = new KeyCase(resources, true, this);
			fg.AddItem(keyCases[i][0]);
			fg.AddItem(keyCases[i][1]);
		}
	}
	
	private void AlignLocks(float startX, float startY, float offsetY){
		float x = startX;
		float y = startY;

		for(int i=0; i < locks.length; ++i){
			locks[i].x = x;
			locks[i].y = y;
			y += offsetY;
		}

	}
	
	private void AlignCases(float startX, float startY, float offsetCasesX, float offsetCasesY){
		float x = startX;
		float y = startY;

		for(int i=0; i < keyCases.length; ++i){
			keyCases[i][0].x = x;
			keyCases[i][1].x = x + offsetCasesX;
			
			keyCases[i][0].y = y;
			keyCases[i][1].y = y;
			y += offsetCasesY;
		}
	}
	
	public void SetInputWin(int inputWin, boolean superKeyVisible){
		// Resets the panel to this input win with no prize won yet, then starts the round.
		InitPanel();
		BonusGamePanel bonusGamePanel = screens.GetBonusGamePanel();
		bonusGamePanel.SetInputWinValue(inputWin);
		bonusGamePanel.SetPrizeWinValue(0);

		StartGame(superKeyVisible);
	}
	
	private void InitPanel(){
		screens.GetBonusGamePanel().SetCallback(new BonusGamePanel.Callback() {

			@Override
			public void Prev() {
				OnLeftArrow();
			}
			
			@Override
			public void Next() {
				OnRightArrow();
			}
			
			@Override
			public void Select() {
				
			}
			
			@Override
			public void Exit() {
				
			}
		});
	}
	
	private void StartGame(boolean superKeyVisible){
		logic.Reset(true);
		// Returns to row 0 so UpdateCases shows only its cases and hint.
		currentCase = 0;
		UpdateCases();
		carPrize.SetValue(0);
		carPrize.visible = false;
		lockButtons = false;
		openGarage = false;

		fg.visible = true;
		
		garageDoor.Close();
		
		// locks and keyCases both have LOCKS_NUM (5) rows, so one loop resets every row.
		for(int i=0; i < locks.length; ++i){
			keyCases[i][0].ResetCase();
			keyCases[i][1].ResetCase();
			locks[i].ResetLock();
		}
		
		superKeyLabel.visible = superKeyVisible;
		if(superKeyVisible){
			superKeyButton.Enable();
		}else{
			superKeyButton.Disable();
		}
	}
	
	private void FinishGame(){
		// Only a full clear reaches the garage prize; a failed row ends with the shorter 1500 ms
		// pause.
		if(openGarage){
			int prize = logic.GetSuperGamePrize();
			int inputWinValue;
			if(prize == 0){
				// A zero super-game prize is replaced by a random multiplier from 1 to 9. For
				// example, 4 with an input win of 10 adds 40 to the panel and shows 40 as the car
				// value.
				prize = new Random().nextInt(9) + 1;
				inputWinValue = screens.GetBonusGamePanel().GetInputWinValue();
			}else{
				inputWinValue = screens.GetBonusGamePanel().GetInputWinValue();
			}
			
			prize *= inputWinValue;
			carPrize.SetValue(prize);
			
			screens.GetBonusGamePanel().IncPrizeWinValue(prize);

			carPrize.visible = true;
			garageDoor.Open();
			fg.visible = false;
			// The longer pause lets the door animation play before leaving.
			EndGame(3000);
		}else{
			EndGame(1500);
		}
	}
	
	private void EndGame(int delay){
		pauseItem.Pause(delay, new ItemCallback() {
			
			@Override
			public void Event(long value) {
				// Passes the panel's total: the row prizes plus any garage prize.
				screens.GoToSlotGameAfterLockBonusGame(screens.GetBonusGamePanel().GetPrizeWinValue());
			}
		});
	}
	
	private void UpdateCases(){
		for(int i=0; i < keyCases.length; ++i){
			// Only the current row's cases and hint are shown; after the fifth row currentCase is
			// 5, so all cases hide.
			if(i == currentCase){
				keyCases[i][0].visible = true;
				keyCases[i][1].visible = true;
				locks[i].ShowFindAKey();
			}else{
				keyCases[i][0].visible = false;
				keyCases[i][1].visible = false;
			}
		}
	}

	@Override
	public void AfterCaseOpen(int prize) {
		if(prize > 0){
			locks[currentCase].Open(prize);
			// Example: an input win of 10 and a prize of 3 add 30 to the panel.
			screens.GetBonusGamePanel().IncPrizeWinValue(screens.GetBonusGamePanel().GetInputWinValue() * prize);
			resources.PlaySound("garage-lock-open");
		}else{
			// An empty case ends the round with no garage prize.
			FinishGame();
		}
	}

	@Override
	public void AfterLockOpen() {
		NextStep();
	}
	
	private void NextStep(){
		currentCase++;
		// Row index 5 means all locks are open; otherwise the buttons unlock for the next row.
		if(currentCase == LOCKS_NUM){
			openGarage = true;
			FinishGame();
		}else{
			lockButtons = false;
		}
		UpdateCases();
	}
	
	private void Locate(){
		background.y = 60;

		garageDoor.x = 0;
		garageDoor.y = 60;

		carPrize.x = 136;
		carPrize.y = 119;
		
		superKeyLabel.x = 210;
		superKeyLabel.y = 100;
		
		superKeyButton.x = 181;
		superKeyButton.y = 60;
		
		// Rows are 18 units apart: locks sit at x 114 from y 108, and cases at x 40 and 146 from y
		// 113.
		AlignLocks(114, 108, 18);
		
		AlignCases(40, 113, 106, 18);
	}
	
	private IGScreens screens;
	private ResourceManager resources;
	private StaticItem background; 

	private PrizeValue carPrize;
	private ItemsContainer fg;
	private PauseItem pauseItem;
	/**
	 * Built for five rows; it supplies each case prize and the garage prize.
	 */
	private BonusGameLogic logic = new BonusGameLogic(LOCKS_NUM, true);
	private Lock[] locks = new Lock[LOCKS_NUM];
	/**
	 * For each row, [0] is the left case and [1] the right case.
	 */
	private KeyCase[][] keyCases = new KeyCase[LOCKS_NUM][2];
	private int currentCase = 0;
	/**
	 * True while a choice is animating; it blocks both arrows and the super key.
	 */
	private boolean lockButtons = false;
	private GarageDoor garageDoor;
	/**
	 * Set only when all five locks are open; it selects the garage ending in FinishGame.
	 */
	private boolean openGarage = false;
	private StaticItem superKeyLabel;
	private DisabledClickableItem superKeyButton;
	private ItemCallback afterOpenCallback;

	@Override
	public boolean Back() {
		return false;
	}
}
