/*
 * Runs the keks slot machine as a Game that owns four scenes (slot, double, bonus and super bonus)
 * and keeps one of them as the current scene. Drawing, updating, touch input and the back action
 * go to the base Game and then to the current scene. The GoTo methods switch the current scene,
 * pass the win into the target scene, and set which panels and buttons are visible or enabled. The
 * scenes call back through IScreens, for example when BonusGameScene finishes a round. Paths back
 * to the slot game credit winnings to Cuc.GetData().money. Start shows the slot scene and attaches
 * the help pages.
 */
package com.synoza.crazy_slots.games.keks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.keks.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.games.keks.bonus_game.SuperBonusGameScene;
import com.synoza.crazy_slots.games.keks.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.keks.slot_game.SlotScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.help.Helper;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Scene;
import com.synoza.items.types.Camera;

public class Keks extends Game implements IScreens {
    /**
     * Receives every Draw, Update and input call. Each forwarding method checks it for null, but
     * Back does not.
     */
    private Scene currentScene = null;
    public SlotScene slotGame;
    private DoubleGameScene doubleGame;
    private BonusGameScene bonusGame;
    private SuperBonusGameScene superBonusGame;

    public Keks() {
        this.slotGame = new SlotScene(this);
        this.doubleGame = new DoubleGameScene(this);
        this.bonusGame = new BonusGameScene(this);
        this.superBonusGame = new SuperBonusGameScene(this);

        // Setting the slot scene here means currentScene is non-null before Start, which Back
        // relies on.
        this.currentScene = this.slotGame;
    }

    @Override
    public void Start() {
        // The panels are set up for the slot game before slotGame.Start runs.
        this.GoToSlotGame();
        this.slotGame.Start();
        this.CreateHelp();
    }

    @Override
    public void GoToSlotGame() {
        this.currentScene = this.slotGame;
        this.slotPanel.EnableButtons(true);
        this.slotPanel.EnableDoubleButton(false);
        this.slotPanel.visible = true;
        this.generalPanel.visible = true;
        this.bonusGamePanel.visible = false;
    }

    @Override
    public void GoToBonusGame(int input_win, boolean internet_on) {
        // The exit button is disabled and select is enabled, so the player can only leave by
        // finishing the round.
        this.currentScene = this.bonusGame;
        this.bonusGame.SetInputWin(input_win);
        this.bonusGamePanel.EnableArrows(true);
        this.bonusGamePanel.EnableExitButton(false);
        this.bonusGamePanel.EnableSelectButton(true);
        this.slotPanel.visible = false;
        this.generalPanel.visible = true;
        this.bonusGamePanel.visible = true;
    }

    @Override
    public void GoToSuperBonusGame(int input_win, int prize_win, int calculated_prize_win) {
        // Only the arrows are enabled here; select and exit are both off.
        this.currentScene = this.superBonusGame;
        this.superBonusGame.SetInputWin(input_win, prize_win, calculated_prize_win);
        this.bonusGamePanel.EnableArrows(true);
        this.bonusGamePanel.EnableExitButton(false);
        this.bonusGamePanel.EnableSelectButton(false);
        this.slotPanel.visible = false;
        this.generalPanel.visible = true;
        this.bonusGamePanel.visible = true;
    }

    @Override
    public void GoToSlotGame(long win) {
        // The win is credited, then the slot panel's win is zeroed so that a later Back, which
        // adds GetCurrentWin, does not credit it again.
        Cuc.GetData().money.Add(win);
        this.slotPanel.SetWin(0);
        this.currentScene = this.slotGame;
        this.slotPanel.EnableButtons(true);
        this.slotPanel.EnableDoubleButton(false);
        this.slotPanel.visible = true;
        this.generalPanel.visible = true;
        this.bonusGamePanel.visible = false;
    }

    @Override
    public void GoToSlotGameAndAddPrize(long win) {
        // Both the bonus prize and the win still shown on the slot panel are credited before that
        // win is zeroed. The share window is shown only when the bonus paid something.
        if(win > 0) Cuc.GetLobby().GetShareWindow().Share_Bonus();
        Cuc.GetData().money.Add(win);
        Cuc.GetData().money.Add(this.slotPanel.GetCurrentWin());
        this.slotPanel.SetWin(0);
        this.currentScene = this.slotGame;
        this.slotPanel.EnableButtons(true);
        this.slotPanel.EnableDoubleButton(false);
        this.slotPanel.visible = true;
        this.generalPanel.visible = true;
        this.bonusGamePanel.visible = false;
    }

    @Override
    public void GoToDoubleGame(long input_win, boolean internet_on) {
        this.doubleGame.SetInputWin(input_win);
        // Unlike the bonus games, exit is enabled so the player can leave the double game with the
        // win.
        this.bonusGamePanel.EnableExitButton(true);
        this.bonusGamePanel.EnableSelectButton(true);
        this.bonusGamePanel.EnableArrows(true);
        this.currentScene = this.doubleGame;
        this.slotPanel.visible = false;
        this.generalPanel.visible = true;
        this.bonusGamePanel.visible = true;
    }

    @Override
    public void Draw(SpriteBatch batch, float x, float y) {
        batch.setColor(Color.BLACK);

        // The scene draws first and super.Draw runs after it, so whatever the base Game draws
        // appears over the scene.
        if(this.currentScene != null) this.currentScene.Draw(batch, x, y);

        super.Draw(batch, x, y);
    }

    @Override
    public void Update(float delta) {
        super.Update(delta);

        if(this.currentScene != null) this.currentScene.Update(delta);
    }

    @Override
    public boolean ProcessDown(float x, float y) {
        // The base Game sees the touch first, but only the current scene's result is returned.
        super.ProcessDown(x, y);

        if(this.currentScene != null) return this.currentScene.ProcessDown(x, y);
        else return false;
    }

    @Override
    public void ProcessMove(float x, float y) {
        super.ProcessMove(x, y);

        if(this.currentScene != null) this.currentScene.ProcessMove(x, y);
    }

    @Override
    public void ProcessUp() {
        super.ProcessUp();

        if(this.currentScene != null) this.currentScene.ProcessUp();
    }

    @Override
    public SlotPanel GetSlotPanel() {
        return this.slotPanel;
    }

    @Override
    public GeneralPanel GetGeneralPanel() {
        return this.generalPanel;
    }

    @Override
    public void ExitFromHelp() {

    }

    @Override
    public void GoToHelp(int index) {

    }

    @Override
    public BonusGamePanel GetBonusGamePanel() {
        return this.bonusGamePanel;
    }

    @Override
    public boolean Back() {
        // The current scene decides whether back is allowed; BonusGameScene always refuses. On
        // leaving, the pending slot win is credited, the camera returns to STRETCHED and the
        // "rotate" and "keks-bonus-game" sounds are stopped.
        boolean res = this.currentScene.Back();
        if(res) {
            Cuc.GetData().money.Add(this.slotPanel.GetCurrentWin());
            Cuc.ChangeCamera(Camera.STRETCHED);
            Cuc.Resources().StopSound("rotate");
            Cuc.Resources().StopSound("keks-bonus-game");
        }
        return res;
    }

    /**
     * The matrix has one row for each of the eight symbol indices 2 to 9. The built help is handed
     * to the general panel.
     */
    private void CreateHelp() {
        Help help = Helper.CreateHelp(false, "games/keks",
                new String[] { "dancing-oven" },
                "symbol",
                new int[] { 2, 3, 4, 5, 6, 7, 8, 9 },
                new int[][] { new int[] {10,   3,  2},
                        new int[] {20,   5,  3},
                        new int[] {50,  10,  5},
                        new int[] {100, 30, 10},
                        new int[] {200, 50, 20},
                        new int[] {500, 100,30},
                        new int[] {2000,500,100},
                        new int[] {5000,1000,200}
                },
                8,
                new int[] {9});
        this.generalPanel.SetHelp(help);
    }
}
