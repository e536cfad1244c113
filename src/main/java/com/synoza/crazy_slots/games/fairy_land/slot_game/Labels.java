/*
 * Builds a label panel from a background sprite and two captions, take or risk and bonus game, of
 * which exactly one is visible at a time; it starts on the bonus game caption, and SetTakeOrRisk
 * and SetBonusGame swap between the two.
 */
package com.synoza.crazy_slots.games.fairy_land.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

public class Labels extends ItemsContainer {

    private StaticItem takeOrRisk = null;
    private StaticItem bonusGame = null;

    public Labels(){
        ResourceManager resources = Cuc.Resources();

        takeOrRisk = new StaticItem(resources.GetSprite("games/fairy_land", "label-take-or-risk"));
        bonusGame = new StaticItem(resources.GetSprite("games/fairy_land", "label-bonus-game"));

        AddItem(new StaticItem(resources.GetSprite("games/fairy_land", "labels-back")));
        AddItem(takeOrRisk);
        AddItem(bonusGame);

        // Offsets of the two captions inside the container.
        takeOrRisk.x = 4;
        takeOrRisk.y = 10;
        bonusGame.x = 1;
        bonusGame.y = 0;

        SetBonusGame();
    }

    public void SetTakeOrRisk(){
        takeOrRisk.visible = true;
        bonusGame.visible = false;
    }

    public void SetBonusGame(){
        takeOrRisk.visible = false;
        bonusGame.visible = true;
    }
}
