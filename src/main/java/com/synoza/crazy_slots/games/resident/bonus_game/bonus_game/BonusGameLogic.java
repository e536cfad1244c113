/*
 * Pre-rolls one prize number per safe and hands them out in pick order through GetNextPrize, which
 * returns 0 once all of them are used.
 */
package com.synoza.crazy_slots.games.resident.bonus_game.bonus_game;

import java.util.Random;

public class BonusGameLogic {

	private int	prizes[];
	private int	nextPrize = 0;
	private int superGame = 0;
	private int	itemsNum = 0;

	public BonusGameLogic (int itemsNum)
	{
		prizes = new int [itemsNum];
		this.itemsNum = itemsNum;
		Reset ();
	}
	
	public void Reset ()
	{
		nextPrize = 0;
		InitPrizes ();
	}
	
	public int GetSuperGamePrize ()
	{
		return superGame;
	}
	
	
	private void	InitPrizes ()
	{
		Random rand = new Random ();
		int myPart = 0;
		int stopIndex = 0;
		int value = GetMagicNumber();
		
		
		superGame = 0;
		
		// A total of 120 or more gives a super game prize of 100, and 57 or more gives 50; that
		// amount is taken off the total. Below 57, stopIndex 1 makes the split end one safe
		// earlier.
		if (value >= 120)
		{
			superGame = 100;
			
			value -= 100;
			stopIndex = 0;
		}
		else if (value >= 57)
		{
			superGame = 50;
			value -= 50;
			stopIndex = 0;
		}
		else
		{
			stopIndex = 1;
		}
		
		
		for (int i = 0; i < itemsNum; i++)
		{
			// Example with four safes, a total of 30 and no super prize: safe 0 gets 7 plus up to
			// 20, say 12, leaving 18; safe 1 gets 6 plus up to 17, say 10, leaving 8; safe 2 takes
			// the remaining 8 and safe 3 gets 0, which Safe turns into a bomb. The value >
			// itemsNum - i test keeps each share at least 1 for nextInt.
			if ((value > (itemsNum - i)) && (i < (itemsNum - 1 - stopIndex)))
			{
				myPart = value / (itemsNum - i);
				
				if (superGame > 0)
					myPart += rand.nextInt(myPart);
				else
					myPart += rand.nextInt(myPart * 3);
				
				if (myPart > 25)
					myPart = 25;
				
				prizes [i] = myPart;
				value -= myPart;
			}
			else
			{
				// the rest of the value goes to this safe
				if ((value == 0) && (superGame > 0))
					prizes [i] = 1;
				else if (value <= 0)
					prizes [i] = 0;
				else
					prizes [i] = value;
				
				value = 0;
			}
		}
	}
	
	public int GetNextPrize ()
	{
		int prize = 0;
		
		if (nextPrize < prizes.length)
		{
			prize = prizes [nextPrize];
			nextPrize++;
		}
		
		return prize;
	}
	
	private int GetMagicNumber ()
	{
		Random rand = new Random ();
		
		// Almost every call returns 0 to 70; about one in a thousand returns 70 to 149, the only
		// range that can reach 120.
		if (rand.nextDouble() > 0.001)
			return (int)(rand.nextDouble() * 71);
	    else
	    	return (int)((rand.nextDouble() * 80) + 70);
	}
	
	
}
