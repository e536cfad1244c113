/*
 * Runs a double-or-nothing card round: one face card (slot 0) is dealt from Stack, and the player
 * moves a cursor over four hidden cards (slots 1 to 4) through BonusGamePanel callbacks and picks
 * one. SetInputWin is the entry point: it binds the panel, sets the prize and calls Reset, which
 * reshuffles the deck. On Select, ShowCards deals the deck's arranged player card under the
 * cursor, and Stack.Compare decides the result. A higher rank doubles the prize and starts a new
 * round, an equal rank starts a new round unchanged, and a lower rank zeroes the prize and returns
 * to the slot game. The active flag blocks card input from a pick until the next round starts.
 */
package com.synoza.crazy_slots.games.resident.double_game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.resident.slot_game.Extinguisher;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.CenteredText;
import com.synoza.items.Item;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class DoubleGameScene extends Scene
{
    /**
     * Slot 0 holds the face card; slots 1 to CARDS_NUM-1 are the four cards the player picks from.
     */
    private final int CARDS_NUM = 5;

    Cloud cloud;
    DG_Resident resident;
    StaticItem cursor;
    StaticItem pickLabel;
    private StaticItem background;

    /**
     * Round counter shown on screen: Reset sets it to 1 and each Start after a win or tie adds 1.
     */
    private int riskStep;
    private CenteredText riskStepInfo;

    /**
     * Index of the card under the cursor, kept in 1..CARDS_NUM-1 by PrevCard and NextCard so the
     * face card in slot 0 can never be picked.
     */
    private int cursorPos = 1;

    private Card cards[] = new Card[CARDS_NUM];
    private ResourceManager resources;

    private Extinguisher exting;

    /**
     * Gates Select, Prev and Next. SetInputWin and Start set it, and SelectCard clears it so input
     * is ignored while the result animation plays.
     */
    private boolean active = false;

    private IScreens screens;

    public DoubleGameScene(IScreens screens)
    {
        this.riskStep = 1;
        this.resources = Cuc.Resources();
        this.screens = screens;
        SetCardsResources();

        cloud = new Cloud();

        riskStepInfo = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        riskStepInfo.SetColor(Color.WHITE);

        background = RH.NewStatic("games/resident", "double-game-back");
        cursor = RH.NewStatic("games/resident", "cursor");
        pickLabel = RH.NewStatic("games/resident", "pick-label");

        resident = new DG_Resident();

        //extinguisher
        exting = new Extinguisher(resources.GetSprite("games/resident", "extinguisher-double"));

        // Items enter the list in this order, and InitCards adds the five cards directly between
        // cloud and resident; AlignCards later finds the cards by walking this list.
        AddItem(background);

        AddItem(pickLabel);

        AddItem(riskStepInfo);

        AddItem(cloud);

        InitCards();

        AddItem(resident);

        AddItem(cursor);

        AddItem(exting);

        // At this point the cursor is placed against the cards' initial coordinates; Locate
        // repeats UpdateCursor once AlignCards has placed them.
        UpdateCursor();
        UpdateRiskStepInfo();

        // The pick label stays hidden until SelectCard reveals the cards.
        pickLabel.visible = false;

        Locate();
    }

    /**
     * Leaves with whatever prize the panel holds at that moment. It runs from Exit and Back
     * whatever the active flag is, so it can cut a running win or loss animation short.
     */
    private void OnCloseButton()
    {
        cloud.Stop(); //stop win/loose animation
        screens.GoToSlotGame(screens.GetBonusGamePanel().GetPrizeWinValue());
    }

    private void UpdateRiskStepInfo()
    {
        riskStepInfo.SetText(Integer.toString(riskStep));
    }

    private void SetCardsResources()
    {
    }

    @Override
    public void Draw(SpriteBatch batch, float x, float y)
    {
        super.Draw(batch, x, y);
    }

    /**
     * Sets up the first round: SetFirstCard reshuffles and deals the face card, riskStep returns
     * to 1 and the revealed cards are cleared. It does not touch cursorPos or active, so the
     * caller sets active itself.
     */
    public void Reset()
    {
        SetFirstCard();
        riskStep = 1;
        UpdateRiskStepInfo();
        cursor.visible = true;
        pickLabel.visible = false;

        SetBacksForAllCards();

        resident.SetThink();
    }

    /**
     * Next round after a win or tie: it reshuffles, puts the cursor back on slot 1 and bumps
     * riskStep, e.g. from 1 to 2 after the first won pick.
     */
    private void Start()
    {
        active = true;
        SetFirstCard();
        cursor.visible = true;
        pickLabel.visible = false;
        cursorPos = 1;
        riskStep ++;
        UpdateCursor();
        UpdateRiskStepInfo();

        SetBacksForAllCards();
    }

    public long GetPrizeWin()
    {
        return 0;
    }

    public void SetInputWin(long inputWin, boolean withExting)
    {
        active = true;
        // The panel callback and input value are set before Reset, so the first round starts with
        // the prize equal to inputWin.
        InitPanel(screens.GetBonusGamePanel());
        if(withExting)
            exting.Enable();
        else
            exting.Disable();
        screens.GetBonusGamePanel().SetInputWinValue((int) inputWin); //send input win value
        SetPrizeWin(inputWin); //set prize-win
        Reset(); //reset other game params
    }

    public void InitPanel(BonusGamePanel panel)
    {
        // Exit is the only callback not gated by active.
        panel.SetCallback(new BonusGamePanel.Callback()
        {
            @Override
            public void Select()
            {
                if(active)
                    SelectCard();
            }

            @Override
            public void Prev()
            {
                if(active)
                    PrevCard();
            }

            @Override
            public void Next()
            {
                if(active)
                    NextCard();
            }

            @Override
            public void Exit()
            {
                OnCloseButton();
            }
        });
    }

    private void SetPrizeWin(long value)
    {
        screens.GetBonusGamePanel().SetPrizeWinValue((int) value);
    }

    /**
     * Only slots 1 to 4 are cleared; slot 0 keeps the face card that SetFirstCard just dealt,
     * which is why Reset and Start call both.
     */
    private void SetBacksForAllCards()
    {
        for(int i = 1; i < CARDS_NUM; i++)
        {
            cards[i].SetSprite(null);
            if(isPortrait)
                cards[i].SetPortrait();
            else
                cards[i].SetLandscape();
        }
    }

    /**
     * Centres the cursor and pick label horizontally on the selected card, e.g. a card at x = 58
     * with width 40 and a cursor 20 wide gives cursor.x = 58 + (40 - 20) / 2 = 68. The range check
     * skips slot 0 and any index outside the array.
     */
    private void UpdateCursor()
    {
        if(cursorPos < CARDS_NUM && cursorPos > 0)
        {
            Item item = cards[cursorPos];
            cursor.x = item.x + (item.GetWidth() - cursor.GetWidth()) / 2;
            cursor.y = item.y - 26;
            pickLabel.x = item.x + (item.GetWidth() - pickLabel.GetWidth()) / 2;
            pickLabel.y = item.y - 12;
        }
    }

    /**
     * Compare is negative when slot 0 ranks below the pick, so a higher pick wins. For example,
     * face card 7 (rank 7) against pick 25 (rank 12) gives -1 and calls Win.
     */
    private void SelectCard()
    {
        cursor.visible = false;
        ShowCards();
        pickLabel.visible = true;
        active = false;

        int compare = Stack.Compare(cards[0].card, cards[cursorPos].card);
        if(compare < 0) //win
        {
            Win();
        }
        else if(compare > 0) //loss
        {
            Loss();
        }
        else //tie
        {
            Tie();
        }
    }

    /**
     * Same flow as Win but the prize is left as it is; the next round still raises riskStep
     * through Start.
     */
    private void Tie()
    {
        resources.PlaySound("open-card-win");
        resident.SetWin();
        cloud.ShowWin(new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                Start(); //start new round
            }
        });
    }

    private void Win()
    {
        resources.PlaySound("open-card-win");
        resident.SetWin();
        // Doubles the panel's prize before the animation, e.g. 50 becomes 100; a later Exit pays
        // out the doubled value.
        screens.GetBonusGamePanel().MulPrizeWinValue(2);
        cloud.ShowWin(new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                Start(); //start new round
            }
        });
    }

    private void Loss()
    {
        resources.PlaySound("open-card");
        // The prize is zeroed at once, and the callback returns to the slot game with 0 rather
        // than reading the panel.
        screens.GetBonusGamePanel().SetPrizeWinValue(0);
        resident.SetLose();
        cloud.ShowLoss(new ItemCallback()
        {
            @Override
            public void Event(long value)
            {
                screens.GoToSlotGame(0);
            }
        });
    }

    /**
     * Dealing continues from where SetFirstCard stopped. It took deck slot 0, so pick_card is deck
     * slot 1, the card Stack arranged for the chosen result, and it goes under the cursor
     * whichever screen card that is. The other three cards get deck slots 2 to 4.
     */
    private void ShowCards()
    {
        int pick_card = Stack.GetNextRandomCard(); //prepared player card goes under the cursor
        for(int i = 1; i < CARDS_NUM; i++)
        {
            int random_card;
            if(i == cursorPos)
                random_card = pick_card;
            else
                random_card = Stack.GetNextRandomCard();
            cards[i].SetSprite(resources.GetSprite("lobby", "card", random_card));
            cards[i].SetCard(random_card);
        }
    }

    /**
     * Wraps from slot 1 to slot 4, skipping slot 0.
     */
    private void PrevCard()
    {
        cursorPos --;
        if(cursorPos <= 0)
            cursorPos = CARDS_NUM - 1;
        UpdateCursor();
        resources.PlaySound("keypress");
    }

    /**
     * Wraps from slot 4 back to slot 1.
     */
    private void NextCard()
    {
        cursorPos ++;
        if(cursorPos >= CARDS_NUM)
            cursorPos = 1;
        UpdateCursor();
        resources.PlaySound("keypress");
    }

    /**
     * Every card starts without a sprite, and SetFirstCard then fills slot 0.
     */
    private void InitCards()
    {
        for (int i = 0; i < CARDS_NUM; i++)
        {
            cards[i] = new Card(null);
            items.add(cards[i]);
        }

        SetFirstCard();
    }

    /**
     * Each call reshuffles the whole deck and restarts the deal, so slot 0 gets deck card 0, which
     * Stack keeps from being a 2 or an Ace.
     */
    private void SetFirstCard()
    {
        Stack.RandomizeCards();

        int random_card = Stack.GetNextRandomCard();

        cards[0].SetSprite(resources.GetSprite("lobby", "card", random_card));
        cards[0].SetCard(random_card);

        if(isPortrait)
            cards[0].SetPortrait();
        else
            cards[0].SetLandscape();
    }

    private void OnCardClick(int num)
    {

    }

    private void AlignCards(float x0, float y, float bigCardGap, float gap)
    {
        float x = x0;

        boolean zero = true;

        // Walks items in insertion order and positions only Card instances, putting bigCardGap
        // after the first card. With x0=13, width 40, and gaps 5 and 0, the cards land at x = 13,
        // 58, 98, 138, 178.
        for (Item c : items)
        {
            if(c instanceof Card)
            {
                c.x = x;
                c.y = y;
                if(zero)
                    x += (c.GetWidth() + bigCardGap);
                else
                    x += (c.GetWidth() + gap);

                zero = false;
            }
        }
    }

    /**
     * Fixed layout coordinates. AlignCards must run before UpdateCursor because the cursor is
     * placed relative to the aligned cards.
     */
    public void Locate()
    {
        background.y = 60;

        riskStepInfo.x = 147;
        riskStepInfo.y = 204;

        cloud.x = 130;
        cloud.y = 100;

        resident.x = 78;
        resident.y = 60;

        exting.x = 95;
        exting.y = 60;

        AlignCards(13, 138, 5, 0);
        UpdateCursor();
    }

    public void SetCloseButtonVisibility(boolean p)
    {
    }

    @Override
    public boolean Back()
    {
        // The back action is handled the same way as the panel's Exit.
        OnCloseButton();
        return false;
    }
}
