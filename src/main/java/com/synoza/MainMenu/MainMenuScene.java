/*
 * The main menu scene builds the play, credits, other-games and two sound buttons, the background,
 * a centered credits label and a SharePanel, and registers each with AddItem. At construction,
 * Init reads saved credits, the sound flag and the share flags from Keks.preferences, and may
 * offer the daily bonus. Button callbacks route to private handlers that call into Game,
 * Keks.market or the sound state. SetPortrait and SetLandscape swap the background sprite and
 * recompute every item's position.
 */
package com.synoza.MainMenu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;
import com.synoza.Keks;
import com.synoza.Resources.Sprites;

public class MainMenuScene extends Scene {
    private Game game;

    private ClickableItem playButton;
    private ClickableItem creditsButton;
    private ClickableItem otherGamesButton;
    private TextItem creditsPanel;

    private final int DEFAULT_CREDITS = 100;    // Default credits value when none is saved
    /**
     * Index 0 is shown while sound is off and turns it on when clicked; index 1 is shown while
     * sound is on and turns it off. Both share one position, so visibility alone decides which one
     * the user sees.
     */
    private ClickableItem soundButton[] = new ClickableItem[2];

    private StaticItem background;
    /**
     * Index 0 holds the portrait background and index 1 the landscape one; the background starts
     * on landscape until an orientation handler picks one.
     */
    private Sprite backgroundSprites[] = new Sprite[2];

    private SharePanel sharePanel;
    /**
     * Seconds since the epoch, loaded from "bonus_time" only when a daily bonus service exists.
     */
    private long lastBonusTime = 0;
    private long creditsValue = 0;

    public MainMenuScene(ResourceManager rm, Game game) {
        super(rm);

        this.game = game;
        Init();
    }

    /**
     * Init main menu scene
     */
    private void Init() {
        // Each button callback ignores its long argument and forwards to a handler below.
        playButton = new ClickableItem(resources.GetSprite(Sprites.PLAY_BUTTON), new ItemCallback() {
            @Override
            public void Event(long n) {
                OnPlayButton();
            }
        });

        creditsButton = new ClickableItem(resources.GetSprite(Sprites.CREDITS_BUTTON), new ItemCallback() {
            @Override
            public void Event(long n) {
                OnCreditsButton();
            }
        });

        otherGamesButton = new ClickableItem(resources.GetSprite(Sprites.OTHER_GAMES_BUTTON), new ItemCallback() {
            @Override
            public void Event(long n) {
                OnOtherGamesButton();
            }
        });

        // Both sound buttons come from the same sprite key, at frames 0 and 1.
        soundButton[0] = new ClickableItem(resources.GetSprite(Sprites.SOUND_BUTTON, 0), new ItemCallback() {
            @Override
            public void Event(long n) {
                SoundTurnOn();
            }
        });

        soundButton[1] = new ClickableItem(resources.GetSprite(Sprites.SOUND_BUTTON, 1), new ItemCallback() {
            @Override
            public void Event(long n) {
                SoundTurnOff();
            }
        });

        backgroundSprites[0] = resources.GetSprite(Sprites.MAIN_MENU_BACKGROUND_PORT);
        backgroundSprites[1] = resources.GetSprite(Sprites.MAIN_MENU_BACKGROUND_LAND);
        background = new StaticItem(backgroundSprites[1]);
        creditsPanel = new TextItem(resources, Sprites.FONT);
        creditsPanel.SetAlign(Align.CENTER);

        sharePanel = new SharePanel(resources);

        AddItem(background);
        AddItem(playButton);
        AddItem(creditsButton);
        AddItem(otherGamesButton);
        AddItem(sharePanel);
        AddItem(creditsPanel);
        AddItem(soundButton[0]);
        AddItem(soundButton[1]);

        CheckDailyBonus();

        // Read credits value from preferences
        SetCreditsValue(Keks.preferences.GetLongParam("credits", DEFAULT_CREDITS));

        // Read sound option from preferences
        long sound = Keks.preferences.GetLongParam("sound", 1);
        // Any nonzero stored value counts as on. Both branches write the value back, so after Init
        // the preference holds exactly 0 or 1.
        if (sound == 0) {
            SoundTurnOff();
        }
        else {
            SoundTurnOn();
        }

        CheckShareButtonsVisibility();
    }

    /**
     * Get share buttons visibility settings from Keks preferences
     */
    private void CheckShareButtonsVisibility() {
        // Get values from Keks preferences
        long facebookShared = Keks.preferences.GetLongParam("facebook_share", 0),
                twitterShared = Keks.preferences.GetLongParam("twitter_share", 0);

        // An icon is shown only while its flag is still 0; for example, facebook_share = 1 hides
        // the first prize icon.
        sharePanel.SetVisibility(facebookShared == 0, twitterShared == 0);
    }

    /**
     * Hide icon with prize from Facebook share panel button
     */
    public void HideFacebookPrizeButton() {
        sharePanel.HideFacebookPrizeButton();
    }

    /**
     * Hide icon with prize from Twitter share panel button
     */
    public void HideTwitterPrizeButton() {
        sharePanel.HideTwitterPrizeButton();
    }

    /**
     * Each toggle flips both buttons, updates the shared soundOn flag and saves the choice, so it
     * survives a restart.
     */
    private void SoundTurnOn() {
        soundButton[0].visible = false;
        soundButton[1].visible = true;
        Keks.resources.soundOn = true;
        Keks.preferences.SetLongParam("sound", 1);  // Save current state to preferences
    }

    private void SoundTurnOff() {
        soundButton[0].visible = true;
        soundButton[1].visible = false;
        Keks.resources.soundOn = false;
        Keks.preferences.SetLongParam("sound", 0);  // Save current state to preferences
    }

    /**
     * Set current credit value
     * @param v credits value
     */
    public void SetCreditsValue(long v) {
        // Only updates the field and the label, for example 250 becomes "$250". Saving to
        // preferences happens elsewhere.
        creditsValue = v;
        creditsPanel.SetValue("$"+Long.toString(creditsValue));
    }

    /**
     * @return current credits value
     */
    public long GetCreditsValue() {
        return  creditsValue;
    }

    /**
     * If more than 24 hours passed since the last bonus time,
     * offer the user the daily bonus
     */
    private void CheckDailyBonus() {
        // The check runs only when Keks.dailyBonus is set; otherwise no dialog appears.
        if (Keks.dailyBonus != null) {
            lastBonusTime = Keks.preferences.GetLongParam("bonus_time", 0);
            long currentTime = System.currentTimeMillis() / 1000L;

            // Requires strictly more than 86400 seconds. With the default bonus_time of 0, any
            // current clock value qualifies.
            if (currentTime - lastBonusTime > 60 * 60 * 24) {  // Offer bonus
                // The yes callback asks the bonus service for the bonus, and the null argument
                // means no action on "no".
                Keks.dialogs.ShowYesNoDialog("Want to get your everyday bonus? You’ll need to have Internet connection for that.", new ItemCallback() {
                    @Override
                    public void Event(long n) {
                        Keks.dailyBonus.GetDailyBonus(new ItemCallback() {
                            @Override
                            public void Event(long n) {
                            }
                        });
                    }
                }, null);
            }
        }
    }

    private void OnPlayButton() {
        game.GoToSlotGame();
    }

    private void OnCreditsButton() {
        Keks.market.StartProductsList();
    }

    private void OnOtherGamesButton() {
        Keks.market.StartMarket();
    }

    @Override
    public void SetPortrait() {
        sharePanel.SetPortrait();
        background.SetSprite(backgroundSprites[0]);
        background.x = 0;
        background.y = 0;

        // Centers the play button horizontally against Keks.BASE_SCREEN.h. The other two buttons
        // follow its x.
        playButton.x = (Keks.BASE_SCREEN.h - playButton.GetWidth()) / 2;

        creditsButton.x = playButton.x + 0.5f;
        otherGamesButton.x = creditsButton.x;

        // Buttons stack from y = 110 with 7-unit gaps. For example, with 50-unit-high buttons,
        // credits sits at 167 and play at 224.
        otherGamesButton.y = 110;
        creditsButton.y = otherGamesButton.y + otherGamesButton.GetHeight() + 7;
        playButton.y = creditsButton.y + creditsButton.GetHeight() + 7;

        // The label is CENTER-aligned, so half the background width places it in the middle.
        creditsPanel.x = background.GetWidth() / 2;
        creditsPanel.y = 335;

        // Both sound buttons share coordinates, because only one is visible at a time.
        soundButton[0].x = soundButton[1].x = 195;
        soundButton[0].y = soundButton[1].y = 67;
    }

    @Override
    public void SetLandscape() {
        sharePanel.SetLandscape();
        background.SetSprite(backgroundSprites[1]);
        background.x = 0;
        background.y = 0;

        playButton.x = 110;

        creditsButton.x = playButton.x;
        otherGamesButton.x = creditsButton.x;

        playButton.y = 140;
        // In landscape the stack runs the other way: play sits at 140, and each next button goes
        // below it by its height plus 3.
        creditsButton.y = playButton.y - playButton.GetHeight() - 3;
        otherGamesButton.y = creditsButton.y - creditsButton.GetHeight() - 3;

        creditsPanel.x = 202;
        creditsPanel.y = 207;

        soundButton[0].x = soundButton[1].x = 307;
        soundButton[0].y = soundButton[1].y = 2;
    }
}
