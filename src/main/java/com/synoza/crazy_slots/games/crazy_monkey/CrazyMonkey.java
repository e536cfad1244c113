/*
 * Runs the crazy_monkey game by holding three scenes (slot, double and bonus), only one of them
 * current, and forwarding drawing, updates, touch input and back presses to it after or before the
 * base game does the same. The GoTo methods switch the current scene and, in one place each, set
 * which of the slot, general and bonus panels are visible and which buttons are live. The money
 * balance changes only on the way back to the slot scene or on a successful back press, where the
 * pending and bonus amounts are added to it.
 */
package com.synoza.crazy_slots.games.crazy_monkey;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.crazy_monkey.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.games.crazy_monkey.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.SlotScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.help.Helper;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Scene;
import com.synoza.items.types.Camera;

public class CrazyMonkey extends Game implements IScreens {

    /**
     * Read by every forwarding method; Draw, Update and the input handlers skip it when null, but
     * Back calls it directly.
     */
    private Scene currentScene = null;
    /**
     * Each scene is built with a reference to this game during field initialisation, before the
     * constructor body runs.
     */
    public SlotScene slotGame = new SlotScene(this);
    private DoubleGameScene doubleGame = new DoubleGameScene(this);
    private BonusGameScene bonusGame = new BonusGameScene(this);

    /**
     * Setting the slot scene here means Draw and Update already have a scene to forward to before
     * Start is called.
     */
    public CrazyMonkey(){
        currentScene = slotGame;
    }

    @Override
    public void Start() {
        // Panel visibility and buttons are set before the slot scene configures its panel and
        // before help is attached to the general panel.
        GoToSlotGame();
        slotGame.SetPanel();

        CreateHelp();
    }

    public void AddBonus(int value){
        slotGame.AddBonus(value);
    }

    @Override
    public void GoToSlotGame(){
        currentScene = slotGame;
        slotPanel.visible = true;
        generalPanel.visible = true;
        bonusGamePanel.visible = false;
        slotPanel.EnableButtons(true);
        slotPanel.EnableDoubleButton(false);
    }

    @Override
    public void GoToBonusGame(int amount, boolean helmet){
        // The bonus scene is primed first; its exit button is disabled here, whereas the double
        // game enables it.
        bonusGame.GoToBonusGame(amount, helmet);

        bonusGamePanel.EnableExitButton(false);
        bonusGamePanel.EnableSelectButton(true);
        bonusGamePanel.EnableArrows(true);

        currentScene = bonusGame;
        slotPanel.visible = false;
        generalPanel.visible = true;
        bonusGamePanel.visible = true;
    }

    @Override
    public void GoToSlotGame(long amount){
        // The amount is credited before the displayed win is cleared; with amount 100 the balance
        // rises by 100 and the panel shows 0.
        Cuc.GetData().money.Add(amount);
        slotPanel.SetWin(0);
        slotPanel.EnableDoubleButton(false);
        slotPanel.EnableButtons(true);

        currentScene = slotGame;
        slotPanel.visible = true;
        generalPanel.visible = true;
        bonusGamePanel.visible = false;
    }

    @Override
    public void GoToSuperBonusGame(int inputWin, int prizeWin, int superPrize){

    }

    @Override
    public void GoToSlotGameAndAddPrize(long amount){
        // The share window opens only for a positive bonus amount; a zero amount still returns to
        // the slot scene.
        if(amount > 0)
            Cuc.GetLobby().GetShareWindow().Share_Bonus();

        Cuc.GetData().money.Add(amount);
        // The current win must be read before SetWin(0) below; with amount 50 and a win of 20 the
        // balance rises by 70.
        Cuc.GetData().money.Add(slotPanel.GetCurrentWin());
        slotPanel.SetWin(0);
        slotPanel.EnableButtons(true);
        slotPanel.EnableDoubleButton(false);

        currentScene = slotGame;
        slotPanel.visible = true;
        generalPanel.visible = true;
        bonusGamePanel.visible = false;
    }

    @Override
    public void GoToDoubleGame(long amount, boolean helmet){
        // Hands the stake and helmet flag to the double scene before the bonus panel is shown with
        // exit, select and arrows all enabled.
        doubleGame.SetInputWin(amount, helmet);

        bonusGamePanel.EnableExitButton(true);
        bonusGamePanel.EnableSelectButton(true);
        bonusGamePanel.EnableArrows(true);

        currentScene = doubleGame;
        slotPanel.visible = false;
        generalPanel.visible = true;
        bonusGamePanel.visible = true;
    }

    @Override
    public void Draw(SpriteBatch batch, float offsetX, float offsetY){
        // The batch colour is set before the scene draws; the base game draws after the scene, so
        // its output lands on top.
        batch.setColor(Color.BLACK);

        if(currentScene != null)
            currentScene.Draw(batch, offsetX, offsetY);

        super.Draw(batch, offsetX, offsetY);
    }

    @Override
    public void Update(float delta){
        // Unlike Draw, the base game is updated before the current scene.
        super.Update(delta);

        if(currentScene != null)
            currentScene.Update(delta);
    }

    @Override
    public boolean ProcessDown(float x, float y){
        super.ProcessDown(x, y);

        if(currentScene != null)
            currentScene.ProcessDown(x, y);

        // Always reports false, whatever the base game or the scene did with the touch.
        return false;
    }

    @Override
    public void ProcessMove(float x, float y){
        super.ProcessMove(x, y);

        if(currentScene != null)
            currentScene.ProcessMove(x, y);
    }

    @Override
    public void ProcessUp(){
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
    public BonusGamePanel GetBonusGamePanel(){
        return bonusGamePanel;
    }

    @Override
    public void ExitFromHelp(){

    }

    @Override
    public void GoToHelp(int page) {

    }

    @Override
    public boolean Back(){
        // Only when the scene accepts the back press is the pending win credited, the camera set
        // to stretched and both named sounds stopped.
        boolean res = currentScene.Back();

        if(res){
            Cuc.GetData().money.Add(slotPanel.GetCurrentWin());
            Cuc.ChangeCamera(Camera.STRETCHED);
            Cuc.Resources().StopSound("rotate");
            Cuc.Resources().StopSound("monkey-bonus-game-intro");
        }

        return res;
    }

    private void CreateHelp(){
        // The id array 2 to 9 and the payout table both hold eight entries, so they line up by
        // position, e.g. id 2 with {10, 3, 2}; each payout row has three values.
        Help help = Helper.CreateHelp(false, "games/crazy_monkey", new String[]{Res.SYMBOL_MONKEY_DANCE}, Res.SYMBOL, new int[]{2, 3, 4, 5, 6, 7, 8, 9},
                new int[][]{{10, 3, 2}, {20, 5, 3}, {50, 10, 5}, {100, 30, 10}, {200, 50, 20}, {500, 100, 30}, {2000, 500, 100}, {5000, 1000, 200}},
                8, new int[]{9});
        generalPanel.SetHelp(help);
    }
}
