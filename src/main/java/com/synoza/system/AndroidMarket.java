package com.synoza.system;

/**
 * The app's page in the store: what the rate window, the news dialog and the news notification
 * open.
 */
public class AndroidMarket {
	public static final String URL_FOR_MARKET = "https://play.google.com/store/apps/details?id=com.synoza.keks";
}
