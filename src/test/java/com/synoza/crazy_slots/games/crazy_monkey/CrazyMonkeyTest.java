package com.synoza.crazy_slots.games.crazy_monkey;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.synoza.crazy_slots.AppHarness;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.crazy_monkey.double_game.Card;
import com.synoza.crazy_slots.games.crazy_monkey.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.crazy_monkey.double_game.Stack;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.lobby.Lobby;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.items.DisabledClickableItem;
import com.synoza.resource.strings.Strings;

/** Issue 8: crazy_monkey's slot scene, double game, help and way back, started from the lobby. */
public class CrazyMonkeyTest
{
  /** Middle row 5,mask,5,3,3: the mask takes the 5, a run of three 5s pays 10 times the bet. */
  static final String[] MIDDLE_PAYS_10 = { "257", "386", "652", "334", "434" };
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
    p.spin(NO_WIN);
    assertEquals(99, h.credits());
    assertEquals(999, Cuc.GetData().exp.Get());
    assertTrue(((DisabledClickableItem) AppHarness.get(p.slotPanel(), "startButton")).IsEnabled());
    assertEquals(0, p.slotPanel().GetCurrentWin());
    // level 3 reached: the lobby pays 3 x 100 and shows its window over the game
    p.spin(NO_WIN);
    assertEquals(99 - 1 + 300, h.credits());
    assertTrue(h.top() instanceof NewLevelWindow);
    h.back();
    assertSame(p.game, h.top());
  }

  @Test
  public void notEnoughCreditsOffersProducts() throws Exception
  {
    MonkeyPlay p = start("exp-value=300", "credits=0");
    p.tap(p.slotPanel(), "startButton");
    assertEquals(0, h.credits());
    assertEquals(300, Cuc.GetData().exp.Get());
    assertEquals(Strings.Get("not-enough-credits"), h.questions.get(0));
    h.answer(true);
    assertEquals(1, h.productLists);
  }

  @Test
  public void setResultPaysWhatLinePatternsSays() throws Exception
  {
    MonkeyPlay p = start("exp-value=300");
    p.tap(p.slotPanel(), "linesPlusButton"); // 3 lines: middle, top, bottom
    assertEquals(3, p.slot.numbers.GetCurrentLine());
    // middle 5,8,5,3,3 pays 10; top 2,2,2,2,2 pays 10; bottom 4,6,7,7,7 pays 30 from the right
    p.spin("254", "286", "257", "237", "237");
    assertEquals(97, h.credits());
    assertEquals(50, p.slotPanel().GetCurrentWin());
    // banked on the next spin
    p.tap(p.slotPanel(), "startButton");
    assertEquals(97 + 50 - 3, h.credits());
    assertEquals(0, p.slotPanel().GetCurrentWin());
  }

  /** Deals so that the card under the cursor gives Stack.Compare's outcome against the dealer's. */
  private static void deal(DoubleGameScene scene, int outcome)
  {
    int dealer = ((Card[]) AppHarness.get(scene, "cards"))[0].card;
    while(Stack.Compare(dealer, Stack.GetPlayerCard()) != outcome)
    {
      Stack.RandomizeCards();
      Stack.GetNextRandomCard();
    }
  }

  @Test
  public void doubleGameTieKeepsWinDoublesExitBanksLossEnds() throws Exception
  {
    MonkeyPlay p = start("exp-value=300");
    DoubleGameScene dg = AppHarness.get(p.game, "doubleGame");
    p.spin(MIDDLE_PAYS_10);
    assertEquals(99, h.credits());
    p.tap(AppHarness.get(p.slotPanel(), "doubleButton"), "first");
    assertFalse(p.inSlot());
    assertEquals(10, p.bonusPanel().GetPrizeWinValue());

    deal(dg, 0);
    p.tap(p.bonusPanel(), "selectButton");
    h.step(2.5f);
    assertEquals(10, p.bonusPanel().GetPrizeWinValue());
    deal(dg, -1);
    p.tap(p.bonusPanel(), "selectButton");
    assertEquals(20, p.bonusPanel().GetPrizeWinValue());
    h.step(2.5f);
    p.tap(p.bonusPanel(), "exitButton");
    assertTrue(p.inSlot());
    assertEquals(99 + 20, h.credits());
    assertEquals(0, p.slotPanel().GetCurrentWin());

    p.spin(MIDDLE_PAYS_10);
    p.tap(AppHarness.get(p.slotPanel(), "doubleButton"), "first");
    deal(dg, 1);
    p.tap(p.bonusPanel(), "selectButton");
    assertEquals(0, p.bonusPanel().GetPrizeWinValue());
    p.until(p::inSlot, 5);
    assertEquals(118, h.credits());
    assertEquals(0, p.slotPanel().GetCurrentWin());
  }

  @Test
  public void helpOpensTurnsPagesAndExits() throws Exception
  {
    MonkeyPlay p = start("exp-value=300");
    p.tap(p.screens.GetGeneralPanel(), "helpButton");
    Help help = (Help) h.top();
    Object pages = AppHarness.get(help, "pages");
    p.tap(help, "nextButton");
    p.tap(help, "nextButton");
    assertEquals(2, (int) AppHarness.get(pages, "current"));
    p.tap(help, "prevButton");
    assertEquals(1, (int) AppHarness.get(pages, "current"));
    p.tap(help, "exitButton");
    assertSame(p.game, h.top());
  }

  @Test
  public void backFromSlotBanksWinAndReturnsToLobby() throws Exception
  {
    MonkeyPlay p = start("exp-value=300");
    p.spin(MIDDLE_PAYS_10);
    assertEquals(10, p.slotPanel().GetCurrentWin());
    h.back();
    assertEquals(99 + 10, h.credits());
    h.back(); // the rate window the lobby shows on return
    assertTrue(h.top() instanceof Lobby);
  }
}
