/*
 * Plays crazy_monkey from its lobby icon through MonkeyPlay. It checks credits and experience
 * after forced spins, the double game with dealt outcomes, the help pages and backing out to the
 * lobby. Each test starts a fresh AppHarness with its own preferences and closes it afterwards.
 */
package com.synoza.crazy_slots.games.crazy_monkey;

import static com.synoza.crazy_slots.games.GamePlay.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.synoza.crazy_slots.AppHarness;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.crazy_monkey.double_game.DoubleGameScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.lobby.Lobby;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.items.DisabledClickableItem;
import com.synoza.resource.strings.Strings;

/** crazy_monkey's slot scene, double game, help and way back, started from the lobby. */
public class CrazyMonkeyTest
{
  /** Middle row 5,mask,5,3,3: the mask takes the 5, a run of three 5s pays 10 times the bet. */
  static final String[] MIDDLE_PAYS_10 = { "257", "386", "652", "334", "434" };
  /**
   * No line pays, so only the bet and the experience change.
   */
  static final String[] NO_WIN = { "234", "345", "456", "567", "672" };

  private AppHarness h;

  @After
  public void close() { h.close(); }

  private MonkeyPlay start(String... prefs) throws Exception
  {
    h = new AppHarness(prefs);
    return new MonkeyPlay(h, "crazy_monkey");
  }

  @Test
  public void spinChargesBetAddsExperienceAndStops() throws Exception
  {
    MonkeyPlay p = start("exp-value=998");
    spin(h, p.game, NO_WIN);
    assertEquals(99, h.credits());
    // Experience grows by the total bet: 998 + 1 = 999.
    assertEquals(999, Cuc.GetData().exp.Get());
    assertTrue(((DisabledClickableItem) AppHarness.get(p.slotPanel(), "startButton")).IsEnabled());
    assertEquals(0, p.slotPanel().GetCurrentWin());
    // level 3 reached: the lobby pays 3 x 100 and shows its window over the game
    spin(h, p.game, NO_WIN);
    // The second bet of 1 takes experience to 1000; credits are 99, less 1, plus the 300 level
    // payment.
    assertEquals(99 - 1 + 300, h.credits());
    assertTrue(h.top() instanceof NewLevelWindow);
    h.back();
    assertSame(p.game, h.top());
  }

  @Test
  public void notEnoughCreditsOffersProducts() throws Exception
  {
    // With credits=0 nothing can be bet, so Start only asks the question and adds no experience.
    MonkeyPlay p = start("exp-value=300", "credits=0");
    h.tap(p.slotPanel(), "startButton");
    assertEquals(0, h.credits());
    assertEquals(300, Cuc.GetData().exp.Get());
    assertEquals(Strings.Get("not-enough-credits"), h.questions.get(0));
    // Answering yes opens the product list once.
    h.answer(true);
    assertEquals(1, h.productLists);
  }

  @Test
  public void setResultPaysWhatLinePatternsSays() throws Exception
  {
    MonkeyPlay p = start("exp-value=300");
    h.tap(p.slotPanel(), "linesPlusButton"); // 3 lines: middle, top, bottom
    assertEquals(3, p.slot.numbers.GetCurrentLine());
    // Pattern indexes 1 to 9 each show that same line number.
    for(int l = 1; l <= 9; l++) assertEquals(l, numberAtLine(p.slot.numbers, l));
    // middle 5,8,5,3,3 pays 10; top 2,2,2,2,2 pays 10; bottom 4,6,7,7,7 pays 30 from the right
    spin(h, p.game, "254", "286", "257", "237", "237");
    // Three lines at bet 1 cost 3.
    assertEquals(97, h.credits());
    // 10 + 10 + 30 = 50, held as the current win and not yet in credits.
    assertEquals(50, p.slotPanel().GetCurrentWin());
    // banked on the next spin
    h.tap(p.slotPanel(), "startButton");
    // The next spin adds the 50 and charges 3 for its own bet.
    assertEquals(97 + 50 - 3, h.credits());
    assertEquals(0, p.slotPanel().GetCurrentWin());
  }

  @Test
  public void doubleGameTieKeepsWinDoublesExitBanksLossEnds() throws Exception
  {
    MonkeyPlay p = start("exp-value=300");
    DoubleGameScene dg = AppHarness.get(p.game, "doubleGame");
    spin(h, p.game, MIDDLE_PAYS_10);
    assertEquals(99, h.credits());
    h.tap(AppHarness.get(p.slotPanel(), "doubleButton"), "first");
    assertFalse(p.inSlot());
    // The 10 won becomes the double game's prize.
    assertEquals(10, p.bonusPanel().GetPrizeWinValue());

    // As the asserts show, -1 doubles the prize, 0 keeps it and 1 loses it.
    deal(dg, 0);
    h.tap(p.bonusPanel(), "selectButton");
    // 2.5 s lets the reveal finish before the next pick.
    h.step(2.5f);
    assertEquals(10, p.bonusPanel().GetPrizeWinValue());
    deal(dg, -1);
    h.tap(p.bonusPanel(), "selectButton");
    assertEquals(20, p.bonusPanel().GetPrizeWinValue());
    h.step(2.5f);
    h.tap(p.bonusPanel(), "exitButton");
    assertTrue(p.inSlot());
    // Exit banks the doubled 20 onto the 99 left after the first spin.
    assertEquals(99 + 20, h.credits());
    assertEquals(0, p.slotPanel().GetCurrentWin());

    spin(h, p.game, MIDDLE_PAYS_10);
    h.tap(AppHarness.get(p.slotPanel(), "doubleButton"), "first");
    deal(dg, 1);
    h.tap(p.bonusPanel(), "selectButton");
    assertEquals(0, p.bonusPanel().GetPrizeWinValue());
    h.until(p::inSlot, 5);
    // 119 less the second spin's bet of 1; the lost 10 is never banked.
    assertEquals(118, h.credits());
    assertEquals(0, p.slotPanel().GetCurrentWin());
  }

  @Test
  public void helpOpensTurnsPagesAndExits() throws Exception
  {
    MonkeyPlay p = start("exp-value=300");
    h.tap(p.screens.GetGeneralPanel(), "helpButton");
    Help help = (Help) h.top();
    Object pages = AppHarness.get(help, "pages");
    h.tap(help, "nextButton");
    h.tap(help, "nextButton");
    // Two next taps leave current at 2, so pages count from 0.
    assertEquals(2, (int) AppHarness.get(pages, "current"));
    h.tap(help, "prevButton");
    assertEquals(1, (int) AppHarness.get(pages, "current"));
    h.tap(help, "exitButton");
    assertSame(p.game, h.top());
  }

  @Test
  public void backFromSlotBanksWinAndReturnsToLobby() throws Exception
  {
    MonkeyPlay p = start("exp-value=300");
    spin(h, p.game, MIDDLE_PAYS_10);
    assertEquals(10, p.slotPanel().GetCurrentWin());
    // Back from the slot banks the pending 10 before leaving.
    h.back();
    assertEquals(99 + 10, h.credits());
    h.back(); // the rate window the lobby shows on return
    assertTrue(h.top() instanceof Lobby);
  }
}
