/*
 * Shows the player's money on a panel beside a buy button. The constructor subscribes to the
 * shared money publisher. Each notification rewrites the label from the current money value, and
 * the buy button opens the market's product list.
 */
package com.synoza.crazy_slots.lobby.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.Publisher;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class MoneyInfo extends ItemsContainer {
    private CenteredText moneyValue;
    private StaticItem panel;
    private ClickableItem buyButton;

    public MoneyInfo() {
        moneyValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        moneyValue.SetColor(new Color(1, 1,0.8f,1));
        panel =  new StaticItem(Cuc.Resources().GetSprite("lobby", "money-panel"));
        buyButton = new ClickableItem(Cuc.Resources().GetLangSprite("button-buy"), new ItemCallback() {
            @Override
            public void Event(long value) {
              Buy();
            }
        });

        AddItem(panel);
        AddItem(buyButton);
        AddItem(moneyValue);
        buyButton.x = 100;
        moneyValue.x = 60;
        moneyValue.y = 2;
        // Only this handler gives the label its text. The constructor sets none, so the label
        // shows whatever the first notification writes.
        Cuc.GetData().money.Subscribe(new Publisher.Notification() {
            @Override
            public void Notify() {
                UpdateValue();
            }
        });
    }

    private void Buy() {
        Cuc.Market().ShowProductsList();
    }

    private void UpdateValue() {
        moneyValue.SetText("" + Cuc.GetData().money.Get());
    }
}
