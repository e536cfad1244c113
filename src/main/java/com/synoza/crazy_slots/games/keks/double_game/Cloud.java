/*
 * Plays a timed pop-up in which three cloud layers appear one by one, then a win or loss cloud.
 * After that, everything hides and the stored callback fires. ShowWin or ShowLoss arms the
 * sequence, Update moves it on each time the interval runs out, and Stop cancels it without
 * calling back.
 */
package com.synoza.crazy_slots.games.keks.double_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Cloud extends ItemsContainer {
    /**
     * Durations are counted in delta × 1000, so they are thousandths of delta's unit; each early
     * step takes 100 and the final win or loss cloud stays for 1500, about 1800 in total before
     * the callback.
     */
    final float INTERVAL = 100;
    final float LAST_INTERVAL = 1500;

    StaticItem cloud[] = new StaticItem[3];
    StaticItem cloudWin;
    StaticItem cloudLoss;

    ItemCallback callback;

    float interval = 0;
    boolean show = false;
    boolean win = false;

    public Cloud(){
        ResourceManager resources = Cuc.Resources();

        cloud[0] = new StaticItem(resources.GetSprite("games/keks", "cloud", 1));
        cloud[1] = new StaticItem(resources.GetSprite("games/keks", "cloud", 2));
        cloud[2] = new StaticItem(resources.GetSprite("games/keks", "cloud", 3));
        cloudWin = new StaticItem(resources.GetSprite("games/keks", "cloud-win"));
        cloudLoss= new StaticItem(resources.GetSprite("games/keks", "cloud-loss"));

        // Each layer sits 3 further along both axes than the one before; the win and loss clouds
        // share the last spot at (9, 9).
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

    private void HideAll(){
        cloud[0].visible = false;
        cloud[1].visible = false;
        cloud[2].visible = false;
        cloudWin.visible = false;
        cloudLoss.visible = false;
    }

    public void ShowWin(ItemCallback callback){
        this.callback = callback;
        HideAll();
        show = true;
        win = true;
        interval = INTERVAL;
        cloud[0].visible = true;
    }

    public void ShowLoss(ItemCallback callback){
        this.callback = callback;
        show = true;
        win = false;
        interval = INTERVAL;
        cloud[0].visible = true;
    }

    public void Stop(){
        show = false;
        HideAll();
    }

    @Override
    public void Update(float delta) {
        if(!show){
            return;
        }
        // With a delta of 0.016, each frame removes 16, so 100 runs out on the seventh frame (4
        // left after six, then −12).
        interval -= delta * 1000;
        if(interval > 0){
            return;
        }
        // The current stage is read from which clouds are visible, checked from the last stage to
        // the first.
        if(cloudWin.visible || cloudLoss.visible){
            // show is cleared before the callback runs, so the callback can start a new sequence.
            show = false;
            HideAll();
            if(callback != null) {
                callback.Event(0);
            }
        }else if(cloud[2].visible){
            if(win) {
                cloudWin.visible = true;
            }else{
                cloudLoss.visible = true;
            }
            // Any overshoot below zero is dropped; the next step always gets the full constant.
            interval = LAST_INTERVAL;
        }else if(cloud[1].visible){
            cloud[2].visible = true;
            interval = INTERVAL;
        }else{
            cloud[1].visible = true;
            interval = INTERVAL;
        }
    }
}
