/*
 * Shows the player's experience level as a number beside a horizontal progress bar. The panel
 * subscribes to the exp publisher and redraws on each notification. It also calls Update once in
 * the constructor, so it shows the current values before any notification arrives.
 */
package com.synoza.crazy_slots.lobby;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.HorizontalProgress;
import com.synoza.items.ItemsContainer;
import com.synoza.items.Publisher;

public class ExpPanel extends ItemsContainer{
	private HorizontalProgress progress;
	private CenteredText level;


	public ExpPanel(){
		Sprite s=Cuc.Resources().GetSprite("lobby", "remake-level-bar", 1);
		Sprite s2=Cuc.Resources().GetSprite("lobby", "remake-level-bar", 2);
		
		progress=new HorizontalProgress(Cuc.Resources(), s, s2, 1);
		
		
		level=new CenteredText(Cuc.Resources().GetFont("f-normal"));
		level.SetColor(Color.WHITE);
		level.SetScale(1.3f);
		AddItem(progress);
		AddItem(level);
		
		// The level number is centred at 17.5, to the left of the bar, which starts at 35. Both
		// share y=9.
		progress.x=35;
		progress.y=9;
		level.x=17.5f;
		level.y=9;
		
		Cuc.GetData().exp.Subscribe(new Publisher.Notification() {
			@Override
			public void Notify() {
				Update();
			}
		});
		Update();
	}
	
	/**
	 * Reads the level and the progress fraction from the shared exp data on each call. It keeps no
	 * copy of its own.
	 */
	private void Update(){
		int lvl=Cuc.GetData().exp.GetLevel();
		float done=Cuc.GetData().exp.ExpProgress();
		level.SetText(""+lvl);
		progress.SetValue(done);
	}

}
