/*
 * Callbacks the Fruit Cocktail scenes use to switch screens, for example from slot to bonus,
 * double or back to slot with a prize, and to reach the shared panels.
 */
package com.synoza.crazy_slots.games.fruit_cocktail;

import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;

public interface IFCScreens {
    void GoToSlotGame();
    void GoToBonusGame(int input_win, int lives);
    void GoToSlotGame(long prize);
    void GoToSlotGameAndAddPrize(long prize_add);
    void GoToDoubleGame(long win, boolean first_time);
    void ExitFromHelp();
    void GoToHelp(int fromScreen);
    SlotPanel GetSlotPanel();
    GeneralPanel GetGeneralPanel();
    BonusGamePanel GetBonusGamePanel();
}
