/*
 * The pay switch is one static flag shared by all callers until reset.
 */
package com.synoza.stubs;

/**
 * Stand-in for the store's billing service, which is not rebuilt: a purchase answers unpaid, so
 * nothing is charged and no credits come. Only a test's own call to SetPaysForTest(true) makes it
 * answer paid.
 */
public class BillingStandIn
{
  public interface PurchaseCallback
  {
    public void Paid(String productId);
  }

  private static boolean pays = false;

  public static void SetPaysForTest(boolean value)
  {
    pays = value;
  }

  /**
   * Answers at once: calls paid only when a test made the stand-in pay.
   */
  public static void Purchase(String productId, PurchaseCallback paid)
  {
    if(pays && paid != null) paid.Paid(productId);
  }
}
