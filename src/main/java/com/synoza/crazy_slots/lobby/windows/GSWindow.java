/*
 * A base window with a fixed background and a close button at a fixed offset, placed at 40,45.
 * Pressing close calls CloseWindow, which asks the screen manager to go back. Subclasses add their
 * own items on top.
 */
package com.synoza.crazy_slots.lobby.windows;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ClickableItem;
import com.synoza.items.StaticItem;
import com.synoza.items.Window;
import com.synoza.items.types.ItemCallback;

public class GSWindow extends Window {
    private StaticItem back;
    private ClickableItem closeButton;

    public GSWindow() {
        back = new StaticItem(Cuc.Resources().GetSprite("lobby", "info-window"));
        closeButton = new ClickableItem(Cuc.Resources().GetSprite("lobby", "info-window-close"), new ItemCallback() {
            @Override
            public void Event(long value) {
                CloseWindow();
            }
        });
        AddItem(back);
        AddItem(closeButton);
        closeButton.x = 254;
        closeButton.y = 127;

        x = 40;
        y = 45;
    }

    /**
     * Protected so a subclass can replace the close behaviour, because the button's callback
     * always goes through this method.
     */
    protected void CloseWindow() {
        Cuc.GetScreens().Back();
    }

}
