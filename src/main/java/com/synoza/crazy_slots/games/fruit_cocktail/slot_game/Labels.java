/*
 * Builds the fruit cocktail label panel from a background sprite and two overlay labels placed at
 * fixed offsets. It switches between the take-or-risk and bonus-game labels so that exactly one of
 * them is visible, and construction starts on the bonus-game label.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

public class Labels extends ItemsContainer {
    private StaticItem takeOrRisk;
    private StaticItem bonusGame;

    public Labels(){
        ResourceManager res = Cuc.Resources();

        takeOrRisk = new StaticItem(res.GetSprite("games/fruit_cocktail", "label-take-or-risk"));
        bonusGame = new StaticItem(res.GetSprite("games/fruit_cocktail", "label-bonus-game"));

        AddItem(new StaticItem(res.GetSprite("games/fruit_cocktail", "labels-back")));
        AddItem(takeOrRisk);
        AddItem(bonusGame);

        takeOrRisk.x = 4;
        takeOrRisk.y = 9;
        bonusGame.x = 2;
        bonusGame.y = 4;

        SetBonusGame();
    }

    /**
     * Each setter flips both flags together, which keeps the two labels mutually exclusive.
     */
    public void SetTakeOrRisk(){
        takeOrRisk.visible = true;
        bonusGame.visible = false;
    }

    public void SetBonusGame(){
        takeOrRisk.visible = false;
        bonusGame.visible = true;
    }
}
