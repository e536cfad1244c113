/*
 * Builds a label panel from three sprites in the garage resource group: a shared background and
 * two captions at fixed offsets. It shows one caption at a time, starting with the bonus-game
 * caption.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

public class Labels extends ItemsContainer {

    private StaticItem takeOrRisk;
    private StaticItem bonusGame;


    public Labels(ResourceManager resources) {
        takeOrRisk = new StaticItem(resources.GetSprite("games/garage", "label-take-or-risk"));
        bonusGame = new StaticItem(resources.GetSprite("games/garage", "label-bonus-game"));
        AddItem(new StaticItem(resources.GetSprite("games/garage", "labels-back")));
        AddItem(takeOrRisk);
        AddItem(bonusGame);
        takeOrRisk.x = 9;
        takeOrRisk.y = 12;
        bonusGame.x = 6;
        bonusGame.y = 6;
        SetBonusGame();
    }

    /**
     * Each setter writes both visibility flags, so the two captions are never visible together.
     */
    public void SetTakeOrRisk() {
        takeOrRisk.visible = true;
        bonusGame.visible = false;
    }

    public void SetBonusGame() {
        takeOrRisk.visible = false;
        bonusGame.visible = true;
    }
}
