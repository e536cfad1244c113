/*
 * Tests that NotifAlarmReceiver posts notification 1, the daily bonus reminder that opens
 * KeksActivity, only once enough time has passed since the bonus time stored in the default
 * preferences. Each case stores a time, sends the broadcast explicitly and idles the main looper
 * so the receiver has run before the checks.
 */
package com.synoza.notif;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.synoza.keks.KeksActivity;
import com.synoza.keks.R;
import com.synoza.resource.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifAlarmReceiverTest {
	private Context app = RuntimeEnvironment.getApplication();

	/** The daily bonus was taken at bonusTime (seconds); then the alarm's broadcast comes. */
	private void AlarmAfterBonusAt(long bonusTime) {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putLong(Prefs.BONUS_TIME, bonusTime).commit();
		app.sendBroadcast(new Intent(app, NotifAlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void PostsTheReminderOnlyWhenTheBonusIsDue() {
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// BONUS_TIME is stored in seconds, so milliseconds are divided by 1000.
		long now = System.currentTimeMillis() / 1000;
		// At 71 hours ago nothing is posted and at 73 hours it is, so the due point lies between;
		// the test pins it no closer.
		AlarmAfterBonusAt(now - 71 * 3600);
		assertNull(shadowOf(manager).getNotification(1));

		AlarmAfterBonusAt(now - 73 * 3600);
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals(app.getString(R.string.get_daily_bonus), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(KeksActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
