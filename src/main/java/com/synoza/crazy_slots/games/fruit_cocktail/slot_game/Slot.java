/*
 * Holds five wheels, each built from its own digit strip with three visible rows, gives every
 * wheel the nine symbol sprites and spaces them 42 apart. StartRotation gives each wheel a larger
 * random step count than the one before, so the wheels stop one after another from left to right.
 * Each stopping wheel calls WheelFinishRotate. Once no wheel is still turning, the visible symbols
 * of all wheels go into linePatterns and are checked against the owning scene, between its
 * CheckStart and CheckFinish calls.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;

import java.util.Random;

public class Slot extends ItemsContainer {
	private LinePatterns linePatterns = new LinePatterns();
	public ResourceManager resources = Cuc.Resources();
	private SlotScene slotScene;

	public Slot(SlotScene slotScene) {
		
		this.slotScene = slotScene;

		AddItem(new Wheel("238235237243263527327312354327632734235239", 3, this));
		AddItem(new Wheel("238426329724623925621429326329352432635239", 3, this));
		AddItem(new Wheel("238423723924326329324723421324723928327423923725324326", 3, this));
		AddItem(new Wheel("238426329724623925621429326329352432635239", 3				, this));
		AddItem(new Wheel("238235237243263527327312354327632734235239", 3, this));
		
		SetWheelsResources();

		// The wheels get x positions 0, 42, 84, 126 and 168.
		AlignWheels(42);
	}

	public void StartSymbolsDancing() {
		for (int i = 0; i < items.size(); i += 1) {
			if (items.get(i) instanceof Wheel) {
				((Wheel) items.get(i)).StartDancingSymbols();
			}
		}
	}

	public void StopSymbolsDancing() {
		for (int i = 0; i < items.size(); i += 1) {
			if (items.get(i) instanceof Wheel) {
				((Wheel) items.get(i)).StopDancingSymbols();
			}
		}
	}

	/**
	 * ResetBitmaps runs first so the nine sprites take keys 0 to 8, matching a strip digit minus
	 * one. Init runs last because it hands those sprites to the cells.
	 */
	protected void SetWheelsResources() {
		for (Item it : items) {
			if (it instanceof Wheel) {
				final Wheel wheel = (Wheel) it;

				wheel.ResetBitmaps();

				wheel.AddSprite(resources.GetSprite("games/fruit_cocktail", "symbol", 1));
				wheel.AddSprite(resources.GetSprite("games/fruit_cocktail", "symbol", 2));
				wheel.AddSprite(resources.GetSprite("games/fruit_cocktail", "symbol", 3));
				wheel.AddSprite(resources.GetSprite("games/fruit_cocktail", "symbol", 4));
				wheel.AddSprite(resources.GetSprite("games/fruit_cocktail", "symbol", 5));
				wheel.AddSprite(resources.GetSprite("games/fruit_cocktail", "symbol", 6));
				wheel.AddSprite(resources.GetSprite("games/fruit_cocktail", "symbol", 7));
				wheel.AddSprite(resources.GetSprite("games/fruit_cocktail", "symbol", 8));
				wheel.AddSprite(resources.GetSprite("games/fruit_cocktail", "symbol", 9));

				wheel.Init();
			}
		}
	}

	/**
	 * Returns true while any wheel still has steps left, which keeps StartRotation from restarting
	 * a spin that is in progress.
	 */
	private boolean NowRotate() {
		for (Item it : items) {
			if (it instanceof Wheel) {
				if (((Wheel) it).rotate) {
					return true;
				}
			}
		}
		return false;
	}

	public void StartRotation() {
		if (!NowRotate()) {
			Random rand = new Random();

			// The first wheel gets 4 to 6 steps and each later wheel 4 to 6 more, for example 5,
			// 9, 15, 19 and 23, so every later wheel turns longer.
			int r = rand.nextInt(3) + 4;

			for (Item it : items) {
				if (it instanceof Wheel) {
					((Wheel) it).StartRotation(r);
					r += rand.nextInt(3) + 4;
				}
			}

			resources.PlaySound("rotate");
		}
	}
	
	/**
	 * Reset drops the previous spin's rows before the wheels are added in their left-to-right item
	 * order.
	 */
	private void CheckLines() {
		linePatterns.Reset();

		for (Item it : items) {
			if (it instanceof Wheel) {
				Wheel wheel = (Wheel) it;
				linePatterns.Add(wheel.GetCurrentSymbols());
			}
		}
		
		try{
			slotScene.CheckStart();
			linePatterns.Check(slotScene);
			slotScene.CheckFinish();
		}catch(Exception e){}
	}
	
	public boolean CheckBonusSymbols()
	{
		return linePatterns.CheckBonusSymbols();
	}
	
	public int GetBonusSymbolsNum()
	{
		return linePatterns.GetBonusSymbolsNum();
	}

	/**
	 * A wheel clears its own rotate flag before calling this, so the last wheel to stop sees
	 * NowRotate false and triggers the line check; earlier wheels only play the stop sound.
	 */
	public void WheelFinishRotate() {
		if (!NowRotate()) {
			resources.StopSound("rotate");
			resources.PlaySound("stop");

			CheckLines();
		}else{
			resources.PlaySound("stop");
		}
	}

	private void AlignWheels(int spacing) {
		int pos = 0;
		for (Item it : items) {
			it.x = pos;
			pos += spacing;
		}
	}
}
