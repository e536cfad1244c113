/*
 * Drives crazy_monkey's rope bonus and super bonus through MonkeyPlay and GamePlay. Prizes are
 * forced by overwriting the bonus game's prizes array and superGame field once the round has
 * opened. Each test calls start with a game id and preferences, spins or taps into the bonus,
 * confirms it with intoBonus, then pulls ropes. pull waits until one of three outcomes shows. The
 * harness is closed after every test.
 */
package com.synoza.crazy_slots.games.crazy_monkey;

import static com.synoza.crazy_slots.games.GamePlay.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.synoza.crazy_slots.AppHarness;
import com.synoza.crazy_slots.games.crazy_monkey.bonus_game.BonusGame;
import com.synoza.crazy_slots.games.crazy_monkey.bonus_game.QuestionSign;
import com.synoza.crazy_slots.games.crazy_monkey.bonus_game.Rope;
import com.synoza.crazy_slots.games.crazy_monkey.bonus_game.SuperBonusGame;
import com.synoza.crazy_slots.games.crazy_monkey.test.TestBonusGame;
import com.synoza.items.Item;

/** The rope bonus and the super bonus of crazy_monkey, and the test games test1/test2. */
public class BonusRoundTest
{
  /** Monkeys on the first three wheels (top row, which one line does not score), nothing paid. */
  static final String[] MONKEYS = { "127", "136", "145", "254", "363" };

  private AppHarness h;
  private MonkeyPlay p;
  /**
   * Both are set by start from the game's bonusGame scene; intoBonus checks which one is visible.
   */
  private BonusGame bonus;
  private SuperBonusGame superBonus;

  @After
  public void close() { h.close(); }

  /**
   * Every test must call this first; the fields stay null until then.
   */
  private void start(String id, String... prefs) throws Exception
  {
    h = new AppHarness(prefs);
    p = new MonkeyPlay(h, id);
    Object scene = AppHarness.get(p.game, "bonusGame");
    bonus = AppHarness.get(scene, "bonusGame");
    superBonus = AppHarness.get(scene, "superBonusGame");
  }

  private void intoBonus()
  {
    // The slot panel hiding is the sign that the bonus opened.
    h.until(() -> !p.inSlot(), 10);
    assertTrue(bonus.visible);
    assertFalse(superBonus.visible);
  }

  private Item cursor() { return AppHarness.get(bonus, "cursor"); }

  /** Select, then wait for the rope's outcome: the cursor back, the super bonus or the slot game. */
  private void pull()
  {
    h.tap(p.bonusPanel(), "selectButton");
    // The cursor hides as soon as select is tapped, before the rope plays out.
    assertFalse(cursor().visible);
    // The cursor coming back means the next pull can follow; the super bonus or the slot panel
    // means the round moved on.
    h.until(() -> cursor().visible || superBonus.visible || p.inSlot(), 15);
  }

  private void tapSign()
  {
    // Tapping the left sign, whose savePrizeValue the tests set through superGame, ends the super
    // bonus back in the slot.
    h.tap(AppHarness.get(superBonus, "leftSign"), "button");
    h.until(p::inSlot, 10);
  }

  @Test
  public void ropeBonusPaysBananasUntilSomethingFalls() throws Exception
  {
    start("crazy_monkey", "exp-value=300");
    spin(h, p.game, MONKEYS);
    // 100 less a bet of 1; MONKEYS pays nothing.
    assertEquals(99, h.credits());
    intoBonus();
    // The input win is the total bet: 1 here, 10 and 3 in the tests below.
    assertEquals(1, p.bonusPanel().GetInputWinValue());
    int[] prizes = AppHarness.get(bonus, "prizes");
    // The first pull pays 4; the second draws 0, which ends the round.
    prizes[0] = 4;
    prizes[1] = 0;

    h.tap(p.bonusPanel(), "nextButton");
    h.tap(p.bonusPanel(), "nextButton");
    h.tap(p.bonusPanel(), "prevButton");
    assertEquals(1, (int) AppHarness.get(bonus, "cursorPos"));
    pull();
    // The pulled rope is hidden and the cursor moves on to 2.
    assertFalse(((Rope[]) AppHarness.get(bonus, "ropes"))[1].IsRopeVisible());
    assertEquals(2, (int) AppHarness.get(bonus, "cursorPos"));
    assertEquals(4, p.bonusPanel().GetPrizeWinValue());
    // no helmet at a total bet of 1: the falling object ends the round
    pull();
    assertTrue(p.inSlot());
    // The 4 from the first pull is paid when the round ends.
    assertEquals(99 + 4, h.credits());
  }

  @Test
  public void helmetSurvivesAFallAndSuperBonusPaysTheRoundsPrize() throws Exception
  {
    start("crazy_monkey", "exp-value=300");
    // Nine bet-plus taps raise the bet from 1 to 10 on one line.
    for(int i = 0; i < 9; i++) h.tap(p.slotPanel(), "betPlusButton");
    spin(h, p.game, MONKEYS);
    assertEquals(90, h.credits());
    intoBonus();
    assertEquals(10, p.bonusPanel().GetInputWinValue());
    // Five pulls take these in order: 2 + 0 + 3 + 1 + 1 = 7, times the stake of 10 = 70; at a
    // total bet of 10 the 0 does not end the round.
    System.arraycopy(new int[] { 2, 0, 3, 1, 1 }, 0, AppHarness.get(bonus, "prizes"), 0, 5);
    // superGame becomes leftSign's savePrizeValue and is paid times the bet of 10.
    AppHarness.set(bonus, "superGame", 50);

    for(int i = 0; i < 5; i++) pull();
    assertTrue(superBonus.visible);
    assertEquals(70, p.bonusPanel().GetPrizeWinValue());
    QuestionSign sign = AppHarness.get(superBonus, "leftSign");
    assertEquals(50, (int) AppHarness.get(sign, "savePrizeValue"));
    tapSign();
    // 90 left after the bet, 70 from the ropes and 50 x 10 from the sign.
    assertEquals(90 + 70 + 10 * 50, h.credits());
  }

  @Test
  public void test1ScoresTheLinesShownAndSpinsIntoTheRopeBonus() throws Exception
  {
    start("test1");
    // 3 lines at bet 1: the spin costs 3, and 3 is the bonus input.
    h.tap(p.slotPanel(), "linesPlusButton");
    // top row 7,7,7 pays 30 on the second of the three lines shown; monkeys on the bottom row
    spin(h, p.game, "721", "731", "741", "254", "365");
    assertEquals(97, h.credits());
    assertEquals(30, p.slotPanel().GetCurrentWin());
    intoBonus();
    assertEquals(3, p.bonusPanel().GetInputWinValue());
  }

  @Test
  public void test2SpinsIntoRopesThenSuperBonus() throws Exception
  {
    // test2 needs no forced reels; a plain Start leads into the rope bonus.
    start("test2");
    h.tap(p.slotPanel(), "startButton");
    intoBonus();
    assertTrue(bonus instanceof TestBonusGame);
    // The slot win is counted now, since it is in credits by the time the round ends.
    long credits = h.credits() + p.slotPanel().GetCurrentWin();
    // With superGame at 100, the sign adds 100 on top of the 25 the ropes won.
    AppHarness.set(bonus, "superGame", 100);

    for(int i = 0; i < 5; i++) pull();
    assertTrue(superBonus.visible);
    assertEquals(25, p.bonusPanel().GetPrizeWinValue());
    tapSign();
    assertEquals(credits + 25 + 100, h.credits());
  }
}
