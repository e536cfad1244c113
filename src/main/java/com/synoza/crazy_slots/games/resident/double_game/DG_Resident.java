/*
 * Character animation for the double game that loops between a think clip at 5 FPS and a search
 * clip at 7 FPS, each clip's end callback starting the other. SetWin plays a 7 FPS win clip and
 * then returns to that loop. SetLose plays at 5 FPS with a null end callback, so nothing follows
 * it. The constructor starts the character in the think state.
 */
package com.synoza.crazy_slots.games.resident.double_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.resident.Res;
import com.synoza.items.Animation;
import com.synoza.items.types.ItemCallback;

public class DG_Resident extends Animation {
    /**
     * Field initializers run after super(null) and before the constructor body, so the frames are
     * loaded before SetThink uses them.
     */
    private Sprite[] search = Cuc.Resources().GetAnimation("games/resident", Res.DOUBLE_RESIDENT_SEARCH_ANIM);
    private Sprite[] think = Cuc.Resources().GetAnimation("games/resident", Res.DOUBLE_RESIDENT_THINK_ANIM);
    private Sprite[] win = Cuc.Resources().GetAnimation("games/resident", Res.DOUBLE_RESIDENT_WIN_ANIM);
    private Sprite[] lose = Cuc.Resources().GetAnimation("games/resident", Res.DOUBLE_RESIDENT_LOSE_ANIM);

    public DG_Resident() {
        super(null);
        SetThink();
    }

    public void SetSearch() {
        SetFPS(7);
        SetAnimation(search);
        Reset();
        Play();
        SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long extra) {
                SetThink();
            }
        });
    }

    public void SetThink() {
        SetFPS(5);
        SetAnimation(think);
        Reset();
        Play();
        SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long extra) {
                SetSearch();
            }
        });
    }

    public void SetWin() {
        SetFPS(7);
        SetAnimation(win);
        Reset();
        Play();
        SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long extra) {
                SetThink();
            }
        });
    }

    public void SetLose() {
        SetFPS(5);
        SetAnimation(lose);
        Reset();
        Play();
        SetEndCallback(true, null);
    }
}
