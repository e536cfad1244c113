/*
 * Passes draw, update, input and orientation on to its children, adding its own position when
 * drawing. Input coordinates pass through unchanged, because hit tests compare them with where
 * each child was last drawn.
 */
package com.synoza.items;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Children are drawn in list order (later ones on top), each at this position plus its own x, y.
 * All children are updated, hidden ones too; hidden ones are neither drawn nor given input.
 * Loops run over a copy of the list, so children may change it meanwhile.
 */
public class ItemsContainer extends Item {
	protected List<Item> items = new ArrayList<Item>();
	protected boolean isPortrait;

	public void AddItem(Item item) {
		items.add(item);
	}

	public void ClearItems() {
		items.clear();
	}

	private Item[] Children() {
		// An array snapshot, so a child may add or remove items while the loop runs.
		return items.toArray(new Item[0]);
	}

	@Override
	public void Draw(SpriteBatch batch, float x, float y) {
		super.Draw(batch, x, y);
		// While hidden, the children are not drawn, so their recorded positions keep their old
		// values.
		if (!visible) return;
		for (Item item : Children()) {
			if (item.visible) item.Draw(batch, x + item.x, y + item.y);
		}
	}

	@Override
	public void Update(float delta) {
		for (Item item : Children()) item.Update(delta);
	}

	/** Children in list order; the first that handles the press ends it. */
	@Override
	public boolean ProcessDown(float x, float y) {
		if (!visible) return false;
		for (Item item : Children()) {
			// The first child in the list is asked first, and that is the one drawn beneath the
			// later ones.
			if (item.visible && item.ProcessDown(x, y)) return true;
		}
		return false;
	}

	@Override
	public void ProcessMove(float x, float y) {
		if (!visible) return;
		for (Item item : Children()) {
			// Moves and releases go to every visible child, not only to the one that took the
			// press.
			if (item.visible) item.ProcessMove(x, y);
		}
	}

	@Override
	public void ProcessUp() {
		if (!visible) return;
		for (Item item : Children()) {
			if (item.visible) item.ProcessUp();
		}
	}

	@Override
	public void SetPortrait() {
		isPortrait = true;
		// Hidden children change orientation too.
		for (Item item : Children()) item.SetPortrait();
	}

	@Override
	public void SetLandscape() {
		isPortrait = false;
		for (Item item : Children()) item.SetLandscape();
	}
}
