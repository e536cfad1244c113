/*
 * A container for the share UI: two share buttons that open dialogs through Keks.dialogs, a prize
 * icon overlapping each button, a "free200" banner and a backing panel. The scene sets icon
 * visibility from saved flags. Each hide or set call runs CheckVisibility, which hides the banner
 * once both icons are gone. The orientation handlers choose the banner sprite, show the panel only
 * in landscape, and place icons relative to their buttons.
 */
package com.synoza.MainMenu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Keks;

public class SharePanel extends ItemsContainer {
    private ClickableItem facebookButton;
    private ClickableItem twitterButton;

    private StaticItem facebookPrizeIcon;
    private StaticItem twitterPrizeIcon;
    private StaticItem free200;

    private Sprite free200Sprites[] = new Sprite[2];

    /**
     * Starts with no sprite; SetPortrait keeps it empty and SetLandscape gives it panelSprite.
     */
    private StaticItem panel = new StaticItem(null);
    private Sprite panelSprite;

    public SharePanel(ResourceManager resources) {
        panelSprite = resources.GetSprite("panel");
        facebookButton = new ClickableItem(resources.GetSprite("facebook-button"), new ItemCallback() {
            @Override
            public void Event(long n) {
                ShareFacebook();
            }
        });

        twitterButton = new ClickableItem(resources.GetSprite("twitter-button"), new ItemCallback() {
            @Override
            public void Event(long n) {
                ShareTwitter();
            }
        });

        facebookPrizeIcon = new StaticItem(resources.GetSprite("prize-box"));
        // Both prize icons use the same sprite key.
        twitterPrizeIcon = new StaticItem(resources.GetSprite("prize-box"));
        // Has no sprite until an orientation handler picks one of free200Sprites.
        free200 = new StaticItem(null);
        free200Sprites[0] = resources.GetSprite("200-port");
        free200Sprites[1] = resources.GetSprite("200-land");

        AddItem(panel);
        AddItem(facebookButton);
        AddItem(twitterButton);

        AddItem(facebookPrizeIcon);
        AddItem(twitterPrizeIcon);

        AddItem(free200);
    }

    public void SetVisibility(boolean facebookPrize, boolean twitterPrize) {
        facebookPrizeIcon.visible = facebookPrize;
        twitterPrizeIcon.visible = twitterPrize;
        CheckVisibility();
    }

    private void ShareFacebook() {
        Keks.dialogs.StartFacebook();
    }

    private void ShareTwitter() {
        Keks.dialogs.StartTwitter();
    }


    public void HideFacebookPrizeButton() {
        facebookPrizeIcon.visible = false;
        CheckVisibility();
    }

    public void HideTwitterPrizeButton() {
        twitterPrizeIcon.visible = false;
        CheckVisibility();
    }

    /**
     * This only ever hides the banner. A later SetVisibility(true, …) shows the icons again but
     * leaves the banner hidden.
     */
    public void CheckVisibility() {
        if (!twitterPrizeIcon.visible && !facebookPrizeIcon.visible)
            free200.visible = false;
    }

    @Override
    public void SetPortrait() {
        free200.SetSprite(free200Sprites[0]);

        panel.SetSprite(null);
        free200.x = 55;
        free200.y = 319;

        facebookButton.x = 4;
        facebookButton.y = 317;

        twitterButton.x = 193;
        twitterButton.y = 317;

        // The icon overlaps the button's corner. With a 30×30 icon it lands at x = 4 − 6 = −2 and
        // y = 317 − 10 = 307.
        facebookPrizeIcon.x = facebookButton.x - facebookPrizeIcon.GetWidth() / 5;
        facebookPrizeIcon.y = facebookButton.y - facebookPrizeIcon.GetHeight() / 3;

        // Aligns the icon near the button's right edge, with four fifths of its width inside the
        // button.
        twitterPrizeIcon.x = twitterButton.x + twitterButton.GetWidth() - twitterPrizeIcon.GetWidth() * 4 / 5;
        twitterPrizeIcon.y = twitterButton.y - twitterPrizeIcon.GetHeight() / 3;
    }

    @Override
    public void SetLandscape() {
        free200.SetSprite(free200Sprites[1]);
        panel.SetSprite(panelSprite);

        panel.x = 3;
        panel.y = 97;

        free200.x = panel.x + 3;
        // Pins the banner 3 units inside the panel's far edge, measured from panel.y plus its
        // height.
        free200.y = panel.y + panel.GetHeight() - free200.GetHeight() - 3;

        facebookButton.x = panel.x + 15;
        // The first button sits 3 units below the banner, and the second sits 7 units below the
        // first.
        facebookButton.y = free200.y - facebookButton.GetHeight() - 3;

        twitterButton.x = panel.x + 15;
        twitterButton.y = facebookButton.y - twitterButton.GetHeight() - 7;

        facebookPrizeIcon.x = facebookButton.x - facebookPrizeIcon.GetWidth() / 3;
        facebookPrizeIcon.y = facebookButton.y - facebookPrizeIcon.GetHeight() / 3;

        twitterPrizeIcon.x = twitterButton.x - twitterPrizeIcon.GetWidth() / 3;
        twitterPrizeIcon.y = twitterButton.y - twitterPrizeIcon.GetHeight() / 3;
    }
}
