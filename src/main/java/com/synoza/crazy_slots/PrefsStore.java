/*
 * Wraps a libGDX Preferences store for long values under a fixed name; missing keys read as the
 * given default.
 */
package com.synoza.crazy_slots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's saved numbers, in the store named com.synoza.keks_preferences (on Android the
 * default shared preferences, which NotifAlarmReceiver reads). Every write is saved at once.
 */
public class PrefsStore
{
  public static final String NAME = "com.synoza.keks_preferences";

  private final Preferences prefs = Gdx.app.getPreferences(NAME);

  public long GetLong(String key, long def)
  {
    return prefs.getLong(key, def);
  }

  public void PutLong(String key, long value)
  {
    prefs.putLong(key, value);
    // A flush after each put writes to storage right away, so every call costs a save.
    prefs.flush();
  }
}
