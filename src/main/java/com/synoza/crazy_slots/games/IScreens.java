/*
 * Declares what a game host offers: access to its three panels and moves between screens. These
 * are double, bonus and super-bonus games, help entry and exit, and a return to the slot game with
 * or without a prize sum.
 */
package com.synoza.crazy_slots.games;

import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;

public interface IScreens
{
  public BonusGamePanel GetBonusGamePanel();
  public GeneralPanel GetGeneralPanel();
  public SlotPanel GetSlotPanel();
  public void GoToDoubleGame(long firstPrize, boolean selectBox);
  public void GoToBonusGame(int stake, boolean superBonusGame);
  public void GoToSuperBonusGame(int inputWin, int prizeWin, int superPrize);
  public void GoToHelp(int screen);
  public void ExitFromHelp();
  public void GoToSlotGame(long sumPrize);
  public void GoToSlotGame();
  public void GoToSlotGameAndAddPrize(long sumPrize);
}
