/*
 * A rating prompt on GSWindow with five star images in a row, a text line and a rate button.
 * Pressing the button stores 0 under the "show-rate-window" preference, then opens the app's store
 * page. The close button and the window position come from GSWindow.
 */
package com.synoza.crazy_slots.lobby.windows;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

public class RateWindow extends GSWindow {
    private StaticItem[] stars;
    private ClickableItem rateButton;
    private CenteredText info;

    public RateWindow() {
        stars = new StaticItem[5];
        float starX = 65;
        // Stars are placed 30 apart starting at 65, so they land at 65, 95, 125, 155 and 185, all
        // at height 43.
        for (int i = 0; i < stars.length; i++) {
            stars[i] = new StaticItem(Cuc.Resources().GetSprite("lobby", "rate-star"));
            stars[i].x = starX;
            stars[i].y = 43;
            starX += 30;
            AddItem(stars[i]);
        }
        rateButton = new ClickableItem(Cuc.Resources().GetLangSprite("button-rate"), new ItemCallback() {
            @Override
            public void Event(long value) {
                Cuc.Prefs().PutLong("show-rate-window", 0l);
                Cuc.Market().GoToAppPage();
            }
        });

        info =  new CenteredText(Cuc.Resources().GetFont("f-normal"));
        info.SetColor(Color.WHITE);
        info.SetScale(0.9f);

        AddItem(rateButton);
        AddItem(info);
        rateButton.x = 100;
        rateButton.y = 7;
        info.x = 135;
        info.y = 120;
        // The text is set once here, and this class offers no way to change it.
        info.SetText(Strings.Get("like-game"));
    }
}
