/*
 * Loops a character between a read animation at 7 fps and a photo animation at 5 fps, each one's
 * end callback starting the other. SetWin switches to the win animation at 3 fps and passes false
 * and null to SetEndCallback, so nothing here resumes the loop until SetRead or SetPhoto is called
 * again.
 */
package com.synoza.crazy_slots.games.resident.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.resident.Res;
import com.synoza.items.Animation;
import com.synoza.items.types.ItemCallback;

public class S_Resident extends Animation {
	
	private Sprite read[] = Cuc.Resources().GetAnimation("games/resident", Res.SLOT_RESIDENT_READ_ANIM);
	private Sprite photo[] = Cuc.Resources().GetAnimation("games/resident", Res.SLOT_RESIDENT_PHOTO_ANIM);
	private Sprite win[] = Cuc.Resources().GetAnimation("games/resident", Res.SLOT_RESIDENT_WIN_ANIM);

	public S_Resident() {
		// Field initializers run after this super call returns, so the three sprite arrays are
		// loaded before SetRead uses them.
		super(null);
		SetRead();
	}

	public void SetRead() {
		SetFPS(7f);
		SetAnimation(read);
		Reset();
		Play();
		SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long obj) {
				SetPhoto();
			}

		});
	}

	public void SetPhoto() {
		SetFPS(5f);
		SetAnimation(photo);
		Reset();
		Play();
		SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long obj) {
				SetRead();
			}

		});
	}

	public void SetWin() {
		SetFPS(3f);
		SetAnimation(win);
		Reset();
		Play();
		SetEndCallback(false, null);
	}

}
