/*
 * Counts down a number of seconds, shows what is left as hh:mm:ss, and calls a stop callback at
 * zero. Start stores the seconds and arms a one-second PauseItem. Each tick runs Countdown, which
 * decrements and redraws, then either arms the pause again or stops and fires the callback.
 */
package com.synoza.crazy_slots.lobby.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ItemsContainer;
import com.synoza.items.PauseItem;
import com.synoza.items.types.ItemCallback;

public class BonusTimer extends ItemsContainer {
    private long time = 0;
    private StringBuilder sb = new StringBuilder();
    private CenteredText info = new CenteredText(Cuc.Resources().GetFont("f-normal"));
    private PauseItem timer;
    private ItemCallback stopCallback;
    private ItemCallback timerCallback;

    public BonusTimer(ItemCallback stopCallback) {
        info.SetColor(new Color(1, 1,0.8f,1));
        timer = new PauseItem();
        this.stopCallback = stopCallback;

        timerCallback = new ItemCallback() {
            @Override
            public void Event(long value) {
                Countdown();
            }
        };

        AddItem(info);
        AddItem(timer);
    }

    public void Start(final long timeRemaining) {
        time = timeRemaining;
        timer.Pause(1000, timerCallback);
    }

    /**
     * The decrement comes before the display, so Start(3600) first shows 00:59:59. A start value
     * of zero or less stops on the first tick.
     */
    private void Countdown() {
        time--;
        UpdateInfo();
        if (time <= 0) {
            timer.Stop();
            stopCallback.Event(0);

        } else {
            timer.Pause(1000, timerCallback);
        }
    }

    private void UpdateInfo() {
        info.SetText(GetTimeString());
    }

    /**
     * Example: 3725 seconds gives hours 1, then 125 / 60 = 2 minutes and 125 % 60 = 5 seconds,
     * producing "01:02:05". Hours are not wrapped, so 100 or more print three digits.
     */
    private String GetTimeString() {
        // One builder is cleared and reused on every tick.
        sb.setLength(0);
        long hours = time / 3600;
        if (hours < 10)
            sb.append("0");
        sb.append(hours);
        sb.append(":");
        long minutes = time % 3600;
        minutes /= 60;
        if (minutes < 10)
            sb.append("0");
        sb.append(minutes);
        sb.append(":");
        long seconds = (time % 3600) % 60;
        if (seconds < 10)
            sb.append("0");
        sb.append(seconds);

        return sb.toString();
    }
}
