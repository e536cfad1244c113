/*
 * Buy hands productId to BillingStandIn.Purchase with a callback, and its Paid(id) looks up the
 * credits for the id that comes back and adds them to the money in Cuc's shared Data.
 */
package com.synoza.crazy_slots;

import com.badlogic.gdx.Gdx;
import com.synoza.Billing.Products;
import com.synoza.stubs.BillingStandIn;

/**
 * What follows a pick from the products list, whichever platform showed the list: the billing
 * stand-in is asked, and a paid pack adds exactly its credits, on the game thread.
 */
public class Buying
{
  public static void Buy(String productId)
  {
    BillingStandIn.Purchase(productId, new BillingStandIn.PurchaseCallback()
    {
      @Override
      public void Paid(final String id)
      {
        // The addition is posted so it runs on the render thread before a later frame, whatever
        // thread Paid is called on.
        Gdx.app.postRunnable(new Runnable()
        {
          @Override
          public void run()
          {
            Cuc.GetData().money.Add(Products.Credits(id));
          }
        });
      }
    });
  }
}
