/*
 * Lets shared code ask a yes/no question or offer sharing without knowing the platform; code
 * reaches it through Cuc.Dialogs().
 */
package com.synoza.crazy_slots;

import com.synoza.items.types.ItemCallback;

/**
 * The platform's dialogs, handed to Cuc by the start. The yes/no answer's callback runs on the
 * game thread; either callback may be null.
 */
public interface Dialogs
{
  public void ShowYesNoDialog(String text, ItemCallback yes, ItemCallback no);
  public void ShowShareList(String text, String picture);
}
