/*
 * Pairs two number sprites for one payline marker and shows one at a time. ToggleToGray shows the
 * first sprite passed in and ToggleToColor the second, IsColored reports whether the second is
 * showing, and a new marker starts gray.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.slot_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;

public class LineNumber extends ItemsContainer {
    private StaticItem gNumber;
    private StaticItem cNumber;

    public LineNumber(StaticItem gNumber, StaticItem cNumber){
        this.gNumber = gNumber;
        this.cNumber = cNumber;

        items.add(gNumber);
        items.add(cNumber);

        ToggleToGray();
    }

    public void ToggleToColor(){
        gNumber.visible = false;
        cNumber.visible = true;
    }

    public boolean IsColored(){
        return cNumber.visible;
    }

    public void ToggleToGray(){
        gNumber.visible = true;
        cNumber.visible = false;
    }
}
