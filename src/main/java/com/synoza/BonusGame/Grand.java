/*
 * Animates the character in the bonus round and signals when a stove should open. SetPos stores a
 * base position that Stand and Fail return to. OpenStove moves x by the given offset and plays the
 * first opening animation. When that ends, it notifies the scene, plays the second animation, and
 * then falls back to Stand.
 */
package com.synoza.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class Grand extends Animation
{
	/**
	 * The base position is kept apart from x and y because OpenStove moves x, and Stand and Fail
	 * have to restore it.
	 */
	private float posX = 0, posY = 0;
	private ItemCallback openStove;
	private Sprite[] openStove1, openStove2, stand, fail;

	public Grand(ResourceManager resources, ItemCallback openStove)
	{
		super(null);
		this.openStove = openStove;
		openStove1 = resources.GetAnimation(Animations.GRAND_OPEN_STOVE_1);
		openStove2 = resources.GetAnimation(Animations.GRAND_OPEN_STOVE_2);
		stand = resources.GetAnimation(Animations.GRAND_STAND);
		fail = resources.GetAnimation(Animations.GRAND_FAIL);
		Stand();
	}
	
	public void SetPos(float x, float y)
	{
		posX = x;
		posY = y;
		this.x = x;
		this.y = y;
	}

	public void Stand()
	{
		SetNewAnimation(stand);
		SetFPS(5);
		SetEndCallback(false, null);
		x = posX;
		y = posY;
	}

	public void Fail()
	{
		SetNewAnimation(fail);
		SetFPS(5);
		SetEndCallback(true, null);
		x = posX;
		y = posY;
	}
	
	public void OpenStove(float offset)
	{
		SetNewAnimation(openStove1);
		SetFPS(10);
		SetEndCallback(true, new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				// The scene is told before the second half plays, so the stove opens while Grand
				// finishes the motion.
				openStove.Event(0);
				SetNewAnimation(openStove2);
				SetEndCallback(true, new ItemCallback()
				{
					@Override
					public void Event(long param)
					{
						Stand();
					}});
			}});
		// Only x moves; y stays at the base position.
		x = posX + offset;
	}
}
