/*
 * A horizontal carousel of GameIcon tiles, 6 apart, that scrolls three tiles at a time.
 * currentGame is the index of the leftmost visible tile. movingIcons is set to the tile count when
 * a scroll starts, and each tile's stopMove callback lowers it by one. Scrolling and game starts
 * stay blocked until it returns to 0. Lock overlays refresh whenever the exp publisher notifies.
 */
package com.synoza.crazy_slots.lobby;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.ItemsContainer;
import com.synoza.items.Publisher;
import com.synoza.items.types.ItemCallback;

public class GameIconsList extends ItemsContainer {

	private GameIcon[] list;
	private float iconWidth;
	private int currentGame = 0;
	private int movingIcons = 0;
	public static final int ICONS_IN_ROW = 3;
	public static final float SPACE = 6;

	/**
	 * games must be at least 1, since list[0] is read. With 100-wide icons the tiles sit at x 0,
	 * 106, 212 and so on.
	 */
	public GameIconsList(int games, final ItemCallback startGameCallback) {
		list = new GameIcon[games];
		float x = 0;
		
		ItemCallback stopMove=new ItemCallback() {
			@Override
			public void Event(long arg) {
				StopMove();
			}
		};
		for (int i = 0; i < games; i++) {
			list[i] = new GameIcon(i, stopMove, new ItemCallback() {
				@Override
				public void Event(long gameId) {
					// only icons of the visible row start a game, and not while scrolling
					if (gameId >= currentGame
							&& gameId <= currentGame + 2 && movingIcons == 0) {
						startGameCallback.Event(gameId);
					}
				}
			});
			list[i].x = x;
			x += list[i].GetWidth() + SPACE;
			AddItem(list[i]);
		}
		// The first icon's width sets the scroll step for every tile.
		iconWidth = list[0].GetWidth();
		
		Cuc.GetData().exp.Subscribe(new Publisher.Notification() {
			@Override
			public void Notify() {
				UpdateLocks();
			}
		});
	}
	private void UpdateLocks(){
		for(int k=0;k<list.length;k++){
			list[k].UpdateLock();
		}
	}
	public boolean IsMoving() {
		return movingIcons > 0;
	}

	private void StopMove() {
		movingIcons--;
	}

	/**
	 * Shifts every tile right by 3*(iconWidth+SPACE), which is 318 for 100-wide icons. Nothing
	 * happens on the first row or during a slide.
	 */
	public void Left() {
		if (currentGame == 0) {
			return;
		}
		if (movingIcons > 0) {
			return;
		}
		currentGame -= ICONS_IN_ROW;
		movingIcons = list.length;
		for (int i = 0; i < list.length; i++) {
			float to = list[i].x + (iconWidth + SPACE) * ICONS_IN_ROW;
			list[i].Move(to);
		}
	}

	public void Right() {
		// With 7 games, currentGame goes from 0 to 3 and then to 6. At 6 it stops, because 6 >= 4,
		// and that last row shows one tile.
		if (currentGame >= list.length - ICONS_IN_ROW) {
			return;
		}
		if (movingIcons > 0) {
			return;
		}
		currentGame += ICONS_IN_ROW;
		movingIcons = list.length;
		for (int i = 0; i < list.length; i++) {
			float to = list[i].x - (iconWidth + SPACE) * ICONS_IN_ROW;
			list[i].Move(to);
		}
	}

	public GameIcon GetIcon(int gameId) {
		return list[gameId];
	}

	public void ResetIconsScale() {
		// Sets each tile's icon sprite scale back to 1.
		for(int k=0;k<list.length;k++){
			list[k].GetIcon().GetSprite().setScale(1);
		}
	}
}
