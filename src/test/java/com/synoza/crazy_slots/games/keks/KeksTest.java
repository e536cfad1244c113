/*
 * Plays the keks slot game opened at lobby index 0, checking spin costs and level-up, line pays,
 * the double game, the stove bonus, the help pages and leaving. Most tests set the reels
 * themselves with reels(), which writes symbol ids into each wheel's visible symbols and calls
 * WheelFinishRotate. This makes the slot check its lines without a spin being charged, so credits
 * stay unchanged. The double-game test plays against real random cards and predicts each outcome
 * with Stack.Compare. The slot and bonus panels are cached in start, and h is rebuilt for every
 * test.
 */
package com.synoza.crazy_slots.games.keks;

import static com.synoza.crazy_slots.AppHarness.get;
import static com.synoza.crazy_slots.games.GamePlay.numberAtLine;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.AppHarness;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.keks.double_game.Card;
import com.synoza.crazy_slots.games.keks.double_game.Stack;
import com.synoza.crazy_slots.games.keks.slot_game.Slot;
import com.synoza.crazy_slots.games.keks.slot_game.SlotSymbol;
import com.synoza.crazy_slots.games.keks.slot_game.Wheel;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.crazy_slots.lobby.windows.RateWindow;
import com.synoza.crazy_slots.lobby.windows.ShareWindow;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.DisabledClickableItem;
import com.synoza.items.Item;
import com.synoza.items.Scene;

/** The keks game, started from its lobby icon. */
public class KeksTest
{
  private AppHarness h;
  private Keks keks;
  private SlotPanel slot;
  private BonusGamePanel bonus;

  @After
  public void close() { h.close(); }

  private void start(String... prefs) throws Exception
  {
    h = new AppHarness(prefs);
    keks = h.openGame(0);
    slot = keks.GetSlotPanel();
    bonus = keks.GetBonusGamePanel();
    h.step(0.2f);
  }

  private Scene scene() { return get(keks, "currentScene"); }

  /**
   * Stops the reels on the given columns (top, middle, bottom row of each wheel, as the strips'
   * digits), setting each symbol as Wheel.NextSymbol does, and lets the slot check the lines.
   */
  private void reels(String... cols)
  {
    Slot s = get(keks.slotGame, "slot");
    List<Item> wheels = get(s, "items");
    for(int w = 0; w < 5; w++)
    {
      Wheel wheel = (Wheel) wheels.get(w);
      // After this sort, list index 0 is the bottom row. That is why row r reads character 2 - r
      // of the column string.
      wheel.GetCurrentSymbols(); // sorts the symbols bottom-up
      List<Item> symbols = get(wheel, "items");
      Hashtable<Integer, Sprite> sprites = get(wheel, "sprites");
      for(int r = 0; r < 3; r++)
      {
        SlotSymbol sym = (SlotSymbol) symbols.get(r);
        // Digits map to ids by subtracting '1'. For "552", the bottom row takes '2' (id 1), and
        // the middle and top rows take '5' (id 4).
        sym.symbolId = cols[w].charAt(2 - r) - '1';
        // The sprite is set to match the new id, so the drawn symbol agrees with the one that gets
        // scored.
        sym.SetSprite(sprites.get(sym.symbolId));
      }
    }
    // Scores the symbols as set, just as a finished rotation would.
    s.WheelFinishRotate();
  }

  /** Middle row 5, mask, 5, 2, 3: three 5s on line 1. */
  private void lineOneWin() { reels("552", "583", "554", "526", "537"); }

  private void enterDouble()
  {
    lineOneWin();
    Item d = get(slot, "doubleButton");
    h.step(1 / 30f); // drawn once where it shows now
    // Touches 3 pixels inside the double button's corner, so the input path goes through the real
    // touch handling.
    h.touch(d.GetAbsoluteX() + 3, d.GetAbsoluteY() + 3);
    assertSame(get(keks, "doubleGame"), scene());
  }

  @Test
  public void spinChargesBetAddsExperienceAndBanksWin() throws Exception
  {
    start("credits=1000", "exp-value=245");
    h.tap(slot, "betPlusButton");
    h.tap(slot, "linesPlusButton");
    h.tap(slot, "linesPlusButton"); // bet 2 on 5 lines
    h.tap(slot, "startButton");
    // The 10 spent is 2 x 5 lines, and experience rises by the same 10.
    assertEquals(1000 - 10 + 200, h.credits()); // 255 exp: level 2 and its reward
    assertEquals(255, Cuc.GetData().exp.Get());
    assertTrue(h.top() instanceof NewLevelWindow);
    h.back();
    // The start button stays disabled while the reels turn. After 3 s every wheel has stopped.
    assertFalse(((DisabledClickableItem) get(slot, "startButton")).IsEnabled());
    h.step(3);
    Slot s = get(keks.slotGame, "slot");
    for(Item w : (List<Item>) get(s, "items")) assertFalse(((Wheel) w).rotate);
    if(scene() != keks.slotGame) return; // the ovens danced: the bonus test follows that path
    long win = slot.GetCurrentWin(), credits = h.credits();
    h.tap(slot, "startButton");
    // The next spin banks the win and charges 10 again.
    assertEquals(credits + win - 10, h.credits());
    assertEquals(0, slot.GetCurrentWin());
  }

  @Test
  public void setReelsPayWhatLinePatternsSays() throws Exception
  {
    start("credits=1000");
    h.tap(slot, "betPlusButton");
    lineOneWin(); // one line: 3 x 5 (the mask counts as 5) pays 10 per bet
    assertEquals(20, slot.GetCurrentWin());
    // Clears the win so the next check sees only the next result.
    slot.SetWin(0);
    h.tap(slot, "linesPlusButton"); // 3 lines: the top row's 5 x 5 pays 100 more
    for(int p = 1; p <= 9; p++) assertEquals(p, numberAtLine(keks.slotGame.numbers, p));
    lineOneWin();
    // The top row's 100 at bet 2 adds 200 to line one's 20.
    assertEquals(20 + 200, slot.GetCurrentWin());
    // reels() charges nothing, so credits stay at the starting 1000.
    assertEquals(1000, h.credits());
  }

  @Test
  public void doubleGameWinLossAndExit() throws Exception
  {
    start("credits=1000");
    Scene doubleGame = get(keks, "doubleGame");
    enterDouble();
    // lineOneWin at bet 1 wins 10, and that becomes the double game's input.
    assertEquals(10, bonus.GetInputWinValue());
    h.tap(bonus, "nextButton");
    // nextButton moves the cursor onto card 2.
    assertEquals(2, (int) get(doubleGame, "cursorPos"));
    boolean won = false, lost = false;
    // Picks up to 300 times until both a win and a loss have occurred.
    for(int i = 0; i < 300 && !(won && lost); i++)
    {
      long prize = bonus.GetPrizeWinValue();
      h.tap(bonus, "selectButton");
      Card[] cards = get(doubleGame, "cards");
      // Compares the dealer's card 0 with the card under the cursor. Above 0 means a loss, below 0
      // a win that doubles the prize, and 0 a tie that keeps it.
      int comp = Stack.Compare(cards[0].card, cards[(int) get(doubleGame, "cursorPos")].card);
      h.step(2);
      if(comp > 0)
      {
        lost = true;
        assertEquals(0, bonus.GetPrizeWinValue());
        assertSame(keks.slotGame, scene());
        assertEquals(1000, h.credits());
        // After a loss, credits are still 1000 and the lost prize is gone, so the test re-enters
        // with a fresh win of 10.
        enterDouble();
      }
      else
      {
        won |= comp < 0;
        assertEquals(comp < 0 ? 2 * prize : prize, bonus.GetPrizeWinValue());
        assertSame(doubleGame, scene());
      }
    }
    assertTrue(won && lost);
    long prize = bonus.GetPrizeWinValue();
    h.tap(bonus, "exitButton");
    assertSame(keks.slotGame, scene());
    assertTrue(slot.visible);
    assertEquals(1000 + prize, h.credits());
    enterDouble();
    h.back(); // Back leaves the same way
    assertSame(keks.slotGame, scene());
    // Back banks the fresh 10 on top of the exited prize.
    assertEquals(1000 + prize + 10, h.credits());
  }

  @Test
  public void stoveBonusPaysAndEndsInSlotGame() throws Exception
  {
    start("credits=1000");
    h.tap(slot, "betPlusButton");
    h.tap(slot, "betPlusButton"); // stake 3
    Scene bonusGame = get(keks, "bonusGame");
    reels("124", "135", "146", "237", "247"); // ovens on three wheels
    // 1.1 s lets the slot hand over to the bonus scene.
    h.step(1.1f);
    assertSame(bonusGame, scene());
    assertEquals(3, bonus.GetInputWinValue());
    h.back(); // refused inside the round
    assertSame(keks, h.top());
    h.tap(bonus, "nextButton");
    // nextButton moves the selection onto item 1.
    assertEquals(1, (int) get(bonusGame, "currentItem"));
    int[] prizes = get(get(bonusGame, "logic"), "prizes");
    long expected = 0;
    // Each pick adds 3 x the next prize in the logic's order. A zero prize ends the round, and the
    // loop allows at most five picks.
    for(int k = 0; k < 5 && scene() == bonusGame; k++)
    {
      h.tap(bonus, "selectButton");
      h.step(1.3f);
      expected += 3 * prizes[k];
      assertEquals(expected, bonus.GetPrizeWinValue());
      if(prizes[k] == 0) break;
    }
    // 1.6 s lets the finished round close back to the slot.
    h.step(1.6f);
    assertSame(keks.slotGame, scene());
    assertTrue(slot.visible);
    assertEquals(1000 + expected, h.credits());
    // A share window appears only when the round won something.
    if(expected > 0)
    {
      assertTrue(h.top() instanceof ShareWindow);
      h.back();
    }

    enterDouble(); // the double game after a bonus round is played and left with the panel
    // Checks that the select button is usable again in a double game played after the bonus round.
    assertTrue(bonus.IsSelectButtonEnabled());
    h.tap(bonus, "exitButton");
    assertSame(keks.slotGame, scene());
  }

  @Test
  public void helpOpensPagesAndExits() throws Exception
  {
    start();
    h.tap(keks.GetGeneralPanel(), "helpButton");
    Help help = (Help) h.top();
    Item pages = get(help, "pages");
    h.tap(help, "nextButton");
    assertEquals(1, (int) get(pages, "current"));
    h.tap(help, "prevButton");
    assertEquals(0, (int) get(pages, "current"));
    h.tap(help, "exitButton");
    assertSame(keks, h.top());
  }

  @Test
  public void backFromSlotBanksWinAndStopsSounds() throws Exception
  {
    start("credits=1000");
    lineOneWin();
    Map<String, Sound> sounds = get(Cuc.Resources(), "sounds");
    Sound rotate = mock(Sound.class), bonusSound = mock(Sound.class);
    sounds.put("rotate", rotate);
    sounds.put("keks-bonus-game", bonusSound);
    h.back();
    // The pending 10 from lineOneWin is banked on leaving.
    assertEquals(1010, h.credits());
    verify(rotate).stop();
    verify(bonusSound).stop();
    // A rate window covers the lobby first, and a second back reveals the lobby.
    assertTrue(h.top() instanceof RateWindow);
    h.back();
    assertSame(Cuc.GetLobby(), h.top());
  }
}
