/*
 * Holds the credit balance, clamps it at zero on every change, saves it under "credits" and then
 * notifies subscribers. Set and Add are synchronized; Get and Check read the field without
 * locking.
 */
package com.synoza.crazy_slots.data;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.Publisher;

public class Money
{
  private long value = 0;
  private Publisher pub = new Publisher();

  public void Subscribe(Publisher.Notification notif)
  {
    pub.Subscribe(notif);
  }

  private void Save()
  {
    Cuc.Prefs().PutLong("credits", value);
  }

  public synchronized void Set(long value)
  {
    this.value = value;
    if(this.value < 0) this.value = 0;
    Save();
    pub.Notify();
  }

  public synchronized void Add(long amount)
  {
    this.value += amount;
    if(this.value < 0) this.value = 0;
    Save();
    pub.Notify();
  }

  public long Get()
  {
    return value;
  }

  /**
   * A stake equal to the balance passes.
   */
  public boolean Check(int stake)
  {
    return value >= stake;
  }
}
