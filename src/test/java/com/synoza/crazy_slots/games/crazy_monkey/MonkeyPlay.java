/*
 * Opens crazy_monkey or a test game and exposes the scene and panels the tests tap, so that both
 * crazy_monkey test classes share one way in. The constructor leaves the game as the harness's top
 * scene and reads every field from it.
 */
package com.synoza.crazy_slots.games.crazy_monkey;

import com.synoza.crazy_slots.AppHarness;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.GamesFactory;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.SlotScene;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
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
    // openGame(1) opens crazy_monkey from the lobby.
    if(id.equals("crazy_monkey")) h.openGame(1);
    else
    {
      // Test ids are built directly: fresh panels are set before Start, then the game is added as
      // a scene under the keep-aspect camera.
      Game g = GamesFactory.Create(id);
      g.SetSlotPanel(new SlotPanel());
      g.SetGeneralPanel(new GeneralPanel());
      g.SetBonusGamePanel(new BonusGamePanel());
      g.Start();
      Cuc.GetScreens().AddScene(g);
      Cuc.ChangeCamera(Camera.KEEP_ASPECT);
    }
    // Both branches leave the new game on top, so game is read from the harness either way.
    game = (Game) h.top();
    screens = (IScreens) game;
    slot = AppHarness.get(game, "slotGame");
  }

  public SlotPanel slotPanel() { return screens.GetSlotPanel(); }
  public BonusGamePanel bonusPanel() { return screens.GetBonusGamePanel(); }

  /**
   * Bonus and double rounds hide the slot panel, so its visibility marks being back in the slot
   * game.
   */
  public boolean inSlot() { return slotPanel().visible; }
}
