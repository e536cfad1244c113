/*
 * Draws one row of five looping lily animations at x 0 to 160, 40 apart, for the lily field. Each
 * lily has a sinking animation at the same x, and the row has a prize label at its left. Hide
 * makes the row vanish except possibly the frog's lily, starts the sinking animations and shows
 * the prize. A sinking animation's end callback hides all sinking animations again. Reset brings
 * the lilies back and hides and zeroes the label, leaving the sinking animations to the end
 * callback.
 */
package com.synoza.crazy_slots.games.fairy_land.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.fairy_land.Res;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class LilyLine extends ItemsContainer {
    public static final int LILIES_NUM = 5;
    /**
     * One x per lily; its length must match LILIES_NUM.
     */
    public static final float[] coords = {0, 40, 80, 120, 160};

    private Animation[] lilies = new Animation[LILIES_NUM];
    private Animation[] hide = new Animation[LILIES_NUM];

    private PrizeValue prizeItem;

    public LilyLine(int pattern) {
        int parity;
        // Any nonzero pattern gives parity 1, so only zero versus nonzero matters.
        if(pattern == 0) parity = 0;
        else parity = 1;

        ResourceManager resourceManager = Cuc.Resources();

        for(int i=0;i<lilies.length;i++) {
            // Lily 1 art goes on even slots when parity is 0 and on odd slots when parity is 1, so
            // neighbouring rows alternate.
            if(i%2 == parity)
                lilies[i] = new Animation(resourceManager.GetAnimation("games/fairy_land",Res.LILY_1_ANIM_ANIM));
            else
                lilies[i] = new Animation(resourceManager.GetAnimation("games/fairy_land",Res.LILY_2_ANIM_ANIM));
            hide[i] = new Animation(resourceManager.GetAnimation("games/fairy_land",Res.LILY_HIDE_ANIM));
            // Lilies loop at 2 fps from construction, while sinking animations wait until Hide
            // plays them.
            lilies[i].SetFPS(2f);
            lilies[i].Play();
            hide[i].SetFPS(6f);

            AddItem(lilies[i]);
            AddItem(hide[i]);

            lilies[i].x = coords[i];
            hide[i].x = coords[i];

            hide[i].visible = false;
            // With except -1 nothing is skipped, so the first sinking animation to end hides all
            // five; all start together at 6 fps.
            hide[i].SetEndCallback(true, new ItemCallback() {
                @Override
                public void Event(long value) {
                    SetHideVisibility(false,-1);
                }
            });
        }


        prizeItem = new PrizeValue();
        AddItem(prizeItem);
        prizeItem.SetValue(0);
        prizeItem.x = -5;
        prizeItem.y = 10;

        // Reset hides the prize label built just above.
        Reset();
    }

    public void Hide(int prize, int except) {
        // With no prize no lily is kept: Hide(0, 2) sinks all five, while Hide(25, 2) keeps lily 2
        // and sinks the other four.
        if(prize<=0) except= -1;


        for(int i=0;i<lilies.length;i++)
            if(i != except)
                lilies[i].visible = false;

        // Reset before Play restarts each sinking animation from its first frame on every Hide.
        SetHideVisibility(true,except);

        // The label shows only for a positive prize, so a losing row shows none.
        if(prize > 0) {
            prizeItem.visible = true;
            prizeItem.SetValue(prize);
        }
    }

    /**
     * No bounds check: lily must be 0 to 4.
     */
    public void HideLily(int lily) {
        lilies[lily].visible = false;
    }

    public void SetHideVisibility(boolean visible, int except) {
        for(int i=0;i<hide.length;i++)
            if(i != except) {
                hide[i].visible = visible;
                // Only showing restarts the animations; hiding just makes them invisible.
                if(visible) {
                    hide[i].Reset();
                    hide[i].Play();
                }
            }
    }

    public PrizeValue GetPrizeItem() {
        return prizeItem;
    }

    public void Reset() {
        prizeItem.visible = false;
        prizeItem.SetValue(0);

        // Sinking animations are not touched here; the end callback has already hidden them.
        for(Animation ani : lilies) {
            ani.visible=true;
        }
    }
}
