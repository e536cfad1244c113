package com.synoza.crazy_slots.games.crazy_monkey;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.synoza.crazy_slots.AppHarness;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.GamesFactory;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.SlotScene;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.SlotSymbol;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.Wheel;
import com.synoza.crazy_slots.lobby.GameIconsList;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Item;
import com.synoza.items.types.Camera;

/** Plays crazy_monkey (or test1/test2) the way a player does, on the booted app. */
public class MonkeyPlay
{
  public final AppHarness h;
  public final Game game;
  public final IScreens screens;
  public final SlotScene slot;

  /** crazy_monkey from its lobby icon; test1/test2 (not in the lobby) the way the lobby starts a game. */
  public MonkeyPlay(AppHarness h, String id)
  {
    this.h = h;
    if(id.equals("crazy_monkey"))
    {
      GameIconsList icons = AppHarness.get(Cuc.GetLobby(), "icons");
      h.tap(icons.GetIcon(1).GetIcon());
    }
    else
    {
      Game g = GamesFactory.Create(id);
      g.SetSlotPanel(new SlotPanel());
      g.SetGeneralPanel(new GeneralPanel());
      g.SetBonusGamePanel(new BonusGamePanel());
      g.Start();
      Cuc.GetScreens().AddScene(g);
      Cuc.ChangeCamera(Camera.KEEP_ASPECT);
    }
    game = (Game) h.top();
    screens = (IScreens) game;
    slot = AppHarness.get(game, "slotGame");
  }

  public SlotPanel slotPanel() { return screens.GetSlotPanel(); }
  public BonusGamePanel bonusPanel() { return screens.GetBonusGamePanel(); }

  /** Taps the item held in owner's field. */
  public void tap(Object owner, String field)
  {
    h.tap((Item) AppHarness.get(owner, field));
  }

  public void until(BooleanSupplier done, float seconds)
  {
    for(float t = 0; !done.getAsBoolean(); t += 0.1f)
    {
      assertTrue("timed out", t < seconds);
      h.step(0.1f);
    }
  }

  public boolean inSlot() { return slotPanel().visible; }

  /**
   * Right after a Start tap: each wheel stops after one more symbol (Wheel.StartRotation, as Slot
   * calls it), and the symbols that move into view are set as Wheel.NextSymbol sets them. rows[w]
   * is wheel w's view as Wheel.GetCurrentSymbols gives it: strip digits, top row first.
   */
  public void reels(String... rows)
  {
    int w = 0;
    for(Item item : AppHarness.<List<Item>>get(AppHarness.get(slot, "slot"), "items"))
    {
      List<Item> symbols = new ArrayList<Item>(AppHarness.<List<Item>>get(item, "items"));
      symbols.sort((a, b) -> Float.compare(a.y, b.y));
      // the lowest leaves; the next three (bottom, middle, top row) are shown
      for(int r = 0; r < 3; r++)
      {
        SlotSymbol s = (SlotSymbol) symbols.get(3 - r);
        s.symbolId = rows[w].charAt(r) - '1';
        s.SetSprite(Cuc.Resources().GetSprite("games/crazy_monkey", "symbol", s.symbolId + 1));
      }
      ((Wheel) item).StartRotation(1);
      w++;
    }
  }

  /** Start tapped, the result set, the wheels stopped. */
  public void spin(String... rows)
  {
    tap(slotPanel(), "startButton");
    reels(rows);
    h.step(1);
  }

  public static void set(Object o, String field, Object value) throws Exception
  {
    for(Class<?> c = o.getClass(); ; c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(o, value);
        return;
      }
      catch(NoSuchFieldException e) { }
    }
  }
}
