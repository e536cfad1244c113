/*
 * Exchanges an auth token for a session cookie, then fetches one line of text from the service and
 * reports it through a callback. StartRequest stores the callback and starts GetCookieTask off the
 * UI thread. The task calls the login endpoint with redirects turned off. Only on a 302 reply does
 * it look for an ACSID cookie and then request the service page. Each path ends in a callback that
 * carries either the first response line or RESULT_UNKNOWN, and it runs on the task's background
 * thread.
 */
package com.synoza.Auth;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpRequest
{
	/**
	 * Of these values, the class itself sends only RESULT_UNKNOWN; a successful request passes the
	 * server's raw first line instead.
	 */
	public static final String RESULT_NOTAUTH	= "NOTAUTH";
	public static final String RESULT_BONUS		= "BONUS";
	public static final String RESULT_UNKNOWN	= "UNKNOWN";
	public static final String RESULT_FAIL 		= "FAIL";

	/**
	 * Used twice: as the continue target of the login URL and as the path of the service request.
	 */
	private static String SERVICE_NAME = "keks";
	
	public interface HttpRequestCallback
	{
		public void Event(String result);
	}
	
	
	/**
	 * One client serves both requests, so the cookie stored during login goes out with the service
	 * request.
	 */
	private DefaultHttpClient httpClient;
	/**
	 * Shared with the running task; each StartRequest overwrites it, so the latest caller's
	 * callback is the one every task uses.
	 */
	private HttpRequestCallback endCallback;
	
	
	
	public HttpRequest()
	{
		httpClient = new DefaultHttpClient(); 
		endCallback = null;
	}
	
	/**
	 * Returns at once; the key goes into the auth query value as given, with no encoding.
	 */
	public void  StartRequest(String key, HttpRequestCallback callback)
	{
		endCallback = callback;
		new GetCookieTask().execute(key);
	}
	
	private class GetCookieTask extends AsyncTask<String, String, Void>
	{
	    @Override
	    protected Void doInBackground(String... token)
	    {
	    	try
	    	{
	               // With redirects off, the 302 comes back to this code instead of being
	               // followed, and the cookie is then read from the client's store.
	               httpClient.getParams().setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);
	               HttpGet httpget = new HttpGet("https://game-server.example/_ah/login?continue=https://game-server.example/"+SERVICE_NAME+"&auth=" + token[0]);
	               HttpResponse resp = httpClient.execute(httpget);
	               
	               // Any other status, including 200, counts as failure.
	               if (resp.getStatusLine().getStatusCode()==HttpStatus.SC_MOVED_TEMPORARILY)
	               {
	                  // The login redirect sets the session cookie needed for the service request
	                  Iterator<Cookie> cookieIterator = httpClient.getCookieStore().getCookies().iterator();
	                  while (cookieIterator.hasNext())
	                  {
	                     Cookie cookie = cookieIterator.next();
	                     // The name is matched case-insensitively, and the first match decides the
	                     // result.
	                     if (cookie.getName().equalsIgnoreCase("ACSID"))
	                     {
	                        HttpGet request = new HttpGet("https://game-server.example/"+SERVICE_NAME);
	                        resp = httpClient.execute(request);      
	                        
	                        // Only the first line is read, and the stream is closed before the
	                        // callback runs.
	                        BufferedReader r = new BufferedReader(new InputStreamReader(resp.getEntity().getContent()));
	                        String line = r.readLine();
	                        r.close();
	                        if (line!=null)
	                        {
	                        	endCallback.Event(line);
	                        	return null;
	                        }
	                        else
	                        {
	                        	endCallback.Event(RESULT_UNKNOWN);
	                        	return null;
	                        }	
	                        
	                     }
	                  }
	                  endCallback.Event(RESULT_UNKNOWN);
	               }
	               else
	               {
                	  endCallback.Event(RESULT_UNKNOWN);
	               }
	    	}
	    	catch (Exception e)
	    	{
            	// Any exception becomes RESULT_UNKNOWN, from a network error to a response with no
            	// body.
            	endCallback.Event(RESULT_UNKNOWN);
	    	}
	    	return null;
	    }
	}

	
	
}
