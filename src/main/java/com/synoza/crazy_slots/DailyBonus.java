/*
 * Keeps the countdown in one saved timestamp: SetPanel compares it with the clock to start the
 * panel, and Get credits money, stores now and restarts the full countdown.
 */
package com.synoza.crazy_slots;

import com.synoza.crazy_slots.lobby.panels.BonusPanel;
import com.synoza.resource.Prefs;

/**
 * The daily bonus: VALUE credits once every PERIOD seconds. The time of the last grant is kept in
 * seconds under "bonus-time", which NotifAlarmReceiver reads too.
 */
public class DailyBonus
{
  public static final long VALUE = 500;
  public static final long PERIOD = 24 * 3600;

  private BonusPanel panel;

  /**
   * The lobby's panel shows the countdown from what is left of the period, or the amount once it
   * has passed.
   */
  public void SetPanel(BonusPanel panel)
  {
    this.panel = panel;
    // Example: last grant at 1000 s, now 50000 s gives left = 1000 + 86400 - 50000 = 37400 s; a
    // missing key reads 0, so on a first run the bonus is ready.
    long left = Cuc.Prefs().GetLong(Prefs.BONUS_TIME, 0) + PERIOD - Now();
    if(left > 0) panel.StartBonusTimer(left);
    else panel.ShowPanel();
  }

  public void Get()
  {
    Cuc.GetData().money.Add(VALUE);
    Cuc.Prefs().PutLong(Prefs.BONUS_TIME, Now());
    // Needs SetPanel to have been called first.
    panel.StartBonusTimer(PERIOD);
  }

  private static long Now()
  {
    return System.currentTimeMillis() / 1000;
  }
}
