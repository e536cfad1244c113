/*
 * Builds five reels side by side, loads the same nine symbol sprites into each, and runs one spin
 * from start to settle. StartRotation gives each reel a growing count of symbols to scroll. Each
 * reel calls WheelFinishRotate as it stops. Once no reel is still turning, the current rows of all
 * reels are collected into LinePatterns and checked between the owning SlotScene's CheckStart and
 * CheckFinish. StartMonkeys and StopMonkeys switch the dancing overlay on and off on every reel.
 */
package com.synoza.crazy_slots.games.resident.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;

import java.util.Random;

public class Slot extends ItemsContainer
{
	private LinePatterns linePatterns = new LinePatterns();
	public ResourceManager resources = Cuc.Resources();
	private SlotScene slotScene;
	
	public Slot(SlotScene slotScene)
	{
		super();
		
		this.slotScene = slotScene;
		// Each reel gets its own digit strip and reports three rows; Wheel.GetNextSymbol reads the
		// strip one digit per symbol.
		AddItem(new Wheel("238235237243263527327312354327632734235239", 3, this));
		AddItem(new Wheel("238426329724623925621429326329352432635239", 3, this));
		AddItem(new Wheel("238423723924326329324723421324723928327423923725324326", 3, this));
		AddItem(new Wheel("238426329724623925621429326329352432635239", 3, this));
		AddItem(new Wheel("238235237243263527327312354327632734235239", 3, this));

		// Sprites must be loaded before any spin, because Wheel.Init, called inside, looks sprites
		// up by index.
		SetWheelsResources();
		AlignWheels(42);
	}
	
	public void StartMonkeys()
	{
		for(int i=0; i<items.size(); i++)
		{
			if(items.get(i) instanceof Wheel)
			{
				((Wheel)items.get(i)).StartDancingSymbols();
			}
		}
	}
	
	public void StopMonkeys()
	{
		for(int i=0; i<items.size(); i++)
		{
			if(items.get(i) instanceof Wheel)
			{
				((Wheel)items.get(i)).StopDancingSymbols();
			}
		}
	}
	
	private void SetWheelsResources()
	{
		for(Item item : items)
			if(item instanceof Wheel)
			{
				Wheel wheel = ((Wheel)item);
				wheel.ResetBitmaps();
				// Sprites are added in order, so sprite 1 gets key 0, sprite 2 gets key 1 and so
				// on, matching the zero-based ids Wheel derives from strip digits.
				wheel.AddSprite(resources.GetSprite("games/resident", "symbol", 1));
				wheel.AddSprite(resources.GetSprite("games/resident", "symbol", 2));
				wheel.AddSprite(resources.GetSprite("games/resident", "symbol", 3));
				wheel.AddSprite(resources.GetSprite("games/resident", "symbol", 4));
				wheel.AddSprite(resources.GetSprite("games/resident", "symbol", 5));
				wheel.AddSprite(resources.GetSprite("games/resident", "symbol", 6));
				wheel.AddSprite(resources.GetSprite("games/resident", "symbol", 7));
				wheel.AddSprite(resources.GetSprite("games/resident", "symbol", 8));
				wheel.AddSprite(resources.GetSprite("games/resident", "symbol", 9));
				// Init comes last because it assigns a sprite from those just added to every row.
				wheel.Init();
			}
	}
	
	/**
	 * True while any reel still has its rotate flag set.
	 */
	private boolean NowRotate()
	{
		for(Item item : items)
			if(item instanceof Wheel)
				if(((Wheel)item).rotate)
					return true;
		return false;
	}
	
	public void StartRotation()
	{
		// A start request during a spin is ignored.
		if(!NowRotate())
		{
			Random random = new Random();
			// Each reel scrolls 4 to 6 symbols more than the one before it, so reels stop one
			// after another in x order; draws of 5, 4 and 6 give the first three reels counts of
			// 5, 9 and 15.
			int symbolsForRotate = random.nextInt(3) + 4;
			for(Item item : items)
				if(item instanceof Wheel)
				{
					((Wheel)item).StartRotation(symbolsForRotate);
					symbolsForRotate += (random.nextInt(3) + 4);
				}
			
			resources.PlaySound("rotate");
		}
	}
	
	private void CheckLines()
	{
		// Clears the previous spin's rows before collecting the new ones in reel order.
		linePatterns.Reset();
		for(Item item : items)
		{
			if(item instanceof Wheel)
			{
				Wheel wheel = (Wheel)item;
				linePatterns.Add(wheel.GetCurrentSymbols());
			}
		}
		try
		{
			// CheckStart clears the bonus flag and the lines to show before the patterns are
			// checked; CheckFinish then chooses between the bonus pause and re-enabling the panel.
			slotScene.CheckStart();
			linePatterns.Check(slotScene);
			slotScene.CheckFinish();
		}
		catch (Exception e)
		{
			
		}
	}
	
	public boolean CheckMonkeys()
	{
		return linePatterns.CheckMonkeys();
	}
	
	/**
	 * Called by each reel when its count runs out. Only the last reel to stop ends the spin sound
	 * and triggers line checking; earlier ones just play the stop sound.
	 */
	public void WheelFinishRotate()
	{
		if(!NowRotate())
		{
			resources.StopSound("rotate");
			resources.PlaySound("stop");
			CheckLines();
		}
		else
		{
			resources.PlaySound("stop");
		}
	}
	
	/**
	 * Places items at multiples of space starting from x=0; with 42 the five reels land at 0, 42,
	 * 84, 126 and 168.
	 */
	private void AlignWheels(int space)
	{
		int x = 0;
		
		double nx = x;
		double ns = space;
		
		for(Item item : items)
		{
			item.x = x;
			nx += ns;
			x = (int)nx;
		}
	}
}
