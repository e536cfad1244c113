/*
 * Extinguisher drawn beside the resident; it shows the double sprite at x 15 or the bonus sprite
 * at x 0, and after Clear it shows no sprite.
 */
package com.synoza.crazy_slots.games.resident.bonus_game.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.StaticItem;

public class BG_Extinguisher extends StaticItem {

	private Sprite	extingDouble = Cuc.Resources().GetSprite ("games/resident", "extinguisher-double");
	private Sprite	extingBonus = Cuc.Resources().GetSprite ("games/resident", "extinguisher-bonus");
	
	
	public BG_Extinguisher ()
	{
		super (null);
		
		SetDouble ();	
	}

	public void SetDouble ()
	{
		SetSprite (extingDouble);
		x = 15;
				
	}
	
	public void SetBonus ()
	{
		x = 0;
		SetSprite (extingBonus);
	}
	
	public void Clear ()
	{
		SetSprite (null);
	}
	
	
}
