/*
 * Lists the ids of the credit packs sold through billing and works out each pack's credit amount
 * from its id.
 */
package com.synoza.Billing;

public class Products
{
	public static final String CREDITS_500 		= "com.synoza.keks.credits500";
	public static final String CREDITS_1500 	= "com.synoza.keks.credits1500";
	public static final String CREDITS_3000 	= "com.synoza.keks.credits3000";
	public static final String CREDITS_5000 	= "com.synoza.keks.credits5000";
	public static final String CREDITS_10000 	= "com.synoza.keks.credits10000";

	/** The credit packs in the order the products list shows them. */
	public static final String[] ALL = { CREDITS_500, CREDITS_1500, CREDITS_3000, CREDITS_5000, CREDITS_10000 };

	/** The credits a pack gives: the number its id ends with. */
	public static int Credits(String productId)
	{
		// For "com.synoza.keks.credits1500", lastIndexOf gives the start of "credits", adding its
		// 7 letters skips past it, and "1500" parses to 1500; an id without a number there throws
		// NumberFormatException.
		return Integer.parseInt(productId.substring(productId.lastIndexOf("credits") + 7));
	}
}
