/*
 * Runs one box of the box bonus game: opening it against an available amount draws a random prize
 * type and sets the hidden value to that amount minus a per-type deduction. For GEAR to SAW the
 * explosion plays first, and its end callback switches to the prize animation and reveals the
 * value. COP goes straight to its prize animation. Each prize animation's end passes the prize
 * type to the callback given at construction, and ResetBox returns the box to its closed,
 * zero-valued state for reuse.
 */
package com.synoza.crazy_slots.games.garage.box_bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.garage.Animations;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

import java.util.ArrayList;
import java.util.Random;

public class PrizeBox extends ItemsContainer {

    /**
     * Receives the chosen PrizeTypes value once the prize animation has finished.
     */
    public interface PrizeBoxEndAnimation{
        public void EndAnimation(int prize);
    }

    private PrizeBoxEndAnimation endAnimationCallback;

    private Animation anim;
    /**
     * Indexed by prize type: slot 0 holds the explosion and slots 1 to 9 match the PrizeTypes
     * constants, so SetPrize looks up an animation with the type directly.
     */
    private ArrayList<Sprite[]> prizeAnimations =new ArrayList<Sprite[]> ();
    private PrizeValue prizeItem;

    private boolean opened=false;

    public PrizeBox(ResourceManager rm,PrizeBoxEndAnimation endAnimationCallback){
        this.endAnimationCallback=endAnimationCallback;
        prizeAnimations.add(0,rm.GetAnimation("games/garage",Animations.BOX_EXPLOSION));
        prizeAnimations.add(1,rm.GetAnimation("games/garage",Animations.BOX_PRIZE_1));
        prizeAnimations.add(2,rm.GetAnimation("games/garage",Animations.BOX_PRIZE_2));
        prizeAnimations.add(3,rm.GetAnimation("games/garage",Animations.BOX_PRIZE_3));
        prizeAnimations.add(4,rm.GetAnimation("games/garage",Animations.BOX_PRIZE_4));
        prizeAnimations.add(5,rm.GetAnimation("games/garage",Animations.BOX_PRIZE_5));
        prizeAnimations.add(6,rm.GetAnimation("games/garage",Animations.BOX_PRIZE_6));
        prizeAnimations.add(7,rm.GetAnimation("games/garage",Animations.BOX_PRIZE_7));
        prizeAnimations.add(8,rm.GetAnimation("games/garage",Animations.BOX_PRIZE_8));
        prizeAnimations.add(9,rm.GetAnimation("games/garage",Animations.BOX_PRIZE_9));
        anim=new Animation(null);

        prizeItem=new PrizeValue();
        prizeItem.x=30;
        prizeItem.y=31;

        AddItem(anim);
        AddItem(prizeItem);
        ResetBox();
    }
    public void ResetBox(){
        anim.SetAnimation(prizeAnimations.get(0));
        anim.SetFPS(10);
        anim.Reset();
        // Rewinds to the explosion's first frame and holds it there until Open plays it.
        anim.Stop();
        opened=false;
        prizeItem.visible=false;
        prizeItem.SetValue(0);
    }

    /**
     * With more than 5 available, 20% of draws give 1 to 5 (GEAR to CLOCK) and the rest give 6 to
     * 8 (WRENCH, HAMMER, SAW). With 1 to 5 available, only 1 to 5 can come out, and zero or less
     * always yields COP.
     */
    private int GetRandomPrize(final int availablePrize){
        if (availablePrize>0){
            if (availablePrize>5){
                if (new Random().nextDouble()<0.2){
                    return new Random().nextInt(5)+1;
                }else{
                    return new Random().nextInt(3)+6;
                }
            }else{
                return new Random().nextInt(5)+1;
            }
        }else return PrizeTypes.COP;
    }

    public void Open(int availablePrize){
        final int prize=GetRandomPrize(availablePrize);
        // The value is set now but stays hidden until the explosion ends; for example, 10
        // available with HAMMER drawn gives 10 - 3 = 7.
        prizeItem.SetValue(availablePrize-PrizeToSub(prize));
        if (prize>=PrizeTypes.GEAR&&prize<=PrizeTypes.SAW){
            anim.SetEndCallback(true, new ItemCallback() {
                @Override
                public void Event(long value) {
                    SetPrize(prize);
                    prizeItem.visible=true;
                }
            });
            anim.Play();
        }else if (prize==PrizeTypes.COP){
            // COP skips the explosion and leaves the value hidden; the value equals
            // availablePrize, which is zero or less here.
            SetPrize(prize);
        }
    }

    private void SetPrize(final int prize){
        opened=true;
        anim.SetAnimation(prizeAnimations.get(prize));
        anim.Reset();
        anim.Play();
        // When called from the explosion's end callback, this replaces that callback, so the prize
        // animation's end reports the prize rather than re-entering SetPrize.
        anim.SetEndCallback(true,new ItemCallback() {
            @Override
            public void Event(long value) {
                endAnimationCallback.EndAnimation(prize);
            }
        });
    }

    public boolean IsOpen(){
        return opened;
    }

    public PrizeValue GetPrizeItem(){
        return prizeItem;
    }

    public int GetPrize(){
       return prizeItem.GetValue();
    }

    /**
     * Only WRENCH, HAMMER and SAW reduce the amount (by 2, 3 and 4); every other code, including
     * unlisted values, deducts nothing.
     */
    private int PrizeToSub(final int prize){
        switch(prize){
            case PrizeTypes.JACK:
                return 0;
            case PrizeTypes.TORCH:
                return 0;
            case PrizeTypes.CLAW:
                return 0;
            case PrizeTypes.CLOCK:
                return 0;
            case PrizeTypes.GEAR:
                return 0;
            case PrizeTypes.WRENCH:
                return 2;
            case PrizeTypes.HAMMER:
                return 3;
            case PrizeTypes.SAW:
                return 4;
            case PrizeTypes.COP:
                return 0;
        }
        return 0;
    }

}
