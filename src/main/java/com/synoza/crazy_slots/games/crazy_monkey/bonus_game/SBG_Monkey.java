/*
 * The super bonus game's monkey, built on Animation, switches between three frame sets: idle, win
 * and loss. Each set has a helmet version and a bare version, and withHelmet chooses between them.
 * SetHelmet only stores the flag, so it affects only the next Wait, Win or Loss call, which is why
 * SuperBonusGame.SetWin calls Wait right after it. Wait plays at 1 fps with the end-callback flag
 * false, and Win and Loss play at 5 fps with the flag true.
 */
package com.synoza.crazy_slots.games.crazy_monkey.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.games.crazy_monkey.Res;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;

public class SBG_Monkey extends Animation {
	private Sprite twoPrizes[], twoPrizesHelmet[];
	private Sprite win[], winHelmet[];
	private Sprite loss[], lossHelmet[];

	/**
	 * Starts true, so the Wait call in the constructor loads the helmet idle frames.
	 */
	private boolean withHelmet = true;
		
	public SBG_Monkey(ResourceManager resources) {
		// No frames at first; Wait at the end of the constructor sets the real ones.
		super(null);
		
		twoPrizes = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_TWO_PRIZES_ANIM);
		twoPrizesHelmet = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_HELMET_TWO_PRIZES_ANIM);

		win = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_TWO_PRIZES_WIN_ANIM);
		winHelmet = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_HELMET_TWO_PRIZES_WIN_ANIM);
		
		loss = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_TWO_PRIZES_LOSS_ANIM);
		lossHelmet = resources.GetAnimation("games/crazy_monkey", Res.MONKEY_HELMET_TWO_PRIZES_LOSS_ANIM);
		
		Wait();
	}
	
	public void SetHelmet(boolean helmet) {
		withHelmet = helmet;
	}
	
	public void Wait() {
		if (withHelmet)
			SetAnimation(twoPrizesHelmet);
		else
			SetAnimation(twoPrizes);
		
		SetFPS(1);
		SetEndCallback(false, null);
	}
	
	public void Win() {
		if (withHelmet)
			SetAnimation(winHelmet);
		else
			SetAnimation(win);
		SetFPS(5);
		SetEndCallback(true, null);
	}
	
	public void Loss() {
		if (withHelmet)
			SetAnimation(lossHelmet);
		else
			SetAnimation(loss);
		
		SetFPS(5);
		SetEndCallback(true, null);
	}
	
	/**
	 * Writes the inherited frames and currentFrame directly, then calls Reset and Play, so each
	 * switch starts again from the first frame.
	 */
	public void SetAnimation(Sprite frames[]) {
		this.frames = frames;
		currentFrame = 0;
		
		Reset();
		Play();
	}
}
