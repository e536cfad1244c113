/*
 * One lock row. It holds a lock animation that plays when opened, a prize value and a key-prize
 * image revealed behind it, and a find-a-key hint animation. Open picks what is revealed: a
 * negative prize shows the key-prize image, any other prize shows the value. When the lock
 * animation ends, the lock hides, the owner's AfterLockOpen runs and the hint is hidden.
 */
package com.synoza.crazy_slots.games.garage.lock_bonus_game;

import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.garage.Animations;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Lock extends ItemsContainer {
	
	public static interface AfterOpenCallback{
		void AfterLockOpen();
	}
	
	public Lock(ResourceManager resources, AfterOpenCallback afterOpenCallback){
		this.afterOpenCallback = afterOpenCallback;
		
		lock = new Animation(resources.GetAnimation("games/garage", Animations.LOCK));
		lock.SetFPS(10);
		lock.Stop();

		prizeItem = new PrizeValue();
		prizeItem.x = 7;
		prizeItem.y = -1;
		
		findAKey = new Animation(resources.GetAnimation("games/garage", Animations.FIND_A_KEY));
		findAKey.SetFPS(7);
		findAKey.Play();
		findAKey.x = -8;
		findAKey.y = -5;
		
		keyPrize = new StaticItem(resources.GetSprite("games/garage", "key-prize"));
		
		AddItem(lock);
		AddItem(prizeItem);
		AddItem(findAKey);
		AddItem(keyPrize);

		// Starts closed with nothing revealed and no hint; the scene shows the hint only for the
		// active row.
		ResetLock();
		HideFindAKey();
	}
	
	public void ResetLock(){
		lock.Reset();
		lock.Stop();
		lock.visible = true;

		prizeItem.visible = false;
		prizeItem.SetValue(0);
		keyPrize.visible = false;
	}
	
	public void Open(final int prize){
		// A negative prize comes from the super key; the value is set to 0 and the key-prize image
		// is revealed instead.
		if(prize < 0){
			prizeItem.SetValue(0);
			lock.Play();
			lock.SetEndCallback(true, new ItemCallback() {
				
				@Override
				public void Event(long value) {
					keyPrize.visible = true;
					lock.visible = false;
					afterOpenCallback.AfterLockOpen();
					HideFindAKey();
				}
			});
		}else{
			prizeItem.SetValue(prize);
			lock.Play();
			lock.SetEndCallback(true, new ItemCallback() {
				
				@Override
				public void Event(long value) {
					prizeItem.visible = true;
					lock.visible = false;
					afterOpenCallback.AfterLockOpen();
					HideFindAKey();
				}
			});
		}
	}
	
	public void ShowFindAKey(){
		findAKey.visible = true;
	}
	
	public void HideFindAKey(){
		findAKey.visible = false;
	}
	
	public PrizeValue GetPrizeItem(){
		return prizeItem;
	}
	
	private Animation lock;
	private PrizeValue prizeItem;
	private Animation findAKey;
	private StaticItem keyPrize;
	
	private AfterOpenCallback afterOpenCallback;
}
