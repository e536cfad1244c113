/*
 * Builds and posts one notification with the given ticker, title and text, stamped with the time
 * of the call. The tap target is a view intent for AndroidMarket.URL_FOR_MARKET when market is
 * true, otherwise KeksActivity. Posting under the caller's id replaces any notification already
 * shown with that id.
 */
package com.synoza.notif;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.synoza.keks.KeksActivity;
import com.synoza.keks.R;
import com.synoza.system.AndroidMarket;

public class Notif {

	public static void SendNotif(Context context, int id, CharSequence ticker, CharSequence title, String text, boolean market) {
		long when = System.currentTimeMillis();
		
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Notification.Builder notificationBuilder = new Notification.Builder(context);
		// From API 26 a notification with no channel is not shown, so the "keks" channel is
		// registered before the builder is bound to it.
		if(Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(new NotificationChannel("keks", News.TITLE, NotificationManager.IMPORTANCE_DEFAULT));
			notificationBuilder.setChannelId("keks");
		}
		Intent notificationIntent;
		if(market) {
			notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AndroidMarket.URL_FOR_MARKET));
		}else{
			notificationIntent = new Intent(context, KeksActivity.class);
		}
		// Request code 0 and only FLAG_IMMUTABLE, so equal intents share one PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
		
		notificationBuilder.setSmallIcon(R.drawable.icon)
			.setTicker(ticker)
			.setWhen(when)
			.setContentIntent(contentIntent)
			.setContentTitle(title)
			.setContentText(text);
		
		notificationManager.notify(id, notificationBuilder.build());
	}
	
}
