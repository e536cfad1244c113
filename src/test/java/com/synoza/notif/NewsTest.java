/*
 * Robolectric tests of the news check made when the app starts. A local NewsServer serves one
 * English item, a news_number is stored in the activity's preferences, and the app is started. A
 * dialog, and on closing it notification 0, should appear only when the served number is above the
 * stored one, which is then raised to match. StopServer frees port 80 after each test so the next
 * one can bind it.
 */
package com.synoza.notif;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import com.synoza.keks.KeksActivityTest;
import com.synoza.keks.R;
import com.synoza.stubs.NewsServer;
import com.synoza.system.AndroidMarket;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	private NewsServer server;
	private Context app = RuntimeEnvironment.getApplication();

	@After
	public void StopServer() {
		server.Stop();
	}

	/**
	 * The news server answers through News.UPDATE_URL (its host is 127.0.0.1 by the test JVM's
	 * jdk.net.hosts.file); the app starts, and its CheckNews task is awaited.
	 */
	private void StartWithNews(long storedNumber, String number, String text) throws Exception {
		server = new NewsServer(80, Map.of("en", new String[] { number, text }));
		// commit writes synchronously, so the stored number is in place before the activity reads
		// it.
		app.getSharedPreferences("KeksActivity", Context.MODE_PRIVATE).edit().putLong("news_number", storedNumber).commit();
		KeksActivityTest.Start();
		CountDownLatch done = new CountDownLatch(1);
		// The serial executor runs tasks one at a time, so this countdown runs only after the
		// tasks queued before it, such as the news check, have finished; 20 s bounds the wait.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(20, TimeUnit.SECONDS));
		// Idling the main looper delivers the finished task's result, which is where the dialog is
		// shown.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void NewerNewsShowsTheDialogAndClosingPostsNotification0() throws Exception {
		StartWithNews(5, "7", "Two new games!");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Two new games!", ((TextView) dialog.findViewById(R.id.news)).getText().toString());
		// Served 7 beats stored 5, so 7 is saved and the same news will not show again.
		assertEquals(7, app.getSharedPreferences("KeksActivity", Context.MODE_PRIVATE).getLong("news_number", 0));

		dialog.findViewById(R.id.close_button).performClick();
		assertFalse(dialog.isShowing());
		// Closing posts notification id 0 with the news text, opening the store page.
		Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
		assertEquals("Two new games!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(AndroidMarket.URL_FOR_MARKET, shadowOf(notification.contentIntent).getSavedIntent().getDataString());
	}

	@Test
	public void NewsNotAboveTheStoredNumberShowsNothing() throws Exception {
		// A served number equal to the stored one counts as not newer.
		StartWithNews(7, "7", "Old news");
		assertNull(ShadowDialog.getLatestDialog());
	}
}
