/*
 * Animated figure for the bonus game with three states: a standing loop, a one-shot fail sequence
 * and a two-phase stove opening. It loads its four frame arrays once and remembers a home
 * position, and each state puts the figure back at that position. OpenStove shifts x by an offset
 * and calls the constructor's callback between the two phases, so the scene can open the chosen
 * stove while the animation goes on. The figure then returns to Stand.
 */
package com.synoza.crazy_slots.games.keks.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.keks.Animations;
import com.synoza.items.Animation;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class BG_Grand extends Animation {

    private Sprite[] openStove1;
    private Sprite[] openStove2;
    private Sprite[] stand;
    private Sprite[] fail;

    private ItemCallback openStove;

    /**
     * Home position, kept apart from x and y because OpenStove moves x away from it.
     */
    private float pos_x = 0;
    private float pos_y = 0;

    public BG_Grand(final ItemCallback open_stove_event) {
        super(null);

        ResourceManager res = Cuc.Resources();

        this.openStove = open_stove_event;
        this.openStove1 = res.GetAnimation("games/keks", Animations.GRAND_OPEN_STOVE_1);
        this.openStove2 = res.GetAnimation("games/keks", Animations.GRAND_OPEN_STOVE_2);
        this.stand = res.GetAnimation("games/keks", Animations.GRAND_STAND);
        this.fail = res.GetAnimation("games/keks", Animations.GRAND_FAIL);
        // Starting in Stand means the figure has an animation before SetPos is called.
        this.Stand();
    }

    public void SetPos(float x, float y) {
        this.pos_x = x;
        this.pos_y = y;

        this.x = x;
        this.y = y;
    }

    public void Stand() {
        this.SetAnimation(this.stand);
        this.Reset();
        this.Play();
        this.SetFPS(5);
        this.SetEndCallback(false, null);

        this.x = this.pos_x;
        this.y = this.pos_y;
    }

    public void Fail() {
        this.SetAnimation(this.fail);
        this.Reset();
        this.Play();
        this.SetFPS(5);
        this.SetEndCallback(true, null);

        this.x = this.pos_x;
        this.y = this.pos_y;
    }

    public void OpenStove(float offsetX) {
        this.SetAnimation(this.openStove1);
        this.Reset();
        this.Play();
        this.SetFPS(10);
        this.SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long value) {
                // Fires when the first phase ends and before the second phase starts.
                // BonusGameScene uses it to open the selected stove.
                openStove.Event(0);

                // SetFPS is not called again, so the second phase keeps the 10 fps set for the
                // first, and x stays offset.
                BG_Grand.this.SetAnimation(BG_Grand.this.openStove2);
                BG_Grand.this.Reset();
                BG_Grand.this.Play();
                BG_Grand.this.SetEndCallback(true, new ItemCallback() {
                    @Override
                    public void Event(long value) {
                        BG_Grand.this.Stand();
                    }
                });
            }
        });

        // BonusGameScene passes 5.5 + index * 42.5, so for stove 2 the figure moves 90.5 to the
        // right of its home x.
        this.x = this.pos_x + offsetX;
    }

}
