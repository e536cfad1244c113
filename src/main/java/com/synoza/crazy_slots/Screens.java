/*
 * Keeps two stacks, scenes and windows, with the last element of each on top; input goes to
 * GetTop, so an open window takes every press away from the scene below. Update runs everything,
 * while drawing covers only the top scene and then all windows in the order they were added. The
 * scene accessors assume at least one scene, which Cuc provides by adding the lobby in create().
 */
package com.synoza.crazy_slots;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.items.Item;
import com.synoza.items.Scene;
import com.synoza.items.Window;

/**
 * The screen stack: the lobby at the bottom, a game over it, help over a game. Windows show over
 * the top screen and take its input until they close.
 */
public class Screens
{
  private final ArrayList<Scene> scenes = new ArrayList<Scene>();
  private final ArrayList<Window> windows = new ArrayList<Window>();

  public void AddScene(Scene scene)
  {
    scenes.add(scene);
  }

  /**
   * Closes the top window if one shows. Otherwise asks the top screen and removes that screen when
   * it agrees: its Back() may show a window or add nothing, so the screen that agreed is removed,
   * not whatever is on top by then. The bottom screen (the lobby) stays.
   */
  public void Back()
  {
    if(!windows.isEmpty())
    {
      // The window is only removed from the list; nothing is called on it.
      windows.remove(windows.size() - 1);
      return;
    }
    // With only the lobby left, Back does nothing.
    if(scenes.size() < 2) return;
    Scene top = scenes.get(scenes.size() - 1);
    if(top.Back()) scenes.remove(top);
  }

  /**
   * Back(true) removes the top screen without asking it; Back(false) is Back().
   */
  public void Back(boolean force)
  {
    if(!force) Back();
    else if(scenes.size() > 1) scenes.remove(scenes.size() - 1);
  }

  /**
   * Shows the window over the current screen; a window already showing is not added twice.
   */
  public void ShowWindow(Window window)
  {
    // contains compares with equals, so the same window shown twice stays in one place in the
    // order.
    if(!windows.contains(window)) windows.add(window);
  }

  /**
   * The top window, else the top screen: the one that takes touches.
   */
  public Item GetTop()
  {
    if(!windows.isEmpty()) return windows.get(windows.size() - 1);
    // Needs at least one scene on the stack.
    return scenes.get(scenes.size() - 1);
  }

  /**
   * Every screen of the stack runs on (the lobby's bonus countdown goes on under a game); the
   * windows too.
   */
  public void Update(float delta)
  {
    // Copies are iterated, so an update that adds or removes screens or windows does not disturb
    // the loop.
    for(Item i : new ArrayList<Item>(scenes)) i.Update(delta);
    for(Item i : new ArrayList<Item>(windows)) i.Update(delta);
  }

  /**
   * Draws the top screen and the windows over it, each at its own position.
   */
  public void Draw(SpriteBatch batch)
  {
    Scene top = scenes.get(scenes.size() - 1);
    if(top.visible) top.Draw(batch, top.x, top.y);
    for(Window w : new ArrayList<Window>(windows)) if(w.visible) w.Draw(batch, w.x, w.y);
  }

  public void DrawPrimitives()
  {
    // Only the top scene draws primitives; windows draw none.
    scenes.get(scenes.size() - 1).DrawPrimitives();
  }
}
