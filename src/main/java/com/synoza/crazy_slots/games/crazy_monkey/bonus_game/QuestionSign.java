/*
 * Shows one face-down sign of the super bonus round. When clicked, it plays a back rotation and
 * then a prize or a loss rotation, depending on the value given to Reset. A click works only while
 * the owning SuperBonusGame's IsSignOpen returns false. When the reveal ends, the sign reports Win
 * with its value, or Loss, to that game.
 */
package com.synoza.crazy_slots.games.crazy_monkey.bonus_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.crazy_monkey.Res;
import com.synoza.items.Animation;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class QuestionSign extends ItemsContainer {

	/**
	 * Hidden value for this sign: above 0 is a prize, and 0 or less is a loss.
	 */
	private int savePrizeValue = 0;
	
	/**
	 * Set by a click and cleared only by Reset.
	 */
	public boolean isOpen = false;
	
	ClickableItem button;
	Animation back;
	Animation prize;
	Animation loss;
	
	SuperBonusGame superBonusGame;
	
	public PrizeValue prizeValue;
	
	public QuestionSign(ResourceManager res, SuperBonusGame superBonusGame) {
		this.superBonusGame = superBonusGame;
		
		prizeValue = new PrizeValue(Color.RED);
		
		button = new ClickableItem(res.GetSprite("games/crazy_monkey", "question-sign-back"), new ItemCallback() {
			
			@Override
			public void Event(long value) {
				OnButtonClick();
			}
		});
		
		back = new Animation(res.GetAnimation("games/crazy_monkey", Res.QUESTION_SIGN_BACK_ANIM));
		prize = new Animation(res.GetAnimation("games/crazy_monkey", Res.QUESTION_SIGN_PRIZE_ANIM));
		loss = new Animation(res.GetAnimation("games/crazy_monkey", Res.QUESTION_SIGN_LOSS_ANIM));
		
		
		AddItem(button);
		AddItem(back);		
		AddItem(prize);		
		AddItem(loss);		
		AddItem(prizeValue);		
		
		// The value text sits 31 units up in the sign, and Reset centres its x.
		prizeValue.y = 31;
		
		back.visible = false;
		prize.visible = false;
		loss.visible = false;
		prizeValue.visible = false;
	}
	
	/**
	 * Sets the hidden value and returns the sign face down. It also hides and zeroes the value
	 * text and centres it on the back animation's width.
	 */
	public void Reset(int prizeValue) {
		savePrizeValue = prizeValue;
		
		this.prizeValue.SetValue(0);
		this.prizeValue.x = back.GetWidth()/2;
		this.prizeValue.visible = false;
		
		button.visible = true;
		back.visible = false;
		prize.visible = false;
		loss.visible = false;
		
		isOpen = false;
	}
	
	public void OnButtonClick() {
		// Turns only when IsSignOpen returns false, and sets isOpen before the back rotation
		// plays.
		if (!superBonusGame.IsSignOpen()) {
			isOpen = true;
			
			button.visible = false;
			back.visible = true;
			back.SetEndCallback(true, new ItemCallback() {
				@Override
				public void Event(long value) {
					AfterBackRotation();
				}
			});
			
			back.Play();
		}
	}
	
	private void AfterBackRotation() {
		back.Stop();
		back.visible = false;
		
		// Prize frames end by showing the value and calling Win with it; loss frames end by
		// calling Loss.
		if (savePrizeValue>0) {
			prize.visible = true;
			prize.SetEndCallback(true, new ItemCallback() {			
				@Override
				public void Event(long value) {
					if (savePrizeValue >0) {
						prizeValue.SetValue(savePrizeValue);
						prizeValue.visible = true;
					}
					
					AfterPrizeRotation();
				}
			});
			
			prize.Play();
		}
		else {			
			loss.visible = true;
			loss.SetEndCallback(true, new ItemCallback() {			
				@Override
				public void Event(long value) {					
					AfterLossRotation();
				}
			});
			loss.Play();
		}
	}
	
	private void AfterPrizeRotation() {
		// Passes the shown value, which the prize end callback has just set to savePrizeValue.
		superBonusGame.Win(prizeValue.GetValue());
	}
	
	private void AfterLossRotation() {
		superBonusGame.Loss();
	}
}
