/*
 * Runs the card-guessing risk round. Card 0 is the dealer's face-up card, and the player moves a
 * cursor over cards 1–4 with the bonus panel's Prev/Next and picks one with Select. Picking
 * reveals the four cards and compares ranks through Stack. A higher rank doubles the panel's
 * prize, an equal rank keeps it, and a lower rank zeros it. After a win or tie the cloud's
 * callback starts the next step; after a loss it returns to the slot game with 0.
 */
package com.synoza.crazy_slots.games.lucky_haunter.double_game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.IScreens;
import com.synoza.crazy_slots.games.lucky_haunter.slot_game.Labels;
import com.synoza.crazy_slots.games.lucky_haunter.Res;
import com.synoza.crazy_slots.games.lucky_haunter.slot_game.Man;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.items.Animation;
import com.synoza.items.CenteredText;
import com.synoza.items.Item;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

/**
 * Экран Дабл гейм
 * 
 *
 */

public class DoubleGameScene extends Scene {
    private BitmapFont font;
	private final int CARDS_NUM = 5; 
	private Card[] cards = new Card[CARDS_NUM];
	private boolean active = true;
	/**
	 * This indexes the highlighted card and is kept in 1..4 because slot 0 holds the dealer's
	 * card.
	 */
	private int cursorPos = 1;
	private int riskStep = 1;
	private IScreens screens;
	private Cloud cloud;
	private CenteredText riskStepInfo;

    private StaticItem background;
	private StaticItem cursor;
	private StaticItem pickLabel;
	private StaticItem barmanLabel;
	private Man man;
	private Animation phono;
	private Labels labels;

	public DoubleGameScene(IScreens screens) {
		this.screens = screens;

		cloud = new Cloud();
		riskStepInfo = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		riskStepInfo.SetColor(Color.WHITE);

		background = RH.NewStatic("games/lucky_haunter", "double-game-back");
		cursor = new StaticItem(Cuc.Resources().GetSprite("games/lucky_haunter", "cursor"));
		pickLabel = new StaticItem(Cuc.Resources().GetSprite("games/lucky_haunter", "pick-label"));
		barmanLabel = new StaticItem(Cuc.Resources().GetSprite("games/lucky_haunter", "barman-label"));

		man = new Man();
		phono = new Animation(Cuc.Resources().GetAnimation("games/lucky_haunter", Res.PHONO_ANIM));
		phono.SetFPS(7);
		phono.Play();

		labels = new Labels();
		labels.SetTakeOrRisk();
		
		AddItem(background);
		AddItem(man);
		AddItem(phono);
		AddItem(labels);
		AddItem(barmanLabel);
		AddItem(pickLabel);
		AddItem(riskStepInfo);
		AddItem(cloud);

		InitCards();

		AddItem(cursor);
		// At this point the cards have no position yet, so Locate runs UpdateCursor again after
		// laying them out.
		UpdateCursor();
		UpdateRiskStepInfo();

		pickLabel.visible = false;
		
		Locate();
	}

	private void OnCloseButton() {
	    cloud.Stop();
		// Leaving keeps the current prize, passing the panel's value to the slot game.
		screens.GoToSlotGame(screens.GetBonusGamePanel().GetPrizeWinValue());
	}

	private void UpdateRiskStepInfo() {
		riskStepInfo.SetText("STEP: " + Integer.toString(riskStep));
	}

	@Override
	public void Draw(SpriteBatch batch, float parentX, float parentY) {
		super.Draw(batch, parentX, parentY);
	}

	/**
	 * Сброс во время повтора
	 */

	public void Reset() {
		// Reshuffles, deals a new dealer card and restarts the step counter at 1.
		SetFirstCard();
		riskStep = 1;
		UpdateRiskStepInfo();
		cursor.visible = true;
		pickLabel.visible = false;
		SetBacksForAllCards();
	}

	/**
	 * Старт игры если игрок выбрал риск
	 */

	private void Start() {
		active = true;
		SetFirstCard();
		cursor.visible = true;
		pickLabel.visible = false;
		cursorPos = 1;
		// Each won or tied pick advances the step counter shown on screen.
		riskStep++;
		UpdateCursor();
		UpdateRiskStepInfo();
		SetBacksForAllCards();
	}

	/**
     * Инициализация панели
     * @param panel
     */

    private void InitPanel(BonusGamePanel panel) {
        // Prev, Next and Select are ignored while a pick is being resolved, because active stays
        // false until Start; Exit works at any time.
        panel.SetCallback(new BonusGamePanel.Callback() {
            @Override
            public void Select() { if (active) SelectCard(); }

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
     * Установка выигрыша на вход в мини-игру
     * @param winValue
     */

	public void SetInputWin(long winValue) {
        // This is the entry point: it binds the panel callbacks, shows the incoming win as both
        // input and prize, then starts step 1. Both values are narrowed to int for the panel.
        active = true;
        InitPanel(screens.GetBonusGamePanel());
        screens.GetBonusGamePanel().SetInputWinValue((int) winValue);
		SetPrizeWin(winValue);
		Reset();
	}

    /**
     * Установка приза
     * @param prize
     */

	private void SetPrizeWin(long prize) {
		screens.GetBonusGamePanel().SetPrizeWinValue((int)prize);
	}

	/**
	 * Установить рубашки всем картам
	 */
	
	private void SetBacksForAllCards() {
		// The loop starts at 1 so the dealer's card stays visible.
		for (int i = 1; i < CARDS_NUM; i++) {
			cards[i].Hide();
		}
	}

	/**
	 * Обновить курсор
	 */

	private void UpdateCursor() {
		// A position outside 1..4 leaves the cursor where it was.
		if (cursorPos < CARDS_NUM && cursorPos > 0) {
			Item card = cards[cursorPos];

			// Centres the cursor over the card, shifted 2 to the left. For example, a card at x 59
			// with width 42 puts the cursor at 59 + (42 − cursor width) / 2 − 2, with y 33 less
			// than the card's.
			cursor.x = card.x + (card.GetWidth() - cursor.GetWidth()) / 2 - 2;
			cursor.y = card.y - 33;
			pickLabel.x = card.x + (card.GetWidth() - pickLabel.GetWidth()) / 2 - 2;
			pickLabel.y = card.y - 20;
		}
	}

	/**
	 * Выбор карты
	 */

	private void SelectCard() {
		active = false;
		cursor.visible = false;
		ShowCards();
        pickLabel.visible = true;
		// Compare returns -1 when the picked rank is higher, so a negative result means the player
		// wins.
		int result = Stack.Compare(cards[0].card, cards[cursorPos].card);

		if (result < 0) {
			Win();
		} else if (result > 0) {
			Loss();
		} else {
			Tie();
		}
	}

	/**
	 * Ничья
	 */

	private void Tie() {
		Cuc.Resources().PlaySound("open-card-win");
		man.Win();
        // A tie plays the win animation but leaves the prize unchanged before the next step.
        cloud.ShowWin(new ItemCallback() {
            @Override
            public void Event(long value) {
                Start();
            }
        });
	}

	/**
	 * Победа
	 */
	
	private void Win() {
		Cuc.Resources().PlaySound("open-card-win");
		man.Win();
		// Doubles the prize; for example, 50 becomes 100.
		screens.GetBonusGamePanel().MulPrizeWinValue(2);
        cloud.ShowWin(new ItemCallback() {
            @Override
            public void Event(long value) {
                Start();
            }
        });
	}

	/**
	 * Поражение
	 */
	
	private void Loss() {
		Cuc.Resources().PlaySound("open-card");
		screens.GetBonusGamePanel().SetPrizeWinValue(0);
        cloud.ShowLoss(new ItemCallback() {
            @Override
            public void Event(long value) {
                // Возврат
                screens.GoToSlotGame(0);
            }
        });
	}

	/**
	 * Показать все карты
	 */

	private void ShowCards() {
		// This is drawn right after SetFirstCard drew deck index 0, so it is index 1, the card
		// Stack prepared for the player. It goes under the cursor, and the other three slots get
		// the following draws.
		int cardIndex = Stack.GetNextRandomCard(); 
		int randomCardIndex = 0;
		
		for (int i = 1; i < CARDS_NUM; i++) {
			randomCardIndex = i == cursorPos ? cardIndex : Stack.GetNextRandomCard();
			cards[i].SetCard(randomCardIndex);
		}
	}

	/**
	 * Выбор предыдущей карты
	 */

	private void PrevCard() {
		cursorPos--;

		// Wraps from 1 to 4, skipping the dealer's slot 0.
		if (cursorPos <= 0) {
			cursorPos = CARDS_NUM - 1;
		}

		UpdateCursor();
		Cuc.Resources().PlaySound("keypress");
	}

	/**
	 * Выбор следующей карты
	 */

	private void NextCard() {
		cursorPos++;

		// Wraps from 4 back to 1.
		if (cursorPos >= CARDS_NUM) {
			cursorPos = 1;
		}

		UpdateCursor();
		Cuc.Resources().PlaySound("keypress");
	}

	/**
	 * Инициализация карт
	 */

	private void InitCards() {
		for (int i = 0; i < CARDS_NUM; i++) {
			cards[i] = new Card();
			AddItem(cards[i]);
		}

		SetFirstCard();
	}

	/**
	 * Установка первой карты
	 */

	private void SetFirstCard() {
		// The shuffle must come first because it resets the draw position, which makes this draw
		// deck index 0, the dealer's card.
		Stack.RandomizeCards();
		cards[0].SetCard(Stack.GetNextRandomCard());
		
	}

	/**
	 * Выравнивание одинаковых элементов
	 */

	private void AlignCards(float cx, float y, float firstMarginRight, float marginRight) {
		boolean isFirst = true;
		float posX = cx;
		
		// Cards are placed in container order, which InitCards made match array order. With width
		// 42 and the margins of 0 from Locate, they land at x 17, 59, 101, 143 and 185.
		for (Item item : items) {
			if (item instanceof Card) {
				item.x = posX;
				item.y = y;
				if (isFirst) {
					isFirst = false;
					posX += item.GetWidth() + firstMarginRight;
				} else {
					posX += item.GetWidth() + marginRight;	
				}
			}
		}
	}

	/**
	 * Разместить элементы
	 */

	private void Locate() {
		background.y = 60;
		riskStepInfo.x = 55;
		riskStepInfo.y = 203;
		cloud.x = 100;
		cloud.y = 90;
		AlignCards(17, 138, 0, 0);
		UpdateCursor();
		barmanLabel.x = 14;
		barmanLabel.y = 118;
		man.x = 50;
		man.y = 60;
		phono.x = 120;
		phono.y = 60;
		labels.x = 170;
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
