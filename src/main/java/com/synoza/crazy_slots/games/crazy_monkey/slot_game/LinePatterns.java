/*
 * Scores one spin. Reset clears the five wheel strings, Add stores one string of symbol characters
 * per wheel, and Check reads one character per wheel along each of nine row patterns. Check then
 * pays for a run of equal symbols starting at the left or the right end. Only lines that the
 * scene's Numbers reports as colored are checked. A win is reported through scene.Wins with the
 * 1-based pattern number and the larger of the two prizes. CheckMonkeys separately counts the
 * wheels that show the monkey symbol.
 */
package com.synoza.crazy_slots.games.crazy_monkey.slot_game;

import java.util.Hashtable;

public class LinePatterns {
	private final int WHEELS_NUM = 5;
	private final int PATTERNS_NUM = 9;
	private final int PRIZES_NUM = 9;
	
	private int currentWheel = 0;
	private final String[] wheels = new String[WHEELS_NUM];
	
	private int currentPattern = 0;
	private final int[][] patterns = new int[PATTERNS_NUM][WHEELS_NUM];
	private final char[] checkPattern = new char[WHEELS_NUM];
	/**
	 * Indexed by symbol digit 1..9, with index 0 created but left empty; each table maps a run
	 * length of 3, 4 or 5 to a prize, and symbol 1 pays 0 for every length.
	 */
	private final Hashtable<Integer, Integer>[] prizes = new Hashtable[PRIZES_NUM + 1];
	private int[] arrayForDefineSymbol = new int[100];

	/**
	 * Copy of checkPattern with mask characters replaced by the run's base symbol; it is rebuilt
	 * by both the left check and the right check.
	 */
	private char[] currentCheckPattern = new char[WHEELS_NUM];
	
	public LinePatterns() {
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
		for(int i = 0;i < PRIZES_NUM+1;i++){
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
	 * Returns integer from 0 to 9
	 */
	private int SymbolToIndex(char symbol) {
		// The symbol must be a decimal digit character, otherwise parseInt throws
		// NumberFormatException.
		return Integer.parseInt(new Character(symbol).toString());
	}
	
	public void AddPattern(int w1, int w2, int w3, int w4, int w5) {
		// Each pattern lists the row (0..2) read on each of the five wheels, so (0,1,2,1,0) is a V
		// shape; calls after the ninth pattern are ignored.
		if (currentPattern < PATTERNS_NUM) {
			patterns[currentPattern][0] = w1;
			patterns[currentPattern][1] = w2;
			patterns[currentPattern][2] = w3;
			patterns[currentPattern][3] = w4;
			patterns[currentPattern][4] = w5;
			currentPattern++;
		}
	}

	public void Reset() {
		for (int i = 0; i < WHEELS_NUM; i++) {
			wheels[i] = "";
		}
		currentWheel = 0;
	}

	public void Add(String combination) {
		// Calls beyond five are dropped until Reset rewinds currentWheel, so Reset must come
		// before the five Add calls of each spin.
		if (currentWheel < wheels.length) {
			wheels[currentWheel] = combination;
			currentWheel++;
		}
	}

	public void Check(SlotScene scene) {
		for(int l = 0;l < patterns.length;l++) {
			//Проверку выигрышных линий проводим только по тем линям, которые присутствуют в игре
			if (!scene.numbers.IsLineColored(l + 1)) {
				continue;
			}
			for(int w = 0;w < wheels.length;w++) {
				// Pattern rows index characters of each wheel string, so every wheel must have
				// been added with at least three characters.
				checkPattern[w] = wheels[w].charAt(patterns[l][w]);
			}
			CheckPattern(l, scene);
		}
	}

	/**
	 * Сравнивает выигрыш слева и справа и сообщает сцене о большем
	 */
	private void CheckPattern(int patternIdx, SlotScene scene) {
		int leftPrize = CheckLeftPattern();
		int rightPrize = CheckRightPattern();
		
		// On a tie the else branch reports the right prize once, for example a full five-symbol
		// run that scores the same from both ends. Example: "33312" gives left run 3 of '3' for
		// prize 3 and right run 1 of '2' for prize 0, so 3 is reported.
		if (leftPrize > rightPrize) {
			scene.Wins(patternIdx+1, leftPrize);
		} else 
			if (rightPrize > 0) {
			scene.Wins(patternIdx+1, rightPrize);
		}
	}

	private int CalcPrize(int counter, char symbol) {
		// Runs shorter than three pay nothing.
		if (counter < 3 || counter > 5) {
			return 0;
		}
		
		int idx = SymbolToIndex(symbol);
		return prizes[idx].get(counter);
	}
	
	/**
	 * Returns the first non-mask symbol when scanning from the chosen end, or CHAR_MASK when every
	 * wheel shows the mask.
	 */
	private char FindFirstNotMask(boolean fromEnd) {
		char res = SlotSymbol.CHAR_MASK;
		
		if (!fromEnd) {
			for (int i = 0;i < checkPattern.length;i++) {
				if (checkPattern[i] != SlotSymbol.CHAR_MASK) {
					res = checkPattern[i]; 
					break;
				}
			}
		} else {
			for (int i = checkPattern.length-1;i >= 0;i--) {
				if (checkPattern[i] != SlotSymbol.CHAR_MASK) {
					res = checkPattern[i]; 
					break;
				}
			}			
		}
		
		return res;
	}
	
	/**
	 * Masks act as wildcards that take the base symbol's value, except when the base is
	 * CHAR_CRAZY_MONKEY, where they stay masks. Example, writing the mask as M: "M44M2" with base
	 * '4' becomes "44442", a left run of four '4' that pays 10.
	 */
	private void UpdateCurrentCheckPattern(char basicSymbol) {
		for(int i = 0;i < checkPattern.length;i++) {
			if (checkPattern[i] == SlotSymbol.CHAR_MASK) {
				if (basicSymbol == SlotSymbol.CHAR_CRAZY_MONKEY) {
					currentCheckPattern[i] = SlotSymbol.CHAR_MASK;
				} else {
					currentCheckPattern[i] = basicSymbol;
				}
			} else {
				currentCheckPattern[i] = checkPattern[i];
			}
		}
		
	}

	/**
	 * Если обезьяна выпала хотя бы на трех барабанах, то возвращается true
	 */
	public boolean CheckMonkeys() {
		int counter = 0;
		
		for(int i = 0;i < wheels.length;i++) {
			// Counts wheels, not symbols, so a wheel showing two monkeys still counts once.
			if (wheels[i].indexOf(String.valueOf(SlotSymbol.CHAR_MONKEY)) >= 0) {
				counter++;
			}
		}
		
		return counter >= 3;
	}

	/**
	 * Проверяет выигрышную комбинацию от начала слева.
	 * Возвращает выигрыш за подряд идущие символы, начиная с первого
	 */
	private int CheckLeftPattern() {
		char symbol = FindFirstNotMask(false);
		UpdateCurrentCheckPattern(symbol);
		int counter = 1;
		
		// The counter grows from position 0 until the first change, and the prize is taken for the
		// symbol just before that change.
		for (int i = 1;i < currentCheckPattern.length;i++) {
			if (currentCheckPattern[i] != currentCheckPattern[i-1]) {
				return CalcPrize(counter, currentCheckPattern[i - 1]);
			} else {
				counter++;
			}
		}

		// Reached only when all five positions match, so counter is 5.
		return CalcPrize(counter, currentCheckPattern[currentCheckPattern.length-1]);
	}

	/**
	 * Проверяет выигрышную комбинацию от конца справа.
	 * Возвращает выигрыш за подряд идущие символы, начиная с последнего
	 */
	private int CheckRightPattern() {
		int counter = 1;
		char symbol = FindFirstNotMask(true);
		UpdateCurrentCheckPattern(symbol);
		
		// Mirrors the left check, with the run growing leftward from the last position.
		for (int i = currentCheckPattern.length-2;i >= 0;i--) {
			if (currentCheckPattern[i] != currentCheckPattern[i+1]) {
				return CalcPrize(counter,currentCheckPattern[i + 1]);
			} else {
				counter++;
			}
		}
		
		// Reached only when all five positions match.
		return CalcPrize(counter, currentCheckPattern[0]);
	}
}
