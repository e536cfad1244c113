/*
 * Base scene for a slot game. The background and three panels are registered as scene items
 * through setters. Each panel setter also keeps a typed reference for subclasses and hides the
 * panel, so it stays invisible until other code shows it. SetAppId returns this so it can be
 * chained after construction. Start does nothing at this level.
 */
package com.synoza.crazy_slots.games;

import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;

public class Game extends Scene
{
  private String appId;
  protected SlotPanel slotPanel;
  protected GeneralPanel generalPanel;
  protected BonusGamePanel bonusGamePanel;

  public Game SetAppId(String appId) { this.appId = appId; return this; }
  public String GetAppId() { return appId; }

  public Game()
  {
  }

  public void SetBackground(StaticItem back)
  {
    AddItem(back);
  }

  public void SetSlotPanel(SlotPanel slotPanel)
  {
    this.slotPanel = slotPanel;
    AddItem(slotPanel);
    slotPanel.visible = false;
  }

  public void SetGeneralPanel(GeneralPanel generalPanel)
  {
    this.generalPanel = generalPanel;
    AddItem(generalPanel);
    generalPanel.visible = false;
  }

  public void SetBonusGamePanel(BonusGamePanel bonusGamePanel)
  {
    this.bonusGamePanel = bonusGamePanel;
    AddItem(bonusGamePanel);
    bonusGamePanel.visible = false;
  }

  public void Start()
  {

  }
}
