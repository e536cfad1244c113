/*
 * Bonus scene that replaces the inherited items with a TestBonusGame and a SuperBonusGame and
 * shows exactly one of them at a time. GoToBonusGame shows the rope round, and GoToSuperBonusGame
 * switches to the super round and locks the panel's select button. Leaving the scene goes through
 * IScreens.GoToSlotGameAndAddPrize, so the slot panel's pending win is credited along with the
 * bonus win.
 */
package com.synoza.crazy_slots.games.crazy_monkey.test;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.crazy_monkey.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.games.crazy_monkey.bonus_game.SuperBonusGame;
import com.synoza.items.resources.ResourceManager;

public class TestBonusGameScene extends BonusGameScene {
    private TestBonusGame bonusGame;
    private SuperBonusGame superBonusGame;

    /**
     * Field initializers run after super(game) returns, so this is set before Init uses it in the
     * constructor body.
     */
    private ResourceManager resources= Cuc.Resources();

    public IScreens screens;

    public TestBonusGameScene(IScreens game) {
        super(game);
        this.screens=game;
        // Must follow super and the screens assignment, because Init drops whatever items the base
        // scene added and adds the test games.
        Init();
    }

    @Override
    public void GoToSlotScene(long win) {
        // Uses the variant that also collects the slot panel's pending win and re-enables the slot
        // buttons.
        screens.GoToSlotGameAndAddPrize(win);
    }

    @Override
    public void GoToBonusGame(int bet,boolean helmet){
        bonusGame.SetInputWin(bet,helmet);
        bonusGame.visible=true;
        superBonusGame.visible=false;
    }

    @Override
    public void GoToSuperBonusGame(long inputWin,long prizeWin,int superGame,boolean helmet){
        superBonusGame.SetWin(inputWin,prizeWin,superGame,helmet);
        // Selection is turned off once the super round starts.
        screens.GetBonusGamePanel().EnableSelectButton(false);
        bonusGame.visible=false;
        superBonusGame.visible=true;
    }

    private void Init(){
        //items
        bonusGame=new TestBonusGame(resources,this);
        superBonusGame=new SuperBonusGame(resources,this);

        // Clearing first keeps only the two test games in the item list, in this order.
        ClearItems();
        items.add(bonusGame);
        items.add(superBonusGame);
    }

    @Override
    public boolean Back(){

        // Always reports false for the back action.
        return false;
    }
}
