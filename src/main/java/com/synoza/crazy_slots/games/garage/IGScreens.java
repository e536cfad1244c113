/*
 * Navigation contract that the garage scenes use to switch among the slot, double and bonus games,
 * and to reach the three panels they share.
 */
package com.synoza.crazy_slots.games.garage;

import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;

public interface IGScreens {
    void GoToSlotGame();
    void GoToSlotGame(long prize);
    void GoToSlotGameAndAddPrize(long prize);
    void GoToSlotGameAfterLockBonusGame(long prize);
    void GoToBoxBonusGame(int win);
    void GoToLockBonusGame(int win, boolean hasSuperKey);
    void GoToDoubleGame(long win);
    void GoToHelp(int game);
    void ExitFromHelp();

    SlotPanel GetSlotPanel();
    GeneralPanel GetGeneralPanel();
    BonusGamePanel GetBonusGamePanel();
}
