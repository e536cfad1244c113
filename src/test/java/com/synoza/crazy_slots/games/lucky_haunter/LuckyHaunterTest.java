/*
 * Plays lucky_haunter opened at lobby index 4, checking spin charges and level rewards, line pays,
 * the double game, the cover bonus, the help pages and the way back to the lobby. Reels are forced
 * with GamePlay.spin, card outcomes with deal through pick, and the bonus round's prizes are
 * overwritten in its logic before it is played, so every amount is fixed. Each test calls start
 * first to build a fresh harness, and close shuts it afterwards.
 */
package com.synoza.crazy_slots.games.lucky_haunter;

import static com.synoza.crazy_slots.AppHarness.get;
import static com.synoza.crazy_slots.games.GamePlay.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.audio.Sound;
import com.synoza.crazy_slots.AppHarness;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.lucky_haunter.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.games.lucky_haunter.slot_game.SlotScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.lobby.Lobby;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.crazy_slots.lobby.windows.RateWindow;
import com.synoza.crazy_slots.lobby.windows.ShareWindow;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.resource.strings.Strings;

/** lucky_haunter started from its lobby icon: slot, double game, cover bonus, help, way back. */
public class LuckyHaunterTest
{
  /** Wheel views, top row first. Middle 5,mask,5,3,3 pays 10 (the mask takes the 5). */
  static final String[] MIDDLE_PAYS_10 = { "254", "386", "652", "334", "434" };
  /**
   * Middle row 3,4,5,6,7: the tests that use it expect no win.
   */
  static final String[] NO_WIN = { "234", "345", "456", "567", "672" };

  private AppHarness h;
  private LuckyHaunter game;
  private SlotScene slot;

  @After
  public void close() { h.close(); }

  private void start(String... prefs) throws Exception
  {
    h = new AppHarness(prefs);
    game = h.openGame(4); // its icon is on the second row
    slot = game.slotGame;
  }

  private SlotPanel sp() { return game.GetSlotPanel(); }
  private BonusGamePanel bp() { return game.GetBonusGamePanel(); }

  @Test
  public void spinChargesBetAddsExperienceAndNewLevelReachesLobby() throws Exception
  {
    start("exp-value=40499"); // one short of level 9
    spin(h, game, NO_WIN);
    // One spin at bet 1 adds 1 experience, which reaches 40500.
    assertEquals(40500, Cuc.GetData().exp.Get());
    // The starting 100, minus the 1 spent, plus the 9 x 100 level reward.
    assertEquals(100 - 1 + 9 * 100, h.credits());
    assertEquals(0, sp().GetCurrentWin());
    assertTrue(h.top() instanceof NewLevelWindow);
    h.back();
    assertSame(game, h.top());
  }

  @Test
  public void notEnoughCreditsOffersProducts() throws Exception
  {
    start("exp-value=28000", "credits=0");
    h.tap(sp(), "startButton");
    assertEquals(28000, Cuc.GetData().exp.Get());
    assertEquals(Strings.Get("not-enough-credits"), h.questions.get(0));
    h.answer(true);
    assertEquals(1, h.productLists);
  }

  @Test
  public void setResultPaysWhatLinePatternsSays() throws Exception
  {
    start("exp-value=28000");
    h.tap(sp(), "linesPlusButton"); // 3 lines: middle, top, bottom
    h.tap(sp(), "betPlusButton");   // bet 2
    assertEquals(3, slot.numbers.GetCurrentLine());
    // With 3 lines, the nine line numbers must still sit at positions 1 to 9 in order.
    for(int p = 1; p <= 9; p++) assertEquals(p, numberAtLine(slot.numbers, p));
    // middle 5,8,5,3,3 pays 10; top 9,8,9,2,2 nothing (the mask never takes a 9);
    // bottom 4,6,7,7,7 pays 30 from the right
    spin(h, game, "954", "886", "957", "237", "237");
    // Only the 6 bet is charged on this spin: 100 - 6 = 94.
    assertEquals(94, h.credits());
    // The lines pay 10 + 0 + 30 = 40 per unit, times bet 2.
    assertEquals(2 * 40, sp().GetCurrentWin());
    h.tap(sp(), "startButton"); // banked on the next spin
    assertEquals(94 + 80 - 6, h.credits());
    assertEquals(0, sp().GetCurrentWin());
  }

  /** Deals the outcome (GamePlay.deal), then picks. */
  private void pick(int outcome)
  {
    deal(get(game, "doubleGame"), outcome);
    h.tap(bp(), "selectButton");
  }

  @Test
  public void doubleGameTieWinBackThenLoss() throws Exception
  {
    start("exp-value=28000");
    spin(h, game, MIDDLE_PAYS_10);
    h.tap(get(sp(), "doubleButton"), "first");
    // The double game hides the slot panel and takes the 10 won as its prize.
    assertFalse(sp().visible);
    assertEquals(10, bp().GetPrizeWinValue());
    // A tie keeps 10, and a win doubles it to 20.
    pick(0);
    h.step(2);
    assertEquals(10, bp().GetPrizeWinValue());
    pick(-1);
    assertEquals(20, bp().GetPrizeWinValue());
    h.step(2);
    // Back leaves the double game like exit does, banking 100 - 1 + 20 = 119.
    h.back();
    assertTrue(sp().visible);
    assertEquals(99 + 20, h.credits());
    assertEquals(0, sp().GetCurrentWin());

    spin(h, game, MIDDLE_PAYS_10);
    h.tap(get(sp(), "doubleButton"), "first");
    // A loss zeroes the prize. The second spin's cost leaves 119 - 1 = 118, and the game returns
    // to the slot.
    pick(1);
    assertEquals(0, bp().GetPrizeWinValue());
    h.step(2);
    assertTrue(sp().visible);
    assertEquals(118, h.credits());
    assertEquals(0, sp().GetCurrentWin());
  }

  @Test
  public void coverBonusPaysAndEndsInSlotGame() throws Exception
  {
    start("exp-value=28000");
    h.tap(sp(), "betPlusButton");
    h.tap(sp(), "betPlusButton"); // bet 3, one line: stake 3
    // covers on wheels 1-3 start the bonus; the middle 5,5,5 pays 10 x 3 as well
    spin(h, game, "153", "154", "152", "234", "234");
    assertEquals(30, sp().GetCurrentWin());
    h.step(9.1f); // the covers dance
    assertFalse(sp().visible);
    assertEquals(3, bp().GetInputWinValue());
    BonusGameScene bonus = get(game, "bonusGame");
    int[] prizes = get(get(bonus, "logic"), "prizes");
    // Overrides the first two covers: 4 for the first, then 0, which ends the round.
    prizes[0] = 4;
    prizes[1] = 0;
    h.tap(bp(), "selectButton");
    h.step(1.5f);
    // 4 x stake 3 = 12.
    assertEquals(12, bp().GetPrizeWinValue());
    h.tap(bp(), "nextButton"); // cover 1 -> 2
    assertEquals(2, (int) get(bonus, "currentCover"));
    h.tap(bp(), "selectButton"); // empty: the round ends
    h.step(3.2f);
    assertEquals(12, bp().GetPrizeWinValue());
    assertTrue(sp().visible);
    // 100 - 3 = 97 after the spin, plus the slot's 30, plus the bonus 12.
    assertEquals(97 + 30 + 12, h.credits());
    assertEquals(0, sp().GetCurrentWin());
    assertTrue(h.top() instanceof ShareWindow);
  }

  @Test
  public void helpOpensTurnsPagesAndExits() throws Exception
  {
    start("exp-value=28000");
    h.tap(game.GetGeneralPanel(), "helpButton");
    Help help = (Help) h.top();
    Object pages = get(help, "pages");
    h.tap(help, "nextButton");
    h.tap(help, "nextButton");
    h.tap(help, "prevButton");
    // Two pages forward and one back ends on index 1.
    assertEquals(1, (int) get(pages, "current"));
    h.tap(help, "exitButton");
    assertSame(game, h.top());
  }

  @Test
  public void backFromSlotBanksWinStopsSoundsAndReturnsToLobby() throws Exception
  {
    start("exp-value=28000");
    spin(h, game, MIDDLE_PAYS_10);
    Sound bonusSound = mock(Sound.class);
    // The mock goes into the shared sound map, so leaving must call its stop.
    AppHarness.<Map<String, Sound>>get(Cuc.Resources(), "sounds").put("lucky-haunter-bonus-game", bonusSound);
    h.back();
    // Back banks the 10 from MIDDLE_PAYS_10 after the 1 the spin cost.
    assertEquals(99 + 10, h.credits());
    verify(bonusSound).stop();
    assertTrue(h.top() instanceof RateWindow);
    h.back();
    assertTrue(h.top() instanceof Lobby);
  }
}
