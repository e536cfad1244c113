/*
 * Plays the resident game opened at lobby index 3, checking spin charges and the level reward,
 * line pays and banking, the double game, the safe bonus with its bomb and extinguisher, the super
 * bonus, the help pages and closing. Reels are forced with GamePlay.spin and card outcomes with
 * deal. enterBonus spins three safes and then overwrites the bonus logic's prizes and super prize,
 * and openSafe waits for the cursor before each pick, so timed animations stay in order. A visible
 * slot panel is taken to mean the game is back in the slot, and h.until polls for it.
 */
package com.synoza.crazy_slots.games.resident;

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
import com.synoza.crazy_slots.games.resident.double_game.DoubleGameScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.lobby.Lobby;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.crazy_slots.lobby.windows.RateWindow;
import com.synoza.crazy_slots.lobby.windows.ShareWindow;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Item;
import com.synoza.items.DisabledClickableItem;

/** Resident started from its lobby icon: slot, double, safe bonus, super bonus, help, back. */
public class ResidentTest
{
  /** Strip digits per wheel, top row first. The middle row 5,8(mask),5,3,3 pays 10 times the bet. */
  static final String[] MIDDLE_PAYS_10 = { "257", "386", "652", "334", "434" };
  /**
   * Middle row 3,4,5,6,7: the tests that use it expect no win.
   */
  static final String[] NO_WIN = { "234", "345", "456", "567", "672" };
  /** Safes ('1') on three wheels; no line pays on 1 or 5 lines. */
  static final String[] SAFES = { "123", "214", "341", "234", "345" };

  private AppHarness h;
  private Resident game;

  @After
  public void close() { h.close(); }

  private void start(String... prefs) throws Exception
  {
    h = new AppHarness(prefs);
    game = h.openGame(3); // resident's icon is on the second row
  }

  private SlotPanel slotPanel() { return game.GetSlotPanel(); }
  private BonusGamePanel bonusPanel() { return game.GetBonusGamePanel(); }
  /**
   * True once the slot panel shows again, which is the condition that double and bonus endings
   * wait for.
   */
  private boolean inSlot() { return slotPanel().visible; }

  /**
   * Reads a label field's text, so the tests can check what the panel displays.
   */
  private static String text(Object owner, String field) { return get(get(owner, field), "text"); }

  @Test
  public void spinChargesBetAddsExperienceAndReachesNewLevel() throws Exception
  {
    // Each NO_WIN spin at bet 1 adds 1 experience, so the first spin stays at level 6 and the
    // second reaches 18000.
    start("exp-value=17998");
    spin(h, game, NO_WIN);
    assertEquals(99, h.credits());
    assertEquals(17999, Cuc.GetData().exp.Get());
    assertEquals(0, slotPanel().GetCurrentWin());
    assertTrue(((DisabledClickableItem) get(slotPanel(), "startButton")).IsEnabled());
    // level 7 at 18000: the lobby pays 7 x 100 and shows its window over the game
    spin(h, game, NO_WIN);
    assertEquals(98 + 700, h.credits());
    assertTrue(h.top() instanceof NewLevelWindow);
    h.back();
    assertSame(game, h.top());
  }

  @Test
  public void notEnoughCreditsOffersProducts() throws Exception
  {
    start("exp-value=10500", "credits=0");
    h.tap(slotPanel(), "startButton");
    assertEquals(10500, Cuc.GetData().exp.Get());
    // One question is asked when credits are short, and a yes answer opens one product list.
    assertEquals(1, h.questions.size());
    h.answer(true);
    assertEquals(1, h.productLists);
  }

  @Test
  public void setResultPaysWhatLinePatternsSaysAndNextSpinBanksIt() throws Exception
  {
    start("exp-value=10500");
    h.tap(slotPanel(), "linesPlusButton"); // 3 lines: middle, top, bottom
    h.tap(slotPanel(), "betPlusButton");
    h.tap(slotPanel(), "betPlusButton");
    h.tap(slotPanel(), "betMinusButton"); // bet 2
    assertEquals("3", text(slotPanel(), "linesValue"));
    for(int p = 1; p <= 9; p++) assertEquals(p, numberAtLine(game.slotGame.numbers, p));
    assertEquals("2", text(slotPanel(), "betValue"));
    // 3 lines x bet 2 = 6.
    assertEquals("6", text(slotPanel(), "totalBetValue"));
    // middle 5,8,5,3,3 pays 10; top 2,2,2,2,2 pays 10; bottom 4,6,7,7,7 pays 30 read from the right
    spin(h, game, "254", "286", "257", "237", "237");
    assertEquals(94, h.credits());
    // (10 + 10 + 30) x bet 2 = 100.
    assertEquals(100, slotPanel().GetCurrentWin());
    assertEquals("100", text(slotPanel(), "winValue"));
    h.tap(slotPanel(), "startButton");
    // The next spin banks 100 and charges 6 again.
    assertEquals(94 + 100 - 6, h.credits());
    assertEquals(0, slotPanel().GetCurrentWin());
  }


  @Test
  public void doubleGameWinDoublesTieKeepsExitBanksLossEnds() throws Exception
  {
    start("exp-value=10500");
    DoubleGameScene dg = get(game, "doubleGame");
    spin(h, game, MIDDLE_PAYS_10);
    h.tap(get(slotPanel(), "doubleButton"), "first");
    assertFalse(inSlot());
    assertEquals(10, bonusPanel().GetPrizeWinValue());

    // Here a win comes first and doubles 10 to 20, then a tie keeps 20.
    deal(dg, -1);
    h.tap(bonusPanel(), "selectButton");
    assertEquals(20, bonusPanel().GetPrizeWinValue());
    h.step(2.5f);
    deal(dg, 0);
    h.tap(bonusPanel(), "selectButton");
    h.step(2.5f);
    assertEquals(20, bonusPanel().GetPrizeWinValue());
    h.tap(bonusPanel(), "exitButton");
    assertTrue(inSlot());
    // Exit banks 100 - 1 + 20 = 119.
    assertEquals(99 + 20, h.credits());
    assertEquals(0, slotPanel().GetCurrentWin());

    spin(h, game, MIDDLE_PAYS_10);
    h.tap(get(slotPanel(), "doubleButton"), "first");
    deal(dg, 1);
    h.tap(bonusPanel(), "selectButton");
    assertEquals(0, bonusPanel().GetPrizeWinValue());
    h.until(this::inSlot, 5);
    // After the loss, only the second spin's cost is gone: 119 - 1 = 118.
    assertEquals(118, h.credits());
    assertEquals(0, slotPanel().GetCurrentWin());
  }

  /**
   * The safe round sits in a bonusGame field inside the game's own bonusGame field.
   */
  private Object bonusGame() { return get(get(game, "bonusGame"), "bonusGame"); }

  /** Spins three safes, waits out the dance and sets the prizes the logic hands out in opening order. */
  private void enterBonus(int superPrize, int... prizes) throws Exception
  {
    spin(h, game, SAFES);
    assertTrue(inSlot());
    // 4.1 s lets the safes' dance end and the bonus scene take over from the slot.
    h.step(4.1f);
    assertFalse(inSlot());
    Object logic = get(bonusGame(), "logic");
    // Overwrites only the first prizes.length entries of the logic's prize array. A 0 there is a
    // bomb that ends the round.
    System.arraycopy(prizes, 0, (int[]) get(logic, "prizes"), 0, prizes.length);
    AppHarness.set(logic, "superGame", superPrize);
  }

  private void openSafe()
  {
    Item cursor = get(bonusGame(), "cursor");
    // The cursor reappears only when the previous opening has finished, so the next select is not
    // sent mid-animation.
    h.until(() -> cursor.visible, 10);
    h.tap(bonusPanel(), "selectButton");
  }

  @Test
  public void safeBonusPaysUntilTheBombAndBanksInSlot() throws Exception
  {
    start("exp-value=10500");
    enterBonus(0, 5, 10, 0, 0);
    h.back(); // refused during the bonus
    assertSame(game, h.top());
    openSafe(); // safe 0: 5 x stake 1
    h.until(() -> ((Item) get(bonusGame(), "cursor")).visible, 10);
    assertEquals(1, (int) get(bonusGame(), "currentSafe"));
    h.tap(bonusPanel(), "nextButton"); // safe 2 opens second: 10
    assertEquals(2, (int) get(bonusGame(), "currentSafe"));
    openSafe();
    // 5 + 10 at stake 1 gives 15 before the bomb.
    h.until(() -> bonusPanel().GetPrizeWinValue() == 15, 10);
    openSafe(); // safe 1: the bomb ends the round
    h.until(this::inSlot, 10);
    // The spin cost 1, and the round banked 15.
    assertEquals(99 + 15, h.credits());
    assertTrue(h.top() instanceof ShareWindow);
  }

  @Test
  public void extinguisherSmothersOneBomb() throws Exception
  {
    start("exp-value=10500");
    h.tap(slotPanel(), "linesPlusButton");
    h.tap(slotPanel(), "linesPlusButton");
    h.tap(slotPanel(), "betPlusButton"); // 5 lines x 2 = 10: the extinguisher is on
    // Prizes in opening order: bomb, 4, bomb, bomb. With a stake of 10, the first bomb is
    // smothered and the next one ends the round.
    enterBonus(0, 0, 4, 0, 0);
    openSafe(); // a bomb, smothered
    openSafe(); // 4 x 10
    openSafe(); // the second bomb explodes
    h.until(this::inSlot, 15);
    // 100 - 10 for the spin, plus 4 x 10.
    assertEquals(90 + 40, h.credits());
  }

  @Test
  public void superBonusFollowsAndPaysThenSafesCloseForNextRound() throws Exception
  {
    start("exp-value=10500");
    // Four safes at 5 each make 20 at stake 1, then the super round pays 50.
    enterBonus(50, 5, 5, 5, 5);
    for(int i = 0; i < 4; i++) openSafe();
    Object sbg = get(get(game, "bonusGame"), "superBonusGame");
    h.until(() -> ((Item) sbg).visible, 10);
    assertEquals(20, bonusPanel().GetPrizeWinValue());
    // Taps door 1 of the super round, which pays the 50 set in the logic.
    h.tap(((Item[]) get(sbg, "doors"))[1]);
    h.until(this::inSlot, 10);
    // 99 after the spin, plus the 20 from the safes, plus the super prize of 50.
    assertEquals(99 + 20 + 50, h.credits());
    assertTrue(h.top() instanceof ShareWindow);
    h.back();

    // Safe.Reset shows the door and dial of the safes opened in the round before
    enterBonus(0, 1, 0, 0, 0);
    for(Object safe : (Object[]) get(bonusGame(), "safes"))
    {
      assertTrue(((Item) get(safe, "foreground")).visible);
      assertTrue(((Item) get(safe, "rotate")).visible);
    }
  }

  @Test
  public void helpOpensTurnsPagesAndExits() throws Exception
  {
    start("exp-value=10500");
    h.tap(game.GetGeneralPanel(), "helpButton");
    Help help = (Help) h.top();
    Object pages = get(help, "pages");
    h.tap(help, "nextButton");
    h.tap(help, "nextButton");
    // Two nextButton taps reach page index 2, and one prevButton tap returns to 1.
    assertEquals(2, (int) get(pages, "current"));
    h.tap(help, "prevButton");
    assertEquals(1, (int) get(pages, "current"));
    h.tap(help, "exitButton");
    assertSame(game, h.top());
  }

  @Test
  public void closeFromSlotBanksWinStopsSoundsAndReturnsToLobby() throws Exception
  {
    start("exp-value=10500");
    spin(h, game, MIDDLE_PAYS_10);
    assertEquals(10, slotPanel().GetCurrentWin());
    Map<String, Sound> sounds = get(Cuc.Resources(), "sounds");
    Sound rotate = mock(Sound.class), bonus = mock(Sound.class);
    sounds.put("rotate", rotate);
    sounds.put("resident-bonus-game", bonus);
    // The general panel's close button leaves the same way back does: it banks the win, stops both
    // sounds and shows the rate window.
    h.tap(game.GetGeneralPanel(), "closeButton");
    // The spin cost 1, and leaving banked the pending 10.
    assertEquals(99 + 10, h.credits());
    verify(rotate).stop();
    verify(bonus).stop();
    assertTrue(h.top() instanceof RateWindow);
    h.back();
    assertTrue(h.top() instanceof Lobby);
  }
}
