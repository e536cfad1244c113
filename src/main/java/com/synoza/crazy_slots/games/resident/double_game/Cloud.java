/*
 * Plays a short cloud sequence that ends on a win or loss picture and then reports completion.
 * ShowWin or ShowLoss stores the callback, arms the timer and shows the first cloud. After that,
 * each Update counts down elapsed milliseconds and, whenever the count reaches zero, shows the
 * next stage: second cloud, third cloud, then the result image held for LAST_INTERVAL. When the
 * result image's time runs out, every layer is hidden, show is cleared and the callback fires
 * once. Stop ends the sequence without calling back.
 */
package com.synoza.crazy_slots.games.resident.double_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class Cloud extends ItemsContainer {
    /**
     * Times are in milliseconds: 100 ms per cloud stage, then 1500 ms on the result image, so
     * callback follows about 1800 ms after ShowWin or ShowLoss.
     */
    final float INTERVAL = 100f;
    final float LAST_INTERVAL = 1500f;

    StaticItem[] cloud = new StaticItem[3];
    StaticItem cloudWin;
    StaticItem cloudLoss;

    boolean show = false;
    boolean win = false;
    float interval = 0;
    ItemCallback callback;

    public Cloud() {
        cloud[0] = new StaticItem(Cuc.Resources().GetSprite("games/resident", "cloud", 1));
        cloud[1] = new StaticItem(Cuc.Resources().GetSprite("games/resident", "cloud", 2));
        cloud[2] = new StaticItem(Cuc.Resources().GetSprite("games/resident", "cloud", 3));
        cloudWin = new StaticItem(Cuc.Resources().GetSprite("games/resident", "cloud-win"));
        cloudLoss = new StaticItem(Cuc.Resources().GetSprite("games/resident", "cloud-loss"));

        // Each layer sits 3 units right of and below the one before it, and the win and loss
        // images share one spot.
        cloud[1].x = 3;
        cloud[1].y = 3;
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
        show= false;
        HideAll();
    }

    @Override
    public void Update(float deltaTime) {
        if (show) {
            // deltaTime is taken as seconds and scaled to milliseconds; at 60 FPS about 16.7 ms
            // passes per frame, so one 100 ms stage lasts roughly six frames.
            interval -= deltaTime * 1000;
            if (interval <= 0) {
                // The next stage is picked from which layers are already visible, checking the
                // last stage first, so no separate step counter is needed.
                if (cloudWin.visible || cloudLoss.visible) {
                    show = false;
                    HideAll();
                    if (callback != null)
                        callback.Event(0);
                }
                else if (cloud[2].visible) {
                    if (win)
                        cloudWin.visible = true;
                    else
                        cloudLoss.visible = true;

                    interval = LAST_INTERVAL;
                }
                else if (cloud[1].visible) {
                    cloud[2].visible = true;
                    interval = INTERVAL;
                }
                else {
                    cloud[1].visible = true;
                    interval = INTERVAL;
                }
            }
        }
    }
}
