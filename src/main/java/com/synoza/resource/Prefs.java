/*
 * Preference key names; NotifAlarmReceiver reads BONUS_TIME from default preferences and treats it
 * as seconds.
 */
package com.synoza.resource;

public class Prefs {
	public static final String BONUS_TIME = "bonus-time";
	public static final String EXP_VALUE = "exp-value";
	public static final String MONEY_VALUE = "credits";
	public static final String SOUND_ON = "sound-on";
	
	public static final String SHOW_RATE_WINDOW = "show-rate-window";
}
