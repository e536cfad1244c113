/*
 * The super bonus scene: the player picks the left or right question sign with the bonus panel's
 * Prev and Next buttons. SetWin prepares a round. It dresses the monkey, resets both signs with
 * the given value and loads the panel's input and prize win values. Win and Loss play the monkey's
 * result animation and a sound, and Win also adds the input win times the multiplier to the prize
 * win. Both then call FinishGame, which waits 1500 ms on pauseItem and then returns to the slot
 * scene with the panel's prize win value.
 */
package com.synoza.crazy_slots.games.crazy_monkey.bonus_game;

import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class SuperBonusGame extends Scene {
	BonusGameScene bonusGameScene;
	StaticItem background;
	StaticItem crazyMonkeyLabel;
	StaticItem findAPrizeLabel;
	QuestionSign leftSign;
	QuestionSign rightSign;
	SBG_Monkey monkey;
	PauseItem pauseItem = new PauseItem();

	private ResourceManager resources;
	
	public SuperBonusGame(ResourceManager resources, BonusGameScene bonusGameScene) {
		this.resources = resources;
		this.bonusGameScene = bonusGameScene;
		
		background = new StaticItem(resources.GetSprite("games/crazy_monkey", "bonus-background"));
		crazyMonkeyLabel = new StaticItem(resources.GetSprite("games/crazy_monkey", "crazy-monkey-label"));
		findAPrizeLabel = new StaticItem(resources.GetSprite("games/crazy_monkey", "find-a-prize"));
		leftSign = new QuestionSign(resources, this);
		rightSign = new QuestionSign(resources, this);
		monkey = new SBG_Monkey(resources);

		items.add(background);
		items.add(findAPrizeLabel);
		items.add(leftSign);
		items.add(rightSign);
		items.add(monkey);
		items.add(crazyMonkeyLabel);
		items.add(pauseItem);
		
		Locate();
	}
	
	private void FinishGame() {
		// The panel's prize win is read when the pause ends, so it already includes any amount Win
		// added.
		pauseItem.Pause(1500, new ItemCallback(){
			public void Event(long value) {
				bonusGameScene.GoToSlotScene(bonusGameScene.screens.GetBonusGamePanel().GetPrizeWinValue());	
			}
		});
	}
	
	public boolean IsSignOpen() {
		return leftSign.isOpen || rightSign.isOpen;
	}

	public void SetWin(long inputWin, long prizeWin, int value, boolean helmet) {
		monkey.SetHelmet(helmet);
		monkey.Wait();
		leftSign.Reset(value);
		rightSign.Reset(value);

		BonusGamePanel panel;
		panel = bonusGameScene.screens.GetBonusGamePanel();
		// Only Prev and Next do anything here, each opening its own sign; Select and Exit are
		// ignored.
		panel.SetCallback(new BonusGamePanel.Callback() {
			public void Select() {}
			public void Prev() {leftSign.OnButtonClick();}
			public void Next() {rightSign.OnButtonClick();}
			public void Exit() {}
		});
		// The long values are cast to int, so amounts outside the int range wrap.
		panel.SetInputWinValue((int)inputWin);
		panel.SetPrizeWinValue((int)prizeWin);
	}
	
	public void Win(int multiplier) {
		monkey.Win();
		resources.PlaySound("monkey-bonus-win");
		BonusGamePanel panel;
		panel = bonusGameScene.screens.GetBonusGamePanel();
		// For example, an input win of 50 with a multiplier of 2 adds 100 to the prize win.
		panel.IncPrizeWinValue(panel.GetInputWinValue()*multiplier);
		
		FinishGame();
	}
	
	public void Loss() {
		monkey.Loss();
		resources.PlaySound("monkey-bonus-loss");
		
		FinishGame();
	}

	public void Locate() {
		background.y = 60;
		// Centred on the background: a 240-wide background and a 200-wide label give x = 20.
		crazyMonkeyLabel.x = (background.GetWidth()-crazyMonkeyLabel.GetWidth())/2;
		crazyMonkeyLabel.y = 221;
		leftSign.x = 15;
		leftSign.y = 105;
		rightSign.x = 165;
		// Both signs sit on the same row, 150 units apart.
		rightSign.y = leftSign.y;
		monkey.x = 82;
		monkey.y = 94;
		findAPrizeLabel.x = (background.GetWidth()-findAPrizeLabel.GetWidth())/2;
		findAPrizeLabel.y = 176;
	}
}
