/*
 * Shows a super-key count clamped to 0..9 as the matching frame of the super-key-panel sprite.
 * IncValue raises the count and starts a blink, which Update plays by swapping between the frame
 * for the new value and the one below it every BLINK_INTERVAL of delta time.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

public class SuperKeyPanel extends StaticItem{
	private ResourceManager resources;
	private int value;
	
	private boolean blink = false;
	private float BLINK_INTERVAL = 0.1f;
	private float blinkInterval = BLINK_INTERVAL;
	private int BLINK_TIMES = 5;
	private int blinkTimes = BLINK_TIMES;
	private boolean bVisible = false;
	
	public SuperKeyPanel(ResourceManager resources) {
		super(null);
		this.resources = resources;
		
		SetValue(0);
	}
	
	private void UpdateSprite() {
		// Out-of-range values keep the current sprite; the blink relies on this when it shows
		// value - 1 while value is 0.
		if (value < 0 || value > 9)
			return;
		
		SetSprite(resources.GetSprite("games/garage", "super-key-panel", value));
	}
	
	public int GetValue() {
		return value;
	}
	
	public void ResetValue() {
		SetValue(0);
	}
	
	public void SetValue(int value) {
		if (value > 9)
			this.value = 9;
		else if (value < 0 )
			this.value = 0;
		else 
			this.value = value;
		
		UpdateSprite();
	}
	
	public void IncValue() {
		SetValue(value+1);
		StartBlink();
	}

	public boolean IsFull() {
		// Values above 9 are clamped, so full means exactly 9.
		return value >= 9;
	}
	
	private void StartBlink() {
		blink = true;
		blinkInterval = BLINK_INTERVAL;
		blinkTimes = BLINK_TIMES;
		bVisible = false;
	}
	
	@Override
	public void Update(float delta) {
		super.Update(delta);
		
		if (blink) {
			blinkInterval -= delta;
			if (blinkInterval <= 0) {
				// Adding the interval back instead of resetting it carries over the overshoot, so
				// the timing does not drift.
				blinkInterval += BLINK_INTERVAL;
				
				bVisible = !bVisible;
				if (bVisible)
					UpdateSprite();
				else {
					// Shows the previous frame for the hidden phase; value is restored at once, so
					// GetValue never sees the lowered number.
					value--;
					UpdateSprite();
					value++;
				}
				
				if (bVisible) {
					// Only visible phases count, so BLINK_TIMES of 5 gives 10 toggles, about 1.0
					// in delta units with an interval of 0.1, and the blink ends on the real
					// frame.
					blinkTimes--;
					if (blinkTimes <= 0) {
						blink = false;
						UpdateSprite();
					}
				}
			}
		}
	}
}
