/*
 * Drops one sprite, a banana or a randomly chosen brick, anvil or nut, by lowering its y from 0 at
 * 80 units per second until the given distance is covered. It then clears the sprite so the item
 * vanishes.
 */
package com.synoza.crazy_slots.games.crazy_monkey.bonus_game;

import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

public class FallingItem extends ItemsContainer {
	
	public static final int UNKNOWN = -1;
	
	public static final int BANANA = 0;
	public static final int BRICK = 1;
	public static final int ANVIL = 2;
	public static final int NUT = 3;
	
	private boolean fall = false;
	private int type = UNKNOWN;
	/**
	 * Distance still to cover; reaching 0 or less ends the fall.
	 */
	private double path = 0;
	
	private ResourceManager resources;
	
	private StaticItem item;	
	
	public FallingItem(ResourceManager resources) {
		this.resources = resources;			
		item = new StaticItem(null);				
		AddItem(item);
	}
	
	private void Fall(int type, double path, boolean portrait) {
		this.type = type;
		this.path = path;
		
		item.y = 0;
		fall = true;
		
		UpdateSprite(portrait);
	}
	
	public void FallBanana(double path, boolean portrait) {
		Fall(BANANA, path, portrait);
	}
	
	// Picks brick, anvil or nut at random
	public void FallAnvil(double path, boolean portrait) {
		// Math.random()*3 floored gives 0 to 2, and adding 1 gives BRICK, ANVIL or NUT.
		Fall((int) (Math.floor(Math.random()*3)+1), path, isPortrait);
	}
	
	@Override
	public void Update(float deltaTime) {		
		super.Update(deltaTime);
						
		if (fall) {
			double speed = 80;
						
			// Frame-rate independent: at 0.05 s per frame each step moves 4 units, so a banana's
			// 79 units take about 20 frames.
			double pathStep = speed * deltaTime;
			
			item.y -= pathStep;
			path -= pathStep;						
			
			if (path<=0) {
				item.y += path;
				fall = false;
				
				// Clearing the sprite hides the item until the next Fall sets one.
				item.SetSprite(null);
			}						
		}
	}
	
	private void UpdateSprite(boolean portrait) {
		// UNKNOWN matches no case and leaves the sprite as it was.
		switch (type) {
			case BANANA: item.SetSprite(resources.GetSprite("games/crazy_monkey", "banana")); break;
			case BRICK: item.SetSprite(resources.GetSprite("games/crazy_monkey", "brick")); break;
			case ANVIL: item.SetSprite(resources.GetSprite("games/crazy_monkey", "anvil")); break;
			case NUT: item.SetSprite(resources.GetSprite("games/crazy_monkey", "nut")); break;
		}
		
		if (portrait) item.SetPortrait();
		else item.SetLandscape();		
	}
	
}
