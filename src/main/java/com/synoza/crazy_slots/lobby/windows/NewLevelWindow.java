/*
 * A level-up window built on GSWindow, with two text lines, an icon and a share button. SetParams
 * fills in the level and credit text. SetIcon sets the icon and shows the "new game access" line
 * only when a sprite is given. The tell button opens the share list with a fixed picture and a
 * message that names the level.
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

public class NewLevelWindow extends GSWindow {
    private final String sharePicture = "http://cdn1.appsmail.ru/hosting/APP_ID/levelws.png";
    private CenteredText info;
    private CenteredText newGame;
    private StaticItem icon;
    private ClickableItem tellButton;

    public NewLevelWindow() {

        info = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        info.SetFontHeight(10);
        newGame = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        newGame.SetFontHeight(10);
        info.SetColor(new Color(0.87f, 0.78f, 0.54f, 1));
        newGame.SetColor(new Color(0.87f, 0.78f, 0.54f, 1));

        icon = new StaticItem(null);

        tellButton = new ClickableItem(Cuc.Resources().GetLangSprite("button-tell"), new ItemCallback() {
            @Override
            public void Event(long value) {
                Tell();
            }
        });

        AddItem(info);
        AddItem(icon);
        AddItem(newGame);
        AddItem(tellButton);

        info.x = 140;
        info.y = 125;
        newGame.x = 140;
        newGame.y = 95;
        icon.x = 120;
        icon.y = 40;
        newGame.SetText(Strings.Get("new-game-access"));
        tellButton.x = 100;
        tellButton.y = 7;
    }

    /**
     * The shared level comes from the current experience data, not from the value last passed to
     * SetParams. Both must agree for the two texts to match.
     */
    private void Tell() {
        String shareText = Strings.Get("share-level");
        shareText = shareText.replace("{1}", "" + Cuc.GetData().exp.GetLevel());
        Cuc.Dialogs().ShowShareList(shareText, sharePicture);
    }

    /**
     * Every "{1}" in each string is replaced. For example, level 7 and credits 300 give the level
     * line with 7, a newline, then the credits line with 300.
     */
    public void SetParams(int level, int credits) {
        info.SetText(Strings.Get("new-level-2").replace("{1}", "" + level) + "\n" +
                Strings.Get("new-credits").replace("{1}", "" + credits));
    }

    /**
     * A null sprite hides the new-game line, and any other sprite shows it.
     */
    public void SetIcon(Sprite sprite) {
        if (sprite == null)
            newGame.visible = false;
        else
            newGame.visible = true;
        icon.SetSprite(sprite);
    }
}
