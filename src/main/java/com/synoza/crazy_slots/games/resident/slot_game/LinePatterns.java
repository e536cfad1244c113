package com.synoza.crazy_slots.games.resident.slot_game;

import java.util.Hashtable;

/**
 * Scores the nine paylines over five wheels; each wheel string holds that wheel's visible symbols,
 * top row first.
 */
public class LinePatterns {

	private final int WHEELS_NUM 		= 5, // количество барабанов
					  PATTERNS_NUM 		= 9, // количество линий
					  PRIZES_NUM		= 9; // количество комбинаций вознаграждений
	
	private int currentWheel = 0, // переменная для правильного добавления барабанов
				currentPattern = 0; // переменная для правильного добавления линий
	
	private final String wheels[] = new String[WHEELS_NUM]; // добавляемые барабаны
	
	/**
	 * Each entry is a row index per wheel, 0 top to 2 bottom; it is used with charAt, so each
	 * wheel string needs at least three characters.
	 */
	private final int patterns[][] = new int[PATTERNS_NUM][WHEELS_NUM]; // все линии
	
	private final char checkPattern[] = new char[WHEELS_NUM]; // Для проверки выигрыша в линии
	
	/**
	 * Indexed by the symbol digit; entry 0 stays empty, and symbol 1 pays nothing.
	 */
	private final Hashtable<Integer, Integer> prizes[] = new Hashtable[PRIZES_NUM+1]; // для определения коэфф. должен начинаться с нуля, но нулевой не использую
	
	private int[] arrayForDefineSymbol = new int[100];
	
	public LinePatterns() {
		
		AddPattern(1, 1, 1, 1, 1); // средняя
		AddPattern(0, 0, 0, 0, 0); // верхняя
		AddPattern(2, 2, 2, 2, 2); // нижняя
		// V
		AddPattern(0, 1, 2, 1, 0);
		// Inverted V
		AddPattern(2, 1, 0, 1, 2);
		AddPattern(0, 0, 1, 0, 0);
		AddPattern(2, 2, 1, 2, 2);
		// U
		AddPattern(1, 0, 0, 0, 1);
		// inverted U
		AddPattern(1, 2, 2, 2, 1);
		
		SetPrizes();
		
	}
	
	private void SetPrizes() {
		
		int l = prizes.length;
		Integer zero = 0;
		for (int i=0;i<l;i++) {
			prizes[i] = new Hashtable<Integer, Integer>();
		}
		// три символа
		prizes[1].put(3, zero);
		prizes[2].put(3, 2);
		prizes[3].put(3, 3);
		prizes[4].put(3, 5);
		prizes[5].put(3, 10);
		prizes[6].put(3, 20);
		prizes[7].put(3, 30);
		prizes[8].put(3, 100);
		prizes[9].put(3, 200);
		
		// четыре символа
		prizes[1].put(4, zero);
		prizes[2].put(4, 3);
		prizes[3].put(4, 5);
		prizes[4].put(4, 10);
		prizes[5].put(4, 30);
		prizes[6].put(4, 50);
		prizes[7].put(4, 100);
		prizes[8].put(4, 500);
		prizes[9].put(4, 1000);
		
		// пять символов
		prizes[1].put(5, zero);
		prizes[2].put(5, 10);
		prizes[3].put(5, 20);
		prizes[4].put(5, 50);
		prizes[5].put(5, 100);
		prizes[6].put(5, 200);
		prizes[7].put(5, 500);
		prizes[8].put(5, 2000);
		prizes[9].put(5, 5000);
		
	}
	
	// определить для индекса в массиве призов индекс символа
	private int SymbolToIndex(char sym) {
		return Integer.parseInt(new Character(sym).toString());
	}
	
	// добавляем линию
	public void AddPattern(int p1, int p2, int p3, int p4, int p5) {
		// Calls beyond nine patterns are silently ignored.
		if (currentPattern < PATTERNS_NUM) {
			patterns[currentPattern][0] = p1;
			patterns[currentPattern][1] = p2;
			patterns[currentPattern][2] = p3;
			patterns[currentPattern][3] = p4;
			patterns[currentPattern][4] = p5;
			currentPattern++;
		}
	}
	
	// очищаем массив барабанов
	public void Reset() {
		for (int i=0; i<WHEELS_NUM; i++) {
			wheels[i] = "";
		}
		currentWheel = 0;
	}
	
	// добавляем барабан
	public void Add(String list) {
		// Wheels beyond five are ignored, so Reset must come before adding the next spin's wheels.
		if (currentWheel < wheels.length) {
			wheels[currentWheel] = list;
			currentWheel++;
		}
	}
	
	// проверяем каждую включенную линию
	public void Check(SlotScene scene) {
		for (int p=0;p<patterns.length;p++) {
			// Pattern p is payline p+1; Numbers maps it to the screen slot it checks.
			if (scene.numbers.IsLineColored(p+1)) {
				for (int i=0;i<wheels.length;i++) {
					checkPattern[i] = wheels[i].charAt(patterns[p][i]);
				}
				CheckPattern(p, scene);
			}
		}
	}
	
	// проверяем линию по двум сторонам
	private void CheckPattern(int lineNum, SlotScene scene) {
		// Both ends are scanned and only the larger coefficient is reported; on a tie the
		// right-hand value is used.
		int leftPrize = CheckLeftPattern();
		int rightPrize = CheckRightPattern();
		// Обрабатываем результат и передаем его в сцену
		if (leftPrize > rightPrize) {
			scene.Wins(lineNum+1, leftPrize);
		} else {
			// A zero result is never passed to the scene.
			if (rightPrize > 0) {
				scene.Wins(lineNum+1, rightPrize);
			}
		}
	}
	
	// возвращаем коэффициент выигрыша или 0
	private int CalcPrize(int number, char sym) {
		// Runs shorter than three pay nothing; longer runs parse sym as one decimal digit, which
		// must be 1..9.
		if (number >= 3 && number <= 5) {
			return prizes[SymbolToIndex(sym)].get(number);
		}
		return 0;
	}

	// ищем первое не maskChar, проходя как слева так и справа
	private char FindFirstNotMask(boolean reverse) {
		// Stays CHAR_MASK when every cell on the line is a mask.
		char result = SlotSymbol.CHAR_MASK;
		
		if (!reverse) {
			for (int i=0; i < checkPattern.length; i++) {
				if (checkPattern[i] != SlotSymbol.CHAR_MASK) {
					result = checkPattern[i];
					break;
				}
			}
		} else {
			for (int i=checkPattern.length-1; i>=0; i--) {
				if (checkPattern[i] != SlotSymbol.CHAR_MASK) {
					result = checkPattern[i];
					break;
				}
			}
		}
		
		return result;
	}
	
	private char[] currentCheckPattern = new char[WHEELS_NUM]; // Для обработки CrazyMonkey.
	
	// заменяем маски в линии на найденный символ
	private void UpdateCurrentCheckPattern(char sym) {
		for (int i=0;i<checkPattern.length;i++) {
			if (checkPattern[i] == SlotSymbol.CHAR_MASK) { // Пропускаем SlotSymbol.CHAR_MASK
				if (sym == SlotSymbol.CHAR_CRAZY_MONKEY) { // Сторона, где первый есть CrazyMonkey
					currentCheckPattern[i] = SlotSymbol.CHAR_MASK;
				} else { // Сторона, где первый не CrazyMonkey, а другой символ
					currentCheckPattern[i] = sym;
				}
			} else {
				currentCheckPattern[i] = checkPattern[i];
			}
		}
	}
	
	// 3 или больше обезьян -> приз
	public boolean CheckMonkeys() {
		
		boolean res = false;
		int count = 0; // Количество обезьян на всех барабанах
		
		for (int i=0;i<wheels.length; i++) {
			if (wheels[i].indexOf(String.valueOf(SlotSymbol.CHAR_MONKEY)) >= 0) {
				count++;
			}
		}
		if (count >= 3) {
			res = true;
		}
		
		return res;
	}
	
	// Проверяем выигрышную линию слева
	private int CheckLeftPattern() {
		
		// Counts equal neighbours from the left edge until the first change; 3,3,3,3,5 gives four
		// matches of symbol 3.
		int matches = 1; // представляем, что первый совпал уже
		
		char firstIn = FindFirstNotMask(false);
		UpdateCurrentCheckPattern(firstIn);
		
		for (int i=1;i<currentCheckPattern.length;i++) {
			if (currentCheckPattern[i] != currentCheckPattern[i-1]) {
				return CalcPrize(matches, currentCheckPattern[i-1]);
			}
			matches++;
		}
		
		return CalcPrize(matches, currentCheckPattern[currentCheckPattern.length-1]);
		
	}
	
	// Проверяем выигрышную линию справа
	private int CheckRightPattern() {
		
		int matches = 1;
		
		char firstIn = FindFirstNotMask(true);
		UpdateCurrentCheckPattern(firstIn);
		
		// Mirrors the left scan, starting from the last wheel.
		for (int i=currentCheckPattern.length-2;i>=0;i--) { // начинаем не с последнего
			if (currentCheckPattern[i] != currentCheckPattern[i+1]) {
				return CalcPrize(matches, currentCheckPattern[i+1]);
			}
			matches++;
		}
		return CalcPrize(matches, currentCheckPattern[0]); // посчитали результат
		
	}
	
}
