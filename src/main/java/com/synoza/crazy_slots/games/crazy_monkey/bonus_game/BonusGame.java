/*
 * Runs the rope-pulling bonus round with five ropes, a falling item under each rope, the monkey, a
 * cursor and a pause item, all held in the scene's item list. Each reset draws a random prize
 * total and spreads it into prizes[], which is consumed in the order ropes are pulled, not by rope
 * index. Selecting a rope hides the cursor and starts the monkey's pull. The monkey's listeners
 * then reveal the next prize, drop a banana or a hard item, and either remove the helmet and go on
 * or end the round. FinishGame waits three seconds and then returns to the slot scene after a
 * loss, or otherwise moves on to the super bonus game.
 */
package com.synoza.crazy_slots.games.crazy_monkey.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.Item;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

import java.util.Random;

public class BonusGame extends Scene {
	BonusGameScene bonusGameScene;
	
	PauseItem pause = new PauseItem();

	StaticItem background;	    
	StaticItem crazyMonkeyLabel;	
	StaticItem cursor;
	
	/**
	 * Sizes the rope, falling item and prize arrays, so all three share an index from 0 to 4.
	 */
	final int ROPES_NUM = 5;
	protected Rope ropes[] = new Rope[ROPES_NUM];
	protected FallingItem fallingItems[] = new FallingItem[ROPES_NUM];	
	protected BG_Monkey monkey;    

	/**
	 * Read in pull order through nextPrize: the third pull gets prizes[2], whichever rope it is.
	 */
	protected int prizes[] = new int [ROPES_NUM];	
	protected int nextPrize= 0;

	int cursorPos = 0;
	
	/**
	 * Points held back for the super game by InitPrizes: 0, 50 or 100.
	 */
	int superGame = 0;
	
	Sprite backgroundSprites[] = new Sprite[2];
	
	private ResourceManager resources;
	
	/**
	 * Set only by a bare-headed hit; FinishGame reads it to choose the slot scene over the super
	 * bonus game.
	 */
	private boolean gameOver = false;
	
	public BonusGame(ResourceManager resources, final BonusGameScene bonusGameScene) {		
		this.resources = resources;
		this.bonusGameScene = bonusGameScene;
		
    	background = new StaticItem(resources.GetSprite("games/crazy_monkey", "bonus-background"));
		crazyMonkeyLabel = new StaticItem(resources.GetSprite("games/crazy_monkey", "crazy-monkey-label"));
		cursor = new StaticItem(resources.GetSprite("games/crazy_monkey", "cursor"));
		
		monkey = new BG_Monkey(resources);
		
		items.add(background);		
		
		// Must come before UpdateCursor and Locate, which read ropes[].
		InitRopes();
		
		items.add(monkey);
		items.add(cursor);
		items.add(crazyMonkeyLabel);
		items.add(pause);
		
		UpdateCursor();
		
		monkey.SetAfterPullingListener(new ItemCallback() {			
			@Override
			public void Event(long value) {				
				AfterMonkeyPulling((int) value);				
			}
		});
		
		monkey.SetAfterAnvilListener(new ItemCallback() {			
			@Override
			public void Event(long value) {
				AfterAnvil((int) value);				
			}
		});
		
		
		// Locate positions the ropes before ResetGame places the cursor on rope 0.
		Locate();
		ResetGame();
	}

	protected void AfterMonkeyPulling(int ropeIdx) {
		// Once all five prizes are used, a further pull does nothing here.
		if (nextPrize<prizes.length) {
			int prize = prizes[nextPrize];
					
			ropes[ropeIdx].GetPrize(prize);
					
			ropes[ropeIdx].Play();
					
			// A positive prize drops a banana from 79 units and the monkey eats it; a zero prize
			// drops a hard item from 101 units and the monkey is hit.
			if (prize>0) {
				fallingItems[ropeIdx].FallBanana(79, isPortrait);
				monkey.StayAfterPull(true);
			}
			else {
				fallingItems[ropeIdx].FallAnvil(101, isPortrait);
				monkey.StayAfterPull(false);
			}
					
			nextPrize++;
		}
	}
	
	/**
	 * Resets the ropes, draws a new prize split and puts the cursor back on rope 0.
	 */
	public void ResetGame() {		
		for (int i=0; i<ROPES_NUM; i++) {
			ropes[i].Reset();
		}
		
		InitPrizes();
		
		gameOver = false;
		nextPrize = 0;
		
		cursor.visible = true;
		cursorPos = 0;
		UpdateCursor();
	}
	
	private void SetPanel() {		
		// Routes the panel's Select, Prev and Next buttons to this round; SetInputWin calls it, so
		// the panel drives this game when a round starts.
		bonusGameScene.screens.GetBonusGamePanel().SetCallback(new BonusGamePanel.Callback() {			
			@Override
			public void Select() {
				SelectRope();
			}
			
			@Override
			public void Prev() {
				OnLeftArrow();
			}
			
			@Override
			public void Next() {
				OnRightArrow();
			}
			
			@Override
			public void Exit() {}
		});	
	}
	
	public void StartBonusGame() {		
		InitPrizes();
		
	}
	
	// Splits the magic number over the ropes; large totals reserve a super game part first
	private void InitPrizes() {
		Random r = new Random();				
		int total = GetPrizeTotal();
		
		boolean zeroPrizes = false;
		
		superGame = 0;
		
		// Example: a total of 130 holds back 100 and leaves 30 for the ropes; 60 holds back 50 and
		// leaves 10; below 57 nothing is held back and one fewer rope takes a random share.
		if (total>=120) {			
			superGame = 100;
			total-=superGame;
			zeroPrizes = false;
		}
		else if (total>=57) {			
			superGame = 50;
			total-=superGame;
			zeroPrizes = false;
		}
		else {
			zeroPrizes = true;			
		}
		
		for (int i=0; i<ROPES_NUM; i++) {
			int ropesLeft = ROPES_NUM - i;
			
			int p=0;
			
			// The random split needs total > ropesLeft, which keeps av at least 1 so nextInt(av)
			// never gets 0. Ropes 0..3 (0..2 with zeroPrizes) take random shares capped at 25;
			// the rest take what is left.
			if (total>ropesLeft && i<ROPES_NUM-(zeroPrizes?1:0)-1) {
				// Example with no super game and 40 points at rope 0: av = 40 / 5 = 8, p = 8 +
				// nextInt(24), which gives 8 to 31, capped at 25.
				int av = total / ropesLeft;
								
				if (superGame>0)
					p = av + r.nextInt(av);
				else
					p = av + r.nextInt(av*3);
								
				if (p > 25) p=25;
				
				prizes[i] = p;		
				total -= p;				
			}
			else {
				// Once a rope has taken the rest, later ropes see 0. With a super game they get 1,
				// so every prize is at least 1. Without one, the rope at index 3 takes the rest
				// and the last one always gets 0.
				if (total==0 && superGame>0)
					prizes[i] = 1;
				else if (total<=0) prizes[i] = 0;
				else prizes[i] = total;
				
				total = 0;
			}									
		}
	}
	
	/**
	 * 1 comes from a hit with the helmet: the helmet is removed, no prize is added, and play goes
	 * on; 0 comes from a bare-headed hit and ends the round as lost.
	 */
	public void AfterAnvil(int helmetLoss) {
		if (helmetLoss==1) {
			monkey.SetHelmet(false);
			monkey.Stay();
			FinishRopePrizeAnimation(0);
		}
		else {		
			gameOver = true;			
			resources.PlaySound("monkey-bonus-loss");
			FinishGame();
		}
	}
	
	/**
	 * Adds input win times multiplier to the prize win; for example, input 10 with multiplier 3
	 * adds 30. Then it either shows the cursor for the next pick or finishes when no rope is
	 * visible.
	 */
	public void FinishRopePrizeAnimation(int multiplier) {
		BonusGamePanel panel = bonusGameScene.screens.GetBonusGamePanel();
		
		panel.IncPrizeWinValue(panel.GetInputWinValue()*multiplier);
				
		if (ThereIsVisibleRope())
			cursor.visible = true;
		else 
			FinishGame();		
		
	}
	
	
	
	/**
	 * Both branches wait 3000 on the pause item before leaving the round.
	 */
	private void FinishGame() {
		if (gameOver) {
			pause.Pause(3000, new ItemCallback() {				
				@Override
				public void Event(long value) {
					bonusGameScene.GoToSlotScene(bonusGameScene.screens.GetBonusGamePanel().GetPrizeWinValue());
				}
			});
		}
		else {
			pause.Pause(3000, new ItemCallback() {				
				@Override
				public void Event(long value) {
					// Copied first because ResetGame redraws the prizes and overwrites superGame.
					int roundSuperGame = superGame;
					ResetGame();
					bonusGameScene.GoToSuperBonusGame(bonusGameScene.screens.GetBonusGamePanel().GetInputWinValue(),
							bonusGameScene.screens.GetBonusGamePanel().GetPrizeWinValue(), roundSuperGame, monkey.WithHelmet());
				}
			});
		}
	}
	
	/**
	 * Acts only while the cursor shows, so a press during a pull is ignored. The monkey is placed
	 * 62 units left of the chosen rope.
	 */
	private void SelectRope() {
		if (cursor.visible) {
			resources.PlaySound("monkey-rope");					
			
			ropes[cursorPos].Stop();
			monkey.x = ropes[cursorPos].x - 62;
			monkey.Pull(cursorPos);
							
			// Called while the cursor is still visible, because NextRope does nothing once it is
			// hidden.
			NextRope(true);
		
			cursor.visible = false;			
		}
	}
	
	/**
	 * Starts a round: resets it, takes over the panel buttons, sets the helmet before Stay so the
	 * right frames are picked, and starts the prize win at 0.
	 */
	public void SetInputWin(int win, boolean withHelmet) {
		ResetGame();
		
		SetPanel();
		
		monkey.SetHelmet(withHelmet);
		monkey.SetMonkeyX();
		monkey.Stay();
		
		bonusGameScene.screens.GetBonusGamePanel().SetInputWinValue(win);
		bonusGameScene.screens.GetBonusGamePanel().SetPrizeWinValue(0);
	}
	
	public void SetPrizeWin(int win) {
		bonusGameScene.screens.GetBonusGamePanel().SetPrizeWinValue(win);		
	}
	
	/**
	 * Places the cursor 4 units left of the rope, and its height plus 4 below the rope's y;
	 * out-of-range positions are ignored.
	 */
	private void UpdateCursor() {
		if (cursorPos<ROPES_NUM && cursorPos>=0) {
			Item itm = ropes[cursorPos];
			cursor.x = itm.x - 4;
			cursor.y = itm.y - cursor.GetHeight() - 4;
		}
	}
	
	/**
	 * Steps left with wrap-around from 0 to 4, skipping hidden ropes; the ThereIsVisibleRope check
	 * keeps the loop from spinning when no rope is visible.
	 */
	private void PrevRope() {
		if (cursor.visible && ThereIsVisibleRope()) {
			do {
				cursorPos--;
				if (cursorPos<0) cursorPos = ROPES_NUM - 1;
			} while (!ropes[cursorPos].IsRopeVisible());		
			UpdateCursor();
		}
	}

	
	private void OnLeftArrow() {		
		resources.PlaySound("keypress");			
		PrevRope();		
	}
	
	private boolean ThereIsVisibleRope() {
		for (int i=0; i<ropes.length; i++)
			if (ropes[i].IsRopeVisible())
				return true;
		
		return false;
	}
	
	private void NextRope(boolean autoChoose) {		
		if (cursor.visible && ThereIsVisibleRope()) {
			do {			
				cursorPos++;
				if (cursorPos>=ROPES_NUM) cursorPos = 0;
			} while (!ropes[cursorPos].IsRopeVisible());
			
			UpdateCursor();
		}
	}
	
	private void OnRightArrow() {
		resources.PlaySound("keypress");			
		NextRope(false);
	}
	
	private void InitRopes() {
		for (int i=0; i<ROPES_NUM; i++) {
			ropes[i] = new Rope(resources, this);
			fallingItems[i] = new FallingItem(resources);

			items.add(ropes[i]);			
			items.add(fallingItems[i]);					
		}		
	}
	
	/**
	 * Example with Locate's values 60, 105 and 32: ropes sit at x 60, 92, 124, 156 and 188, and
	 * each falling item is 13 units left of its rope at rope height plus 95.
	 */
	private void AlignRopes(int x, float y, float space) {
		float ropeX = x, ropeY = y;
		
		for (int i=0; i<ROPES_NUM; i++) {
			Rope rope = ropes[i];
							
			rope.x = ropeX;
			rope.y = ropeY;
			
			FallingItem fallingItem = fallingItems[i];
			
			fallingItem.x = ropeX - 13;
			fallingItem.y = rope.GetHeight() + ropeY - 10;
			
			ropeX+=space;			
		}
	}
	
	public int GetPrizeWin() {		
		return 0;
	}
	
	// Total prize points: usually below 71, rarely 70..149
	private int GetPrizeTotal() {
		Random r = new Random();
				
		// The common branch can reach 57 or more and hold back 50 for the super game; 120 or more
		// needs the rare branch.
		if (r.nextDouble()>0.001) {
			return (int) (r.nextDouble()*71);
		}
		
		return (int) (r.nextDouble()*80+70);
	}
	
	public void Locate() {		
		background.y=60;
		
		crazyMonkeyLabel.x = (background.GetWidth()-crazyMonkeyLabel.GetWidth())/2.f;
		crazyMonkeyLabel.y = 221;
		
		// Makes 0 the monkey's base x, which SetMonkeyX() later restores.
		monkey.SetMonkeyX(0);
		monkey.y = 62;
		
		AlignRopes(60, 105, 32);
		
		UpdateCursor();
	}
	
}
