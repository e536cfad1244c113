/*
 * Runs a pick-one-of-two bonus round. SetInputWin stores the round's prize and resets the board
 * through StartGame; the first arrow click locks input and plays the character's Keks animation if
 * the prize is positive, otherwise its Wolf animation. When that animation's callback fires, a win
 * plays a sound, pauses, then runs the withdraw item, whose callback returns to the slot game; a
 * loss pauses longer and returns directly. The result depends only on the stored prize, not on
 * which arrow was clicked.
 */
package com.synoza.SuperBonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.WithdrawItem;
import com.synoza.Keks;
import com.synoza.Resources.Animations;

public class SuperBonusGameScene extends Scene {
    private final int ITEMS_NUM = 5;

    private Game game;

    private int prize;
    /**
     * Set by the first arrow click so later clicks are ignored until StartGame clears it.
     */
    private boolean locked;

    private StaticItem background;
    /**
     * Index 0 is the portrait background and index 1 the landscape one.
     */
    private Sprite backgroundSprites[] = new Sprite[2];
    private Eyes eyes[] = new Eyes[2];
    private Grand grand;
    private StaticItem findTheKeks;
    private Animation arrows[] = new Animation[2];
    private PrizeItem prizeItems[] = new PrizeItem[2];
    private PrizeItem inputWinInfo;
    private PrizeItem prizeWinInfo;
    private ClickableItem helpButton;
    private ClickableItem leftArrow;
    private ClickableItem rightArrow;
    private WithdrawItem withdrawItem;
    private PauseItem pauseItem;

    public SuperBonusGameScene(ResourceManager resources, Game game) {
        super(resources);

        this.game = game;

        prize = 0;
        locked = false;

        Init();
    }

    public void GoToSlotScene(long prize) {
        game.GoToSlotGameAndAddPrize(prize);
    }

    private void Init() {
        backgroundSprites[0] = resources.GetSprite("super-bonus-back-port");
        backgroundSprites[1] = resources.GetSprite("super-bonus-back-land");

        // Created with no sprite; SetPortrait or SetLandscape assigns one.
        background = new StaticItem(null);

        inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
        prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);

        helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback() {
            @Override
            public void Event(long param) {
                Keks.root.GoToHelp(16);
            }
        });

        leftArrow = new ClickableItem(resources.GetSprite("left-arrow-button"), new ItemCallback() {
            @Override
            public void Event(long param) {
                OnLeftArrow();
            }
        });

        rightArrow = new ClickableItem(resources.GetSprite("right-arrow-button"), new ItemCallback() {
            @Override
            public void Event(long param) {
                OnRightArrow();
            }
        });

        prizeItems[0] = new PrizeItem(resources, "digit");
        prizeItems[1] = new PrizeItem(resources, "digit");

        withdrawItem = new WithdrawItem(new ItemCallback() {
            @Override
            public void Event(long param) {
                FinishWithdraw();
            }
        }, prizeWinInfo);

        pauseItem = new PauseItem();

        eyes[0] = new Eyes(resources);
        eyes[1] = new Eyes(resources);

        grand = new Grand(resources, new ItemCallback() {
            @Override
            public void Event(long param) {
                AfterKeks();
            }
        }, new ItemCallback() {
            @Override
            public void Event(long param) {
                AfterWolf();
            }
        });

        findTheKeks = new StaticItem(resources.GetSprite("find-the-keks"));
        arrows[0] = new Animation(resources.GetAnimation(Animations.BONUS_ARROW_LEFT));
        arrows[1] = new Animation(resources.GetAnimation(Animations.BONUS_ARROW_RIGHT));
        arrows[0].SetFPS(1.0f);
        arrows[1].SetFPS(1.0f);
        arrows[0].Play();
        arrows[1].Play();

        AddItem(background);
        AddItem(findTheKeks);
        AddItem(arrows[0]);
        AddItem(arrows[1]);
        AddItem(eyes[0]);
        AddItem(eyes[1]);
        AddItem(grand);
        AddItem(inputWinInfo);
        AddItem(prizeWinInfo);
        AddItem(helpButton);
        AddItem(leftArrow);
        AddItem(rightArrow);
        AddItem(prizeItems[0]);
        AddItem(prizeItems[1]);
        AddItem(withdrawItem);
        AddItem(pauseItem);

        // Initial round with prize 0, so a pick here plays Wolf; this also runs StartGame, which
        // unlocks input.
        SetInputWin(10, 3000, 0);
        eyes[0].Start(Eyes.INTERVAL);
        // The second pair's first flip comes at 8.75 rather than 5, so the two pairs do not blink
        // together.
        eyes[1].Start(Eyes.INTERVAL * 1.75f);
        withdrawItem.SetItems(prizeItems);
    }

    /**
     * px and py are offsets from the character's base position.
     */
    private void OpenBush(float px, float py) {
        if (prize > 0) {
            grand.Keks(px, py);
        } else {
            grand.Wolf(px, py);
        }
    }

    private void OnLeftArrow() {
        if (!locked) {
            locked = true;
            OpenBush(0.0f, 0.0f);
            // Set even when prize is 0, but then the item stays hidden.
            prizeItems[0].SetValue(prize);

            if (prize > 0) {
                prizeItems[0].visible = true;
            }

            HideEyes();
        }
    }

    private void OnRightArrow() {
        if (!locked) {
            locked = true;
            // The 110 offset matches the layouts, where each right-side element sits 110 to the
            // right of its left twin (eyes at 60 and 170 in portrait).
            OpenBush(110.0f, 0.0f);
            prizeItems[1].SetValue(prize);

            if (prize > 0) {
                prizeItems[1].visible = true;
            }

            HideEyes();
        }
    }

    private void AfterKeks() {
        resources.PlaySound("win");
        // Pauses for 1000 before the withdraw; the loss path below waits 2000.
        pauseItem.Pause(1000, new ItemCallback() {
            @Override
            public void Event(long param) {
                StartWithdraw();
            }
        });
    }

    private void AfterWolf() {
        resources.PlaySound("loss");
        pauseItem.Pause(2000, new ItemCallback() {
            @Override
            public void Event(long param) {
                // Even on a loss the value in prizeWinInfo is added: after SetInputWin(10, 3000,
                // 0) this passes 3000.
                game.GoToSlotGameAndAddPrize(prizeWinInfo.GetValue());
            }
        });
    }

    /**
     * Clears the prompt and blinking eyes once a pick is made; StartGame restores them.
     */
    private void HideEyes() {
        eyes[0].Stop();
        eyes[1].Stop();
        findTheKeks.visible = false;
        arrows[0].visible = false;
        arrows[1].visible = false;
    }

    /**
     * The names cross over: totalBet is displayed by inputWinInfo and also sets the withdraw
     * multiplier, while inputWin goes to prizeWinInfo.
     */
    public void SetInputWin(int totalBet, int inputWin, int prize) {
        inputWinInfo.SetValue(totalBet);
        prizeWinInfo.SetValue(inputWin);
        withdrawItem.SetMult(totalBet);

        this.prize = prize;

        StartGame();
    }

    /**
     * Resets every item a pick changes, so the scene can be reused for the next round.
     */
    private void StartGame() {
        locked = false;
        grand.Stand();
        eyes[0].Resume();
        eyes[1].Resume();
        findTheKeks.visible = true;
        arrows[0].visible = true;
        arrows[1].visible = true;
        prizeItems[0].SetValue(0L);
        prizeItems[1].SetValue(0L);
        prizeItems[0].visible = false;
        prizeItems[1].visible = false;
    }

    private void StartWithdraw() {
        withdrawItem.StartWithdraw();
        resources.PlaySound("money");
    }

    /**
     * Invoked by the withdraw item's callback; it stops the sound StartWithdraw began before
     * leaving the scene.
     */
    private void FinishWithdraw() {
        resources.StopSound("money");
        pauseItem.Pause(1500, new ItemCallback() {
            @Override
            public void Event(long param) {
                game.GoToSlotGameAndAddPrize(prizeWinInfo.GetValue());
            }
        });
    }

    @Override
    public void SetPortrait() {
        background.SetSprite(backgroundSprites[0]);
        background.y = 5;
        inputWinInfo.x = 60;
        inputWinInfo.y = 72;
        prizeWinInfo.x = 180;
        prizeWinInfo.y = inputWinInfo.y;
        helpButton.x = 7;
        helpButton.y = 315;
        leftArrow.x = 19;
        leftArrow.y = 17;
        // Gives 169 in portrait and 229 in landscape.
        rightArrow.x = leftArrow.x + 150;
        rightArrow.y = 17;
        eyes[0].x = 60;
        eyes[0].y = 173;
        eyes[1].x = 170;
        eyes[1].y = 173;
        // Same base the eyes share: the left bush opens at offset 0 from here.
        grand.SetPos(0, 120.0f);
        findTheKeks.x = 50;
        findTheKeks.y = 235;
        arrows[0].x = 70;
        arrows[0].y = 210;
        arrows[1].x = 180;
        arrows[1].y = 210;
        prizeItems[0].x = 65;
        prizeItems[0].y = 220;
        prizeItems[1].x = 175;
        prizeItems[1].y = 220;
    }

    @Override
    public void SetLandscape() {
        background.SetSprite(backgroundSprites[1]);
        background.y = 0;
        inputWinInfo.x = 37;
        inputWinInfo.y = 10;
        prizeWinInfo.x = 322;
        prizeWinInfo.y = inputWinInfo.y;
        helpButton.x = 2;
        helpButton.y = 199;
        leftArrow.x = 79;
        leftArrow.y = 10;
        rightArrow.x = leftArrow.x + 150;
        rightArrow.y = 10;
        eyes[0].x = 120;
        eyes[0].y = 113;
        eyes[1].x = 230;
        eyes[1].y = 113;
        // Landscape positions are the portrait ones moved 60 right and 60 up.
        grand.SetPos(60, 60);
        findTheKeks.x = 110;
        findTheKeks.y = 175;
        arrows[0].x = 130;
        arrows[0].y = 150;
        arrows[1].x = 240;
        arrows[1].y = 150;
        prizeItems[0].x = 125;
        prizeItems[0].y = 160;
        prizeItems[1].x = 235;
        prizeItems[1].y = 160;
    }
}
