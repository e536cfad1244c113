/*
 * Scores a slot spin over nine paylines. After Reset, Add is called once per wheel with that
 * wheel's symbols as a string indexed by row. Check then reads, for each payline the scene has
 * colored, one symbol per wheel at the pattern's row, scores runs from the left and from the right
 * with the mask symbol as a wildcard, and reports the better one to scene.Wins. Prizes come from a
 * table keyed by symbol digit and run length, and CheckMonkeys tests the same wheel strings for
 * monkeys on three or more wheels.
 */
package com.synoza.crazy_slots.games.keks.slot_game;

import java.util.Hashtable;

public class LinePatterns {
	
	private final int WHEELS_NUM = 5;
	private final int PATTERNS_NUM = 9;
	private final int PRIZES_NUM = 9;
	
	private int currentWheel = 0;
	
	//содержит все символы выпавшие на колесах
	private final String[] wheels = new String[WHEELS_NUM];
	
	
	private int currentPattern = 0;
	
	//паттерны на основании которых определяется выигрышная линия 
	private final int[][] patterns = new int[PATTERNS_NUM][WHEELS_NUM];
	
	private final char[] checkPattern = new char[WHEELS_NUM];
		
	//выигрыши для различных патернов	
	private final Hashtable<Integer,Integer>[] prizes = new Hashtable[PRIZES_NUM+1];
	
	private int[] arrayForDefineSymbol = new int[100];
	
	private char[] currentCheckPattern = new char[WHEELS_NUM];
	
	public LinePatterns(){
		
		AddPattern(1,1,1,1,1);
		AddPattern(0,0,0,0,0);
		AddPattern(2,2,2,2,2);
		AddPattern(0,1,2,1,0);
		AddPattern(2,1,0,1,2);
		AddPattern(0,0,1,0,0);
		AddPattern(2,2,1,2,2);
		AddPattern(1,0,0,0,1);
		AddPattern(1,2,2,2,1);
		
		SetPrizes();
	}
	
	private void SetPrizes(){
		
		// Index 0 stays empty and symbol 1 pays 0; each row maps run length 3 to 5 to a payout,
		// e.g. symbol 4 with a run of 4 pays 10.
		for(int i = 0; i < PRIZES_NUM+1; i++){
			prizes[i] = new Hashtable<Integer, Integer>();
		}
		
		prizes[1].put(3, 0);
		prizes[1].put(4, 0);
		prizes[1].put(5, 0);
		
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
	
	/**
	 * Reads the symbol as a decimal digit; a non-digit throws NumberFormatException.
	 */
	private int SymbolToIndex(char symbol){
		return Integer.parseInt(new Character(symbol).toString());
	}
	
	public void AddPattern(int wh1, int wh2, int wh3, int wh4, int wh5){
		
		if(currentPattern >= PATTERNS_NUM)
			return;
					
		patterns[currentPattern][0] = wh1;
		patterns[currentPattern][1] = wh2;
		patterns[currentPattern][2] = wh3;
		patterns[currentPattern][3] = wh4;
		patterns[currentPattern][4] = wh5;
		
		currentPattern++;
	}
	
	public void Reset(){
		
		for(int i = 0; i < WHEELS_NUM; i++)
			wheels[i] = "";
		
		currentWheel = 0;
				
	}
	
	/**
	 * Each string needs at least three characters, since patterns read rows 0 to 2; calls past the
	 * fifth wheel are dropped until Reset.
	 */
	public void Add(String wheel){
		
		if(currentWheel >= wheels.length)
			return;
		
		
		wheels[currentWheel] = wheel;				
		
		currentWheel++;
		
	}
	
	public void Check(SlotScene scene){
		
		for(int i = 0; i < patterns.length; i++){
			if(scene.numbers.IsLineColored(i+1)){
				for(int p = 0; p < wheels.length; p++){
					checkPattern[p] = wheels[p].charAt(patterns[i][p]); 					
				}				
				CheckPattern(i,scene);
			}						
		}		
	}
	
	private void CheckPattern(int i, SlotScene scene){
			
		int leftPrize = CheckLeftPattern();
		int rightPrize = CheckRightPattern();
		
		// A tie goes to the right-hand prize, so a five-symbol run scoring equally both ways is
		// paid once.
		if(leftPrize > rightPrize){
			scene.Wins(i+1, leftPrize);
		}else if(rightPrize > 0){
			scene.Wins(i+1, rightPrize);
		}
				
	}
	
	private int CalcPrize(int count, char symbol){
				
		if(count < 3 || count > 5)
			return 0;
				
		int i = SymbolToIndex(symbol);
			
		return prizes[i].get(count);
	}
	
	private char FindFirstNotMask(boolean fromRight){
		if(fromRight){
			for(int i = checkPattern.length-1; i >= 0; i--){
				if(checkPattern[i] != SlotSymbol.CHAR_MASK)
					return checkPattern[i];
			}
		}else{
			for(int i = 0; i < checkPattern.length; i++){
				if(checkPattern[i] != SlotSymbol.CHAR_MASK)
					return checkPattern[i];
			}			
		}	
		return SlotSymbol.CHAR_MASK;
	}
	
	/**
	 * Masks take alternative's symbol unless it is CHAR_CRAZY_MONKEY; then they stay masks and end
	 * any run next to them.
	 */
	private void UpdateCurrentCheckPattern(char alternative){
		
		for(int i = 0; i < checkPattern.length; i++){
			
			if(checkPattern[i] == SlotSymbol.CHAR_MASK){
				if(alternative == SlotSymbol.CHAR_CRAZY_MONKEY)
					currentCheckPattern[i] = SlotSymbol.CHAR_MASK;
				else
					currentCheckPattern[i] = alternative;
				
			}else{
				currentCheckPattern[i] = checkPattern[i];
			}
			
		}		
	}
	
	public boolean CheckMonkeys(){
		
		int count = 0;
		
		for(int i = 0; i < wheels.length; i++){
			// Counts wheels, not symbols: a monkey on several rows of one wheel adds 1, and any
			// row counts, not only paylines.
			if(wheels[i].indexOf(String.valueOf(SlotSymbol.CHAR_MONKEY)) >= 0){
				count++;
			}
		}
		
		if(count >= 3)
			return true;			
		
		return false;		
	}
	
	/**
	 * With m as the mask, m44m5 becomes 44445; the run of four 4s ends at the 5 and pays 10.
	 */
	private int CheckLeftPattern(){
		
		char current = FindFirstNotMask(false);
		UpdateCurrentCheckPattern(current);
		
		int equalsCount = 1;
		
		for(int i = 1; i < currentCheckPattern.length; i++){
			
			if(currentCheckPattern[i] != currentCheckPattern[i-1]){
				return CalcPrize(equalsCount,currentCheckPattern[i-1]);
			}
			
			equalsCount++;
		}
		
		return CalcPrize(equalsCount,currentCheckPattern[currentCheckPattern.length-1]);
	}
	
	/**
	 * The same m44m5 becomes 54455 from the right; the run of two 5s pays 0, so the left 10 is
	 * paid.
	 */
	private int CheckRightPattern(){
		
		int equalsCount = 1;		
		char current = FindFirstNotMask(true);
		UpdateCurrentCheckPattern(current);
		
		for(int i = currentCheckPattern.length-2; i >= 0; i--){
			if(currentCheckPattern[i] == currentCheckPattern[i+1]){
				equalsCount++;
			}else{
				return CalcPrize(equalsCount,currentCheckPattern[i+1]);
			}
		}
		
		return CalcPrize(equalsCount,currentCheckPattern[0]);
	}
		
}
