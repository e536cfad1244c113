/*
 * Runs the bonus round: a row of five stoves, a cursor the player moves among the closed ones, and
 * a character, Grand, who opens the chosen stove. A selection draws the prize from BonusGameLogic
 * and starts Grand's opening animation. That animation calls OpenItem to open the Stove, and the
 * stove's own animation end calls AfterOpenItem. A zero prize ends the round with the fail
 * animation, while emptying every stove marks it for the super bonus game. Either ending starts
 * the withdraw item, whose completion, after a pause, hands control back to Game.
 */
package com.synoza.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.WithdrawItem;
import com.synoza.Keks;

public class BonusGameScene extends Scene
{
	/**
	 * Hands the won amount to Game, which switches back to the slot game.
	 */
	public void GoToSlotScene(long prize)
	{
		game.GoToSlotGameAndAddPrize(prize);
	}
	
	private final int ITEMS_NUM = 5;

	private Sprite[] backgroundSprites = new Sprite[2];
	private StaticItem background;
	private PrizeItem inputWinInfo, prizeWinInfo;
	private ClickableItem helpButton, leftArrow, selectButton, rightArrow;
	private StaticItem cursor;
	private Grand grand;
	private PauseItem pauseItem;
	
	private WithdrawItem withdrawItem;
	
	private Game game;
	/**
	 * Reset at every StartGame; it gives one prize per selection, plus the super game prize read
	 * when the round hands over.
	 */
	private BonusGameLogic logic = new BonusGameLogic( ITEMS_NUM, false);
	/**
	 * Index of the stove under the cursor; while the cursor is shown it points at a closed stove.
	 */
	private int currentItem = 0;
	private Stove[] items = new Stove[ITEMS_NUM];
	private boolean goToSuperBonusGame = false;

	/**
	 * -1 means no prize has been drawn yet. SelectItem sets it before the stove opens, OpenItem
	 * and AfterOpenItem read it, and 0 ends the round as a loss.
	 */
	private int nextPrize = -1;
	
	
	public BonusGameScene(ResourceManager resources, Game game)
	{
		super(resources);
		this.game = game;
		Init();
	}

	private void Init()
	{
		backgroundSprites[0] = resources.GetSprite("bonus-back-port");
		backgroundSprites[1] = resources.GetSprite("bonus-back-land");
		
		background = new StaticItem(null);

		inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		
		helpButton = new ClickableItem(resources.GetSprite("help-button"),  new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				Keks.root.GoToHelp(15);
			}
		});
		
		leftArrow = new ClickableItem(resources.GetSprite("left-arrow-button"),  new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				OnLeftArrow();
			}
		});
		
		rightArrow = new ClickableItem(resources.GetSprite("right-arrow-button"),  new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				OnRightArrow();
			}
		});
		selectButton = new ClickableItem(resources.GetSprite("select-button"),  new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				SelectItem();
			}
		});
		
		cursor = new StaticItem(resources.GetSprite("bonus-arrow", 1));
		
		grand = new Grand(resources, new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				OpenItem();
			}
		});

		withdrawItem = new WithdrawItem(new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				FinishWithdraw();
			}
		}, prizeWinInfo);	
		pauseItem = new PauseItem();
		
		AddItem(background);
		AddItem(inputWinInfo);
		AddItem(prizeWinInfo);
		AddItem(helpButton);
		AddItem(leftArrow);
		AddItem(rightArrow);
		AddItem(selectButton);
		AddItem(cursor);
		InitItems();
		AddItem(grand);
		AddItem(withdrawItem);
		AddItem(pauseItem);
		
		// Starts a round with an input win of 100, so the scene is playable before the game calls
		// SetInputWin.
		SetInputWin(100);
		
		// The withdraw item gets every stove's prize display; this must follow InitItems, which
		// creates the stoves.
		PrizeItem[] pItems = new PrizeItem[ITEMS_NUM];
		for (int i = 0; i < ITEMS_NUM; i++)
		{
			pItems[i] = items[i].GetPrizeItem();
		}
		withdrawItem.SetItems(pItems);
	}
	
	private boolean FindClosedItem()
	{
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].IsClosed())
				return true;
		}
		return false;
	}
	
	private void OnLeftArrow()
	{
		// The FindClosedItem guard is needed because the do-while below only stops on a closed
		// stove and would otherwise never end. A hidden cursor blocks moves while a stove is
		// opening or after the round is over.
		if (FindClosedItem() && cursor.visible)
		{
			resources.PlaySound("keypress");
			// Steps with wrap-around until it reaches a closed stove: with stoves 0 and 3 closed
			// and the cursor on 0, one press visits 4, which is open, and stops on 3.
			do
			{
				currentItem--;
				if (currentItem < 0)
					currentItem = items.length - 1;
			} while (!items[currentItem].IsClosed());
			UpdateCursorPos();
		}
	}
	
	private void OnRightArrow()
	{
		if (FindClosedItem() && cursor.visible)
		{
			resources.PlaySound("keypress");
			do
			{
				currentItem++;
				if (currentItem >= items.length)
					currentItem = 0;
			} while (!items[currentItem].IsClosed());
			UpdateCursorPos();
		}
	}

	private void SelectItem()
	{
		// Besides the bounds and cursor checks, the stove under the cursor must still be closed.
		if (currentItem >= 0 && currentItem < items.length && cursor.visible && items[currentItem].IsClosed())
		{
			nextPrize = logic.GetNextPrize();
			// Grand's horizontal offset from its base position: for stove 2 it is 2 * 42.5 + 5.5 =
			// 90.5.
			grand.OpenStove(currentItem * 42.5f + 5.5f);
			// Hiding the cursor locks the arrows and select until AfterOpenItem shows it again.
			cursor.visible = false;
			resources.PlaySound("oven-open");
		}		
	}
	
	private void OpenItem()
	{
		items[currentItem].Open(nextPrize);
	}
	
	/**
	 * Every stove's end callback calls this; nextPrize still holds the prize of the stove that
	 * just opened.
	 */
	private void AfterOpenItem()
	{
		if (nextPrize == 0)
		{
			FinishGame();
			grand.Fail();
		}
		else
		{
			grand.Stand();
			if (FindClosedItem())
			{
				GoToClosedItem();
				cursor.visible = true;
			}
			else
			{
				// A win that leaves no closed stove sends the round to the super bonus game.
				goToSuperBonusGame = true;
				FinishGame();
			}
		}
	}
	
	/**
	 * Moves the cursor to the closed stove with the lowest index. If none is left, it ends the
	 * round the same way AfterOpenItem does.
	 */
	private void GoToClosedItem()
	{
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].IsClosed())
			{
				currentItem = i;
				UpdateCursorPos();
				return;
			}
		}
		goToSuperBonusGame = true;
		FinishGame();
	}
	
	private void UpdateCursorPos()
	{
		if (currentItem >= 0 && currentItem < items.length)
		{
			// The cursor sits 15 right of and 60 above the stove's origin: in portrait, stove 0 at
			// (13, 180) puts it at (28, 240).
			cursor.x = items[currentItem].x + 15;
			cursor.y = items[currentItem].y + 60;			
		}
	}
	
	private void FinishGame()
	{
		StartWithdraw();
	}
	
	private void InitItems()
	{
		for (int i = 0; i < ITEMS_NUM; i++)
		{
			items[i] = new Stove(resources, new ItemCallback()
			{
				@Override
				public void Event(long param)
				{
					AfterOpenItem();
				}
			});
			AddItem(items[i]);
		}
	}
	
	private void AlignItems(float startX, float rowY, float stepX)
	{
		float xOffset = startX;
		for (int i = 0; i < ITEMS_NUM; i++)
		{
			items[i].x = xOffset;
			items[i].y = rowY;
			xOffset += stepX;
		}
		UpdateCursorPos();
		
	}
	
	/**
	 * Public entry for each new round: shows the input win, clears the won amount, sets the
	 * withdraw multiplier and restarts the stoves.
	 */
	public void SetInputWin(int inputWin)
	{
		inputWinInfo.SetValue(inputWin);
		prizeWinInfo.SetValue(0);
		withdrawItem.SetMult(inputWin);
		StartGame();
	}
	
	private void StartGame()
	{
		goToSuperBonusGame = false;
		// Stand also moves Grand back to its base position, undoing any stove offset.
		grand.Stand();
		logic.Reset(false);
		nextPrize = -1;
		for (int i = 0; i < items.length; i++)
		{
			items[i].Reset();
		}
		currentItem = 0;
		cursor.visible = true;
		UpdateCursorPos();
	}

	private void StartWithdraw()
	{
		withdrawItem.StartWithdraw();
		resources.PlaySound("money");
	}

	private void FinishWithdraw()
	{
		// Stops the sound that StartWithdraw began.
		resources.StopSound("money");
		pauseItem.Pause(1500, new ItemCallback()
		{
			@Override
			public void Event(long param)
			{
				// The flag set when every stove was emptied decides between the super bonus game
				// and a return to slots; the prize values are cast to int for the super bonus
				// call.
				if (goToSuperBonusGame)
					game.GoToSuperBonusGame((int)inputWinInfo.GetValue(), (int)prizeWinInfo.GetValue(), logic.GetSuperGamePrize());
				else
					GoToSlotScene(prizeWinInfo.GetValue());
			}
		});
	}

	private void NextStep()
	{
		if (nextPrize > 0)
		{
			cursor.visible = true;
			GoToClosedItem();
		}
		else if (nextPrize == 0)
		{
			FinishGame();
		}
	}
	
	@Override
	public void SetPortrait()
	{
		background.SetSprite(backgroundSprites[0]);
		background.y = 5;
		inputWinInfo.x = 60;
		inputWinInfo.y = 72;
		prizeWinInfo.x = 180;
		prizeWinInfo.y = inputWinInfo.y;
		helpButton.x = 7;
		helpButton.y = 315;
		// Places the stoves at x 13, 56, 99, 142 and 185 with y 180. AlignItems also moves the
		// cursor, so the cursor follows each change of orientation.
		AlignItems(13, 180, 43);
		leftArrow.x = 19;
		leftArrow.y = 17;
		// The three buttons are placed left to right with 11 between them, measured from their
		// sprite widths.
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;
		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		grand.SetPos(0, 119);
	}

	@Override
	public void SetLandscape()
	{
		background.SetSprite(backgroundSprites[1]);
		background.y = 0;
		inputWinInfo.x = 37;
		inputWinInfo.y = 10;
		prizeWinInfo.x = 322;
		prizeWinInfo.y = inputWinInfo.y;
		helpButton.x = 2;
		helpButton.y = 199;
		// Landscape stoves start at x 73 with y 120, using the same 43 step.
		AlignItems(73, 120, 43);
		leftArrow.x = 79;
		leftArrow.y = 10;
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;
		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		grand.SetPos(60, 59);
	}
}
