/*
 * Helpers that drive a spin, read a payline's number and force a double-game outcome. They work
 * through AppHarness.get/set and call, so one helper serves every game's own Wheel, Stack and
 * Numbers classes. spin taps Start, then reels rewrites each wheel's shown symbols and schedules
 * its stop, then one second passes so the spin can finish. deal loops on the game's Stack class
 * until Compare gives the wanted outcome.
 */
package com.synoza.crazy_slots.games;

import static com.synoza.crazy_slots.AppHarness.get;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.synoza.crazy_slots.AppHarness;
import com.synoza.items.Item;

/**
 * What the game tests do alike. Each game has its own Wheel, SlotSymbol, Stack and Card classes with
 * the same members, so these reach them by reflection.
 */
public class GamePlay
{
  /** Start tapped on the game's slot panel, its slotGame's wheels stopped on rows (reels), then 1 s. */
  public static void spin(AppHarness h, Game game, String... rows)
  {
    // The tap comes first: reels expects wheels already turning, so that StartRotation stops each
    // one after a single further symbol.
    h.tap(get(game, "slotPanel"), "startButton");
    reels(get(game, "slotGame"), rows);
    h.step(1);
  }

  /**
   * Right after a Start tap: each wheel stops after one more symbol (Wheel.StartRotation, as Slot
   * calls it), and the symbols that move into view are set as Wheel.NextSymbol sets them (symbolId,
   * then the wheel's sprite of it). rows[w] is wheel w's view as Wheel.GetCurrentSymbols gives it:
   * strip digits, top row first.
   */
  public static void reels(Object slotScene, String... rows)
  {
    // w pairs the wheels, in the order slot.items lists them, with rows, so rows needs one string
    // per wheel.
    int w = 0;
    for(Item wheel : AppHarness.<List<Item>>get(get(slotScene, "slot"), "items"))
    {
      Hashtable<Integer, Sprite> sprites = get(wheel, "sprites");
      List<Item> symbols = new ArrayList<Item>(AppHarness.<List<Item>>get(wheel, "items"));
      // Sorting a copy by y, ascending, puts the lowest symbol at index 0 and leaves the wheel's
      // own list order untouched.
      symbols.sort((a, b) -> Float.compare(a.y, b.y));
      // the lowest leaves; the next three (bottom, middle, top row) are shown
      for(int r = 0; r < 3; r++)
      {
        // r = 0 takes index 3 (the top shown) and r = 2 takes index 1 (the bottom), matching the
        // top-row-first string.
        Item s = symbols.get(3 - r);
        // Digits are 1-based: for "254", the top row gets id 1, the middle 4 and the bottom 3.
        int id = rows[w].charAt(r) - '1';
        AppHarness.set(s, "symbolId", id);
        s.SetSprite(sprites.get(id));
      }
      // One more symbol before the stop, so the three just written are the ones left in view.
      call(wheel, "StartRotation", 1);
      w++;
    }
  }

  /**
   * The number drawn at the left end of pattern's line (Numbers.MapIdxToLine, as the prize show
   * takes it): d where its gray frame is line-number_2d.
   */
  public static int numberAtLine(Object numbers, int pattern)
  {
    // MapIdxToLine turns the pattern index into the key for leftNumbers.
    Object number = AppHarness.<Hashtable<Integer, Object>>get(numbers, "leftNumbers").get(call(numbers, "MapIdxToLine", pattern));
    Item gray = AppHarness.<List<Item>>get(number, "items").get(0);
    String frame = ((FileTextureData) gray.GetSprite().getTexture().getTextureData()).getFileHandle().nameWithoutExtension();
    // Only the digits after the last underscore count: a frame ending in _6 gives 6 / 2 = 3.
    return Integer.parseInt(frame.substring(frame.lastIndexOf('_') + 1)) / 2;
  }

  /** Deals so that the card the pick shows gives Stack.Compare's outcome against the dealer's card. */
  public static void deal(Object doubleGame, int outcome)
  {
    Class<?> stack;
    // Stack is looked up in the double game's own package, so each game's class is reached without
    // naming it.
    try { stack = Class.forName(doubleGame.getClass().getPackage().getName() + ".Stack"); }
    catch(ClassNotFoundException e) { throw new RuntimeException(e); }
    // The dealer's card is read once from cards[0]; only the player's card changes in the loop.
    int dealer = get(((Object[]) get(doubleGame, "cards"))[0], "card");
    // Every Stack call passes the class itself, so these methods must be static; the tests ask for
    // -1, 0 or 1.
    while((int) call(stack, "Compare", dealer, call(stack, "GetPlayerCard")) != outcome)
    {
      // The reshuffle and draw change what GetPlayerCard returns on the next check.
      call(stack, "RandomizeCards");
      call(stack, "GetNextRandomCard");
    }
  }

  /** The public method of that name on o, or the static one when o is a class. */
  private static Object call(Object o, String method, Object... args)
  {
    // A Class argument means a static call with a null receiver; anything else is invoked on its
    // runtime class.
    Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
    // getMethods lists public methods, inherited ones included; the first with a matching name and
    // argument count is used, and parameter types are never compared.
    for(Method m : c.getMethods())
      if(m.getName().equals(method) && m.getParameterCount() == args.length)
        try { return m.invoke(o instanceof Class ? null : o, args); }
        catch(ReflectiveOperationException e) { throw new RuntimeException(e); }
    // Reached only when no public method has that name and argument count.
    throw new IllegalArgumentException("No method " + method + " in " + c);
  }
}
