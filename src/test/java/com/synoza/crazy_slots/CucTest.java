package com.synoza.crazy_slots;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.synoza.crazy_slots.lobby.Lobby;
import com.synoza.items.Scene;
import com.synoza.items.Window;

/** The root started headless, and the screen stack. */
public class CucTest
{
  private AppHarness h;

  @After
  public void close() { h.close(); }

  @Test
  public void firstRunShowsLobbyWith100Credits() throws Exception
  {
    h = new AppHarness();
    h.step(0.5f);
    assertTrue(h.top() instanceof Lobby);
    assertEquals(100, h.credits());
    assertEquals(100, h.pref("credits"));
    assertEquals(1, Cuc.GetData().exp.GetLevel());
  }

  @Test
  public void lobbyReadsCreditsAndLevelFromStore() throws Exception
  {
    h = new AppHarness("credits=777", "exp-value=1000");
    assertEquals(777, h.credits());
    assertEquals(3, Cuc.GetData().exp.GetLevel());
    h.credits(50);
    h.restart();
    assertEquals(50, h.credits());
    assertEquals(1000, Cuc.GetData().exp.Get());
  }

  /** A scene that answers Back with a fixed value, showing a window first if it has one. */
  static class Answering extends Scene
  {
    final boolean agrees;
    final Window shows;
    int asked;
    Answering(boolean agrees, Window shows) { this.agrees = agrees; this.shows = shows; }
    @Override public boolean Back()
    {
      asked++;
      if(shows != null) Cuc.GetScreens().ShowWindow(shows);
      return agrees;
    }
  }

  @Test
  public void screenStackBackRules() throws Exception
  {
    h = new AppHarness();
    Screens s = Cuc.GetScreens();
    Lobby lobby = Cuc.GetLobby();

    Answering refuses = new Answering(false, null);
    s.AddScene(refuses);
    h.back();
    assertSame(refuses, h.top());
    assertEquals(1, refuses.asked);
    s.Back(true); // removed without asking
    assertEquals(1, refuses.asked);
    assertSame(lobby, h.top());

    // The scene that agreed is removed, though its Back put a window on top.
    Window w = new Window();
    Answering agrees = new Answering(true, w);
    s.AddScene(agrees);
    s.Back();
    assertSame(w, h.top());
    s.ShowWindow(w);
    s.Back(); // a window closes first, once
    assertSame(lobby, h.top());
    s.Back(); // the lobby stays
    assertSame(lobby, h.top());
  }
}
