/*
 * Animation that shows what a safe holds: one of three treasure clips picked at random, a bomb
 * whose clip end fires the callback given at construction, or a foamed bomb.
 */
package com.synoza.crazy_slots.games.resident.bonus_game.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.resident.Res;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

import java.util.Random;

public class Prize extends Animation {

	private ItemCallback	beforeExplosion;
	private Sprite [] cup;
	private Sprite [] gold;
	private Sprite [] book;
	private Sprite []  bomb;
	private Sprite []  bombFoam;
	
	public Prize (ItemCallback beforeExplosion)
	{
		super(null);
		
		ResourceManager res = Cuc.Resources();
		
		this.beforeExplosion = beforeExplosion;
		
		cup = res.GetAnimation("games/resident", Res.BONUS_CUP_ANIM);
		gold = res.GetAnimation("games/resident", Res.BONUS_GOLD_ANIM);
		book = res.GetAnimation("games/resident", Res.BONUS_BOOK_ANIM);
		bomb = res.GetAnimation("games/resident", Res.BONUS_BOMB_ANIM);
		bombFoam = res.GetAnimation("games/resident", Res.BONUS_BOMB_FOAM_ANIM);
		
		Play();
		
		this.SetRandomPrize();
	}
	
	public void SetRandomPrize ()
	{
		visible = true;
		
		// nextFloat is in [0, 1), so cup, gold and book each come up about a third of the time;
		// book keeps whatever FPS the animation last had.
		double num = new Random ().nextFloat();
		
		if (num < 0.33)
		{
			SetFPS(7.0f);
			SetAnimation(cup);
			Reset();
			Play();
		}
		else if (num < 0.66)
		{
			SetFPS(7.0f);
			SetAnimation(gold);
			Reset();
			Play();
		}
		else
		{
			SetAnimation(book);
			Reset();
			Play();
		}
		
		SetEndCallback(false, null);
	}
	
	public void SetBomb ()
	{
		SetFPS(10.0f);
		SetAnimation(bomb);
		Reset();
		Play();
		// The bomb clip's end calls the callback passed in by the owning safe, so the explosion
		// starts only after the bomb has finished playing.
		SetEndCallback(true, beforeExplosion);
	}
	
	public void SetBombFoam ()
	{
		SetFPS(3.0f);
		SetAnimation(bombFoam);
		Reset();
		Play();
		SetEndCallback(true, null);
	}
}
