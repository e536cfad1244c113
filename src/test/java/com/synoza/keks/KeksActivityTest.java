/*
 * Robolectric tests of the Android launcher; each test starts KeksActivity fresh. They check that
 * it installs itself as Gdx.app with a Cuc listener and schedules a repeating reminder alarm. They
 * also check that Cuc's dialog, share and store requests become Android dialogs and intents.
 * Dialog answers go to libGDX's runnables queue, which no render thread drains here, so
 * RunGameFrame runs it by hand. Start and RunGameFrame are public static so other test classes can
 * reuse them.
 */
package com.synoza.keks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.synoza.crazy_slots.Cuc;
import com.synoza.notif.NotifAlarmReceiver;
import com.synoza.system.AndroidMarket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class KeksActivityTest {
	private KeksActivity activity;

	/** Starts the app as the launcher does: KeksActivity through create, start and resume. */
	public static KeksActivity Start() {
		// The notification permission is granted before the activity is built, so start-up finds
		// it already held.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		return Robolectric.buildActivity(KeksActivity.class).setup().get();
	}

	/** What the render thread does at the start of a frame: runs what was posted to the game. */
	public static void RunGameFrame(KeksActivity activity) {
		// A snapshot array is run, then the queue is emptied, as one frame of the render thread
		// would do.
		for(Runnable r : activity.getRunnables().toArray(Runnable.class)) r.run();
		activity.getRunnables().clear();
	}

	@Before
	public void SetUp() {
		activity = Start();
	}

	@Test
	public void StartsCucAndSchedulesTheReminder() {
		assertSame(activity, Gdx.app);
		assertTrue(activity.getApplicationListener() instanceof Cuc);
		// The next alarm repeats every half day, and its PendingIntent targets NotifAlarmReceiver.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.getIntervalMs());
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(NotifAlarmReceiver.class.getName(), fired.getComponent().getClassName());
	}

	@Test
	public void YesRunsItsCallbackOnTheGameThread() {
		final long[] answers = { 0, 0 };
		Cuc.Dialogs().ShowYesNoDialog("Buy credits?", id -> answers[0]++, id -> answers[1]++);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Buy credits?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the click's handling and dismissal finish.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The yes callback has only been queued for the game thread, so it has not run yet.
		assertEquals(0, answers[0]);
		RunGameFrame(activity);
		assertArrayEquals(new long[] { 1, 0 }, answers);
	}

	@Test
	public void ShareAndStoreIntentsCarryTextPictureAndUrl() {
		// The chooser wraps a plain-text SEND whose text is the message and the picture URL joined
		// by a newline.
		Cuc.Dialogs().ShowShareList("I reached level 3!", "http://pictures.example/level.png");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("I reached level 3!\nhttp://pictures.example/level.png", share.getStringExtra(Intent.EXTRA_TEXT));

		Cuc.Market().GoToAppPage();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(AndroidMarket.URL_FOR_MARKET, store.getDataString());
	}
}
