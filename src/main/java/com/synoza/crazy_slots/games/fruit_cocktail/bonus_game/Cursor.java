/*
 * Marks the bonus field's current cell with one of eight bonus-symbol sprites, all loaded from the
 * shared resources in the constructor. Show swaps the sprite and moves the item. Blink then
 * toggles visibility every 0.1 s until the cursor has reappeared seven times, and then calls
 * AfterCursorBlink on the owning Field.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

public class Cursor extends StaticItem {
	private int SYMBOLS_NUM = 8;
	private Sprite[] bonusSymbols;
	private boolean blink = false;
	private float BLINK_INTERVAL = 0.1f;
	private float blinkInterval = BLINK_INTERVAL;
	private int BLINK_TIMES = 7;
	private int blinkTimes = BLINK_TIMES;
	private Field field;

	public Cursor(Field field) {
		super(null);
		ResourceManager res = Cuc.Resources();
		this.field = field;
		bonusSymbols = new Sprite[SYMBOLS_NUM];
		for(int i = 0; i < bonusSymbols.length; i++)
			bonusSymbols[i] = res.GetSprite("games/fruit_cocktail", "bonus-symbol", i);
	}

	public void Blink(){
		blink = true;
		blinkInterval = BLINK_INTERVAL;
		blinkTimes = BLINK_TIMES;
	}
	
	public void Hide(){
		visible = false;
	}
	
	public void Show(float x, float y, int type){
		// Types outside 0 to 7 are ignored, leaving sprite, position and visibility as they were.
		if(type < 0 || type >= bonusSymbols.length)
			return;
		SetSprite(bonusSymbols[type]);
		this.x = x;
		this.y = y;
		visible = true;
	}
	
	public void Update(float dt){
		super.Update(dt);
		if(blink){
			blinkInterval -= dt;
			if(blinkInterval <= 0){
				// Adding, not resetting, carries leftover time forward so a long frame does not
				// stretch the rhythm.
				blinkInterval += BLINK_INTERVAL;
				visible = !visible;
				if(visible){
					blinkTimes--;
					if(blinkTimes <= 0){
						blink = false;
						field.AfterCursorBlink();
					}
				}
			}
		}
	}
}
