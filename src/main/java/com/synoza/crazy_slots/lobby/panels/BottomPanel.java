/*
 * A container whose bet, total prize, reset and button-enabling methods have empty bodies, so
 * calls change nothing.
 */
package com.synoza.crazy_slots.lobby.panels;

import com.synoza.items.ItemsContainer;

public class BottomPanel extends ItemsContainer {

    public void SetBetValue(int value) {}

    public void SetTotalPrizeValue(long value) {}

    public void Reset() {}

    public void EnableButtons(boolean value) {}

}
