/*
 * Builds the lobby layout once in its constructor and ties the icons and buttons to callbacks:
 * icon taps go to StartGame with their index, the arrows scroll the icon row, and the like button
 * opens sharing. A game is pushed on Cuc's screen stack with fresh panels and the aspect-keeping
 * camera, and leaving it goes through Screens.Back. ProcessNewLevel compares the current level
 * with the level it is given and pays for every level in between.
 */
package com.synoza.crazy_slots.lobby;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.data.AppData;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.GamesFactory;
import com.synoza.crazy_slots.lobby.panels.BonusPanel;
import com.synoza.crazy_slots.lobby.panels.RightPanel;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.crazy_slots.lobby.windows.RateWindow;
import com.synoza.crazy_slots.lobby.windows.ShareWindow;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.ClickableItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.Camera;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Apps;
import com.synoza.resource.Prefs;

/**
 * The first screen: the game icons with their arrows, credits and level, the daily bonus and a
 * button to tell friends; it starts games and shows the lobby windows.
 */
public class Lobby extends Scene {
	/** Credits a new level gives: this many times the level reached, for each level passed. */
	private static final int LEVEL_REWARD = 100;

	/**
	 * Field initialisers run before the constructor body and load sprites, so Cuc's resources must
	 * exist when the Lobby is built.
	 */
	private StaticItem background = RH.NewStatic("remake-lobby-background");
	private GameIconsList icons;
	private ClickableItem prevArrow;
	private ClickableItem nextArrow;
	private ClickableItem likeButton;
	private RightPanel rightPanel = new RightPanel();
	private BonusPanel bonusPanel = new BonusPanel();
	private ShareWindow shareWindow = new ShareWindow();
	private RateWindow rateWindow = new RateWindow();
	private NewLevelWindow newLevelWindow = new NewLevelWindow();

	public Lobby() {
		// The icon index comes back as the callback's long and is cast to int for StartGame.
		icons = new GameIconsList(Apps.appList.length, new ItemCallback() {
			@Override
			public void Event(long gameIdx) {
				StartGame((int) gameIdx);
			}
		});
		prevArrow = new ClickableItem(RH.NewStatic("remake-lobby-prev-arrow"), new ItemCallback() {
			@Override
			public void Event(long arg) {
				icons.Left();
			}
		});
		nextArrow = new ClickableItem(RH.NewStatic("remake-lobby-next-arrow"), new ItemCallback() {
			@Override
			public void Event(long arg) {
				icons.Right();
			}
		});
		likeButton = new ClickableItem(Cuc.Resources().GetLangSprite("button-like"), new ItemCallback() {
			@Override
			public void Event(long arg) {
				shareWindow.Share_Tell();
			}
		});

		AddItem(background);
		AddItem(icons);
		AddItem(prevArrow);
		AddItem(nextArrow);
		AddItem(rightPanel);
		AddItem(bonusPanel);
		AddItem(likeButton);

		// A row of three icons centred on the 360-wide screen, the arrows under its two ends.
		icons.x = (360 - (icons.GetIcon(0).GetWidth() + GameIconsList.SPACE) * GameIconsList.ICONS_IN_ROW
				+ GameIconsList.SPACE) / 2;
		icons.y = 78;
		prevArrow.x = icons.x;
		prevArrow.y = 34;
		// Mirrors the left arrow: the right arrow's right edge sits icons.x in from the screen's
		// right edge.
		nextArrow.x = 360 - icons.x - nextArrow.GetWidth();
		nextArrow.y = 34;
		rightPanel.y = 208;
		bonusPanel.x = 10;
		bonusPanel.y = 4;
		// Keeps the same 10-unit margin on the right that bonusPanel keeps on the left.
		likeButton.x = 350 - likeButton.GetWidth();
		likeButton.y = 4;

		// DailyBonus keeps this panel and starts its countdown or shows it at once, so the panel
		// must already exist.
		Cuc.DailyBonus().SetPanel(bonusPanel);
	}

	/**
	 * An open icon starts its game with new panels over the lobby, under the games' camera; a
	 * locked one starts nothing.
	 */
	private void StartGame(int gameIdx) {
		AppData app = Apps.GetApp(gameIdx);
		// A game whose level is above the player's level does nothing when tapped.
		if (app.Level() > Cuc.GetData().exp.GetLevel()) return;
		Game game = GamesFactory.Create(app.Id());
		// New panels for each start mean nothing from an earlier game carries over.
		game.SetSlotPanel(new SlotPanel());
		game.SetGeneralPanel(new GeneralPanel());
		game.SetBonusGamePanel(new BonusGamePanel());
		game.Start();
		Cuc.GetScreens().AddScene(game);
		Cuc.ChangeCamera(Camera.KEEP_ASPECT);
	}

	/**
	 * The game panel's close button: the game's own Back decides (it banks the pending win and
	 * refuses inside a bonus round).
	 */
	public void ExitCurrentGame() {
		Cuc.GetScreens().Back();
	}

	/**
	 * Asks for a rating on every return from a game until the rate button was pressed.
	 */
	public void AfterBackFromGame() {
		// A missing key reads 1 and shows the window; only a stored 0 stops it.
		if (Cuc.Prefs().GetLong(Prefs.SHOW_RATE_WINDOW, 1) != 0) {
			Cuc.GetScreens().ShowWindow(rateWindow);
		}
	}

	/**
	 * When experience has passed one or more levels since oldLevel: LEVEL_REWARD times each level
	 * reached, and the window with the icon of the game the new level opens.
	 */
	public void ProcessNewLevel(int oldLevel) {
		int level = Cuc.GetData().exp.GetLevel();
		if (level <= oldLevel) return;
		int credits = 0;
		// Example: from level 2 to level 4 pays 100 * 3 + 100 * 4 = 700 credits.
		for (int l = oldLevel + 1; l <= level; l++) credits += LEVEL_REWARD * l;
		Cuc.GetData().money.Add(credits);

		Sprite icon = null;
		for (int i = 0; i < Apps.appList.length; i++) {
			// If several games open at the new level, the last one wins; if none does, the window
			// gets a null icon.
			if (Apps.appList[i].Level() == level) icon = icons.GetIcon(i).GetIconSprite();
		}
		newLevelWindow.SetParams(level, credits);
		newLevelWindow.SetIcon(icon);
		Cuc.GetScreens().ShowWindow(newLevelWindow);
	}

	public ShareWindow GetShareWindow() {
		return shareWindow;
	}
}
