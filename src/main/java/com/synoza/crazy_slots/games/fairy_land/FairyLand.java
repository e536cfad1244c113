/*
 * Runs the Fairy Land machine. It holds four scenes (the slot game, a double game, a bonus round
 * and a super bonus round) and keeps one of them active in currentScene. Draw, update and touch
 * calls go to the base class and to the active scene. The GoTo methods, which scenes such as the
 * bonus scene call through IScreens, swap the active scene and set which of the three inherited
 * panels are visible and which buttons they enable. Returning to the slot game can credit winnings
 * to the shared money store. Start sets up the slot panels, starts the slot scene and attaches
 * help.
 */
package com.synoza.crazy_slots.games.fairy_land;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.fairy_land.bonus_game.BonusGameScene;
import com.synoza.crazy_slots.games.fairy_land.bonus_game.SuperBonusGameScene;
import com.synoza.crazy_slots.games.fairy_land.double_game.DoubleGameScene;
import com.synoza.crazy_slots.games.fairy_land.slot_game.SlotScene;
import com.synoza.crazy_slots.help.Help;
import com.synoza.crazy_slots.help.Helper;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.Scene;
import com.synoza.items.types.Camera;

public class FairyLand extends Game implements IScreens {
    /**
     * Receives the draw, update and input calls. The forwarding methods other than Back skip it
     * when it is null, but the constructor sets it to the slot scene straight away.
     */
    private Scene currentScene = null;

    /**
     * Each scene is built once and reused. Later visits reconfigure it through SetInputWin or
     * Start rather than creating a new scene.
     */
    public SlotScene slotGame = new SlotScene(this);
    private DoubleGameScene doubleGame = new DoubleGameScene(this);
    private BonusGameScene bonusGame = new BonusGameScene(this);
    private SuperBonusGameScene superBonusGame = new SuperBonusGameScene(this);

    public FairyLand(){
        currentScene = slotGame;
    }


    @Override
    public void GoToSlotGame(){
        currentScene = slotGame;
        // Re-enables the slot buttons but keeps double off, so arriving here never offers to
        // double.
        slotPanel.EnableButtons(true);
        this.slotPanel.EnableDoubleButton(false);

        slotPanel.visible = true;
        generalPanel.visible = true;
        bonusGamePanel.visible = false;
    }

    /**
     * inputWin is the amount each bonus pick multiplies. The bonus scene's SetInputWin also
     * restarts its round, so calling this again starts over.
     */
    @Override
    public void GoToBonusGame(int inputWin, boolean last){
        currentScene = bonusGame;
        bonusGame.SetInputWin(inputWin);

        bonusGamePanel.EnableArrows(false);
        bonusGamePanel.EnableExitButton(false);
        bonusGamePanel.EnableSelectButton(true);

        slotPanel.visible = false;
        generalPanel.visible = true;
        bonusGamePanel.visible = true;
    }

    @Override
    public void GoToSuperBonusGame(int inputWin, int prizeWin, int superPrize){
        currentScene = superBonusGame;
        superBonusGame.SetInputWin(inputWin, prizeWin, superPrize);

        bonusGamePanel.EnableArrows(false);
        bonusGamePanel.EnableExitButton(false);
        bonusGamePanel.EnableSelectButton(true);

        slotPanel.visible = false;
        generalPanel.visible = true;
        bonusGamePanel.visible = true;
    }

    @Override
    public void GoToSlotGame(long prize){
        // Credits only the passed prize. Any win still shown on the slot panel is cleared without
        // being added, unlike in GoToSlotGameAndAddPrize.
        Cuc.GetData().money.Add(prize);
        slotPanel.SetWin(0);

        currentScene = slotGame;
        slotPanel.EnableButtons(true);
        this.slotPanel.EnableDoubleButton(false);

        slotPanel.visible = true;
        generalPanel.visible = true;
        bonusGamePanel.visible = false;
    }

    @Override
    public void GoToSlotGameAndAddPrize(long prize){
        // Only a positive prize opens the share window. A zero result still returns to the slot
        // game.
        if(prize > 0) {
            Cuc.GetLobby().GetShareWindow().Share_Bonus();
        }
        Cuc.GetData().money.Add(prize);
        // Also banks the win still held on the slot panel, then clears it so a later Back does not
        // add it twice. Example: a bonus prize of 150 and a panel win of 20 add 170.
        Cuc.GetData().money.Add(slotPanel.GetCurrentWin());

        slotPanel.SetWin(0);


        currentScene = slotGame;
        slotPanel.EnableButtons(true);
        this.slotPanel.EnableDoubleButton(false);

        slotPanel.visible = true;
        generalPanel.visible = true;
        bonusGamePanel.visible = false;
    }

    @Override
    public void ExitFromHelp(){
    }

    @Override
    public void GoToHelp(int number){
    }

    @Override
    public void GoToDoubleGame(long win, boolean superGame){
        // Unlike the bonus rounds, the double game keeps exit and arrows enabled. Its stake is set
        // before the scene becomes active.
        doubleGame.SetInputWin(win);

        bonusGamePanel.EnableExitButton(true);
        bonusGamePanel.EnableSelectButton(true);
        bonusGamePanel.EnableArrows(true);

        currentScene = doubleGame;

        slotPanel.visible = false;
        generalPanel.visible = true;
        bonusGamePanel.visible = true;
    }

    @Override
    public void Draw(SpriteBatch batch, float offX, float offY) {
        // The scene is drawn first and the base class second, so whatever Game draws lands over
        // the scene.
        if (currentScene != null) {
            currentScene.Draw(batch, offX, offY);
        }

        super.Draw(batch, offX, offY);
    }

    @Override
    public void DrawPrimitives() {
        if (currentScene != null) {
            currentScene.DrawPrimitives();
        }
    }



    @Override
    public void Update(float delta) {
        // The base update runs before the scene's, the reverse of the draw order.
        super.Update(delta);

        if (currentScene != null) {
            currentScene.Update(delta);
        }
    }

    @Override
    public boolean ProcessDown(float x, float y) {
        super.ProcessDown(x, y);

        if (currentScene != null) {
            currentScene.ProcessDown(x, y);
        }

        // Always reports the touch as unhandled, whatever the panels or scene did with it.
        return false;
    }

    @Override
    public void ProcessMove(float x, float y) {
        super.ProcessMove(x, y);

        if (currentScene != null) {
            currentScene.ProcessMove(x, y);
        }
    }

    @Override
    public void ProcessUp() {
        super.ProcessUp();

        if (currentScene != null) {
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

    @Override
    public boolean Back(){
        // Asks the active scene whether back should leave the machine. The bonus scene always
        // answers no, so a bonus round cannot be left this way. On exit the pending slot win is
        // banked, the camera returns to STRETCHED, and the rotate and quack sounds are stopped.
        boolean exit = currentScene.Back();
        if(exit){
            Cuc.GetData().money.Add(slotPanel.GetCurrentWin());

            Cuc.ChangeCamera(Camera.STRETCHED);
            Cuc.Resources().StopSound("rotate");
            Cuc.Resources().StopSound("fairy-land-quack");
        }
        return exit;
    }

    @Override
    public void Start(){
        // Panels are set for the slot game before it starts, and help is attached to the general
        // panel last.
        GoToSlotGame();
        this.slotGame.Start();
        CreateHelp();
    }

    private void CreateHelp(){
        // Builds the help pages from this game's asset folder. The symbol index list (2 to 9) and
        // the value table both have eight entries, so each index has a row of three values at the
        // same position.
        Help help = Helper.CreateHelp(
            false, "games/fairy_land", new String[]{Res.DANCING_FROG},
            Res.SYMBOL,
            new int[]{2, 3, 4, 5, 6, 7, 8, 9},
            new int[][]{
                {20, 5, 2},
                {50, 10, 5},
                {75, 50, 10},
                {100, 50, 10},
                {150, 50, 20},
                {250, 100, 20},
                {2500, 250, 100},
                {10000, 1000, 100},
            },
            8,
            new int[]{9}
        );
        generalPanel.SetHelp(help);
    }
}
