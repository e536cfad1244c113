/*
 * Test game shell that holds three scenes and makes one of them the currentScene: a TestSlotScene
 * reel game, a double game and a bonus game. Each GoTo method swaps currentScene and sets which of
 * the three inherited panels are visible. The slot game shows the slot and general panels, while
 * the double and bonus games show the general and bonus-game panels. Drawing, updating and touch
 * input go to the base Game and to the current scene. Scenes call back through the IScreens
 * methods to switch games and to pay prizes into the balance held by Cuc.GetData().
 */
package com.synoza.crazy_slots.games.crazy_monkey.test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.crazy_monkey.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.games.crazy_monkey.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.SlotScene;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Scene;

public class CrazyMonkey_Test1 extends Game implements IScreens {
    /**
     * The constructor sets this to slotGame and every later assignment is one of the three scene
     * fields, so Back can dereference it without a null check.
     */
    private Scene currentScene=null;

    /**
     * The scenes are built in field initializers with this game as their IScreens, so they exist
     * before the constructor body selects the slot scene.
     */
    public SlotScene slotGame = new TestSlotScene(this);
    private DoubleGameScene doubleGame=new DoubleGameScene(this);
    private BonusGameScene bonusGame=new BonusGameScene(this);

    public CrazyMonkey_Test1() {
        currentScene=slotGame;
    }

    @Override
    public void Start() {
        // The slot panels are made visible first; SetPanel then binds the slot panel's buttons to
        // the slot scene and fills in lines and bet.
        GoToSlotGame();
        slotGame.SetPanel();
    }

    /**
     * AddBonus only forwards to the slot scene, and TestSlotScene leaves it empty.
     */
    public void AddBonus(int bonus){
        slotGame.AddBonus(bonus);
    }

    @Override
    public void GoToSlotGame() {
        System.out.println("GoTOSlotGAme");
        currentScene=slotGame;
        slotPanel.visible=true;
        generalPanel.visible=true;
        bonusGamePanel.visible=false;
    }

    @Override
    public void GoToBonusGame(int slotWin,boolean helmet){
        bonusGame.GoToBonusGame(slotWin,helmet);
        // The bonus game turns the panel's exit button off, while GoToDoubleGame turns it on;
        // select is enabled in both.
        bonusGamePanel.EnableExitButton(false);
        bonusGamePanel.EnableSelectButton(true);

        currentScene=bonusGame;
        slotPanel.visible=false;
        generalPanel.visible=true;
        bonusGamePanel.visible=true;
    }

    @Override
    public void GoToSuperBonusGame(int bet,int bonus1,int bonus2) {
    }

    @Override
    public void GoToSlotGame(long prize){
        // Pays only the given prize; the win still pending on the slot panel is reset to 0 without
        // being added, and the panel's other buttons are left as they were.
        Cuc.GetData().money.Add(prize);
        slotPanel.SetWin(0);
        slotPanel.EnableDoubleButton(false);
        currentScene=slotGame;
        slotPanel.visible=true;
        generalPanel.visible=true;
        bonusGamePanel.visible=false;
    }

    @Override
    public void GoToSlotGameAndAddPrize(long prize){
        Cuc.GetData().money.Add(prize);
        // Pays the prize plus the pending panel win before clearing it; for example, a prize of
        // 200 with a panel win of 50 raises the balance by 250.
        Cuc.GetData().money.Add(slotPanel.GetCurrentWin());
        slotPanel.SetWin(0);
        // The slot buttons come back on here, but doubling stays off until a new spin produces a
        // win.
        slotPanel.EnableButtons(true);
        slotPanel.EnableDoubleButton(false);
        currentScene=slotGame;
        slotPanel.visible=true;
        generalPanel.visible=true;
        bonusGamePanel.visible=false;
    }

    @Override
    public void GoToDoubleGame(long win,boolean helmet){
        doubleGame.SetInputWin(win,helmet);
        bonusGamePanel.EnableExitButton(true);
        bonusGamePanel.EnableSelectButton(true);
        currentScene=doubleGame;
        slotPanel.visible=false;
        generalPanel.visible=true;
        bonusGamePanel.visible=true;
    }

    @Override
    public void Draw(SpriteBatch batch, float offsetX,float offsetY) {
        // The base Game draws after the scene, so anything it draws lies on top of the scene.
        batch.setColor(Color.BLACK);
        if(currentScene!=null)currentScene.Draw(batch,offsetX,offsetY);
        // Input and update go to the base first and then to the scene, while drawing goes to the
        // scene first.
        super.Draw(batch, offsetX, offsetY);
    }

    @Override
    public void Update(float dt) {
        super.Update(dt);
        if(currentScene!=null)currentScene.Update(dt);
    }

    @Override
    public boolean ProcessDown(float x, float y) {
        super.ProcessDown(x, y);
        if(currentScene!=null)currentScene.ProcessDown(x,y);
        // Returns false whatever the base or the scene did with the press.
        return false;
    }

    @Override
    public void ProcessMove(float x, float y) {
        super.ProcessMove(x, y);
        if(currentScene!=null)currentScene.ProcessMove(x,y);
    }

    @Override
    public void ProcessUp() {
        super.ProcessUp();
        if(currentScene!=null)currentScene.ProcessUp();
    }

    @Override
    public void ExitFromHelp() {
    }

    @Override
    public void GoToHelp(int id) {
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
        // Lets the active scene decide how the back action is handled.
        return currentScene.Back();
    }

}
