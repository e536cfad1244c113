/*
 * Scores one spin over nine paylines. For each spin the caller calls Reset, then Add once for each
 * of the five wheels in order, then Check. For each payline whose number the scene reports as
 * colored, Check takes the symbol at that line's row on each wheel into checkPattern, counts
 * matching runs from the left and from the right, and passes the larger prize to scene.Wins.
 * CheckCovers looks at the same wheel strings for the bonus condition.
 */
package com.synoza.crazy_slots.games.lucky_haunter.slot_game;

import java.util.Hashtable;

public class LinePatterns {

	private final int WHEELS_NUM = 5;
	private final int PATTERNS_NUM = 9;
	private final int PRIZES_NUM = 9;
	
	private int currentWheel;
	private final String [] wheels;

	private int currentPattern;
	/**
	 * The row index each payline takes on each wheel is 0, 1 or 2, so every wheel string must have
	 * at least three characters.
	 */
	private final int [][] patterns;
	
	private final char [] checkPattern;
	@SuppressWarnings("unchecked")
	private final Hashtable<Integer, Integer> [] prizes;
	
	public LinePatterns() {
		
		// Setup vars
		currentWheel = 0;

		wheels = new String[WHEELS_NUM];
		
		currentPattern = 0;
		patterns = new int[PATTERNS_NUM][WHEELS_NUM];
		
		checkPattern = new char[WHEELS_NUM];
		prizes = new Hashtable[PRIZES_NUM + 1];
		
		// Add patterns
		AddPattern(1, 1, 1, 1, 1);
		AddPattern(0, 0, 0, 0, 0);
		AddPattern(2, 2, 2, 2, 2);
		AddPattern(0, 1, 2, 1, 0);
		AddPattern(2, 1, 0, 1, 2);
		AddPattern(0, 0, 1, 0, 0);
		AddPattern(2, 2, 1, 2, 2);
		AddPattern(1, 0, 0, 0, 1);
		AddPattern(1, 2, 2, 2, 1);
		
		SetPrizes();
		
	}

	private void SetPrizes() {
		int zero = 0;
		
		for (int i = 0; i < PRIZES_NUM + 1; ++i)
			prizes[i] = new Hashtable<Integer, Integer>();
		
		// Put here
		prizes[1].put(3, zero);
		prizes[1].put(4, zero);
		prizes[1].put(5, zero);
		
		prizes[2].put(3, 2);
		prizes[2].put(4, 3);
		prizes[2].put(5, 10);

		prizes[3].put(3, 3);
		prizes[3].put(4, 5);
		prizes[3].put(5, 20);

		prizes[4].put(3, 5);
		prizes[4].put(4, 10);
		prizes[4].put(5, 50);

		prizes[5].put(3, 10);
		prizes[5].put(4, 30);
		prizes[5].put(5, 100);

		prizes[6].put(3, 20);
		prizes[6].put(4, 50);
		prizes[6].put(5, 200);

		prizes[7].put(3, 30);
		prizes[7].put(4, 100);
		prizes[7].put(5, 500);

		prizes[8].put(3, 100);
		prizes[8].put(4, 500);
		prizes[8].put(5, 2000);
		
		prizes[9].put(3, 200);
		prizes[9].put(4, 1000);
		prizes[9].put(5, 5000);
		
	}
	
	private int SymbolToIndex(char ch) {
		// The symbol character is read as a decimal digit and used as its index into prizes.
		return Integer.parseInt(new Character(ch).toString());
	}
	
	public void AddPattern(final int wheel0, final int wheel1, final int wheel2, final int wheel3, final int wheel4) {
		
		// Patterns after the ninth are ignored.
		if (currentPattern < PATTERNS_NUM) {
			patterns[currentPattern][0] = wheel0;
			patterns[currentPattern][1] = wheel1;			
			patterns[currentPattern][2] = wheel2;			
			patterns[currentPattern][3] = wheel3;			
			patterns[currentPattern][4] = wheel4;			
			++currentPattern;
		}
		
	}

	public void Reset() {
		
		for (int i = 0; i < WHEELS_NUM; ++i)
			wheels[i] = "";
		currentWheel = 0;
		
	}
	
	public void Add(final String symbols) {
		
		// Strings after the fifth wheel are ignored until Reset moves the cursor back to the
		// start.
		if (currentWheel < wheels.length) {
			wheels[currentWheel] = symbols;
			++currentWheel;
		}
		
	}
	
	public void Check(SlotScene scene) {
		
		int line;				// Line number
		
		for (line = 0; line < patterns.length; ++line) {
			
			// Make check only for colored line
			if (scene.numbers.IsLineColored(line + 1)) {
				
				int wheel;
				for (wheel = 0; wheel < wheels.length; ++wheel)
					checkPattern[wheel] = wheels[wheel].charAt(patterns[line][wheel]);
				CheckPattern(line, scene);
				
			}
			
		}
		
	}
	
	private void CheckPattern(int line, SlotScene scene) {
		
		final int leftPrize = CheckLeftPattern();
		final int rightPrize = CheckRightPattern();
		
		// Get biggest prize
		if (leftPrize > rightPrize)
			scene.Wins(line + 1, leftPrize);
		else if (rightPrize > 0)
			scene.Wins(line + 1, rightPrize);
		
	}

	private int CalcPrize(int count, char chr) {
		
		// Runs shorter than three pay nothing. For example, count 4 of symbol '4' gives
		// prizes[4].get(4), which is 10.
		if (count < 3 || count > 5) return 0;
		
		return prizes[SymbolToIndex(chr)].get(count);
		
	}

	/**
	 * Scratch copy of checkPattern with mask cells filled in. Each left or right check rebuilds it
	 * before reading it.
	 */
	private char currentCheckPattern[] = new char[WHEELS_NUM];
	
	/**
	 * Returns the first non-mask symbol, scanning from the left or, when inverse is set, from the
	 * right. It returns CHAR_MASK when every cell is a mask.
	 */
	private char FindFirstNotMask(boolean inverse) {
		
		char result = SlotSymbol.CHAR_MASK;
		
		if (inverse) {
			for (int i = checkPattern.length - 1; i >= 0; --i)
				if (checkPattern[i] != SlotSymbol.CHAR_MASK) {
					result = checkPattern[i];
					break;
				}
		} else
			for (int i = 0; i < checkPattern.length; ++i)
				if (checkPattern[i] != SlotSymbol.CHAR_MASK) {
					result = checkPattern[i];
					break;
				}
		
		return result;
		
	}
	
	/**
	 * Mask cells act as wildcards that take the anchor symbol c, unless c is CHAR_CRAZY_MONKEY, in
	 * which case masks stay masks. For example, with M as the mask, M,5,5,2,3 anchored on '5'
	 * becomes 5,5,5,2,3.
	 */
	private void UpdateCurrentCheckPattern(char c) {

		for (int i = 0; i < checkPattern.length; ++i)
			if (checkPattern[i] == SlotSymbol.CHAR_MASK) {
				if (c == SlotSymbol.CHAR_CRAZY_MONKEY)			// Only case when mask char needs
					currentCheckPattern[i] = SlotSymbol.CHAR_MASK;
				else
					currentCheckPattern[i] = c;
			} else
				currentCheckPattern[i] = checkPattern[i];

	}
	
	/**
	 * Counts wheels with a cover anywhere in the string, not only on paylines, and counts each
	 * wheel at most once.
	 */
	public boolean CheckCovers() {
		
		boolean result = false;
		int count = 0;
		
		// If three or more covers
		for (int i = 0; i < wheels.length; ++i) 
			if (wheels[i].indexOf(SlotSymbol.CHAR_COVER) >= 0)
				++count;

		// Count more or equal three
		if (count >= 3)
			result = true;

		return result;
		
	}
	
	private int [] arrayForDefineSymbol = new int[100];
	/**
	 * Counts equal neighbours starting at wheel 0 and stops at the first mismatch. With 5,5,5,2,3
	 * the count is 3, which pays prizes[5].get(3), or 10.
	 */
	private int CheckLeftPattern() {
		
		char ch = FindFirstNotMask(false);				// Find first not mask symbol from left side
		int count = 1;									// Count will be only counter for symbols that equals
		UpdateCurrentCheckPattern(ch);
		
		for (int i = 1; i < currentCheckPattern.length; ++i) {
			if (currentCheckPattern[i] == currentCheckPattern[i - 1])
				++count;
			else
				return CalcPrize(count, currentCheckPattern[i - 1]);
		}
		
		return CalcPrize(count, currentCheckPattern[currentCheckPattern.length - 1]);
		
	}

	/**
	 * Mirror of CheckLeftPattern: the run is anchored on the rightmost non-mask symbol and counted
	 * from wheel 4 toward wheel 0.
	 */
	private int CheckRightPattern() {
		
		char ch = FindFirstNotMask(true);				// Find first not mask symbol from right side
		int count = 1;									// Count will be only counter for symbols that equals
		UpdateCurrentCheckPattern(ch);
		
		for (int i = currentCheckPattern.length - 2; i >= 0; --i) {
			if (currentCheckPattern[i] == currentCheckPattern[i + 1])
				++count;
			else
				return CalcPrize(count, currentCheckPattern[i + 1]);
		}
		
		return CalcPrize(count, currentCheckPattern[0]);
		
	}
	
}
