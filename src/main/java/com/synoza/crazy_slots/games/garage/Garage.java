/*
 * Runs the garage game as four scenes (slot, double game, box bonus and lock bonus), with one of
 * them current at a time. Each scene is built with this object as its IGScreens and calls the GoTo
 * methods to move on. Each GoTo method sets currentScene, sets which panel buttons are enabled,
 * and shows either the slot panel or the bonus game panel, with the general panel always shown.
 * Draw, Update, touch input and Back are forwarded to the current scene. Winnings are added to the
 * shared money when play returns to the slot scene or leaves through Back.
 */
package com.synoza.crazy_slots.games.garage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.garage.box_bonus_game.BoxBonusGameScene;
import com.synoza.crazy_slots.games.garage.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.garage.lock_bonus_game.LockBonusGameScene;
import com.synoza.crazy_slots.games.garage.slot_game.SlotScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.help.Helper;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Scene;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.Camera;

public class Garage extends Game implements IGScreens {
    public  SlotScene       slotGame;
    private DoubleGameScene doubleGame;
    private BoxBonusGameScene boxBonusGame;
    private LockBonusGameScene lockBonusGame;

    /**
     * Receives drawing, updates, input and Back. Every assignment gives it one of the four scenes
     * built in the constructor, so the null checks below never fire in the shown code.
     */
    private Scene           currentScene = null;

    public Garage() {
        ResourceManager res = Cuc.Resources();

        // Each scene gets this object as its IGScreens, so a scene leaves by calling one of the
        // GoTo methods below.
        slotGame        = new SlotScene(res, this);
        doubleGame      = new DoubleGameScene(res, this);
        boxBonusGame    = new BoxBonusGameScene(res, this);
        lockBonusGame   = new LockBonusGameScene(res, this);

        currentScene = slotGame;

        RestoreValues();
    }

    @Override
    public void Start() {
        GoToSlotGame();

        slotGame.Start();

        CreateHelp();
    }

    @Override
    public void GoToSlotGame() {
        // Returns without paying anything. The double button is disabled on every return to the
        // slot scene.
        currentScene = slotGame;
        slotPanel.EnableButtons(true);
        slotPanel.EnableDoubleButton(false);

        slotPanel.visible       = true;
        generalPanel.visible    = true;
        bonusGamePanel.visible  = false;
    }

    @Override
    public void GoToBoxBonusGame(int win) {
        // Unlike the lock bonus game, the box bonus game turns on the select button. Both bonus
        // games keep the exit button off.
        currentScene = boxBonusGame;

        boxBonusGame.SetInputWin(win);

        bonusGamePanel.EnableArrows(true);
        bonusGamePanel.EnableExitButton(false);
        bonusGamePanel.EnableSelectButton(true);

        slotPanel.visible       = false;
        generalPanel.visible    = true;
        bonusGamePanel.visible  = true;
    }

    @Override
    public void GoToLockBonusGame(int win, boolean hasSuperKey) {
        currentScene = lockBonusGame;

        lockBonusGame.SetInputWin(win, hasSuperKey);

        bonusGamePanel.EnableArrows(true);
        bonusGamePanel.EnableExitButton(false);
        bonusGamePanel.EnableSelectButton(false);

        slotPanel.visible       = false;
        generalPanel.visible    = true;
        bonusGamePanel.visible  = true;
    }

    @Override
    public void GoToSlotGame(long money) {
        // Only the passed amount is added. The slot panel's pending win is cleared without being
        // added, unlike in GoToSlotGameAndAddPrize.
        Cuc.GetData().money.Add(money);

        slotPanel.SetWin(0);
        currentScene = slotGame;
        slotPanel.EnableButtons(true);
        slotPanel.EnableDoubleButton(false);

        slotPanel.visible       = true;
        generalPanel.visible    = true;
        bonusGamePanel.visible  = false;
    }

    @Override
    public void GoToSlotGameAndAddPrize(long money) {
        if(money > 0)
            Cuc.GetLobby().GetShareWindow().Share_Bonus();

        Cuc.GetData().money.Add(money);
        Cuc.GetData().money.Add(slotPanel.GetCurrentWin());

        slotPanel.SetWin(0);
        currentScene = slotGame;
        slotPanel.EnableButtons(true);
        slotPanel.EnableDoubleButton(false);

        slotPanel.visible       = true;
        generalPanel.visible    = true;
        bonusGamePanel.visible  = false;
    }

    @Override
    public void GoToSlotGameAfterLockBonusGame(long money) {
        // The prize is paid and the slot scene restored before the super key is reset.
        GoToSlotGameAndAddPrize(money);
        slotGame.ResetSuperKey();
    }

    @Override
    public void GoToDoubleGame(long win) {
        // The input win is set before the switch. This is the only scene with the exit button
        // enabled.
        doubleGame.SetInputWin(win);
        currentScene = doubleGame;

        bonusGamePanel.EnableArrows(true);
        bonusGamePanel.EnableExitButton(true);
        bonusGamePanel.EnableSelectButton(true);

        slotPanel.visible       = false;
        generalPanel.visible    = true;
        bonusGamePanel.visible  = true;
    }

    @Override
    public void GoToHelp(int index) {

    }

    @Override
    public void ExitFromHelp() {

    }

    @Override
    public void Draw(SpriteBatch batch, float parentX, float parentY) {
        // The batch is tinted black before the scene draws. The scene is drawn before super.Draw,
        // so whatever the base draws lies over it.
        batch.setColor(Color.BLACK);

        if(currentScene != null)
            currentScene.Draw(batch, parentX, parentY);

        super.Draw(batch, parentX, parentY);
    }

    @Override
    public void Update(float timeElapsed) {
        super.Update(timeElapsed);

        if(currentScene != null)
            currentScene.Update(timeElapsed);
    }

    @Override
    public boolean ProcessDown(float x, float y) {
        // The base handler always runs, but its result is discarded; only the scene's answer is
        // returned.
        super.ProcessDown(x, y);

        if(currentScene != null)
            return currentScene.ProcessDown(x, y);

        return false;
    }

    @Override
    public void ProcessMove(float x, float y) {
        super.ProcessMove(x, y);

        if(currentScene != null)
            currentScene.ProcessMove(x, y);
    }

    @Override
    public void ProcessUp() {
        super.ProcessUp();

        if(currentScene != null)
            currentScene.ProcessUp();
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

    @Override
    public boolean Back() {
        // The box bonus scene always answers false, so Back never leaves during that round. On
        // leaving, the pending slot win is paid, the stretched camera is restored, and three
        // sounds are stopped by name.
        boolean leaving = currentScene.Back();

        if(leaving) {
            Cuc.GetData().money.Add(slotPanel.GetCurrentWin());
            Cuc.ChangeCamera(Camera.STRETCHED);
            Cuc.Resources().StopSound("rotate");
            Cuc.Resources().StopSound("garage-box-bonus");
            Cuc.Resources().StopSound("garage-lock-rotate");
        }

        return leaving;
    }

    /**
     * Builds the help pages from garage sprite names and the pay table below, then hands them to
     * the general panel.
     */
    private void CreateHelp() {
        String path = "games/garage";
        String[] bonuses= {Sprites.DANCING_BOX, Sprites.DANCING_LOCK};
        // One row of three values per paying symbol 3..9, as LinePatterns pays them (five first).
        // The 8 passed below is the wild keys symbol.
        int[][] prizes = {{10, 3,2},{20,5,3},{50,10,5},{100,30,10},
                        {200,50,20},{1000,200,50},{5000,500,100}};
        // Seven entries, one for each of the seven rows of prizes; the two arrays must stay the
        // same length.
        int[] multipliers = {3,4,5,6,7,8,9};
        int[] freeGameSymbols = {9};

        Help h = Helper.CreateHelp(true, path, bonuses, Sprites.SYMBOL, multipliers, prizes, 8, freeGameSymbols);

        generalPanel.SetHelp(h);
    }

    private void RestoreValues() {

    }

}
