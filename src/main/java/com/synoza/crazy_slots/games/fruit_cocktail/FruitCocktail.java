/*
 * Fruit Cocktail game screen that owns the slot, double and bonus scenes and keeps one of them as
 * the current scene. Draw, update and touch calls go to the base Game first (Draw goes to it last)
 * and then to the current scene. The GoTo methods switch scenes, set which of the shared panels
 * are visible and enabled, and credit winnings to the player's money. Scenes call back through
 * IFCScreens, so they can switch screens and reach the panels without knowing this class.
 */
package com.synoza.crazy_slots.games.fruit_cocktail;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.fruit_cocktail.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.games.fruit_cocktail.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.fruit_cocktail.slot_game.SlotScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.help.Helper;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Scene;
import com.synoza.items.types.Camera;

public class FruitCocktail extends Game implements IFCScreens {

    /**
     * Every Draw, Update and touch call is routed to this scene, and it is swapped only by the
     * GoTo methods.
     */
    private Scene currentScene = null;

    public SlotScene slotGame = new SlotScene(this);
    private DoubleGameScene doubleGame = new DoubleGameScene(this);
    private BonusGameScene bonusGame = new BonusGameScene(this);

    /**
     * The slot scene is current from construction, so frames drawn before Start show it.
     */
    public FruitCocktail() {
        currentScene = slotGame;
    }

    @Override
    public void Start() {
        // Panels are configured before the slot scene starts, and the help built last is handed to
        // the general panel.
        GoToSlotGame();
        slotGame.Start();
        CreateHelp();
    }

    @Override
    public void GoToSlotGame() {
        currentScene = slotGame;
        // All slot buttons are enabled first, and then double is switched off, because there is no
        // win yet to risk on entry.
        slotPanel.EnableButtons(true);
        slotPanel.EnableDoubleButton(false);
        slotPanel.visible = true;
        generalPanel.visible = true;
        bonusGamePanel.visible = false;
    }

    @Override
    public void GoToBonusGame(int input_win, int lives) {
        // The bonus scene gets the win and lives before its panel buttons are disabled, so the
        // player has no controls while the bonus plays itself.
        currentScene = bonusGame;
        bonusGame.SetInputWin(input_win, lives);
        bonusGamePanel.EnableArrows(false);
        bonusGamePanel.EnableExitButton(false);
        bonusGamePanel.EnableSelectButton(false);
        slotPanel.visible = false;
        generalPanel.visible = true;
        bonusGamePanel.visible = true;
    }

    @Override
    public void GoToSlotGame(long prize) {
        // The prize is credited and the panel win cleared, so the same amount is not paid again on
        // a later Back.
        Cuc.GetData().money.Add(prize);
        slotPanel.SetWin(0);
        currentScene = slotGame;
        slotPanel.EnableButtons(true);
        slotPanel.EnableDoubleButton(false);
        slotPanel.visible = true;
        generalPanel.visible = true;
        bonusGamePanel.visible = false;
    }

    @Override
    public void GoToSlotGameAndAddPrize(long prize_add) {
        // Sharing is offered only for a positive bonus prize, and both the bonus prize and the win
        // still shown on the slot panel are credited. For example, a bonus of 40 with 10 on the
        // panel adds 50.
        if(prize_add>0) {
            Cuc.GetLobby().GetShareWindow().Share_Bonus();
        }
        Cuc.GetData().money.Add(prize_add);
        Cuc.GetData().money.Add(slotPanel.GetCurrentWin());
        slotPanel.SetWin(0);
        currentScene = slotGame;
        slotPanel.EnableButtons(true);
        slotPanel.EnableDoubleButton(false);
        slotPanel.visible = true;
        generalPanel.visible = true;
        bonusGamePanel.visible = false;
    }

    @Override
    public void GoToDoubleGame(long win, boolean first_time) {
        // The win is handed over before the scene switch, and the bonus panel's arrows, exit and
        // select buttons then become the double game's controls.
        doubleGame.SetInputWin(win);
        currentScene = doubleGame;
        slotPanel.visible = false;
        generalPanel.visible = true;
        bonusGamePanel.visible = true;
        bonusGamePanel.EnableArrows(true);
        bonusGamePanel.EnableExitButton(true);
        bonusGamePanel.EnableSelectButton(true);
    }

    @Override
    public void ExitFromHelp() {

    }

    @Override
    public void GoToHelp(int fromScreen) {

    }

    @Override
    public void Draw(SpriteBatch spriteBatch, float offsetX, float offsetY) {
        // The tint is reset to black before the scene draws, and the base Game draws over the
        // scene afterwards.
        spriteBatch.setColor(Color.BLACK);
        if(currentScene!=null) {
            currentScene.Draw(spriteBatch, offsetX, offsetY);
        }
        super.Draw(spriteBatch, offsetX, offsetY);
    }

    @Override
    public void DrawPrimitives() {
        if(currentScene!=null) {
            currentScene.DrawPrimitives();
        }
    }

    @Override
    public void Update(float delta) {
        super.Update(delta);
        if(currentScene!=null) {
            currentScene.Update(delta);
        }
    }

    @Override
    public boolean ProcessDown(float x, float y) {
        // The base Game always sees the touch, but only the current scene's answer is returned,
        // and it is false when there is no scene.
        super.ProcessDown(x, y);
        if(currentScene!=null) {
            return currentScene.ProcessDown(x, y);
        }
        return false;
    }

    @Override
    public void ProcessMove(float x, float y) {
        super.ProcessMove(x, y);
        if(currentScene!=null) {
            currentScene.ProcessMove(x, y);
        }
    }

    @Override
    public void ProcessUp() {
        super.ProcessUp();
        if(currentScene!=null) {
            currentScene.ProcessUp();
        }
    }

    @Override
    public SlotPanel GetSlotPanel() {
        return slotPanel;
    }

    @Override
    public GeneralPanel GetGeneralPanel() {
        return generalPanel;
    }

    @Override
    public BonusGamePanel GetBonusGamePanel() {
        return bonusGamePanel;
    }

    /**
     * The help table pays per symbol on three rows, with one row for each symbol number from 2 to
     * 9.
     */
    private void CreateHelp() {
        Help help = Helper.CreateHelp(false, "games/fruit_cocktail",
                new String[] {"symbol-strawberry"},
                "symbol",
                new int[]{2,3,4,5,6,7,8,9},
                new int[][]{
                        {10,3,2},
                        {20,5,3},
                        {50,10,5},
                        {100,30,10},
                        {200,50,20},
                        {500,100,30},
                        {2000,500,100},
                        {5000,1000,200}
                },
                8,
                new int[]{9});
        generalPanel.SetHelp(help);
    }

    @Override
    public boolean Back() {
        // The current scene decides whether Back may leave, and the bonus scene always refuses.
        boolean back = currentScene.Back();
        System.out.println("Back: " + back);
        if(back) {
            // When leaving, the win still on the slot panel is credited, the camera is restored
            // and the reel and bonus sounds are stopped.
            Cuc.GetData().money.Add(slotPanel.GetCurrentWin());

            Cuc.ChangeCamera(Camera.STRETCHED);
            Cuc.Resources().StopSound("rotate");
            Cuc.Resources().StopSound("fruit-cocktail-bonus-game");
        }
        return back;
    }
}
