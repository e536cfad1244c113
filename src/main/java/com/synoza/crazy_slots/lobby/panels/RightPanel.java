/*
 * Groups the money display and the experience panel at default offsets. SetCoords moves both to
 * positions the caller gives.
 */
package com.synoza.crazy_slots.lobby.panels;

import com.synoza.crazy_slots.lobby.ExpPanel;
import com.synoza.items.ItemsContainer;

public class RightPanel extends ItemsContainer {
    private MoneyInfo moneyInfo;
    private ExpPanel expPanel;

    public RightPanel() {
        moneyInfo = new MoneyInfo();
        expPanel = new ExpPanel();
        AddItem(moneyInfo);
        AddItem(expPanel);
        // These are the default positions until SetCoords assigns new ones.
        expPanel.x = 15;
        moneyInfo.x = 165;
        moneyInfo.y = 4;
    }

    public void SetCoords(float moneyX, float moneyY, float expX, float expY, float bonusX, float bonusY) {
        moneyInfo.x = moneyX;
        moneyInfo.y = moneyY;

        expPanel.x = expX;
        expPanel.y = expY;
    }
}
