/*
 * Plays fruit_cocktail from its lobby icon and checks the bet, the experience and level payment,
 * paying lines, a double game with dealt outcomes, and the strawberry bonus. It also covers the
 * help pages and backing out to the lobby. The bonus test takes its total from a prize list it
 * cuts down itself, not from BonusLogic's random list. Each test starts a fresh AppHarness and
 * closes it afterwards.
 */
package com.synoza.crazy_slots.games.fruit_cocktail;

import static com.synoza.crazy_slots.AppHarness.get;
import static com.synoza.crazy_slots.games.GamePlay.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.audio.Sound;
import com.synoza.crazy_slots.AppHarness;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.fruit_cocktail.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.games.fruit_cocktail.bonus_game.BonusLogic;
import com.synoza.crazy_slots.games.fruit_cocktail.bonus_game.Lives;
import com.synoza.crazy_slots.games.fruit_cocktail.slot_game.SlotScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.lobby.Lobby;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.crazy_slots.lobby.windows.RateWindow;
import com.synoza.crazy_slots.lobby.windows.ShareWindow;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.resource.strings.Strings;

/** fruit_cocktail started from its lobby icon: slot, double game, strawberry bonus, help, way back. */
public class FruitCocktailTest
{
  /** Wheel views, top row first ('1' strawberry, '8' mask). Middle 5,mask,5,3,3 pays 10. */
  static final String[] MIDDLE_PAYS_10 = { "254", "386", "652", "334", "434" };
  /**
   * No line pays, so only the bet and the experience change.
   */
  static final String[] NO_WIN = { "234", "345", "456", "567", "672" };

  private AppHarness h;
  private FruitCocktail game;
  private SlotScene slot;

  @After
  public void close() { h.close(); }

  private void start(String... prefs) throws Exception
  {
    h = new AppHarness(prefs);
    game = h.openGame(5); // its icon is on the second row
    slot = game.slotGame;
  }

  private SlotPanel sp() { return game.GetSlotPanel(); }
  private BonusGamePanel bp() { return game.GetBonusGamePanel(); }

  @Test
  public void spinChargesBetAddsExperienceAndNewLevelReachesLobby() throws Exception
  {
    start("exp-value=74499"); // one short of level 11
    spin(h, game, NO_WIN);
    // 74499 + 1.
    assertEquals(74500, Cuc.GetData().exp.Get());
    // Bet 1, then 11 x 100 for the level reached.
    assertEquals(100 - 1 + 11 * 100, h.credits());
    assertEquals(0, sp().GetCurrentWin());
    assertTrue(h.top() instanceof NewLevelWindow);
    h.back();
    assertSame(game, h.top());
  }

  @Test
  public void notEnoughCreditsOffersProducts() throws Exception
  {
    start("exp-value=56000", "credits=0");
    h.tap(sp(), "startButton");
    assertEquals(56000, Cuc.GetData().exp.Get());
    assertEquals(Strings.Get("not-enough-credits"), h.questions.get(0));
    h.answer(true);
    assertEquals(1, h.productLists);
  }

  @Test
  public void setResultPaysWhatLinePatternsSays() throws Exception
  {
    start("exp-value=56000");
    h.tap(sp(), "linesPlusButton"); // 3 lines: middle, top, bottom
    h.tap(sp(), "betPlusButton");
    h.tap(sp(), "betPlusButton");
    h.tap(sp(), "betMinusButton");  // bet 2
    assertEquals(3, slot.numbers.GetCurrentLine());
    for(int p = 1; p <= 9; p++) assertEquals(p, numberAtLine(slot.numbers, p));
    // 3 lines x bet 2 = a total bet of 6.
    assertEquals("3", get(get(sp(), "linesValue"), "text"));
    assertEquals("6", get(get(sp(), "totalBetValue"), "text"));
    // middle 5,8,5,3,3 pays 10; top 9,8,9,2,2 nothing (the mask never takes a 9);
    // bottom 8,6,6,6,2 is four 6s from the left, 50
    spin(h, game, "958", "886", "956", "236", "232");
    // 100 less 6.
    assertEquals(94, h.credits());
    // Lines pay 10 + 50 = 60, times the bet of 2.
    assertEquals(2 * 60, sp().GetCurrentWin());
    h.tap(sp(), "startButton"); // banked on the next spin
    // The next spin banks the 120 and charges its own 6.
    assertEquals(94 + 120 - 6, h.credits());
    assertEquals(0, sp().GetCurrentWin());
  }

  /** Deals the outcome (GamePlay.deal), then picks. */
  private void pick(int outcome)
  {
    // deal reads the dealer's card from the double game's cards, so the double game must already
    // be open.
    deal(get(game, "doubleGame"), outcome);
    h.tap(bp(), "selectButton");
  }

  @Test
  public void doubleGameWinTieExitThenLoss() throws Exception
  {
    start("exp-value=56000");
    spin(h, game, MIDDLE_PAYS_10);
    h.tap(get(sp(), "doubleButton"), "first");
    assertFalse(sp().visible);
    assertEquals(10, bp().GetPrizeWinValue());
    // -1 doubles the 10 to 20.
    pick(-1);
    assertEquals(20, bp().GetPrizeWinValue());
    h.step(2);
    // A tie keeps the 20.
    pick(0);
    h.step(2);
    assertEquals(20, bp().GetPrizeWinValue());
    h.tap(bp(), "exitButton");
    assertTrue(sp().visible);
    // 99 after the bet, plus the 20 banked on exit.
    assertEquals(99 + 20, h.credits());
    assertEquals(0, sp().GetCurrentWin());

    spin(h, game, MIDDLE_PAYS_10);
    h.tap(get(sp(), "doubleButton"), "first");
    // Outcome 1 loses the prize; the 2 s step lets the round close by itself.
    pick(1);
    assertEquals(0, bp().GetPrizeWinValue());
    h.step(2);
    assertTrue(sp().visible);
    // 119 less the second bet of 1.
    assertEquals(118, h.credits());
    assertEquals(0, sp().GetCurrentWin());
  }

  @Test
  public void strawberryBonusRunsToLastLifePaysAndEndsInSlotGame() throws Exception
  {
    start("exp-value=56000");
    h.tap(sp(), "betPlusButton");
    h.tap(sp(), "betPlusButton"); // bet 3, one line: stake 3
    // strawberries on wheels 1-4 give two lives; the middle 5,5,5,3,3 pays 10 x 3 as well
    spin(h, game, "153", "154", "152", "134", "234");
    // 10 x a stake of 3.
    assertEquals(30, sp().GetCurrentWin());
    h.step(9.1f); // the strawberries dance
    assertFalse(sp().visible);
    // The stake of 3 is the bonus input.
    assertEquals(3, bp().GetInputWinValue());
    BonusGameScene bonus = get(game, "bonusGame");
    Lives lives = ((Lives[]) get(bonus, "lives"))[0];
    assertEquals(2, lives.GetValue());
    h.tap(game.GetGeneralPanel(), "closeButton"); // refused inside the round
    assertSame(game, h.top());
    h.step(1.5f); // the first turn starts on the prize list BonusLogic.Reset built
    BonusLogic logic = get(bonus, "logic");
    int first = logic.GetCurrentPrize(); // 0 (a lost life) only when the list came out empty
    List<Integer> roundPrizes = get(logic, "roundPrizes");
    // The list is cut to the prize already drawn plus a 10, so the total is known whatever Reset
    // built.
    roundPrizes.clear();
    roundPrizes.add(first);
    roundPrizes.add(10); // then a prize of 10, and past the list's end every turn costs a life
    // At most 60 one-second steps; the loop stops as soon as the slot panel shows.
    for(int s = 0; s < 60 && !sp().visible; s++) h.step(1);
    assertEquals(0, lives.GetValue());
    // Each prize is multiplied by the stake of 3.
    assertEquals((first + 10) * 3, bp().GetPrizeWinValue());
    assertTrue(sp().visible);
    // 97 after the bet, 30 from the line win, plus the bonus.
    assertEquals(97 + 30 + (first + 10) * 3, h.credits());
    assertEquals(0, sp().GetCurrentWin());
    assertTrue(h.top() instanceof ShareWindow);
  }

  @Test
  public void helpOpensTurnsPagesAndExits() throws Exception
  {
    start("exp-value=56000");
    h.tap(game.GetGeneralPanel(), "helpButton");
    Help help = (Help) h.top();
    Object pages = get(help, "pages");
    h.tap(help, "nextButton");
    h.tap(help, "nextButton");
    h.tap(help, "prevButton");
    // next, next, prev leaves page 1.
    assertEquals(1, (int) get(pages, "current"));
    h.tap(help, "exitButton");
    assertSame(game, h.top());
  }

  @Test
  public void backFromSlotBanksWinStopsSoundsAndReturnsToLobby() throws Exception
  {
    start("exp-value=56000");
    spin(h, game, MIDDLE_PAYS_10);
    Sound bonusSound = mock(Sound.class);
    // A mock replaces the bonus sound so that back's stop call can be verified.
    AppHarness.<Map<String, Sound>>get(Cuc.Resources(), "sounds").put("fruit-cocktail-bonus-game", bonusSound);
    h.back();
    assertEquals(99 + 10, h.credits());
    verify(bonusSound).stop();
    // Leaving the game brings up the lobby with its rate window first.
    assertTrue(h.top() instanceof RateWindow);
    h.back();
    assertTrue(h.top() instanceof Lobby);
  }
}
