/*
 * Store actions that shared code calls through Cuc.Market().
 */
package com.synoza.crazy_slots;

/**
 * The platform's store, handed to Cuc by the start: the list of credit packs to buy, and the
 * app's page in the store.
 */
public interface Market
{
  public void ShowProductsList();
  public void GoToAppPage();
}
