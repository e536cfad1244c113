/*
 * Plays the garage slot game end to end through an AppHarness, checking credit, experience and
 * prize arithmetic across spins, the double game, the box and lock bonus rounds, the help pages
 * and the way back to the lobby. Each test calls start first, which builds a fresh harness at a
 * preset experience and opens the game, and close shuts that harness afterwards. Reel results are
 * forced with GamePlay.spin and card outcomes with deal, and private fields are read by name
 * through AppHarness.get. The bonus tests repeat random rounds until the paths they need have all
 * occurred, with loop caps that fail the test rather than let it run forever.
 */
package com.synoza.crazy_slots.games.garage;

import static com.synoza.crazy_slots.AppHarness.get;
import static com.synoza.crazy_slots.games.GamePlay.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.audio.Sound;
import com.synoza.crazy_slots.AppHarness;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.garage.box_bonus_game.BoxBonusGameScene;
import com.synoza.crazy_slots.games.garage.box_bonus_game.PrizeBox;
import com.synoza.crazy_slots.games.garage.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.garage.lock_bonus_game.Lock;
import com.synoza.crazy_slots.games.garage.lock_bonus_game.LockBonusGameScene;
import com.synoza.crazy_slots.games.garage.slot_game.SuperKeyPanel;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.lobby.Lobby;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.DisabledClickableItem;
import com.synoza.items.Item;
import com.synoza.items.Window;
import com.synoza.resource.strings.Strings;

/** Issue 13: garage from its lobby icon: slot, double game, box and lock bonus, help, way back. */
public class GarageTest
{
  /** Each wheel's view, top row first. Middle row 4,5,6,7,3: nothing pays. */
  static final String[] NO_WIN = { "345", "456", "567", "673", "734" };
  /** Middle row 6,6,6,4,3: three 6s pay 10 times the bet. */
  static final String[] PAYS_10 = { "464", "565", "764", "343", "734" };

  /**
   * Rebuilt by every start call, so no state carries from one test to the next.
   */
  private AppHarness h;
  private Garage g;

  @After
  public void close() { h.close(); }

  /** Level 12 opens garage, the seventh icon, on the lobby's third row. */
  private void start(String... prefs) throws Exception
  {
    // Builds the preference list with the default experience first and the caller's entries after
    // it. spinChargesBetAddsExperienceAndStops passes its own exp-value and expects 121494 + 6, so
    // the later entry is the one that takes effect.
    String[] all = new String[prefs.length + 1];
    all[0] = "exp-value=96000";
    System.arraycopy(prefs, 0, all, 1, prefs.length);
    h = new AppHarness(all);
    g = h.openGame(6);
  }

  private SlotPanel sp() { return g.GetSlotPanel(); }
  private BonusGamePanel bp() { return g.GetBonusGamePanel(); }
  /**
   * Reads the game's private current scene, which the tests compare by identity against the
   * double, box and lock scenes.
   */
  private Object scene() { return get(g, "currentScene"); }

  /** Closes a share window that a win put over the game. */
  private void closeWindow()
  {
    // Backs out only when a Window is on top, so a round that opened no share window can call this
    // safely.
    if(h.top() instanceof Window) h.back();
  }

  @Test
  public void spinChargesBetAddsExperienceAndStops() throws Exception
  {
    start("exp-value=121494");
    h.tap(sp(), "linesPlusButton");
    h.tap(sp(), "betPlusButton");
    // One tap on linesPlusButton moves from 1 line to 3, and the nine line numbers must still sit
    // at positions 1 to 9 in order.
    assertEquals(3, g.slotGame.numbers.GetCurrentLine());
    for(int p = 1; p <= 9; p++) assertEquals(p, numberAtLine(g.slotGame.numbers, p));
    spin(h, g, NO_WIN);
    // 3 lines at bet 2 cost 6; level 13 reached: the lobby pays 13 x 100 and shows its window
    assertEquals(121500, Cuc.GetData().exp.Get());
    assertEquals(100 - 6 + 1300, h.credits());
    assertTrue(h.top() instanceof NewLevelWindow);
    h.back();
    assertSame(g, h.top());
    // NO_WIN pays nothing, so once the level window is closed the slot is ready again with an
    // empty win.
    assertTrue(((DisabledClickableItem) get(sp(), "startButton")).IsEnabled());
    assertEquals(0, sp().GetCurrentWin());
  }

  @Test
  public void notEnoughCreditsOffersProducts() throws Exception
  {
    start("credits=0");
    h.tap(sp(), "startButton");
    // With no credits the tap charges nothing and adds no experience; the only result is the
    // question, and a yes answer opens one product list.
    assertEquals(0, h.credits());
    assertEquals(96000, Cuc.GetData().exp.Get());
    assertEquals(Strings.Get("not-enough-credits"), h.questions.get(0));
    h.answer(true);
    assertEquals(1, h.productLists);
  }

  @Test
  public void setResultPaysWhatLinePatternsSays() throws Exception
  {
    start();
    h.tap(sp(), "linesPlusButton");
    h.tap(sp(), "betPlusButton");
    // top 9,9,9,3,4: three 9s pay 100; middle 7,keys,7,7,5: four 7s pay 50;
    // bottom 4,5,6,6,6: three 6s from the right pay 10; all at bet 2
    spin(h, g, "974", "985", "976", "376", "456");
    // The win is not credited on the spin that makes it: 100 - 6 = 94.
    assertEquals(94, h.credits());
    // The three lines pay 100 + 50 + 10 = 160 per unit of bet, and at bet 2 that is 320.
    assertEquals(2 * 160, sp().GetCurrentWin());
    h.tap(sp(), "startButton"); // banked on the next spin
    assertEquals(94 + 320 - 6, h.credits());
    assertEquals(0, sp().GetCurrentWin());
  }


  @Test
  public void doubleGameTieKeepsWinDoublesExitBanksLossEnds() throws Exception
  {
    start();
    // The double-game scene is fetched before the spin so that scene() can be compared with it by
    // identity.
    DoubleGameScene dg = get(g, "doubleGame");
    spin(h, g, PAYS_10);
    // PAYS_10 at the default bet 1 on one line wins 10, and that win becomes the double game's
    // prize.
    h.tap(get(sp(), "doubleButton"), "first");
    assertSame(dg, scene());
    assertEquals(10, bp().GetPrizeWinValue());

    // deal 0 is a tie and keeps 10. The 2.5 s step lets the reveal finish before the next pick.
    deal(dg, 0);
    h.tap(bp(), "selectButton");
    h.step(2.5f);
    assertEquals(10, bp().GetPrizeWinValue());
    // deal -1 is a win and doubles the prize at once, from 10 to 20.
    deal(dg, -1);
    h.tap(bp(), "selectButton");
    assertEquals(20, bp().GetPrizeWinValue());
    h.step(2.5f);
    h.tap(bp(), "exitButton");
    assertTrue(sp().visible);
    // Exit banks the doubled prize: 100 - 1 for the spin + 20.
    assertEquals(99 + 20, h.credits());
    assertEquals(0, sp().GetCurrentWin());

    spin(h, g, PAYS_10);
    h.tap(get(sp(), "doubleButton"), "first");
    // deal 1 is a loss. The second spin cost 1 (119 - 1 = 118) and the lost 10 is never banked.
    // The game then returns to the slot by itself, without an exit tap.
    deal(dg, 1);
    h.tap(bp(), "selectButton");
    assertEquals(0, bp().GetPrizeWinValue());
    h.step(2.5f);
    assertTrue(sp().visible);
    assertEquals(118, h.credits());
    assertEquals(0, sp().GetCurrentWin());
  }

  /**
   * One row per tool: its progress preference key, its prize preference key and the factor its bar
   * is worth per unit of input. boxRound reads each progress/prize pair at indexes 2t and 2t+1.
   */
  static final String[][] TOOLS = { { SaveParams.WRENCH_PROGRESS, SaveParams.WRENCH_PRIZE, "2" },
      { SaveParams.HAMMER_PROGRESS, SaveParams.HAMMER_PRIZE, "3" }, { SaveParams.SAW_PROGRESS, SaveParams.SAW_PRIZE, "4" } };

  /**
   * Opens boxes (after one move right) until the round ends. Each box pays input x its value; a
   * tool adds a bar (input x the bar's factor to its prize), kept in the store, and a fifth bar
   * pays the bar's prize and empties it. Returns {bars kept, bars paid out}.
   */
  private int[] boxRound(BoxBonusGameScene box)
  {
    int[] seen = new int[2];
    // Credits and input are captured before the round, so the final check expects exactly the
    // round's total prize to be banked.
    long credits = h.credits(), in = bp().GetInputWinValue();
    Item cursor = get(box, "cursor");
    // nextButton moves the cursor from box 0 to box 1, so the picks start from box 1.
    h.tap(bp(), "nextButton");
    assertEquals(1, (int) get(box, "currentBox"));
    while(scene() == box)
    {
      int current = get(box, "currentBox");
      long prize = bp().GetPrizeWinValue();
      // All six tool preferences are copied before every pick, so the change one pick makes can be
      // isolated.
      long[] before = new long[6];
      for(int t = 0; t < 6; t++) before[t] = h.pref(TOOLS[t / 2][t % 2]);
      h.tap(bp(), "selectButton");
      // Waits until the cursor reappears, which marks the pick as resolved, or until the round has
      // left the scene. At most 200 steps of 0.1 s.
      for(int f = 0; !cursor.visible && scene() == box; f++)
      {
        assertTrue(f < 200);
        h.step(0.1f);
      }
      // The prize so far plus input times the opened box's value. For example, a prize of 0, input
      // 5 and a box value of 2 give 10.
      long expected = prize + in * ((PrizeBox[]) get(box, "boxes"))[current].GetPrize();
      for(int t = 0; t < 3; t++)
      {
        long bar = in * Long.parseLong(TOOLS[t][2]);
        long progress = h.pref(TOOLS[t][0]), barPrize = h.pref(TOOLS[t][1]);
        // Progress up by one means the bar was kept, and the tool's stored prize grew by input
        // times its factor. With input 5 the hammer adds 5 x 3 = 15.
        if(progress == before[2 * t] + 1)
        {
          assertEquals(before[2 * t + 1] + bar, barPrize);
          seen[0]++;
        }
        else if(progress != before[2 * t])
        {
          assertEquals(4, before[2 * t]);
          assertEquals(0, progress);
          assertEquals(0, barPrize);
          expected += before[2 * t + 1] + bar;
          seen[1]++;
        }
      }
      assertEquals(expected, bp().GetPrizeWinValue());
    }
    assertTrue(sp().visible);
    // Once the slot panel is visible again, the whole round's prize has been credited.
    assertEquals(credits + bp().GetPrizeWinValue(), h.credits());
    closeWindow();
    return seen;
  }

  @Test
  public void boxBonusPaysKeepsAndPaysOutFullToolBars() throws Exception
  {
    // Every tool starts at progress 4, so the first tool of each kind that appears pays its bar
    // out.
    start("wrench_progress=4", "wrench_prize=100", "hammer_progress=4", "hammer_prize=200",
        "saw_progress=4", "saw_prize=300");
    // Four taps raise the bet from 1 to 5 on a single line, which makes the bonus input 5.
    for(int i = 0; i < 4; i++) h.tap(sp(), "betPlusButton");
    // boxes on three wheels: they dance, then the box bonus with the total bet 5 as input
    spin(h, g, "315", "415", "513", "634", "735");
    BoxBonusGameScene box = get(g, "boxBonusGame");
    h.step(4);
    assertSame(box, scene());
    assertEquals(5, bp().GetInputWinValue());
    int kept = 0, paid = 0;
    // Plays rounds until at least one bar was kept and one was paid out, capped at 30 rounds.
    // After the first round, the bonus restarts directly with input 5 and no spin.
    for(int round = 0; kept == 0 || paid == 0; round++)
    {
      assertTrue(round < 30);
      if(round > 0) g.GoToBoxBonusGame(5);
      int[] seen = boxRound(box);
      kept += seen[0];
      paid += seen[1];
    }
  }

  /**
   * Picks the left case in each row until the round ends. A key opens the row's lock and pays
   * input x the lock's value; the fifth lock adds the garage prize. Returns the locks that paid.
   */
  private int lockRound(LockBonusGameScene lock)
  {
    int paid = 0;
    long credits = h.credits(), in = bp().GetInputWinValue();
    Lock[] locks = get(lock, "locks");
    PrizeValue car = get(lock, "carPrize");
    for(int t = 0; scene() == lock; t++)
    {
      assertTrue(t < 40);
      int row = get(lock, "currentCase");
      // A case is picked only while a row is left and the lock buttons are free. Otherwise the
      // loop steps 0.5 s so the running animation can finish.
      if(row < 5 && !(Boolean) get(lock, "lockButtons"))
      {
        long before = bp().GetPrizeWinValue();
        h.tap(bp(), "prevButton");
        h.step(1.2f);
        // A visible prize item means the key was in the picked case and the lock opened.
        if(locks[row].GetPrizeItem().visible)
        {
          // The garage prize counts only while the car prize is visible, that is, on the fifth
          // lock.
          long garage = car.visible ? car.GetValue() : 0;
          assertEquals(before + in * locks[row].GetPrizeItem().GetValue() + garage, bp().GetPrizeWinValue());
          paid++;
        }
      }
      else h.step(0.5f);
    }
    assertTrue(sp().visible);
    assertEquals(credits + bp().GetPrizeWinValue(), h.credits());
    closeWindow();
    return paid;
  }

  @Test
  public void lockBonusPaysSuperKeyOpensALockAndIsCleared() throws Exception
  {
    // Eight stored super-key parts, so a single spin with locks on two wheels can fill the key.
    start("super_key=8");
    SuperKeyPanel key = get(g.slotGame, "superKeyPanel");
    for(int i = 0; i < 4; i++) h.tap(sp(), "betPlusButton");
    // locks on two wheels: the super key grows to full, kept in the store
    spin(h, g, "325", "426", "547", "634", "756");
    assertEquals(9, key.GetValue());
    assertEquals(9, h.pref("super_key"));
    h.step(3.2f);
    // locks on three wheels: the lock bonus with the super key
    spin(h, g, "325", "426", "527", "634", "756");
    h.step(3.2f);
    LockBonusGameScene lock = get(g, "lockBonusGame");
    assertSame(lock, scene());
    DisabledClickableItem button = get(lock, "superKeyButton");
    assertTrue(button.IsEnabled());
    // Using the full key opens lock 0 with its key prize and moves on to case 1. It adds nothing
    // to the win and disables the button.
    h.tap(button);
    h.step(1);
    Lock[] locks = get(lock, "locks");
    assertTrue(((Item) get(locks[0], "keyPrize")).visible);
    assertEquals(1, (int) get(lock, "currentCase"));
    assertEquals(0, bp().GetPrizeWinValue());
    assertFalse(button.IsEnabled());

    int paid = lockRound(lock);
    // When the round ends, the super key is emptied both on the panel and in the store.
    assertEquals(0, key.GetValue());
    assertEquals(0, h.pref("super_key"));
    // Replays rounds with input 5 until at least one lock has paid, capped at 10 rounds.
    for(int i = 0; paid == 0; i++)
    {
      assertTrue(i < 10);
      g.GoToLockBonusGame(5, false);
      paid = lockRound(lock);
    }
  }

  @Test
  public void helpShowsWhatLinePatternsPaysAndExits() throws Exception
  {
    start();
    h.tap(g.GetGeneralPanel(), "helpButton");
    Help help = (Help) h.top();
    Object pages = get(help, "pages");
    // Three nextButton taps move from page index 0 to index 3.
    for(int i = 0; i < 3; i++) h.tap(help, "nextButton");
    assertEquals(3, (int) get(pages, "current"));
    // page 4: the x5, x4, x3 labels, then per symbol its picture and its pays, five first
    List<Item> table = get(AppHarness.<List<Item>>get(pages, "items").get(3), "items");
    Hashtable<Integer, Integer>[] pays = get(get(get(g.slotGame, "slot"), "linePatterns"), "prizes");
    // 3 header labels plus 7 symbols (3 to 9) times 4 items each: a picture, then the x5, x4 and
    // x3 pays.
    assertEquals(3 + 7 * 4, table.size());
    for(int symbol = 3; symbol <= 9; symbol++)
      for(int k = 5; k >= 3; k--)
        assertEquals("" + pays[symbol].get(k), get(table.get(3 + (symbol - 3) * 4 + 6 - k), "text"));
    h.tap(help, "prevButton");
    assertEquals(2, (int) get(pages, "current"));
    h.tap(help, "exitButton");
    assertSame(g, h.top());
  }

  @Test
  public void backFromSlotBanksWinStopsSoundsAndReturnsToLobby() throws Exception
  {
    start();
    Map<String, Sound> sounds = get(Cuc.Resources(), "sounds");
    String[] names = { "garage-box-bonus", "garage-lock-rotate" };
    // The named sounds are replaced by mocks in the shared resource map, so their stop calls can
    // be verified.
    for(String n : names) sounds.put(n, mock(Sound.class));
    spin(h, g, PAYS_10);
    assertEquals(10, sp().GetCurrentWin());
    h.back();
    // Back from the slot banks the pending win: 100 - 1 + 10.
    assertEquals(99 + 10, h.credits());
    for(String n : names) verify(sounds.get(n), atLeastOnce()).stop();
    h.back(); // the rate window the lobby shows on return
    assertTrue(h.top() instanceof Lobby);
  }
}
