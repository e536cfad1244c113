/*
 * Shows a stove animation that, once played to its end, reveals either a randomly chosen prize
 * picture with its value or a smoke animation. Open stores the value and starts the stove. The
 * stove's end callback runs AfterOpen, which chooses what to show by whether the value is above
 * zero and then notifies the owner's callback. Reset returns everything to the closed state with
 * prize, value and smoke hidden.
 */
package com.synoza.crazy_slots.games.keks.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.keks.Animations;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

import java.util.Random;

public class Stove extends ItemsContainer {
    private Animation stove;
    private final int PRIZES_NUM = 4;
    private StaticItem prize;
    private PrizeValue prizeItem;
    private Animation smoke;
    private boolean closed = true;
    private ItemCallback afterOpenStove;
    /**
     * Filled with four sprites in the constructor; SetRandomPrize indexes it from 0 to PRIZES_NUM
     * - 1.
     */
    private Sprite[] prizes = new Sprite[PRIZES_NUM];

    public Stove(ItemCallback afterOpenStove) {
        this.afterOpenStove = afterOpenStove;

        ResourceManager resources = Cuc.Resources();

        stove = new Animation(resources.GetAnimation("games/keks", Animations.STOVE));
        smoke = new Animation(resources.GetAnimation("games/keks", Animations.STOVE_SMOKE));
        prizeItem = new PrizeValue();
        prize = new StaticItem(null);

        prizes[0] = resources.GetSprite("games/keks", "prize-cake");
        prizes[1] = resources.GetSprite("games/keks", "prize-fish");
        prizes[2] = resources.GetSprite("games/keks", "prize-hen");
        prizes[3] = resources.GetSprite("games/keks", "prize-pot");

        AddItem(stove);
        AddItem(prize);
        AddItem(smoke);
        AddItem(prizeItem);

        // Runs before the stove callback and FPS are set; it marks the stove closed, rewinds it
        // and hides every overlay.
        Reset();

        stove.SetFPS(10);
        // AfterOpen runs only from this end callback, so the reveal waits until the stove
        // animation has finished.
        stove.SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long data) {
                AfterOpen();
            }
        });
        smoke.SetFPS(5);
        smoke.Play();

        // The prize picture has a fixed y; its x is set for each sprite in SetRandomPrize so it
        // centres on x = 23, the same column the value uses.
        prize.y = 19;
        prizeItem.x = 23;
        prizeItem.y = 50;
    }

    public void Reset() {
        prizeItem.SetValue(0);
        prizeItem.visible = false;
        closed = true;
        stove.Reset();
        stove.visible = true;
        smoke.visible = false;
        prize.visible = false;
    }

    public void Open(int prizeValue) {
        closed = false;
        prizeItem.SetValue(prizeValue);
        stove.Play();
    }

    private void AfterOpen() {
        // A value of zero or less counts as empty and shows smoke instead of a prize.
        if(prizeItem.GetValue() > 0){
            SetRandomPrize();
            prize.visible = true;
            prizeItem.visible = true;
        }else{
            smoke.visible = true;
        }
        // The owner is notified in both cases, always with 0 as data.
        afterOpenStove.Event(0);
    }

    private void SetRandomPrize() {
        // A new Random is created on each call; nextInt(4) gives 0 to 3.
        int i = new Random().nextInt(PRIZES_NUM);
        prize.SetSprite(prizes[i]);
        // Centres the sprite on x = 23; for example, a width of 30 gives x = 8.
        prize.x = 23 - prize.GetWidth() / 2;
    }

    public PrizeValue GetPrizeItem() {
        return prizeItem;
    }

    /**
     * Becomes false in Open and true again only in Reset, not when the animation ends.
     */
    public boolean IsClosed() {
        return closed;
    }
}
