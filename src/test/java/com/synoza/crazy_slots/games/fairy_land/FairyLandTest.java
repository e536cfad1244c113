/*
 * Plays fairy_land, opened with openGame(2). It covers the bet and experience, paying lines, the
 * double game, the lily bonus with forced picks, the help pay table, and backing out while sounds
 * play. sp, bp and dg fetch the panels and the double-game scene from the game on every call.
 * inSlot checks both panels.
 */
package com.synoza.crazy_slots.games.fairy_land;

import static com.synoza.crazy_slots.games.GamePlay.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.audio.Sound;
import com.synoza.crazy_slots.AppHarness;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.fairy_land.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.fairy_land.slot_game.SlotScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.lobby.Lobby;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.crazy_slots.lobby.windows.ShareWindow;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.DisabledClickableItem;
import com.synoza.items.Item;
import com.synoza.items.TextItem;
import com.synoza.resource.strings.Strings;

/** fairy_land started from its lobby icon: slot, double game, lily bonus, help, way back. */
public class FairyLandTest
{
  /** Rows top, middle, bottom per wheel. No line pays on 3 lines, no frog. */
  static final String[] NO_WIN = { "234", "345", "456", "567", "672" };
  /**
   * 3 lines: top 2,2,2,2,2 pays 20; middle mask,3,3,5,5: the mask takes the 3 from the left, three
   * 3s pay 5; bottom 4,6,7,7,7: three 7s from the right pay 20. 45 times the bet (5 on 1 line).
   */
  static final String[] PAYS_45 = { "284", "236", "237", "257", "257" };

  private AppHarness h;
  private FairyLand game;
  private SlotScene slot;

  @After
  public void close() { h.close(); }

  private void start(String... prefs) throws Exception
  {
    h = new AppHarness(prefs);
    game = h.openGame(2);
    slot = game.slotGame;
  }

  private SlotPanel sp() { return game.GetSlotPanel(); }
  private BonusGamePanel bp() { return game.GetBonusGamePanel(); }
  private DoubleGameScene dg() { return AppHarness.get(game, "doubleGame"); }
  /**
   * True only when the slot panel shows and the bonus panel does not.
   */
  private boolean inSlot() { return sp().visible && !bp().visible; }

  @Test
  public void spinChargesBetAddsExperienceAndReachesNewLevel() throws Exception
  {
    start("exp-value=5499");
    // linesPlus gives 3 lines and betPlus a bet of 2, so the spin costs 6.
    h.tap(sp(), "linesPlusButton");
    h.tap(sp(), "betPlusButton");
    assertEquals(3, slot.numbers.GetCurrentLine());
    // Pattern indexes 1 to 9 each show that same line number.
    for(int p = 1; p <= 9; p++) assertEquals(p, numberAtLine(slot.numbers, p));
    spin(h, game, NO_WIN);
    // 3 lines x bet 2; 5505 exp is level 5: the lobby pays 5 x 100 and shows its window
    assertEquals(100 - 6 + 500, h.credits());
    // 5499 + 6.
    assertEquals(5505, Cuc.GetData().exp.Get());
    assertTrue(h.top() instanceof NewLevelWindow);
    h.back();
    assertSame(game, h.top());
    assertTrue(((DisabledClickableItem) AppHarness.get(sp(), "startButton")).IsEnabled());
    assertEquals(0, sp().GetCurrentWin());
  }

  @Test
  public void notEnoughCreditsOffersProducts() throws Exception
  {
    start("exp-value=3000", "credits=0");
    h.tap(sp(), "startButton");
    assertEquals(3000, Cuc.GetData().exp.Get());
    assertEquals(Strings.Get("not-enough-credits"), h.questions.get(0));
    h.answer(true);
    assertEquals(1, h.productLists);
  }

  @Test
  public void setResultPaysWhatLinePatternsSaysAndNextSpinBanksIt() throws Exception
  {
    start("exp-value=3000");
    h.tap(sp(), "linesPlusButton");
    h.tap(sp(), "betPlusButton");
    spin(h, game, PAYS_45);
    // 100 less 6.
    assertEquals(94, h.credits());
    // 45 times the bet of 2 = 90.
    assertEquals(90, sp().GetCurrentWin());
    assertTrue(AppHarness.<Item>get(sp(), "doubleButton").visible);
    h.tap(sp(), "startButton");
    // The next spin banks the 90 and charges its own 6.
    assertEquals(94 + 90 - 6, h.credits());
    assertEquals(0, sp().GetCurrentWin());
  }

  private void toDouble()
  {
    // At 1 line and bet 1, PAYS_45 pays only the middle line, 5, which becomes the double game's
    // prize.
    spin(h, game, PAYS_45);
    h.tap(AppHarness.get(sp(), "doubleButton"), "first");
    assertFalse(sp().visible);
    assertEquals(5, bp().GetPrizeWinValue());
  }

  @Test
  public void doubleGameWinDoublesTieKeepsExitBanks() throws Exception
  {
    start("exp-value=3000");
    // the panel as a bonus round leaves it: the double game enables it again
    bp().EnableExitButton(false);
    bp().EnableSelectButton(false);
    bp().EnableArrows(false);
    toDouble();
    // One next tap puts the double-game cursor on 2.
    h.tap(bp(), "nextButton");
    assertEquals(2, (int) AppHarness.get(dg(), "cursorPos"));
    // -1 doubles the 5 to 10.
    deal(dg(), -1);
    h.tap(bp(), "selectButton");
    assertEquals(10, bp().GetPrizeWinValue());
    h.step(2.5f);
    // 0 is a tie and keeps the 10.
    deal(dg(), 0);
    h.tap(bp(), "selectButton");
    h.step(2.5f);
    assertEquals(10, bp().GetPrizeWinValue());
    // A tie leaves the round open until exit.
    assertFalse(inSlot());
    h.tap(bp(), "exitButton");
    assertTrue(inSlot());
    // 99 after the bet, plus the 10 banked on exit.
    assertEquals(99 + 10, h.credits());
    assertEquals(0, sp().GetCurrentWin());
  }

  @Test
  public void doubleGameLossEndsAndBackBanks() throws Exception
  {
    start("exp-value=3000");
    toDouble();
    // Outcome 1 loses the 5, and the round returns to the slot by itself.
    deal(dg(), 1);
    h.tap(bp(), "selectButton");
    assertEquals(0, bp().GetPrizeWinValue());
    h.until(this::inSlot, 5);
    assertEquals(99, h.credits());
    assertEquals(0, sp().GetCurrentWin());

    // A second bet of 1 leaves 98.
    toDouble();
    // Back inside the double game returns to the slot and banks the 5 instead of leaving the game.
    h.back();
    assertSame(game, h.top());
    assertTrue(inSlot());
    assertEquals(98 + 5, h.credits());
  }

  @Test
  public void lilyBonusPaysPrizeTimesStakeAndEndsInSlotGame() throws Exception
  {
    start("exp-value=3000");
    h.tap(sp(), "betMinusButton"); // wraps to bet 25: a stake of 25 on 1 line
    // frogs on wheels 1 to 3; the middle row 2,1,5,3,4 pays nothing
    spin(h, game, "123", "314", "451", "234", "345");
    // 100 less a stake of 25.
    assertEquals(75, h.credits());
    // Waits past the spin so the bonus round opens.
    h.step(2.1f);
    assertFalse(sp().visible);
    // The stake of 25 is the bonus input.
    assertEquals(25, bp().GetInputWinValue());
    assertEquals("fairy-land-bonus", AppHarness.get(Cuc.Resources(), "musicName"));
    // the picks BonusGameLogic hands out: 3, 2, then the crocodile
    Object logic = AppHarness.get(AppHarness.get(game, "bonusGame"), "logic");
    // 3 x 25 = 75 after the first pick, (3 + 2) x 25 = 125 after the second.
    System.arraycopy(new int[] { 3, 2, 0, 0 }, 0, AppHarness.get(logic, "prizes"), 0, 4);

    h.tap(bp(), "selectButton");
    // Select disables itself while a pick plays out; when it is enabled again, the next pick may
    // follow.
    assertFalse(bp().IsSelectButtonEnabled());
    h.until(bp()::IsSelectButtonEnabled, 10);
    assertEquals(75, bp().GetPrizeWinValue());
    h.tap(bp(), "selectButton");
    h.until(bp()::IsSelectButtonEnabled, 10);
    assertEquals(125, bp().GetPrizeWinValue());
    h.back(); // refused inside the round
    assertSame(game, h.top());
    h.tap(bp(), "selectButton");
    // The zero pick ends the round, keeping 125.
    h.until(this::inSlot, 15);
    assertEquals(125, bp().GetPrizeWinValue());
    // 75 left after the stake, plus the 125 banked.
    assertEquals(75 + 125, h.credits());
    // The bonus music is cleared once play is back in the slot.
    assertNull(AppHarness.get(Cuc.Resources(), "musicName"));
    assertTrue(h.top() instanceof ShareWindow);
    // Back dismisses the share window shown after the round.
    h.back();
    assertTrue(((DisabledClickableItem) AppHarness.get(sp(), "startButton")).IsEnabled());
  }

  @Test
  public void helpOpensTurnsPagesShowsPaysAndExits() throws Exception
  {
    start("exp-value=3000");
    h.tap(game.GetGeneralPanel(), "helpButton");
    Help help = (Help) h.top();
    Object pages = AppHarness.get(help, "pages");
    h.tap(help, "nextButton");
    h.tap(help, "nextButton");
    h.tap(help, "nextButton");
    // Three next taps from page 0.
    assertEquals(3, (int) AppHarness.get(pages, "current"));
    // the pay table: symbol 8 (the 7th column) pays 2500 for five, as LinePatterns does
    List<String> pays = new ArrayList<String>();
    // Collects the TextItems of page 3's child items, in list order.
    for(Item i : AppHarness.<List<Item>>get(AppHarness.<List<Item>>get(pages, "items").get(3), "items"))
      if(i instanceof TextItem) pays.add(AppHarness.get(i, "text"));
    // 3 + 6 * 3 = 21: three texts per column after a lead of three, column index 6.
    assertEquals("2500", pays.get(3 + 6 * 3));
    h.tap(help, "prevButton");
    assertEquals(2, (int) AppHarness.get(pages, "current"));
    h.tap(help, "exitButton");
    assertSame(game, h.top());
  }

  @Test
  public void backFromSlotBanksWinStopsSoundsAndReturnsToLobby() throws Exception
  {
    start("exp-value=3000");
    spin(h, game, PAYS_45);
    assertEquals(5, sp().GetCurrentWin());
    Map<String, Sound> sounds = AppHarness.get(Cuc.Resources(), "sounds");
    // Mocks are put into the sounds map by name so the test can verify that back stops them.
    Sound rotate = mock(Sound.class), quack = mock(Sound.class);
    sounds.put("rotate", rotate);
    sounds.put("fairy-land-quack", quack);
    h.back();
    // Back banks the pending 5.
    assertEquals(99 + 5, h.credits());
    verify(rotate).stop();
    verify(quack).stop();
    h.back(); // the rate window the lobby shows on return
    assertTrue(h.top() instanceof Lobby);
  }
}
