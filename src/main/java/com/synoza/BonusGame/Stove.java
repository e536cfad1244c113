/*
 * One stove of the bonus round, with an opening animation, a prize picture with its value, and
 * smoke shown for an empty result. Open marks the stove opened, stores the prize in prizeItem and
 * plays the animation. The animation's end callback runs AfterOpen, which shows a random prize
 * picture or smoke and then notifies the scene. Reset returns the stove to its closed state for a
 * new round.
 */
package com.synoza.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Resources.Animations;

import java.util.Random;

public class Stove extends ItemsContainer
{
	private final int PRIZES_NUM = 4;
	private ItemCallback afterOpenStove;
	private Animation stove, smoke;
	private PrizeItem prizeItem;
	private StaticItem prize;
	/**
	 * Open clears this when the animation starts, not when it ends, so IsClosed is already false
	 * while the stove is still opening.
	 */
	private boolean closed = true;
	private Sprite[] prizes = new Sprite[PRIZES_NUM];
	
	public Stove(ResourceManager resources, ItemCallback afterOpenStove)
	{
		this.afterOpenStove = afterOpenStove;
		stove = new Animation(resources.GetAnimation(Animations.STOVE));
		smoke = new Animation(resources.GetAnimation(Animations.STOVE_SMOKE));
		prizeItem = new PrizeItem(resources, "digit", Align.CENTER);
		prize = new StaticItem(null);

		prizes[0] = resources.GetSprite("prize-cake");
		prizes[1] = resources.GetSprite("prize-fish");
		prizes[2] = resources.GetSprite("prize-hen");
		prizes[3] = resources.GetSprite("prize-pot");
		
		AddItem(stove);
		AddItem(prize);
		AddItem(smoke);
		AddItem(prizeItem);
		
		// Called here so a new stove starts in the same state as a reset one.
		Reset();
		stove.SetFPS(10);
		stove.SetEndCallback(true, new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				AfterOpen();
			}
		});
		
		smoke.SetFPS(5);
		// The smoke keeps playing from construction on; Reset and AfterOpen only change whether it
		// is visible.
		smoke.Play();
		
		prize.y = 19;
		prizeItem.x = 23;
		prizeItem.y = 50;
	}
	
	public void Reset()
	{
		prizeItem.SetValue(0);
		prizeItem.visible = false;
		closed = true;
		stove.Reset();
		stove.visible = true;
		smoke.visible = false;
		prize.visible = false;
	}
	
	public void Open(int prize)
	{
		closed = false;
		// prizeItem stores the prize value as well as showing it; AfterOpen reads it back.
		prizeItem.SetValue(prize);
		stove.Play();
	}
	
	private void AfterOpen()
	{
		// A prize of 0 or less shows smoke instead of a picture and value.
		if (prizeItem.GetValue() > 0)
		{
			SetRandomPrize();
			prize.visible = true;
			prizeItem.visible = true;
		}
		else
		{
			smoke.visible = true;
		}
		
		afterOpenStove.Event(0);
	}
	
	private void SetRandomPrize()
	{
		int rand = new Random().nextInt(PRIZES_NUM);
		prize.SetSprite(prizes[rand]);
		// Centres the picture on x 23, the same spot as the centre-aligned prizeItem: a 30-wide
		// sprite lands at 8.
		prize.x = 23 - prize.GetWidth()/2;
	}
	
	public PrizeItem GetPrizeItem()
	{
		return prizeItem;
	}
	
	public boolean IsClosed()
	{
		return closed;
	}
}
