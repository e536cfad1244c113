/*
 * Shows a count of filled segments beside an accumulated prize value. The count decides how many
 * of the five stacked bars are visible. Each IncValue adds one segment and adds the given prize
 * times the multiplier fixed at construction to the shown value; the first bar uses the sprite
 * variant barId.
 */
package com.synoza.crazy_slots.games.garage.box_bonus_game;

import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

public class ProgressBar extends ItemsContainer {
    private final int BARS_NUM=5;
    private int value=0;
    private StaticItem bars[]=new StaticItem[BARS_NUM];
    private PrizeValue prizeItem;

    private int mult=1;

    public ProgressBar(ResourceManager rm,int barId,int mult){
        this.mult=mult;
        bars[0]=new StaticItem(rm.GetSprite("games/garage","progress-red-bar",barId));
        AddItem(bars[0]);
        for (int i=1;i<bars.length;i++){
            bars[i]=new StaticItem(rm.GetSprite("games/garage","progress-red-bar"));
            AddItem(bars[i]);
        }
        AlignBars();
        prizeItem=new PrizeValue();
        AddItem(prizeItem);
        prizeItem.x=6;
        prizeItem.y=44;
        prizeItem.SetValue(0);
        SetValue(0,0);
    }

    /**
     * Stacks the bars 9 units apart, at y = 0, 9, 18, 27 and 36.
     */
    private void AlignBars(){
        float y=0;
        for (int i=0;i<bars.length;i++){
            bars[i].y=y;
            y+=9;
        }
    }
    /**
     * Bars with an index below the count are shown: a value of 3 shows bars 0 to 2, 5 or more
     * shows all of them, and zero or less shows none.
     */
    private void UpdateBars(){
        for (int i=0;i<bars.length;i++){
            if (i<value) {
                bars[i].visible = true;
            } else {
                bars[i].visible = false;
            }
        }
    }
    /**
     * For example, a count of 2, a shown value of 40, a prize of 10 and a mult of 3 give a count
     * of 3 and a shown value of 70.
     */
    public void IncValue(long prize){
        SetValue(GetValue()+1,(int)(prizeItem.GetValue()+prize*mult));
    }
    public void SetValue(int value,int prize){
        this.value=value;
        prizeItem.SetValue(prize);
        UpdateBars();
    }
    public int GetValue(){
        return value;
    }

    public PrizeValue GetPrizeItem(){
        return prizeItem;
    }

}
