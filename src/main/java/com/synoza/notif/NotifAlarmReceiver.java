/*
 * On each alarm broadcast, posts the daily-bonus notification under id 1 once 72 hours have passed
 * since the bonus time in default preferences; an exception only skips that notification.
 */
package com.synoza.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.synoza.keks.R;
import com.synoza.resource.Prefs;

public class NotifAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("NOTIF", "NotifAlarmReceiver");
		
		try{
			Process(context);
		}catch (Exception ex) {}
	}

	private void Process(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if(CheckBonus(prefs)) {
			Notif.SendNotif(context, 1, News.TICKER, News.TITLE, context.getString(R.string.get_daily_bonus), false);
		}
	}

	private boolean CheckBonus(SharedPreferences prefs) {
		long bonusTime = prefs.getLong(Prefs.BONUS_TIME, 0);
		
		// Seconds to wait before the bonus is available again
		long timeOfWait = 72 * 3600;
		// Seconds on both sides. A bonus saved 100000 s ago leaves 259200 - 100000 = 159200 to
		// wait, so false; a missing key reads as 0 and passes.
		long timeWaited = System.currentTimeMillis() / 1000 - bonusTime;
		timeOfWait -= timeWaited;
		
		if(timeOfWait <= 0) return true;
		return false;
	}

}
