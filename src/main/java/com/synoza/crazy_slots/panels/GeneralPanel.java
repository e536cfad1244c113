/*
 * Builds a frame panel with two mirrored side images, close, help and buy buttons, an experience
 * bar and a credits label. The buy button opens the product list, close leaves the current game,
 * and help adds the Help scene given through SetHelp. The credits label subscribes to the money
 * value and refreshes on each change notification. It is also filled once at the end of
 * construction, so it shows the current amount before any notification arrives.
 */
package com.synoza.crazy_slots.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.lobby.ExpPanel;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.Publisher;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.items.types.ItemCallback;

public class GeneralPanel extends ItemsContainer {

    private Help help;

    private ClickableItem buyButton = new ClickableItem(RH.NewStatic("remake-buy-button"), new ItemCallback() {

        public void Event(long value) {
            Cuc.Market().ShowProductsList();
        }
    });

    private ClickableItem closeButton = new ClickableItem(RH.NewStatic("remake-button-close"), new ItemCallback() {

        public void Event(long value) {
            Cuc.GetLobby().ExitCurrentGame();
        }
    });
    
    /**
     * help is read at click time, so SetHelp may be called after construction; until it is, help
     * clicks do nothing.
     */
    private ClickableItem helpButton = new ClickableItem(RH.NewStatic("remake-button-help"), new ItemCallback() {

        public void Event(long value) {
            if (help != null) {
                 Cuc.GetScreens().AddScene(help);
            }
        }
    });

    private ExpPanel expBar = new ExpPanel();

    private TextItem creditsValue = new TextItem(Cuc.Resources().GetFont("f-normal"), 1.4f);

    public GeneralPanel() {
        creditsValue.SetColor(Color.WHITE);
        
        StaticItem leftPanel = new StaticItem(Cuc.Resources().GetSprite("lobby", "remake-side"));
        StaticItem rightPanel = new StaticItem(Cuc.Resources().GetSprite("lobby", "remake-side"));
        
        AddItem(leftPanel);
        AddItem(rightPanel);
        AddItem(closeButton);
        AddItem(helpButton);
        AddItem(buyButton);
        AddItem(expBar);
        AddItem(creditsValue);
        
        // Close sits just right of help with a half-unit gap, and both share the same height.
        closeButton.x = helpButton.x + helpButton.GetWidth() + 0.5f;
        
        helpButton.y = 62;
        closeButton.y = 62;
        
        Cuc.GetData().money.Subscribe(new Publisher.Notification() {

            public void Notify() {
                UpdateCredits();
            }
        });

        creditsValue.x = 8;
        creditsValue.y = 37;

        buyButton.x = 88;
        buyButton.y = 8;

        expBar.x = 3;
        expBar.y = 1;

        // The panel itself sits at (240, 140.5), so the side images use the negated offsets;
        // leftPanel is pushed a further full width to the left.
        x = 240;
        y = 140.5f;
        
        // Flipped horizontally so the left side mirrors the right one built from the same sprite
        // name.
        leftPanel.GetSprite().flip(true, false);
        leftPanel.x = -240 - leftPanel.GetWidth();
        leftPanel.y = -140.5f;
        
        rightPanel.x = 120;
        rightPanel.y = -140.5f;

        UpdateCredits();
    }

    public void UpdateCredits() {
        creditsValue.SetValue("" + Cuc.GetData().money.Get());
    }

    public void SetHelp(Help help) {
        this.help = help;
    }

}
