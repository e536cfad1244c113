/*
 * Shows the life count as centered text in the normal font. DecLife lowers the count and starts a
 * blink that toggles the whole container every 0.1 s until it has reappeared seven times. SetValue
 * changes the number without blinking.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ItemsContainer;
import com.synoza.items.types.Align;

public class Lives extends ItemsContainer{
	
	private boolean blink = false;
	private float BLINK_INTERVAL = 0.1f;
	private float blinkInterval = BLINK_INTERVAL;
	private int BLINK_TIMES = 7;
	private int blinkTimes = BLINK_TIMES;
	
	private CenteredText text;
	
	private int value = 0;
	
	public Lives(Align align){
		text = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		AddItem(text);
	}
	
	private void StartBlink(){
		blink = true;
		blinkInterval = BLINK_INTERVAL;
		blinkTimes = BLINK_TIMES;
	}
	
	public void SetValue(int val){
		value = val;
		text.SetText(value + "");
	}
	
	public int GetValue(){
		return value;
	}
	
	public void DecLife(){
		// At zero the call does nothing: the count stays and no blink starts.
		if(value > 0){
			value--;
			text.SetText(value + "");
			StartBlink();
		}
	}
	
	public void Update(float dt){
		super.Update(dt);
		if(blink){
			blinkInterval -= dt;
			if(blinkInterval <= 0){
				blinkInterval += BLINK_INTERVAL;
				visible = !visible;
				if(visible){
					blinkTimes--;
					if(blinkTimes <= 0){
						blink = false;
					}
				}
			}
		}
	}
}
