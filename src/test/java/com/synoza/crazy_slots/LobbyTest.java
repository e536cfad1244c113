package com.synoza.crazy_slots;

import static com.synoza.crazy_slots.AppHarness.get;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.synoza.Billing.Products;
import com.synoza.crazy_slots.games.keks.Keks;
import com.synoza.crazy_slots.lobby.GameIconsList;
import com.synoza.crazy_slots.lobby.Lobby;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.crazy_slots.lobby.windows.RateWindow;
import com.synoza.items.Item;
import com.synoza.stubs.BillingStandIn;

/** The lobby. */
public class LobbyTest
{
  private AppHarness h;
  private Lobby lobby;
  private GameIconsList icons;

  @After
  public void close() { h.close(); }

  private void start(String... prefs) throws Exception
  {
    h = new AppHarness(prefs);
    lobby = Cuc.GetLobby();
    icons = get(lobby, "icons");
  }

  private Item icon(int i) { return get(icons.GetIcon(i), "icon"); }

  private Keks startKeks()
  {
    h.tap(icon(0));
    assertTrue(h.top() instanceof Keks);
    h.step(0.2f);
    return (Keks) h.top();
  }

  @Test
  public void gameFromIconAndBackBanksWinOnce() throws Exception
  {
    start("credits=1000");
    Keks keks = startKeks();
    keks.GetSlotPanel().SetWin(50);
    h.tap(get(keks.GetGeneralPanel(), "closeButton"));
    assertEquals(1050, h.credits());
    assertTrue(h.top() instanceof RateWindow);
    h.back();
    assertSame(lobby, h.top());

    startKeks(); // new panels: the banked win does not come back
    h.back();
    assertTrue(h.top() instanceof RateWindow);
    h.back();
    assertSame(lobby, h.top());
    assertEquals(1050, h.credits());
  }

  @Test
  public void lockedIconStartsNothing() throws Exception
  {
    start();
    Item lock = get(icons.GetIcon(1), "lock");
    assertTrue(lock.visible);
    h.tap(icon(1));
    assertSame(lobby, h.top());
    h.exp(250);
    assertFalse(lock.visible);
  }

  @Test
  public void arrowsScrollByRows() throws Exception
  {
    start();
    Item next = get(lobby, "nextArrow"), prev = get(lobby, "prevArrow");
    float row = icons.GetIcon(3).x;
    h.tap(next);
    assertTrue(icons.IsMoving());
    h.tap(icon(0)); // not while moving
    assertSame(lobby, h.top());
    h.step(1);
    assertEquals(0, icons.GetIcon(3).x, 0.01f);
    h.tap(icon(0)); // off the shown row
    assertSame(lobby, h.top());
    h.tap(next);
    h.step(1);
    assertEquals(0, icons.GetIcon(6).x, 0.01f);
    h.tap(next); // the last row
    assertFalse(icons.IsMoving());
    h.tap(prev);
    h.tap(prev); // ignored while moving
    h.step(1);
    assertEquals(row, icons.GetIcon(6).x, 0.01f);
  }

  @Test
  public void dailyBonusAndCountdown() throws Exception
  {
    start();
    Item panel = get(lobby, "bonusPanel"), button = get(panel, "button"), timer = get(panel, "bonusTimer");
    assertFalse(timer.visible);
    h.tap(button);
    assertEquals(600, h.credits());
    assertEquals(System.currentTimeMillis() / 1000, h.pref("bonus-time"), 2);
    assertTrue(timer.visible);
    h.tap(button); // counting down: nothing
    assertEquals(600, h.credits());
    h.step(1.05f);
    assertEquals(86399, (long) get(timer, "time"));

    // A new start counts down what is left of the 24 h and shows the amount at its end.
    Cuc.Prefs().PutLong("bonus-time", System.currentTimeMillis() / 1000 - 86400 + 2);
    h.restart();
    timer = get(get(Cuc.GetLobby(), "bonusPanel"), "bonusTimer");
    assertTrue(timer.visible);
    h.step(2.1f);
    assertFalse(timer.visible);
  }

  @Test
  public void newLevelWindowGivesCredits() throws Exception
  {
    start("credits=1000", "exp-value=240");
    Cuc.GetData().exp.Add(10);
    lobby.ProcessNewLevel(1);
    assertEquals(1200, h.credits());
    NewLevelWindow w = (NewLevelWindow) h.top();
    assertEquals("You reached level 2!\nReward: 200 credits", get(get(w, "info"), "text"));
    assertNotNull(((Item) get(w, "icon")).GetSprite()); // level 2 opens crazy_monkey
    assertTrue(((Item) get(w, "newGame")).visible);
    h.back();

    Cuc.GetData().exp.Add(2300); // 2550: levels 3 and 4 at once
    lobby.ProcessNewLevel(2);
    assertEquals(1200 + 300 + 400, h.credits());
    assertTrue(((Item) get(w, "newGame")).visible); // level 4 opens fairy_land
    h.back();
    lobby.ProcessNewLevel(4); // no new level
    assertSame(lobby, h.top());
  }

  @Test
  public void rateWindowUntilRated() throws Exception
  {
    start();
    lobby.AfterBackFromGame();
    RateWindow w = (RateWindow) h.top();
    h.tap(get(w, "rateButton"));
    assertEquals(0, h.pref("show-rate-window"));
    assertEquals(1, h.appPages);
    h.tap(get(w, "closeButton"));
    lobby.AfterBackFromGame();
    assertSame(lobby, h.top());
  }

  @Test
  public void buyingAddsCreditsOnlyWhenPaid() throws Exception
  {
    start("credits=0");
    h.tap(get(get(get(lobby, "rightPanel"), "moneyInfo"), "buyButton"));
    assertEquals(1, h.productLists);
    h.pick(Products.CREDITS_500);
    h.step(0.1f);
    assertEquals(0, h.credits());

    Keks keks = startKeks(); // no credits to spin: the dialog's Yes lists the packs
    h.tap(get(keks.GetSlotPanel(), "startButton"));
    assertEquals("Not enough credits. Buy more?", h.questions.get(0));
    h.answer(true);
    assertEquals(2, h.productLists);
    BillingStandIn.SetPaysForTest(true);
    h.pick(Products.CREDITS_1500);
    h.step(0.1f);
    assertEquals(1500, h.credits());
    assertEquals(1500, h.pref("credits"));
  }
}
