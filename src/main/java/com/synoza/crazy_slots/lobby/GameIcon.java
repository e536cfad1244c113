/*
 * One lobby game tile: a clickable icon, a lock overlay showing the required level, and a slide
 * animation. A click forwards this tile's game index to startGameCallback. Move starts a
 * constant-speed slide toward a target x. Update advances the slide on each frame, snaps to the
 * target, and fires stopMove once when the slide finishes. UpdateLock shows or hides the lock from
 * the app data and the player's exp level.
 */
package com.synoza.crazy_slots.lobby;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.data.AppData;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Apps;

public class GameIcon extends ItemsContainer {
	
	/**
	 * Distance covered per unit of delta in Update.
	 */
	private static final float SPEED = 500;
	private boolean move = false;
	
	private ClickableItem icon;
	private float moveDistance;
	private float moveSpeed;
	private float toX;
	private AppData appData;
	private ItemCallback stopMove;
	private final int gameIdx;
	private Lock lock;
	
	/**
	 * The lock sprite is scaled to half size around its bottom-left corner, and the level number
	 * is drawn at (14,3) inside it.
	 */
	private class Lock extends ItemsContainer{
		private StaticItem lock = new StaticItem(Cuc.Resources().GetSprite(
				"lobby", "lock"));
		private CenteredText level = new CenteredText(
				Cuc.Resources().GetFont("f-normal"));

		public Lock(int lvl){
			AddItem(lock);
			AddItem(level);
			level.SetText(""+lvl);
			
			level.x=14;
			level.y=3;
			
			lock.GetSprite().setOrigin(0,0);
			lock.GetSprite().setScale(0.5f);
		}
		
	}
	
	public GameIcon(final int gameIdx, ItemCallback stopMove,
			final ItemCallback startGameCallback) {
		appData = Apps.GetApp(gameIdx);
		this.gameIdx = gameIdx;
		this.stopMove = stopMove;
		ResourceManager rm = Cuc.Resources();
		
		// Sprite indices start at 1, so game 0 uses icon-game 1.
		icon = new ClickableItem(
				rm.GetSprite("lobby", "icon-game", gameIdx + 1),
				new ItemCallback() {
					@Override
					public void Event(long arg) {
						startGameCallback.Event(gameIdx);
					}
				});
		
		lock=new Lock(appData.Level());
		
		AddItem(icon);
		AddItem(lock);
		lock.x=11;
		lock.y=7;
		
		UpdateLock();
	}
	
	public Sprite GetIconSprite() {
		return Cuc.Resources().GetSprite("lobby", "icon-game", gameIdx + 1);
	}

	public void UpdateLock() {
		// The lock is shown only for an active app whose required level is above the player's:
		// required 5 with player level 3 shows it, and 3 with 3 hides it.
		if(appData!=null && appData.Active()){
			if(appData.Level()<=Cuc.GetData().exp.GetLevel()){
				lock.visible=false;
			}else{
				lock.visible=true;
			}
		}else{
			lock.visible=false;
		}
		
	}


	/**
	 * A call made during a slide is ignored and keeps the old target. The sign of the speed sets
	 * the direction: x=0 to -300 gives a distance of 300 and a speed of -500.
	 */
	public void Move(float x) {
		if (!move) {
			move = true;
			toX = x;
			moveDistance = Math.abs(toX - this.x);
			moveSpeed = toX > this.x ? SPEED : -SPEED;
		}
	}

	@Override
	public float GetWidth() {
		return icon.GetWidth();
	}

	@Override
	public void Update(float delta) {
		if (move) {
			// The remaining distance shrinks by the step size. A step of -8 per frame can
			// overshoot the last bit, so x is snapped to toX.
			float moveStep = delta * moveSpeed;
			moveDistance -= Math.abs(moveStep);
			this.x += moveStep;
			if (moveDistance <= 0) {
				this.x = toX;
				move = false;
				stopMove.Event(0);
			}
		}
	}

	@Override
	public boolean ProcessDown(float x, float y) {
		// The press goes to the children, but false is returned whatever super reports.
		super.ProcessDown(x, y);
		return false;
	}

	public Item GetIcon() {
		return icon.GetItem();
	}
}
