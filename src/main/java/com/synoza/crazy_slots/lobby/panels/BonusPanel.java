/*
 * Shows a daily-bonus button with either a fixed "500" label or a countdown, and only one of them
 * is visible at a time. StartBonusTimer hides the label and starts the BonusTimer. When the
 * countdown ends, the timer's callback calls ShowPanel, which swaps them back. A click claims the
 * bonus only while the label is visible, so the label's visibility also marks whether the bonus is
 * available.
 */
package com.synoza.crazy_slots.lobby.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.types.ItemCallback;

public class BonusPanel extends ItemsContainer {
    private final long BONUS_TIME = 86400; // 24 * 3600;
    private ClickableItem button;
    private CenteredText value;
    private BonusTimer bonusTimer;

    public BonusPanel() {
        button = new ClickableItem(Cuc.Resources().GetLangSprite("bonus-panel"), new ItemCallback() {
            @Override
            public void Event(long value) {
                GetBonus();
            }
        });
        value = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        value.SetText("500");
        value.SetColor(new Color(1, 1,0.8f,1));
        bonusTimer = new BonusTimer(new ItemCallback() {
            @Override
            public void Event(long value) {
                ShowPanel();
            }
        });
        AddItem(button);
        AddItem(value);
        AddItem(bonusTimer);
        bonusTimer.x = 35;
        bonusTimer.y = 7;
        bonusTimer.visible = false;
        value.x = 35;
        value.y = 3;
        value.SetScale(1.5f);
    }

    private void GetBonus() {
        // Visibility is the only check here: during a countdown the label is hidden and clicks do
        // nothing.
        if (value.visible) {
            Cuc.DailyBonus().Get();
        }
    }

    public void StartBonusTimer(long timeRemaining) {
        bonusTimer.visible = true;
        bonusTimer.Start(timeRemaining);
        value.visible = false;
    }

    public void ShowPanel() {
        bonusTimer.visible = false;
        value.visible = true;
    }
}
