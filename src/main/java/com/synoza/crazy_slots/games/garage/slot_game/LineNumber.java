/*
 * Pairs a gray and a colored sprite for one line number and shows only one of them. The colored
 * sprite's visibility is also the flag IsColored reads, and a new number starts gray.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;

public class LineNumber extends ItemsContainer {

    private StaticItem gNumber;
    private StaticItem cNumber;

    public LineNumber(StaticItem gNumber, StaticItem cNumber) {
        this.gNumber = gNumber;
        this.cNumber = cNumber;
        items.add(gNumber);
        items.add(cNumber);
        ToggleToGray();
    }

    public void ToggleToColor() {
        gNumber.visible = false;
        cNumber.visible = true;
    }

    public boolean IsColored() {
        return cNumber.visible;
    }

    public void ToggleToGray() {
        gNumber.visible = true;
        cNumber.visible = false;
    }

}
