package com.synoza.Billing;

public class Products
{
	public static final String CREDITS_500 		= "com.synoza.keks.credits500";
	public static final String CREDITS_1500 	= "com.synoza.keks.credits1500";
	public static final String CREDITS_3000 	= "com.synoza.keks.credits3000";
	public static final String CREDITS_5000 	= "com.synoza.keks.credits5000";
	public static final String CREDITS_10000 	= "com.synoza.keks.credits10000";
}
