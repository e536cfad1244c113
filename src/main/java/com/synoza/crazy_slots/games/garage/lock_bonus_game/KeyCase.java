/*
 * One of the two key cases in a lock row. It is drawn as a single animation whose sprite strip
 * depends on the case's side and on whether the prize passed to Open is positive, plus a side
 * arrow. A closed case shows the first frame of its key strip. Opening plays the chosen strip, and
 * when that ends the owner's AfterCaseOpen receives the stored prize.
 */
package com.synoza.crazy_slots.games.garage.lock_bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.games.garage.Animations;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class KeyCase extends ItemsContainer {
	
	public static interface AfterOpenCallback{
		void AfterCaseOpen(int value);
	}
	
	private boolean right = true;
	/**
	 * Prize given to the last Open; the end callback reports it and ResetCase clears it to 0.
	 */
	private int prize = 0;
	
	private Sprite[] keyRight, keyLeft, noKeyRight, noKeyLeft;
	private Animation anim;
	private Animation arrow;
	
	public KeyCase(ResourceManager resources, boolean right, final AfterOpenCallback afterOpenCallback){
		this.right = right;

		anim = new Animation(null);
		anim.SetEndCallback(true, null);
		anim.SetFPS(7);

		// The arrow offset differs by side: x -10 for a right case, x 55 for a left one.
		if(right){
			arrow = new Animation(resources.GetAnimation("games/garage", Animations.ARROW_RIGHT));
			arrow.SetFPS(1);
			arrow.Play();
			arrow.x = -10;
			arrow.y = 4;
		}else{
			arrow = new Animation(resources.GetAnimation("games/garage", Animations.ARROW_LEFT));
			arrow.SetFPS(1);
			arrow.Play();
			arrow.x = 55;
			arrow.y = 4;
		}
		
		AddItem(anim);
		AddItem(arrow);
		
		keyRight = resources.GetAnimation("games/garage", Animations.KEY_CASE_RIGHT);
		
		keyLeft = resources.GetAnimation("games/garage", Animations.KEY_CASE_LEFT);
		
		noKeyRight = resources.GetAnimation("games/garage", Animations.NO_KEY_RIGHT);
		
		noKeyLeft = resources.GetAnimation("games/garage", Animations.NO_KEY_LEFT);
		
		Close();
		
		anim.SetEndCallback(true, new ItemCallback() {
			
			@Override
			public void Event(long value) {
				// Reads the prize field when the animation finishes, so it reports the value set
				// by the latest Open.
				afterOpenCallback.AfterCaseOpen(prize);
			}
		});
	}

	public void ResetCase() {
		Close();
		arrow.visible = true;
		prize = 0;
	}
	
	public void Close(){
		if(right){
			CloseRight();
		}else{
			CloseLeft();
		}
	}
	
	public void Hide(){
		visible = false;
	}

	public void HideArrow(){
		arrow.visible = false;
	}
	
	public void Open(int prize){
		this.prize = prize;
		HideArrow();
		// Any positive prize plays the key strip; zero or a negative prize plays the empty-case
		// strip.
		boolean key = (prize > 0);
		
		if(key){
			if(right){
				OpenWithKeyRight();
			}else{
				OpenWithKeyLeft();
			}
		}else{
			if(right){
				OpenNoKeyRight();
			}else{
				OpenNoKeyLeft();
			}
		}
	}

	private void CloseLeft() {
		// The closed state reuses the key strip, rewound to its first frame and stopped.
		anim.SetAnimation(keyLeft);
		anim.Reset();
		anim.Stop();
	}

	private void CloseRight() {
		anim.SetAnimation(keyRight);
		anim.Reset();
		anim.Stop();
	}
	
	private void OpenWithKeyRight(){
		anim.SetAnimation(keyRight);
		anim.Reset();
		anim.Play();
	}
	
	private void OpenWithKeyLeft(){
		anim.SetAnimation(keyLeft);
		anim.Reset();
		anim.Play();
	}
	
	private void OpenNoKeyRight(){
		anim.SetAnimation(noKeyRight);
		anim.Reset();
		anim.Play();
	}
	
	private void OpenNoKeyLeft(){
		anim.SetAnimation(noKeyLeft);
		anim.Reset();
		anim.Play();
	}
}
