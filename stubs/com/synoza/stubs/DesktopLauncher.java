/*
 * main gives a new Cuc a Market and Dialogs that work on the console. Each question runs on its
 * own thread, which locks the shared reader so that prompts and replies do not interleave. Yes/no
 * answers are posted back to the game thread as Event(0). Products are listed from 1, so a typed
 * number n picks index n-1.
 */
package com.synoza.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.synoza.Billing.Products;
import com.synoza.crazy_slots.Buying;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.Dialogs;
import com.synoza.crazy_slots.Market;
import com.synoza.items.types.ItemCallback;
import com.synoza.system.AndroidMarket;

/**
 * Stand-in for the phone: runs the real Cuc in a 720x480 desktop window. The device's yes/no
 * dialog and the products list ask on the console (stdin); the share list and the store page are
 * printed. A pick goes to BillingStandIn, which answers unpaid.
 */
public class DesktopLauncher
{
  private static final BufferedReader console = new BufferedReader(new InputStreamReader(System.in));

  /** Asks on the console off the game thread; a closed console answers null. */
  private static void Ask(final String question, final Answer answer)
  {
    new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        String line;
        synchronized(console)
        {
          System.out.println(question);
          try { line = console.readLine(); } catch(IOException e) { line = null; }
        }
        answer.Given(line == null ? null : line.trim());
      }
    }).start();
  }

  private interface Answer
  {
    public void Given(String line);
  }

  private static void RunOnGameThread(final ItemCallback callback)
  {
    if(callback == null) return;
    Gdx.app.postRunnable(new Runnable()
    {
      @Override
      public void run()
      {
        callback.Event(0);
      }
    });
  }

  public static void main(String[] args)
  {
    Market market = new Market()
    {
      @Override
      public void ShowProductsList()
      {
        StringBuilder list = new StringBuilder("Credit packs:");
        for(int i = 0; i < Products.ALL.length; i++)
          list.append("\n  ").append(i + 1).append(") ").append(Products.Credits(Products.ALL[i])).append(" credits");
        list.append("\nPick a number (anything else cancels):");
        Ask(list.toString(), new Answer()
        {
          @Override
          public void Given(String line)
          {
            int pick;
            try { pick = Integer.parseInt(line) - 1; } catch(NumberFormatException | NullPointerException e) { return; }
            if(pick < 0 || pick >= Products.ALL.length) return;
            Buying.Buy(Products.ALL[pick]);
            System.out.println("Asked billing for " + Products.ALL[pick] + "; credits come only if it answers paid.");
          }
        });
      }

      @Override
      public void GoToAppPage()
      {
        System.out.println("Store page: " + AndroidMarket.URL_FOR_MARKET);
      }
    };

    Dialogs dialogs = new Dialogs()
    {
      @Override
      public void ShowYesNoDialog(String text, final ItemCallback yes, final ItemCallback no)
      {
        Ask(text + " [y/n]", new Answer()
        {
          @Override
          public void Given(String line)
          {
            RunOnGameThread(line != null && line.toLowerCase().startsWith("y") ? yes : no);
          }
        });
      }

      @Override
      public void ShowShareList(String text, String picture)
      {
        System.out.println("Share: " + text + " | picture: " + picture);
      }
    };

    Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
    config.setTitle("Keks");
    config.setWindowedMode(720, 480);
    new Lwjgl3Application(new Cuc(market, dialogs), config);
  }
}
