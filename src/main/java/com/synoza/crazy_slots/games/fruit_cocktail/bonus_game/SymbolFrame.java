/*
 * Frame sprite that can blink: Blink toggles visibility every 0.1 s and stops once the frame has
 * become visible again seven times, so it ends shown. Calling Blink during a blink restarts the
 * count.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.StaticItem;

public class SymbolFrame extends StaticItem{
	
	private float BLINK_INTERVAL = 0.1f;
	private float blinkInterval = BLINK_INTERVAL;
	private float BLINK_TIMES = 7;
	private float blinkTimes = BLINK_TIMES;
	private boolean blink = false;
	
	public SymbolFrame(){
		super(Cuc.Resources().GetSprite("games/fruit_cocktail", "symbol-frame"));
	}
	
	public void Blink(){
		blink = true;
		blinkInterval = BLINK_INTERVAL;
		blinkTimes = BLINK_TIMES;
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
