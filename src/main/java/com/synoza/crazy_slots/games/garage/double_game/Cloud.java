/*
 * Plays a timed cloud sequence for the double game. After ShowWin or ShowLoss, one cloud puff
 * appears, then a second and a third 100 ms apart, then the win or loss sprite for 1.5 s. After
 * that everything hides and the stored callback fires. Update drives the steps by counting
 * interval down, and the visible sprites mark the current stage. Stop ends the sequence without
 * firing the callback.
 */
package com.synoza.crazy_slots.games.garage.double_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Cloud extends ItemsContainer {

    final float INTERVAL=100;
    final float LAST_INTERVAL=1500;
    StaticItem cloud[]=new StaticItem[3];
    StaticItem cloudWin;
    StaticItem cloudLoss;

    boolean show=false;
    boolean win=false;

    ItemCallback callback;

    float interval=0;

    public Cloud(ResourceManager rm){
        cloud[0]=new StaticItem(rm.GetSprite("games/garage","cloud",1));
        cloud[1]=new StaticItem(rm.GetSprite("games/garage","cloud",2));
        cloud[2]=new StaticItem(rm.GetSprite("games/garage","cloud",3));
        cloudWin=new StaticItem(rm.GetSprite("games/garage","cloud-win"));
        cloudLoss=new StaticItem(rm.GetSprite("games/garage","cloud-loss"));

        // Each layer sits 3 units further along both axes than the one before, so the puffs and
        // the result sprite step diagonally; the win and loss sprites share one spot.
        cloud[1].x=3;
        cloud[1].y=3;
        cloud[2].x=cloud[1].x+3;
        cloud[2].y=cloud[1].y+3;
        cloudWin.x=cloud[2].x+3;
        cloudWin.y=cloud[2].y+3;
        cloudLoss.x=cloudWin.x;
        cloudLoss.y=cloudWin.y;

        AddItem(cloud[0]);
        AddItem(cloud[1]);
        AddItem(cloud[2]);
        AddItem(cloudWin);
        AddItem(cloudLoss);
        HideAll();
    }

    private void HideAll(){
        cloud[0].visible=false;
        cloud[1].visible=false;
        cloud[2].visible=false;
        cloudWin.visible=false;
        cloudLoss.visible=false;
    }

    public void ShowWin(ItemCallback c){
        callback=c;
        HideAll();
        show=true;
        win=true;
        interval=INTERVAL;
        cloud[0].visible=true;
    }

    public void ShowLoss(ItemCallback c){
        callback=c;
        show=true;
        win=false;
        interval=INTERVAL;
        cloud[0].visible=true;
    }

    public void Stop(){
        show=false;
        HideAll();
    }

    @Override
    public void Update(float delta) {
        if (show){
            // delta is in seconds, while the intervals are in milliseconds.
            interval-=delta*1000;
            if (interval<=0){
                // Stages are tested from last to first because earlier puffs stay visible, and
                // testing cloud[1] first would never advance past it. Timeline from the start: 100
                // ms second puff, 200 ms third puff, 300 ms result, 1800 ms hide and callback.
                if (cloudWin.visible||cloudLoss.visible){
                    show=false;
                    HideAll();
                    if(callback!=null) {
                        callback.Event(0);
                    }
                }else if(cloud[2].visible){
                    if (win){
                        cloudWin.visible=true;
                    }else{
                        cloudLoss.visible=true;
                    }
                    interval=LAST_INTERVAL;
                }else if (cloud[1].visible){
                    cloud[2].visible=true;
                    interval=INTERVAL;
                }else {
                    cloud[1].visible = true;
                    interval = INTERVAL;
                }
            }
        }
    }
}
