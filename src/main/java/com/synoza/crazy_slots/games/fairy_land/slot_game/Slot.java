/*
 * Runs the reel set of a slot machine: it creates five Wheel children, loads the same nine symbol
 * sprites into each and spaces them horizontally. StartRotation spins every wheel for a staggered
 * number of symbols. Each wheel calls WheelFinishRotate as it stops, and only once no wheel is
 * still turning are the visible symbols collected left to right into linePatterns. Those symbols
 * are then evaluated against the scene between its CheckStart and CheckFinish calls. The
 * dancing-symbol calls simply forward to every wheel.
 */
package com.synoza.crazy_slots.games.fairy_land.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.fairy_land.Res;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.AnimationRes;
import com.synoza.items.resources.ResourceManager;

import java.util.Random;

public class Slot extends ItemsContainer {

	/**
	 * Cleared and refilled on every evaluation; CheckMonkeys reads whatever the last evaluation
	 * stored.
	 */
	private LinePatterns linePatterns;
	private SlotScene slotScene;
	
	public ResourceManager resources;
	
	/**
	 * The wheels must be added first, because SetWheelsResources and AlignWheels both walk the
	 * items list.
	 */
	public Slot(SlotScene slotScene){
		linePatterns = new LinePatterns();
		resources = Cuc.Resources();
		this.slotScene = slotScene;
		
		// All wheels share one animation resource, but each Wheel builds its own Animation from
		// it.
		AnimationRes dancingFrogAnim = Res.DANCING_FROG_ANIM;
		
		// each string is the symbol strip of one wheel
		AddItem(new Wheel("972652432176254326524325432432762543265243254324325432432",3,this,dancingFrogAnim));
		AddItem(new Wheel("9872652432176254326524325432432762543265243254324325432432",3,this, dancingFrogAnim));
		AddItem(new Wheel("9872652432176254326524325432432762543265243254324325432432",3,this, dancingFrogAnim));
		AddItem(new Wheel("9872652432176254326524325432432762543265243254324325432432",3,this, dancingFrogAnim));
		AddItem(new Wheel("9872652432176254326524325432432762543265243254324325432432",3,this, dancingFrogAnim));
		
		SetWheelsResources();
		
		// With an interval of 42 the wheels sit at x = 0, 42, 84, 126 and 168.
		AlignWheels(42);
	}

	public void StartDancingSymbols(){
		for (int i = 0; i < items.size(); i++)
			if (items.get(i) instanceof Wheel)
				((Wheel)items.get(i)).StartDancingSymbols();
	}
	
	public void StopDancingSymbols(){
		for (int i = 0; i < items.size(); i++)
			if (items.get(i) instanceof Wheel)
				((Wheel)items.get(i)).StopDancingSymbols();
	}
	
	/**
	 * ResetBitmaps restarts sprite indexing at 0, so "symbol" k is stored at index k-1, which
	 * matches Wheel's digit-minus-one lookup; Init must run after the sprites exist because it
	 * assigns them to cells.
	 */
	private void SetWheelsResources(){			
		for (Item i : items)
			if (i instanceof Wheel){
				Wheel w = (Wheel)i;
				w.ResetBitmaps();
				w.AddSprite( resources.GetSprite("games/fairy_land", "symbol", 1));
				w.AddSprite( resources.GetSprite("games/fairy_land", "symbol", 2));
				w.AddSprite( resources.GetSprite("games/fairy_land", "symbol", 3));
				w.AddSprite( resources.GetSprite("games/fairy_land", "symbol", 4));
				w.AddSprite( resources.GetSprite("games/fairy_land", "symbol", 5));
				w.AddSprite( resources.GetSprite("games/fairy_land", "symbol", 6));
				w.AddSprite( resources.GetSprite("games/fairy_land", "symbol", 7));
				w.AddSprite( resources.GetSprite("games/fairy_land", "symbol", 8));
				w.AddSprite( resources.GetSprite("games/fairy_land", "symbol", 9));
				w.Init();
			}
	}
	
	private boolean NowRotate(){
		for (Item i : items)
			if (i instanceof Wheel)
				if (((Wheel)i).rotate)
					return true;
		return false;
	}
	
	/**
	 * Ignored while any wheel still turns. Each wheel gets 4 to 6 more symbols than the one before
	 * it, so they stop left to right; e.g. random draws 1, 0, 2 give counts 5, 9 and 15.
	 */
	public void StartRotation(){
		if (!NowRotate()){
			Random random = new Random ();
			int prevRotation = random.nextInt(3) + 4; //начальное вращение
			
			for (Item i : items)
				if (i instanceof Wheel){
					((Wheel)i).StartRotation(prevRotation);
					prevRotation += random.nextInt(3) + 4;
				}
			resources.PlaySound("rotate");
		}
	}
	
	/**
	 * Wheels are added in item order, so the pattern rows follow wheel order; CheckStart must
	 * clear the previous results before Check reports new wins.
	 */
	private void CheckLines(){
		linePatterns.Reset();
		for (Item i : items)
			if (i instanceof Wheel){
				Wheel w = (Wheel)i;
				linePatterns.Add(w.GetCurrentSymbols());
			}
		
		try{
			slotScene.CheckStart();
			linePatterns.Check(slotScene);
			slotScene.CheckFinish();
		}catch(Exception e){ 
			
		}
	}
	
	/**
	 * Only meaningful after CheckLines has filled linePatterns for the current spin.
	 */
	public boolean CheckMonkeys(){
		return linePatterns.CheckMonkeys();
	}
	
	/**
	 * Every wheel plays "stop" as it halts, but only the call that finds no wheel still rotating
	 * ends the spin sound and triggers evaluation.
	 */
	public void WheelFinishRotate(){
		if (!NowRotate()){
			resources.StopSound("rotate");
			resources.PlaySound("stop");
			CheckLines();
		}else
			resources.PlaySound("stop");
	}

	private void AlignWheels(int interval){
		double cur = 0;
		for (Item i : items){
			i.x = (int)cur;
			cur += interval;
		}
	}

}
