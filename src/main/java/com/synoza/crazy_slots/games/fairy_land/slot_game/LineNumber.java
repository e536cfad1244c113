/*
 * Pairs a gray and a colored sprite for one line number and shows only one at a time; it starts
 * gray, and IsColored reads the colored sprite's visibility as the number's on or off state.
 */
package com.synoza.crazy_slots.games.fairy_land.slot_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;

public class LineNumber extends ItemsContainer {

    private StaticItem gNumber;
    private StaticItem cNumber;

    public LineNumber(StaticItem g, StaticItem c){
        gNumber = g;
        cNumber = c;
        items.add(g);
        items.add(c);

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
