/*
 * The double game's monkey works the same way as the bonus monkey: it has wait, win and loss frame
 * sets, each with a helmet version. SetHelmet only takes effect on the next Wait, Win or Loss
 * call. Wait plays at 5 fps with the end-callback flag false. Win and Loss set the flag true and
 * set no frame rate of their own.
 */
package com.synoza.crazy_slots.games.crazy_monkey.double_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.games.crazy_monkey.Res;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;

public class DG_Monkey extends Animation {
	private Sprite wait[], waitHelmet[];
	private Sprite win[], winHelmet[];
	private Sprite loss[], lossHelmet[];

	/**
	 * Starts false, so the constructor's Wait loads the bare idle frames.
	 */
	private boolean withHelmet = false;
		
	public DG_Monkey(ResourceManager resources) {
		super(null);
		
		wait = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_RISK_WAIT_ANIM);
		waitHelmet = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_HELMET_RISK_WAIT_ANIM);

		win = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_RISK_WIN_ANIM);
		winHelmet = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_HELMET_RISK_WIN_ANIM);
		
		loss = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_RISK_LOSS_ANIM);
		lossHelmet = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_HELMET_RISK_LOSS_ANIM);
		
		Wait();
	}
	
	public void SetHelmet(boolean helmet) {
		withHelmet = helmet;
	}
	
	public void Wait() {
		if (withHelmet)
			SetAnimation(waitHelmet);
		else
			SetAnimation(wait);
		
		SetFPS(5);
		SetEndCallback(false, null);
	}
	
	public void Win() {
		if (withHelmet)
			SetAnimation(winHelmet);
		else
			SetAnimation(win);
		SetEndCallback(true, null);
	}
	
	public void Loss() {
		if (withHelmet)
			SetAnimation(lossHelmet);
		else
			SetAnimation(loss);
		
		SetEndCallback(true, null);
	}
	
	/**
	 * Replaces the inherited frames and rewinds to frame 0 before Reset and Play, so each switch
	 * starts from the first frame.
	 */
	public void SetAnimation(Sprite frames[]) {
		this.frames = frames;
		currentFrame = 0;
		
		Reset();
		Play();
	}
}
