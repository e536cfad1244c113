/*
 * A share window on GSWindow that offers four fixed share variants. Each Share_ method sets the
 * icon sprite, a message from the string table and a picture address. It then calls Show, which
 * copies the message into the text label and asks the screen manager to display this window. The
 * tell button sends the stored message and picture to the share dialog list, so it shares whatever
 * the most recent Share_ call set.
 */
package com.synoza.crazy_slots.lobby.windows;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

public class ShareWindow extends GSWindow {
    private final String share_500_url = "http://cdn7.appsmail.ru/hosting/APP_ID/500ws.png";
    private final String share_1000_url = "http://cdn8.appsmail.ru/hosting/APP_ID/1000ws.png";
    private final String share_bonus_url = "http://cdn9.appsmail.ru/hosting/APP_ID/bonusws.png";
    private final String share_tell_url = "http://cdn1.appsmail.ru/hosting/APP_ID/share-tell_1.png";
    private StaticItem icon;
    private Sprite share_500;
    private Sprite share_1000;
    private Sprite share_bonus;
    private Sprite share_tell;
    private ClickableItem tellButton;
    private CenteredText text;
    private String message;
    private String picture;

    public ShareWindow() {
        icon = new StaticItem(null);

        // The four icon sprites are loaded once here and reused on every call.
        share_500 = Cuc.Resources().GetSprite("lobby", "share-500");
        share_1000 = Cuc.Resources().GetSprite("lobby", "share-1000");
        share_bonus = Cuc.Resources().GetSprite("lobby", "share-bonus");
        share_tell = Cuc.Resources().GetSprite("lobby", "share-tell");

        tellButton = new ClickableItem(Cuc.Resources().GetLangSprite("button-tell"), new ItemCallback() {
            @Override
            public void Event(long value) {
                SendRequest();
            }
        });

        text = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        text.SetColor(Color.WHITE);

        AddItem(icon);
        AddItem(tellButton);
        AddItem(text);

        icon.x = 15;
        icon.y = 100;
        tellButton.x = 100;
        tellButton.y = 7;
        text.x = 140;
        text.y = 100;
    }

    /**
     * The message must be set before this runs, and every Share_ method assigns it first.
     */
    private void Show() {
        text.SetText(message);
        Cuc.GetScreens().ShowWindow(this);
    }

    /**
     * Before any Share_ call, both message and picture are still null.
     */
    private void SendRequest() {
        Cuc.Dialogs().ShowShareList(message, picture);
    }

    public void Share_500() {
        icon.SetSprite(share_500);
        message = Strings.Get("share-2000");
        picture = share_500_url;
        Show();
    }

    public void Share_1000() {
        icon.SetSprite(share_1000);
        message = Strings.Get("share-5000");
        picture = share_1000_url;
        Show();
    }

    public void Share_Bonus() {
        icon.SetSprite(share_bonus);
        message = Strings.Get("share-bonus");
        picture = share_bonus_url;
        Show();
    }

    public void Share_Tell() {
        icon.SetSprite(share_tell);
        message = Strings.Get("share-tell");
        picture = share_tell_url;
        Show();
    }
}
