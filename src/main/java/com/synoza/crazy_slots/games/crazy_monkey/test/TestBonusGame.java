/*
 * Bonus round that, while entries remain in prizes, plays the pulled rope, drops a banana under it
 * and keeps the monkey standing after each pull.
 */
package com.synoza.crazy_slots.games.crazy_monkey.test;

import com.synoza.crazy_slots.games.crazy_monkey.bonus_game.BonusGame;
import com.synoza.crazy_slots.games.crazy_monkey.bonus_game.BonusGameScene;
import com.synoza.items.resources.ResourceManager;

public class TestBonusGame extends BonusGame{
    public TestBonusGame(ResourceManager resources, BonusGameScene scene) {
        super(resources, scene);

    }

    @Override
    protected void AfterMonkeyPulling(int index){
        // nextPrize grows by one per accepted pull, so after prizes.length pulls further pulls do
        // nothing.
        if(nextPrize<prizes.length) {
            int prize=prizes[nextPrize];
            // The rope and banana get the literal arguments written here, not the prize read from
            // the array.
            ropes[index].GetPrize(5);
            ropes[index].Play();
            //banana
            fallingItems[index].FallBanana(79,isPortrait);
            monkey.StayAfterPull(true);
            nextPrize++;
        }

    }
}
