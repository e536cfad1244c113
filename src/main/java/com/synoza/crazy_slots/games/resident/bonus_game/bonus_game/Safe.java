/*
 * One safe in the bonus round: a stack of background, prize, foreground, punched and rotate
 * animations plus a value label. SetPrize loads the content and freezes it; Punch then starts a
 * chain of end callbacks (punched clip, Rotate, Open and the foreground clip), after which the
 * prize plays and afterSafeOpen receives the label's value. Reset returns the safe to its closed
 * state with the label hidden and at 0 for a new round.
 */
package com.synoza.crazy_slots.games.resident.bonus_game.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.resident.Res;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Safe extends ItemsContainer {

	private StaticItem safeBack;
	private Animation foreground;
	private Animation rotate;
	private Animation punched;
	private Prize prize;
	private PrizeValue prizeValue;
	
	/**
	 * Set in Open before the foreground clip finishes, so IsClosed is already false when
	 * afterSafeOpen fires.
	 */
	private boolean opened = false;
	private boolean	bomb = false;
	
	private ItemCallback	afterSafeOpen;
	
	private ResourceManager resources;
	
	public Safe (ItemCallback beforeExplosion, ItemCallback afterSafeOpen)
	{
		prize = new Prize (beforeExplosion);
		this.afterSafeOpen = afterSafeOpen;
		resources = Cuc.Resources();
		
		safeBack = new StaticItem (resources.GetSprite ("games/resident", "safe-back"));
		foreground = new Animation (resources.GetAnimation("games/resident", Res.SAFE_ANIM));
		punched = new Animation (resources.GetAnimation("games/resident", Res.SAFE_PUNCHED_ANIM));
		rotate = new Animation (resources.GetAnimation("games/resident", Res.BONUS_SAFE_ROTATE_ANIM));
		prizeValue = new PrizeValue ();
		
		prizeValue.x = foreground.GetWidth() / 2;
		prizeValue.y = -10;
		prizeValue.SetValue(100);
		
		foreground.SetFPS(4.0f);
		rotate.SetFPS(11.0f);
		punched.SetFPS(5.0f);
		
		AddItem (safeBack);
		AddItem (prize);
		AddItem (foreground);
		AddItem (punched);
		AddItem (rotate);
		AddItem (prizeValue);
		
		
		rotate.x = 6; rotate.y = 18;
		prize.x = 6; prize.y = 7;
		punched.visible = false;
	}
	
	public void SetPrize (int num)
	{
		// A number of 0 or less marks the safe as a bomb and leaves the label value unchanged.
		if (num > 0)
		{
			prize.SetRandomPrize();
			prizeValue.SetValue(num);
		}
		else
		{
			bomb = true;
			prize.SetBomb();
		}
		
		// Freezes the new content so it only starts playing when Open's foreground clip ends.
		prize.Stop();
	}
	
	public void Foam ()
	{
		prize.SetBombFoam();
	}
	
	public void Reset ()
	{
		foreground.Reset();
		rotate.Reset();
		punched.Reset();
		foreground.visible = true;
		rotate.visible = true;
		prize.visible = true;
		prizeValue.SetValue(0);
		prizeValue.visible = false;
		prizeValue.x = foreground.GetWidth() / 2;
		prizeValue.y = -10;
		
		opened = false;
		bomb = false;
	}
	
	public void Punch ()
	{
		foreground.visible = false;
		rotate.visible = false;
		
		punched.visible = true;
		punched.Play();
		punched.SetEndCallback (true, new ItemCallback() {
								
								@Override
								public void Event(long val) {
									Rotate();
									
								}
							});
	}
	

	private void Rotate ()
	{
		punched.visible = false;
		foreground.visible = true;
		rotate.visible = true;
		rotate.Play();
		
		rotate.SetEndCallback (true, new ItemCallback() {
			
			@Override
			public void Event(long val) {
				Open ();
				// Only a positive value is shown, so a value of 0, as after Reset, shows no
				// number.
				if (prizeValue.GetValue() > 0)
				{
					prizeValue.visible = true;
					prizeValue.Start();
				}
			}
		});
	}
	
	public boolean IsClosed ()
	{
		return !opened;
	}
	
	public boolean IsBomb ()
	{
		return bomb;
	}
	
	private void Open ()
	{
		resources.PlaySound("resident-safe-open");
		rotate.visible = false;
		foreground.Play();
		opened = true;
		
		foreground.SetEndCallback (true, new ItemCallback() {
												
												@Override
												public void Event(long val) {
													// Playing the prize here also starts a bomb's clip,
													// whose end fires the explosion callback.
													prize.Play();
													afterSafeOpen.Event(prizeValue.GetValue());
												}
												
											});
	}
	
	public void ClearPrize ()
	{
		prize.visible = false;
	
	}
	
	@Override
	public float GetWidth()
	{
		return foreground.GetWidth();
	}
	
	
}
