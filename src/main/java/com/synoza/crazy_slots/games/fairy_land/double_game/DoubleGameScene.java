/*
 * Runs a double-or-nothing card round on a slot win. Slot 0 holds the dealer's face-up card and
 * slots 1 to 4 lie face down; bonus panel callbacks move a cursor among those four and pick one. A
 * pick reveals every slot, compares faces with the dealer's card and updates the prize the panel
 * holds. It then plays the Cloud animation, whose callback starts the next round or returns to the
 * slot game. The active flag blocks moves and picks from a pick until the next round.
 */
package com.synoza.crazy_slots.games.fairy_land.double_game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.fairy_land.slot_game.Labels;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.CenteredText;
import com.synoza.items.Item;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class DoubleGameScene extends Scene {
  
  final private int CARDS_NUM = 5;

  private IScreens   screens;
  private Card[]     cards = new Card[CARDS_NUM];
  private StaticItem background;
  private StaticItem cursor;
  private StaticItem pickLabel;
  private StaticItem dealerLabel;
  private Labels     labels;
  private CenteredText riskStepInfo;
  /**
   * Index of the highlighted card, kept in 1..CARDS_NUM-1 so the dealer slot 0 is never picked.
   */
  private int      cursorPos = 1;
  private int      riskStep = 1;
  private boolean  active = true;
  private Cloud    cloud;

  public DoubleGameScene(IScreens screens) {
    this.screens = screens;
    ResourceManager res = Cuc.Resources();
    cloud = new Cloud();
    riskStepInfo = new CenteredText(Cuc.Resources().GetFont("f-normal"));
    riskStepInfo.SetColor(Color.WHITE);
    background = RH.NewStatic("games/fairy_land", "double-game-back"); 
    cursor = new StaticItem(res.GetSprite("games/fairy_land", "cursor"));
    pickLabel = new StaticItem(res.GetSprite("games/fairy_land", "pick-label"));
    dealerLabel = new StaticItem(res.GetSprite("games/fairy_land", "dealer-label"));

    labels = new Labels();
    labels.SetTakeOrRisk();
    
    AddItem(background);
    AddItem(labels);
    AddItem(dealerLabel);
    AddItem(pickLabel);
    AddItem(riskStepInfo);
    AddItem(cloud);

    InitCards();
    AddItem(cursor);
    UpdateCursor();
    
    UpdateRiskStepInfo();
    
    pickLabel.visible = false;


    // Locate must follow InitCards, since AlignCards positions only the cards it finds in the item
    // list.
    Locate();
  }

  private void OnCloseButton() {
    // Stopping the cloud keeps a pending win or loss callback from firing after the scene is left.
    cloud.Stop();
    screens.GoToSlotGame(screens.GetBonusGamePanel().GetPrizeWinValue());
  }

  private void UpdateRiskStepInfo() {
    riskStepInfo.SetText("STEP: " + Integer.toString(riskStep));
  }

  @Override
  public void Draw(SpriteBatch batch, float x, float y) {
    super.Draw(batch, x, y);
  }

  public void Reset() {
    SetFirstCard();
    riskStep = 1;

    UpdateRiskStepInfo();

    cursor.visible = true;
    pickLabel.visible = false;
    SetBacksForAllCards();
  }

  /**
   * Next round after a win or tie: deals a new dealer card, moves the cursor back to slot 1 and
   * counts one more risk step; unlike Reset it also reopens input.
   */
  private void Start() {
    active = true;
    SetFirstCard();

    cursor.visible = true;
    pickLabel.visible = false;

    cursorPos = 1;
    riskStep++;

    UpdateCursor();
    UpdateRiskStepInfo();

    SetBacksForAllCards();
  }

  private void InitPanel(BonusGamePanel panel) {
    // Exit is not gated by active, so the player can leave during the cloud animation.
    panel.SetCallback(new BonusGamePanel.Callback() {
      @Override
      public void Select() {
        if (active) SelectCard();
      }
      @Override
      public void Prev() {
        if (active) PrevCard();
      }
      @Override
      public void Next() {
        if (active) NextCard();
      }
      @Override
      public void Exit() {
        OnCloseButton();
      }
    });
  }

  /**
   * Entry point: the panel callback is registered again on every call, and the input win becomes
   * both the shown stake and the starting prize, cast to int.
   */
  public void SetInputWin(long input) {
    active = true;
    InitPanel(screens.GetBonusGamePanel());
    screens.GetBonusGamePanel().SetInputWinValue((int)input);
    SetPrizeWin(input);
    Reset();
  }

  private void SetPrizeWin(long prizeWin) {
    screens.GetBonusGamePanel().SetPrizeWinValue((int)prizeWin);
  }

  private void SetBacksForAllCards() {
    // Starts at 1 so the dealer card stays face up; only the sprite changes, so card keeps its
    // previous value until SetCard.
    for (int c = 1; c < CARDS_NUM; c++) {
      cards[c].SetSprite(Cuc.Resources().GetSprite("games/fairy_land", "card-back"));
    }
  }

  private void UpdateCursor() {
    // Slot 0 or an out-of-range index leaves the cursor in place. The cursor is centred over the
    // 42-wide card, e.g. a card at x 59 with a 20-wide cursor gives 59 + (42 - 20) / 2 = 70.
    if (cursorPos < CARDS_NUM && cursorPos > 0) {
      Item card = cards[cursorPos];
      cursor.x = card.x + (card.GetWidth() - cursor.GetWidth()) / 2;
      cursor.y = card.y - 35;
      pickLabel.x = card.x + (card.GetWidth() - pickLabel.GetWidth()) / 2 - 2;
      pickLabel.y = card.y - 35;
    }
  }

  private void SelectCard() {
    active = false;
    cursor.visible = false;
    ShowCards();
    pickLabel.visible = true;
    int cmp = Stack.Compare(cards[0].card, cards[cursorPos].card);
    // A negative result means the dealer's face is lower, so the pick wins.
    if (cmp < 0)  {
      Win();
    } else if (cmp > 0) {
      Loss();
    } else {
      Tie();
    }
  }

  private void Tie() {
    Cuc.Resources().PlaySound("open-card-win");
    // Same sound and cloud as a win, but the prize is left as it is.
    cloud.ShowWin(new ItemCallback() {
      @Override
      public void Event(long value) {
        Start();
      }
    });
  }

  private void Win() {
    Cuc.Resources().PlaySound("open-card-win");

    BonusGamePanel panel = screens.GetBonusGamePanel();
    panel.MulPrizeWinValue(2);

    cloud.ShowWin(new ItemCallback() {
      @Override
      public void Event(long value) {
        Start();
      }
    });
  }
  
  private void Loss() {
    Cuc.Resources().PlaySound("open-card");
    // A loss zeroes the prize at once and, once the cloud ends, returns to the slot game with 0.
    screens.GetBonusGamePanel().SetPrizeWinValue(0);
    cloud.ShowLoss(new ItemCallback() {
      @Override
      public void Event(long value) {
        screens.GoToSlotGame(0);
      }
    });
  }

  private void ShowCards() {
    // The first draw after SetFirstCard is Stack's second card, which RandomizeCards set against
    // the dealer card, and it goes to the chosen slot; other slots take the next cards. The
    // outcome is therefore fixed before the pick, whichever slot is chosen.
    int card = Stack.GetNextRandomCard();
    for (int c = 1; c < CARDS_NUM; c++) {
      int set_card;
      if (c == cursorPos) {
        set_card = card;
      } else {
        set_card = Stack.GetNextRandomCard(); 
      }
      cards[c].SetCard(set_card);
    }
  }

  private void PrevCard() {
    cursorPos--;
    // Wraps between slots 1 and 4, skipping the dealer slot 0.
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
    for (int c = 0; c < CARDS_NUM; c++) {
      cards[c] = new Card();
      AddItem(cards[c]);
    }
    SetFirstCard();
  }

  private void SetFirstCard() {
    // A fresh shuffle each round; the first draw is always the dealer card Stack prepared at index
    // 0.
    Stack.RandomizeCards();
    int card = Stack.GetNextRandomCard();
    cards[0].SetCard(card);
  }

  private void AlignCards(float xStart, float yStart, float firstGap, float gap) {
    float x = xStart;
    float y = yStart;
    boolean first = true;
    // Cards are placed in item-list order, so cards[0] takes the first spot and firstGap. With
    // Locate's values and width 42 they land at x 17, 59, 101, 143 and 185.
    for (Item i : items) {
      if (i instanceof Card) {
        Card card = (Card)i;
        card.x = x;
        card.y = y;
        if (first) {
          first = false;
          x += card.GetWidth() + firstGap;
        } else {
          x += card.GetWidth() + gap;
        }
      }
    }
  }

  private void Locate() {
    background.y = 60;

    riskStepInfo.x = 121;
    riskStepInfo.y = 200;

    cloud.x = 30;
    cloud.y = 60;

    AlignCards(17, 130, 0.0f, 0.0f);
    UpdateCursor();
    dealerLabel.x = 15;
    dealerLabel.y = 95;

    labels.x = 160;
    labels.y = 65;
  }

  public void ShowButtons() {
  }

  public void HideButtons() {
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
