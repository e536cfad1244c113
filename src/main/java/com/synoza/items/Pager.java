/*
 * Uses ItemsContainer's list as its pages and keeps an index into it; drawing and input go to the
 * current page only, while the inherited Update still runs every page.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Pages are its items; only the current one is drawn and takes input. Page numbers start at 0
 * and are clamped to the pages there are.
 */
public class Pager extends ItemsContainer {
	private int current;

	public void AddPage(ItemsContainer page) {
		AddItem(page);
	}

	public void GoToPage(int page) {
		// Example: with 3 pages, GoToPage(5) gives 2; with none, min gives -1 and max raises it to
		// 0, and Current() then returns null.
		current = Math.max(0, Math.min(page, items.size() - 1));
	}

	public void NextPage() {
		GoToPage(current + 1);
	}

	public void PrevPage() {
		GoToPage(current - 1);
	}

	@Override
	public void ClearItems() {
		super.ClearItems();
		// Resets the index so a new first page is the one shown.
		current = 0;
	}

	private Item Current() {
		// A hidden pager has no current page, so nothing is drawn or pressed.
		return visible && current < items.size() ? items.get(current) : null;
	}

	@Override
	public void Draw(SpriteBatch batch, float x, float y) {
		// Recorded by hand because super.Draw is not called.
		absX = x;
		absY = y;
		Item page = Current();
		if (page != null && page.visible) page.Draw(batch, x + page.x, y + page.y);
	}

	@Override
	public boolean ProcessDown(float x, float y) {
		Item page = Current();
		return page != null && page.visible && page.ProcessDown(x, y);
	}

	@Override
	public void ProcessMove(float x, float y) {
		Item page = Current();
		if (page != null && page.visible) page.ProcessMove(x, y);
	}

	@Override
	public void ProcessUp() {
		Item page = Current();
		if (page != null && page.visible) page.ProcessUp();
	}
}
