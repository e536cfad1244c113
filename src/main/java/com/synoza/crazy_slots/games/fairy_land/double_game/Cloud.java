/*
 * Plays a short cloud animation ending in a win or loss cloud, then reports back. ShowWin or
 * ShowLoss stores a callback and shows the first cloud. Each Update counts down in milliseconds
 * and, when the count runs out, reveals the next of three stacked clouds, then the result cloud.
 * After that it hides everything and calls the callback with 0. Stop ends the sequence without
 * calling back.
 */
package com.synoza.crazy_slots.games.fairy_land.double_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Cloud extends ItemsContainer {

  ItemCallback callback;
  /**
   * Milliseconds between cloud steps; the result cloud stays for LAST_INTERVAL, so a full run
   * lasts about 100 + 100 + 100 + 1500 = 1800 ms.
   */
  final float INTERVAL = 100.0f;
  final float LAST_INTERVAL = 1500.0f; 
  StaticItem [] cloud = new StaticItem[3];
  boolean show = false;
  boolean win = false;
  float   interval = 0;
  StaticItem cloudWin;
  StaticItem cloudLoss;
  
  public Cloud() {
    ResourceManager res = Cuc.Resources();
    cloud[0] = new StaticItem(res.GetSprite("games/fairy_land", "cloud", 1));
    cloud[1] = new StaticItem(res.GetSprite("games/fairy_land", "cloud", 2));
    cloud[2] = new StaticItem(res.GetSprite("games/fairy_land", "cloud", 3));
    cloudWin = new StaticItem(res.GetSprite("games/fairy_land", "cloud-win"));
    cloudLoss = new StaticItem(res.GetSprite("games/fairy_land", "cloud-loss"));

    // Each later layer sits 3 units further right and down than the one before, so the win and
    // loss clouds share the spot (9, 9).
    cloud[1].x = 3.0f;
    cloud[1].y = 3.0f;
    cloud[2].x = cloud[1].x + 3;
    cloud[2].y = cloud[1].y + 3;
    cloudWin.x = cloud[2].x + 3;
    cloudWin.y = cloud[2].y + 3;
    cloudLoss.x = cloudWin.x;
    cloudLoss.y = cloudWin.y;
  
    AddItem(cloud[0]);
    AddItem(cloud[1]);
    AddItem(cloud[2]);
    AddItem(cloudWin);
    AddItem(cloudLoss);

    HideAll();
  }

  private void HideAll() {
    cloud[0].visible = false;
    cloud[1].visible = false;
    cloud[2].visible = false;
    cloudWin.visible = false;
    cloudLoss.visible = false;
  }

  public void ShowWin(ItemCallback callback) {
    this.callback = callback;
    HideAll();
    show = true;
    win = true;
    interval = INTERVAL;
    cloud[0].visible = true;
  }

  public void ShowLoss(ItemCallback callback) {
    this.callback = callback;
    show = true;
    win = false;
    interval = INTERVAL;
    cloud[0].visible = true;
  }

  public void Stop() {
    show = false;
    HideAll();
  }

  @Override
  public void Update(float delta) {
    if (show) {
      // delta is scaled by 1000 to milliseconds; any overshoot below zero is dropped because each
      // step resets interval to a fixed value.
      interval -= (delta * 1000);
      if (interval <= 0) {
        // Earlier clouds stay visible, so the furthest stage reached must be tested first.
        if (cloudWin.visible || cloudLoss.visible) {
          show = false;
          HideAll();
          if (callback != null) callback.Event(0);
        } else if (cloud[2].visible) {

          if (win) {
            cloudWin.visible = true;
          } else {
            cloudLoss.visible = true;
          }
          interval = LAST_INTERVAL;  
        } else if (cloud[1].visible) {
          cloud[2].visible = true;
          interval = INTERVAL;
        } else {
          cloud[1].visible = true;
          interval = INTERVAL;
        }
      }
    }
  }

 }
