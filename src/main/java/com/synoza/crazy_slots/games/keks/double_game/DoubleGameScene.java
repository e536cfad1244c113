/*
 * Runs a double-up card round. cards[0] is the dealer's face-up card and cards[1..4] lie face
 * down. The player moves a cursor among slots 1 to 4 with the panel's Prev and Next and picks with
 * Select. Stack.Compare of dealer against pick decides the result: negative doubles the panel's
 * prize win, positive zeroes it and leaves with 0, and zero keeps it. After a win or tie, the
 * cloud animation runs and Start deals a new step. Exit or Back returns to the slot game with the
 * current prize win, and active blocks card input from a pick until Start.
 */
package com.synoza.crazy_slots.games.keks.double_game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.keks.slot_game.Labels;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.CenteredText;
import com.synoza.items.Item;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class DoubleGameScene extends Scene {
    private IScreens screens;
    private final int CARDS_NUM = 5;
    private StaticItem background;
    private StaticItem cursor;
    private StaticItem pickLabel;
    private StaticItem dealerLabel;
    /**
     * Index 0 is the dealer's card; indexes 1 to 4 are the player's choices.
     */
    private Card[] cards = new Card[CARDS_NUM];
    private Labels labels;

    private CenteredText riskStepInfo;

    /**
     * Stays within 1 to CARDS_NUM - 1; slot 0 is never selectable.
     */
    private int cursorPos = 1;
    /**
     * Shown as "STEP: n"; Reset sets it to 1 and each Start adds 1.
     */
    private int riskStep = 1;

    private Cloud cloud;
    private boolean active = true;

    public DoubleGameScene(IScreens screens) {
        this.screens = screens;

        ResourceManager resources = Cuc.Resources();

        cloud = new Cloud();
        riskStepInfo = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        background = RH.NewStatic("games/keks", "double-game-back");
        cursor = new StaticItem(resources.GetSprite("games/keks", "cursor"));
        pickLabel = new StaticItem(resources.GetSprite("games/keks", "pick-label"));
        dealerLabel = new StaticItem(resources.GetSprite("games/keks", "dealer-label"));
        labels = new Labels();
        labels.SetTakeOrRisk();

        AddItem(background);
        AddItem(labels);
        AddItem(dealerLabel);
        AddItem(pickLabel);
        AddItem(riskStepInfo);
        AddItem(cloud);

        // The cards are added after the cloud and before the cursor, in index order, which
        // AlignCards relies on.
        InitCards();
        AddItem(cursor);
        UpdateCursor();
        UpdateRiskStepInfo();

        pickLabel.visible = false;

        Locate();
    }

    private void OnCloseButton() {
        cloud.Stop();
        // Leaves with whatever prize win the panel holds now.
        screens.GoToSlotGame(screens.GetBonusGamePanel().GetPrizeWinValue());
    }

    private void UpdateRiskStepInfo() {
        riskStepInfo.SetText("STEP: " + Integer.toString(riskStep));
    }

    @Override
    public void Draw(SpriteBatch batch, float dx, float dy) {
        super.Draw(batch, dx, dy);
    }

    /**
     * Reset keeps cursorPos where it was, while Start puts it back on 1.
     */
    public void Reset() {
        SetFirstCard();
        riskStep = 1;
        UpdateRiskStepInfo();
        cursor.visible = true;
        pickLabel.visible = false;
        SetBacksForAllCards();
    }

    private void Start() {
        active = true;
        SetFirstCard();
        cursor.visible = true;
        pickLabel.visible = false;
        cursorPos = 1;
        // Increases after a tie as well as after a win.
        riskStep++;
        UpdateCursor();
        UpdateRiskStepInfo();
        SetBacksForAllCards();
    }

    private void InitPanel(BonusGamePanel panel){
        panel.SetCallback(new BonusGamePanel.Callback() {
            @Override
            public void Prev() {
                if(active){
                    PrevCard();
                }
            }

            @Override
            public void Next() {
                if(active){
                    NextCard();
                }
            }

            @Override
            public void Select() {
                if(active){
                    SelectCard();
                }
            }

            @Override
            public void Exit() {
                OnCloseButton();
            }
        });
    }

    /**
     * Installs the panel callbacks and sets both input win and prize win to the same value; the
     * cast narrows any value beyond int range.
     */
    public void SetInputWin(long prize) {
        active = true;
        InitPanel(screens.GetBonusGamePanel());
        screens.GetBonusGamePanel().SetInputWinValue((int)prize);
        SetPrizeWin(prize);
        Reset();
    }

    private void SetPrizeWin(long prize){
        screens.GetBonusGamePanel().SetPrizeWinValue((int)prize);
    }

    private void SetBacksForAllCards() {
        // Starts at 1 so the dealer's card keeps its face.
        for (int i = 1; i < CARDS_NUM; i++) {
            cards[i].SetSprite(Cuc.Resources().GetSprite("games/keks", "card-back"));
        }
    }

    private void UpdateCursor() {
        // For 0 or CARDS_NUM and above, it returns and leaves the cursor where it was.
        if (cursorPos >= CARDS_NUM || cursorPos <= 0) {
            return;
        }
        Item item = cards[cursorPos];
        // Centres the cursor over the card and nudges it 2 left; with card 1 at x = 59, a width of
        // 42 and a cursor 20 wide, x = 59 + 11 − 2 = 68.
        cursor.x = item.x + (item.GetWidth() - cursor.GetWidth()) / 2 - 2;
        cursor.y = item.y - 33;
        pickLabel.x = item.x + (item.GetWidth() - pickLabel.GetWidth()) / 2 - 2;
        pickLabel.y = item.y - 13;
    }

    private void SelectCard() {
        active = false;
        cursor.visible = false;
        ShowCards();
        pickLabel.visible = true;

        // Only the sign of the result is used.
        int comp = Stack.Compare(cards[0].card, cards[cursorPos].card);
        if (comp < 0) {
            Win();
        } else if (comp > 0) {
            Loss();
        } else {
            Tie();
        }
    }

    private void Tie(){
        Cuc.Resources().PlaySound("open-card-win");
        cloud.ShowWin(new ItemCallback() {
            @Override
            public void Event(long data) {
                Start();
            }
        });
    }

    private void Win(){
        Cuc.Resources().PlaySound("open-card-win");
        // Doubles the running win; for example, 40 becomes 80.
        screens.GetBonusGamePanel().MulPrizeWinValue(2);
        cloud.ShowWin(new ItemCallback() {
            @Override
            public void Event(long data) {
                Start();
            }
        });
    }

    private void Loss(){
        Cuc.Resources().PlaySound("open-card");
        // The win is lost in full, and after the cloud the scene leaves with 0.
        screens.GetBonusGamePanel().SetPrizeWinValue(0);
        cloud.ShowLoss(new ItemCallback() {
            @Override
            public void Event(long data) {
                screens.GoToSlotGame(0);
            }
        });
    }

    private void ShowCards() {
        // The picked slot's card is drawn first, then the other slots draw in index order.
        int card = Stack.GetNextRandomCard();
        for (int i = 1; i < CARDS_NUM; i++) {
            int randCard = i == cursorPos ? card : Stack.GetNextRandomCard();
            cards[i].SetCard(randCard);
        }
    }

    private void PrevCard() {
        cursorPos--;
        // Wraps at the ends: Prev from 1 goes to 4, and Next from 4 goes back to 1.
        if (cursorPos <= 0) {
            cursorPos = CARDS_NUM - 1;
        }
        UpdateCursor();
        Cuc.Resources().PlaySound("keypress");
    }

    private void NextCard() {
        cursorPos++;
        if (cursorPos >= CARDS_NUM) {
            cursorPos = 1;
        }
        UpdateCursor();
        Cuc.Resources().PlaySound("keypress");
    }

    private void InitCards() {
        for (int i = 0; i < CARDS_NUM; i++) {
            cards[i] = new Card();
            AddItem(cards[i]);
        }
        SetFirstCard();
    }

    private void SetFirstCard() {
        // Stack is re-randomized before the dealer card is drawn, and ShowCards later draws the
        // other cards from it.
        Stack.RandomizeCards();
        int card = Stack.GetNextRandomCard();
        cards[0].SetCard(card);
    }

    // The dealer's card is followed by firstGap, the remaining cards by gap.
    private void AlignCards(float startX, float startY, float firstGap, float gap) {
        float x = startX;
        boolean first = true;
        // Only Card items are placed, in the order they were added, so the first Card met is
        // cards[0], the dealer.
        for (Item item : items) {
            if (item instanceof Card) {
                item.x = x;
                item.y = startY;
                if (first) {
                    first = false;
                    x += item.GetWidth() + firstGap;
                } else {
                    x += item.GetWidth() + gap;
                }
            }
        }
    }

    private void Locate() {
        background.y = 60;
        riskStepInfo.x = 120;
        riskStepInfo.y = 201;
        cloud.x = 100;
        cloud.y = 90;
        // With zero gaps and a width of 42, the cards land at x = 17, 59, 101, 143 and 185, all at
        // y = 135.
        AlignCards(17, 135, 0, 0);
        UpdateCursor();
        dealerLabel.x = 23;
        dealerLabel.y = 123;
        labels.x = 160;
        labels.y = 65;
    }

    @Override
    public boolean Back() {
        OnCloseButton();
        return false;
    }

    public long GetPrizeWin() {
        return 0;
    }
}
