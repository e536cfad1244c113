/*
 * Runs a card round on an input win: one face-up card in slot 0 and four hidden picks in slots 1
 * to 4. SetInputWin hooks the bonus panel's buttons, stores the win there and resets the round;
 * Prev and Next move the cursor, and Select reveals the picks and compares the chosen one with
 * slot 0. A negative comparison doubles the panel's prize and zero keeps it; both play the win
 * cloud and then deal again through Start. A positive comparison zeroes the prize, and the loss
 * cloud then returns to the slot game. The active flag blocks card input while a result plays.
 */
package com.synoza.crazy_slots.games.garage.double_game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.garage.Animations;
import com.synoza.crazy_slots.games.garage.IGScreens;
import com.synoza.crazy_slots.games.garage.slot_game.Labels;
import com.synoza.crazy_slots.games.garage.slot_game.Man;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.Animation;
import com.synoza.items.CenteredText;
import com.synoza.items.Item;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class DoubleGameScene extends Scene {


    private BitmapFont font;
    private final int CARDS_NUM=5;
    /**
     * Slot 0 is the card to beat; slots 1 to 4 are the player's choices.
     */
    private Card cards[]=new Card[CARDS_NUM];
    /**
     * Stays within 1 to 4, so slot 0 is never selectable.
     */
    private int cursorPos=1;
    /**
     * Counts rounds: Reset sets it to 1, each Start after a win or tie adds one, and riskStepInfo
     * displays it.
     */
    private int riskStep=1;

    private boolean active=true;

    private ResourceManager resources;
    private IGScreens screens;
    private CenteredText riskStepInfo;
    private StaticItem background;
    Cloud cloud;
    StaticItem cursor,pickLabel;
    private Man man;
    private Labels labels;
    private Animation cat;
    
    private void SetCardsResources(){
    }

    public DoubleGameScene(ResourceManager rm,IGScreens screens){
        resources=rm;
        this.screens=screens;

        SetCardsResources();


        cloud=new Cloud(rm);

        riskStepInfo=new CenteredText(Cuc.Resources().GetFont("f-normal"));
        riskStepInfo.SetColor(Color.WHITE);

        background=RH.NewStatic("games/garage","double-game-back");
        cursor=new StaticItem(rm.GetSprite("games/garage","cursor"));
        pickLabel=new StaticItem(rm.GetSprite("games/garage","pick-label"));
        labels=new Labels(rm);
        labels.SetTakeOrRisk();
        man=new Man(rm);
        cat=new Animation(rm.GetAnimation("games/garage",Animations.CAT_SLEEP));

        AddItem(background);
        AddItem(pickLabel);
        AddItem(riskStepInfo);
        AddItem(cloud);
        InitCards();
        AddItem(cursor);
        AddItem(man);
        AddItem(cat);
        AddItem(labels);
        // Positions are not final here, so Locate repeats UpdateCursor after the cards are laid
        // out.
        UpdateCursor();
        UpdateRiskStepInfo();
        pickLabel.visible=false;

        cat.SetFPS(3);
        cat.Play();

        Locate();
    }

    private void OnCloseButton(){
        cloud.Stop();
        FinishGame();
    }

    private void FinishGame(){
        // Returns whatever the panel's prize holds: doubled after each win, unchanged after a tie,
        // 0 after a loss.
        screens.GoToSlotGame(screens.GetBonusGamePanel().GetPrizeWinValue());
    }

    private void UpdateRiskStepInfo(){
        riskStepInfo.SetText(Integer.toString(riskStep));
    }

    @Override
    public void Draw(SpriteBatch sb, float x, float y) {
        super.Draw(sb, x, y);
    }

    /**
     * Deals a fresh card to beat and hides the picks, but leaves cursorPos and active to the
     * caller; SetInputWin sets active before calling this.
     */
    public void Reset(){
        SetFirstCard();
        riskStep=1;
        UpdateRiskStepInfo();
        cursor.visible=true;
        pickLabel.visible=false;
        SetBacksForAllCards();
    }

    /**
     * Starts the next round after a win or tie: it re-enables input, deals a new card to beat,
     * puts the cursor back on slot 1 and adds one to the round counter.
     */
    private void Start(){
        active=true;
        SetFirstCard();
        cursor.visible=true;
        pickLabel.visible=false;
        cursorPos=1;
        riskStep++;
        UpdateCursor();
        UpdateRiskStepInfo();
        SetBacksForAllCards();
    }

    private void InitPanel(final BonusGamePanel panel){
        panel.SetCallback(new BonusGamePanel.Callback() {
            @Override
            public void Select() {
                if (active) {
                    SelectCard();
                }
            }

            @Override
            public void Prev() {
                if (active) {
                    PrevCard();
                }
            }

            @Override
            public void Next() {
                if (active) {
                    NextCard();
                }
            }

            // Exit ignores active so the player can leave while a result plays; OnCloseButton
            // stops the cloud first, so its pending callback no longer fires.
            @Override
            public void Exit() {
                OnCloseButton();
            }
        });
    }

    public void SetInputWin(long prizeValue){
        active=true;
        InitPanel(screens.GetBonusGamePanel());
        // Both values reach the panel as int, and only the prize value is changed afterwards by
        // wins and losses.
        screens.GetBonusGamePanel().SetInputWinValue((int)prizeValue);
        SetPrizeWin(prizeValue);
        Reset();
    }

    private void SetPrizeWin(long prize){
        screens.GetBonusGamePanel().SetPrizeWinValue((int)prize);
    }


    /**
     * Clears the sprites of the picks in slots 1 to 4 only; slot 0 keeps its face.
     */
    private void SetBacksForAllCards(){
        for (int i=1;i<CARDS_NUM;i++){
            cards[i].SetSprite(null);
            if(isPortrait) {
                cards[i].SetPortrait();
            }else{
                cards[i].SetLandscape();
            }
        }
    }

    private void UpdateCursor(){
        // Centers the cursor and the pick label horizontally on the chosen card using its 42-unit
        // width, offset by -33 and -14 in y.
        if ((cursorPos<CARDS_NUM)&&(cursorPos>0)){
            Item item=cards[cursorPos];
            cursor.x=item.x+(item.GetWidth()-cursor.GetWidth())/2;
            cursor.y=item.y-33;
            pickLabel.x=item.x+(item.GetWidth()-pickLabel.GetWidth())/2;
            pickLabel.y=item.y-14;
        }

    }

    private void SelectCard(){
        // Input stays off until the cloud's callback runs Start or finishes the game.
        active=false;
        cursor.visible=false;
        ShowCards();
        pickLabel.visible=true;
        int comparison=Stack.Compare(cards[0].card,cards[cursorPos].card);
        if (comparison<0){
            Win();
        }else if (comparison>0){
            Loss();
        }else{
            Tie();
        }
    }

    private void Tie(){
        resources.PlaySound("open-card-win");
        man.Cheers();
        cloud.ShowWin(new ItemCallback() {
            @Override
            public void Event(long value) {
                Start();
            }
        });
    }

    private void Win(){
        resources.PlaySound("open-card-win");
        screens.GetBonusGamePanel().MulPrizeWinValue(2);
        man.Cheers();
        cloud.ShowWin(new ItemCallback() {
            @Override
            public void Event(long value) {
                Start();
            }
        });
    }

    private void Loss(){
        resources.PlaySound("open-card");
        screens.GetBonusGamePanel().SetPrizeWinValue(0);
        cloud.ShowLoss(new ItemCallback() {
            @Override
            public void Event(long value) {
                FinishGame();
            }
        });
    }

    private void ShowCards(){
        // The chosen slot's card is drawn first, then the other slots in order, continuing after
        // the draw that SetFirstCard made from its freshly randomized Stack.
        int mainCard=Stack.GetNextRandomCard();
        for (int i=1;i<CARDS_NUM;i++){
            int card;
            if (i==cursorPos){
                card=mainCard;
            }else {
                card = Stack.GetNextRandomCard();
            }
            cards[i].SetSprite(resources.GetSprite("lobby","card",card));
            cards[i].SetCard(card);
        }
    }

    private void OnCardClick(int id){
    }

    private void PrevCard(){
        cursorPos--;
        // Wraps around: moving back from slot 1 goes to slot 4.
        if (cursorPos<=0){
            cursorPos=CARDS_NUM-1;
        }
        UpdateCursor();
        resources.PlaySound("keypress");
    }

    private void NextCard(){
        cursorPos++;
        // Moving forward from slot 4 wraps to slot 1.
        if (cursorPos>=CARDS_NUM){
            cursorPos=1;
        }
        UpdateCursor();
        resources.PlaySound("keypress");
    }

    private void InitCards(){
        for (int i=0;i<CARDS_NUM;i++){
            cards[i]=new Card(null);
            // Cards enter items in index order, so AlignCards treats the first Card it finds as
            // slot 0.
            items.add(cards[i]);
        }
        SetFirstCard();
    }

    private void SetFirstCard(){
        // Re-randomizes before each new card to beat, so every round draws from a fresh order.
        Stack.RandomizeCards();
        int mainCard=Stack.GetNextRandomCard();
        cards[0].SetSprite(resources.GetSprite("lobby","card",mainCard));
        cards[0].SetCard(mainCard);
        if(isPortrait) {
            cards[0].SetPortrait();
        }else{
            cards[0].SetLandscape();
        }
    }

    /**
     * Lays out every Card in items from left to right, with firstGap used only after the first.
     * With Locate's values (x 12, firstGap 6, gap 0) and a width of 42, the cards sit at x = 12,
     * 60, 102, 144 and 186.
     */
    private void AlignCards(float x,float y,float firstGap,float gap){
        boolean firstCard=true;
        for (Item item:items){
            if(item instanceof Card) {
                item.x=x;
                item.y=y;
                if(firstCard) {
                    x += item.GetWidth() + firstGap;
                    firstCard=false;
                }else{
                    x+=item.GetWidth()+gap;
                }
            }
        }

    }

    @Override
    public boolean Back() {
        OnCloseButton();
        return false;
    }

    private void Locate(){
        background.y=60;
        riskStepInfo.x=143;
        riskStepInfo.y=203;
        cloud.x=100;
        cloud.y=90;
        AlignCards(12,138,6,0);
        UpdateCursor();
        labels.x=160;
        labels.y=63;
        man.x=50;
        man.y=60;
        cat.x=0;
        cat.y=62;
    }
}
