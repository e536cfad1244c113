/*
 * Fetches a language-specific news message and shows it in a dialog when its number beats the one
 * saved. CheckNews reads the saved number from the activity's private preferences and starts
 * CheckServer, which downloads two lines off the UI thread and filters them. Its UI-thread step
 * saves the new number, then ShowNewsDialog opens the dialog. Closing the dialog re-posts the text
 * through Notif with its market option.
 */
package com.synoza.notif;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.synoza.crazy_slots.Cuc;
import com.synoza.keks.R;
import com.synoza.resource.strings.Strings;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class News {
	private static final String UPDATE_URL = "http://game-news.example/news?lang=";
	
	private static final String PARAM_NEWS_NUMBER = "news_number";
	
	/**
	 * A server number must exceed both this floor and the saved one, so numbers 0 through 4 are
	 * never shown.
	 */
	private static final int NEWS_NUMBER = 4;
	
	/**
	 * Shared with Notif and NotifAlarmReceiver; Notif also uses TITLE as the channel name.
	 */
	public static final CharSequence TICKER = "Keks Slot Machine!";
	public static final CharSequence TITLE = "Keks Slot Machine.";
	
	private Activity context;
	
	public News(Activity context) {
		this.context = context;
	}
	
	/**
	 * Call on the UI thread, as AsyncTask.execute requires. A missing key reads as 0, and the same
	 * prefs object goes to the task so the number is written back where it was read.
	 */
	public void CheckNews() {
		SharedPreferences prefs = context.getPreferences(Context.MODE_PRIVATE);
		Configuration conf = context.getResources().getConfiguration();
		String lang = Strings.CheckLanguageSupport(conf.locale.getLanguage());
		
		new CheckServer(context, lang, prefs.getLong(PARAM_NEWS_NUMBER, 0), prefs).execute();
	}
	
	private class CheckServer extends AsyncTask<Void, Void, String> {
		private Context context;
		private String lang;
		private SharedPreferences prefs;
		
		/**
		 * Starts as the saved value and takes the server's only when the news qualifies, which
		 * onPostExecute then saves.
		 */
		private long newsNumber;
		private long serverNewsNumber;
		
		public CheckServer(Context context, String lang, long newsNumber, SharedPreferences prefs) {
			this.context = context;
			this.lang = lang;
			this.newsNumber = newsNumber;
			this.prefs = prefs;
		}
		
		@Override
		protected String doInBackground(Void... params) {
			String news = "";
			String url = UPDATE_URL + lang;
			try{
				HttpClient httpclient = new DefaultHttpClient();
				HttpGet httpget = new HttpGet(url);
				HttpResponse response = httpclient.execute(httpget);
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				// First line is the news number, second line is the news text
				String numberLine = reader.readLine();
				news = reader.readLine();
				reader.close();
				httpclient.getConnectionManager().shutdown();
				// Parsed after both lines are read. A missing or non-numeric first line, or a
				// network failure, leaves serverNewsNumber at 0, which fails the check below.
				serverNewsNumber = Integer.parseInt(numberLine);
			} catch (Exception ex) {
				Log.i("DEBUG", "News ex: " + ex.getMessage());
			}
			Log.i("DEBUG", "Numbers: " + serverNewsNumber + " " + newsNumber);
			
			// Example: saved 5, server 7 and text "Hi" returns the text with newsNumber 7; server
			// 4 over saved 0 returns null, as does a reply with no second line.
			if(serverNewsNumber > newsNumber && serverNewsNumber > NEWS_NUMBER && news != null && news.length() > 0) {
				newsNumber = serverNewsNumber;
				return news;
			}
			
			return null;
		}
		
	    @Override
	    protected void onPostExecute(String news) {
	    	if(news == null) return;
	    	
	    	try{
	    		// Saved before the dialog opens, so if ShowNewsDialog throws, the same news is
	    		// still not offered again.
	    		prefs.edit().putLong(PARAM_NEWS_NUMBER, newsNumber).commit();
	    		ShowNewsDialog(news);
	    	}catch (Exception ex) {
	    		Log.i("DEBUG", "News::onPostExecute ex: " + ex.getMessage());
	    	}
	    }
	}
	
	@SuppressWarnings("deprecation")
	public void ShowNewsDialog(final String news) {
		final Dialog dialog = new Dialog(context, R.style.CucBannerDialog);
		// Must precede setContentView, which Android requires for window features.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.google_play_dialog);
		
		Button goButton = dialog.findViewById(R.id.go_button);
		Button closeButton = dialog.findViewById(R.id.close_button);
		TextView newsView = dialog.findViewById(R.id.news);
		newsView.setSingleLine(false);
		newsView.setText(news);
		
		goButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	try{
	        		dialog.dismiss();
	        		Cuc.Market().GoToAppPage();
	        	}catch (Exception ex) {}
	        }
		});
		
		closeButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	try{
	        		dialog.dismiss();
	        		SendNewsNotif(context, news);
	        	}catch (Exception ex) {}
	        }
		});
		
		dialog.show();
	}
	
	/**
	 * Id 0, so each news notification replaces the last one, apart from the bonus notification's
	 * id 1.
	 */
	private void SendNewsNotif(Context context, String msg) {
		Notif.SendNotif(context, 0, TICKER, TITLE, msg, true);
	}
}
