/*
 * Drives the line-number panel and the nine drawn paylines: each panel number has a left and a
 * right LineNumber and its own Line item. currentLine steps through five levels (1, 3, 5, 7 or 9
 * active lines) with PlusLines and MinusLines; each level colors a fixed set of panel numbers,
 * plays a sound and blinks the lines. After a spin, winning pattern numbers are queued with
 * ResetLinesForShow and AddLineForShow, and ShowPrizeLines then lets Update reveal one queued line
 * per interval. Pattern numbers from LinePatterns differ from panel numbers, and MapIdxToLine
 * converts them. Blinking and the prize display both run from Update, with delta scaled by 1000
 * against the interval constants.
 */
package com.synoza.crazy_slots.games.crazy_monkey.slot_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.games.Line;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

import java.util.Hashtable;

public class Numbers extends ItemsContainer {
	/**
	 * These constants are levels, not line counts; GetCurrentLine turns level n into 2n-1 lines,
	 * so LINE_7 = 4 gives 7.
	 */
	public static final int LINE_1 = 1;
	public static final int LINE_3 = 2;
	public static final int LINE_5 = 3;
	public static final int LINE_7 = 4;
	public static final int LINE_9 = 5;
	
	private final int LINES_NUM = 9;
	/**
	 * Keyed by panel number 1..9; the loops over 1..size() depend on these keys being contiguous.
	 */
	private Hashtable<Integer, LineNumber> leftNumbers = new Hashtable<Integer, LineNumber>();
	private Hashtable<Integer, LineNumber> rightNumbers = new Hashtable<Integer, LineNumber>();
	private Hashtable<Integer, Line> lines = new Hashtable<Integer, Line>();
	private boolean linesVisible = false;
	
	private ResourceManager resources;

	private int currentLine = LINE_1;
	
	private final double BLINK_INTERVAL = 300;
	private final int BLINK_TIMES = 7;
	private boolean blink = false;
	private double blinkInterval = 0;
	private int blinkTimes = 0;
	/**
	 * Queue of panel numbers for the prize display; a 0 entry ends the queue.
	 */
	private int[] linesForShow = new int[LINES_NUM];
	private int currentLineForShow = 0;
	private boolean showPrizeLines = false;
	private final double TIME_BEFORE_NEXT_LINE = 1000;
	private double timeBeforeNextLine = 0;
	
	public Numbers(ResourceManager resources) {
		this.resources = resources;
		
		// The key is the panel number and order selects the sprites: panel 5 uses order 1, so gray
		// is frame 2 and colored is frame 1.
		AddNumber(5, 1);
		AddNumber(1, 2);
		AddNumber(9, 3);
		AddNumber(3, 4);
		AddNumber(7, 5);
		AddNumber(2, 6);
		AddNumber(8, 7);
		AddNumber(4, 8);
		AddNumber(6, 9);

		AddLine(5, Color.RED);
		AddLine(1, Color.GREEN);
		AddLine(9, Color.BLUE);
		AddLine(3, new Color(1.0f, 0.5f, 0, 1));
		AddLine(7, new Color(1.0f, 1.0f, 0, 1));
		AddLine(2, new Color(1.0f, 0, 1.0f, 1));
		AddLine(8, new Color(0.2f, 0.4f, 0, 1));
		AddLine(4, new Color(1.0f, 1.0f, 1.0f, 1));
		AddLine(6, new Color(0, 1.0f, 1.0f, 1));
		
		// Starts at one line with only panel 5 colored, which is pattern 1. UpdateNumbers is not
		// called here, so no sound plays.
		ResetAll();
		leftNumbers.get(5).ToggleToColor();
		rightNumbers.get(5).ToggleToColor();
		
		Init();
	}
	
	public boolean IsLineColored(int idx) {
		// Takes a pattern number, not a panel number.
		return leftNumbers.get(MapIdxToLine(idx)).IsColored();
	}

	private void AddLine(int idx, Color color) {
		Line line = new Line(0, 0, 0, 0, color);
		lines.put(idx, line);
		items.add(line);
	}
	
	private void UpdateNumbers() {
		switch (currentLine) {
		case LINE_1:
			SetLine_1();
			resources.PlaySound("line1");
			break;
		case LINE_3:
			SetLine_3();
			resources.PlaySound("line3");
			break;
		case LINE_5:
			SetLine_5();
			resources.PlaySound("line5");
			break;
		case LINE_7:
			SetLine_7();
			resources.PlaySound("line7");
			break;
		case LINE_9:
			SetLine_9();
			resources.PlaySound("line9");
			break;
		}
	}
	
	public int GetCurrentLine() {
		return currentLine*2 - 1;
	}

	private void AddNumber(int key, int order) {
		LineNumber left = GetNumber(order);
		LineNumber right = GetNumber(order);

		leftNumbers.put(key, left);
		rightNumbers.put(key, right);
		
		items.add(left);
		items.add(right);
	}
	
	private LineNumber GetNumber(int order){
		return new LineNumber(new StaticItem(resources.GetSprite("games/crazy_monkey", "line-number", order*2)), 
				new StaticItem(resources.GetSprite("games/crazy_monkey", "line-number", order*2 - 1)));
	}
	
	public void HideLines(){
		for (int i = 1;i <= lines.size();i++) {
			lines.get(i).visible = false;
		}
	}

	private void ResetAll(){
		// Resets every panel number to gray before a level colors its own set.
		for (int i = 1;i <= leftNumbers.size();i++) {
			leftNumbers.get(i).ToggleToGray();
			rightNumbers.get(i).ToggleToGray();
		}
		
		HideLines();
	}

	private void HighlightLine(int idx) {
		leftNumbers.get(idx).ToggleToColor();
		rightNumbers.get(idx).ToggleToColor();
		lines.get(idx).visible = true;
	}

	private void SetLine_1(){
		ResetAll();
		
		HighlightLine(5);
	}
	
	/**
	 * Levels are cumulative, each calling the one below, so nine lines color panels 5, 1, 9, 3, 7,
	 * 2, 8, 4 and 6.
	 */
	private void SetLine_3(){
		SetLine_1();
		HighlightLine(1);
		HighlightLine(9);
	}

	private void SetLine_5(){
		SetLine_3();
		HighlightLine(3);
		HighlightLine(7);
	}
	
	private void SetLine_7(){
		SetLine_5();
		HighlightLine(2);
		HighlightLine(8);
	}
	
	private void SetLine_9(){
		SetLine_7();
		HighlightLine(4);
		HighlightLine(6);
	}

	/**
	 * Wraps from nine lines back to one.
	 */
	public void PlusLines() {
		currentLine++;
		if (currentLine > LINE_9) {
			currentLine = LINE_1;
		}
		UpdateNumbers();
		SetLinesVisibility(true);
		StartBlink();		
	}
	
	public void MinusLines() {
		currentLine--;
		if (currentLine < LINE_1) {
			currentLine = LINE_9;
		}
		UpdateNumbers();
		SetLinesVisibility(true);
		StartBlink();		
	}	

	/**
	 * Steps one level down like MinusLines, but hides the lines instead of blinking them.
	 */
	public void UndoToggle() {
		currentLine--;
		if (currentLine < LINE_1) {
			currentLine = LINE_9;
		}
		UpdateNumbers();
		HideLines();
	}
	
	/**
	 * Определяем координаты цифр для линий
	 */
	private void SetLayout(float xLeft, float xRight, float yFirst, float spaceY)
	{
		float y = yFirst;

		for (int i = 1;i <= leftNumbers.size();i++) {
			LineNumber left = leftNumbers.get(i);
			LineNumber right = rightNumbers.get(i);
			
			left.x = xLeft;
			right.x = xRight;
			
			left.y = y;
			right.y = y;

			// After every third number the next row gets 1.7 times the spacing, which groups the
			// panels in threes; with spaceY 11 the gap is 18.7 instead of 11, and y falls as the
			// panel number rises.
			if(i%3==0)
			{
				y = (float)(y - spaceY*1.7);
			}else{
				y -= spaceY;
			}
		}
	}
	
	/**
	 * Устанавливает координаты точек для отрезка для линии
	 */
	private void SetLineParameters(int idx, int xOffset, int yOffset, int p1, int p2, int p3, int p4) {
		Line line = lines.get(idx);
		
		line.x = xOffset;
		line.y = yOffset;
		
		line.SetParameters(p1, p2, p3, p4);
	}
	
	/**
	 * Инициализация: расположение цифр и линий
	 */
	public void Init() {
		float xleft = 3;
		float xright = 228;		
		SetLayout(xleft, xright, 262, 11);
		
		SetLineParameters(5, 15, 216, 0, 0, 0, 210);
		SetLineParameters(1, 15, 268, 0, 0, 0, 210);
		SetLineParameters(9, 15, 165, 0, 0, 0, 210);
		
		SetLineParameters(3, 15, 247, 30, 15, 63, 210);
		SetLineParameters(7, 15, 187, 30, 15, -63, 210);

		SetLineParameters(2, 15, 256, 66, 16, 28, 210);
		SetLineParameters(8, 15, 176, 66, 16, -28, 210);
		
		SetLineParameters(4, 15, 229, 25, 50, -27, 210);
		SetLineParameters(6, 15, 206, 25, 50, 27, 210);
		
	}
	
	/**
	 * Показываем или скрываем все линии
	 */
	private void SetLinesVisibility(boolean value) {
		// linesVisible records the current blink phase that Update toggles.
		linesVisible = value;
		
		for (int i = 1;i <= lines.size();i++) {
			lines.get(i).blinkVisible = value;
		}		
	}
	
	/**
	 * Сохраняем текущее состояние видимости всех линий.
	 * Этот метод нужно выполнять для сохранения начального состояния линий ПЕРЕД тем как начать мигание выигрышных комбинаций.
	 */
	private void SaveAndResetLinesBeforePrizeShow() {
		for (int i = 1;i <= lines.size();i++) {
			// Save runs while blinkVisible still holds its earlier value, so that state is what
			// gets stored before it is cleared.
			lines.get(i).Save();
			lines.get(i).blinkVisible = false;
		}
	}
	
	@Override
	public void Update(float delta) {
		// Blinking takes priority, so the prize display waits while lines blink.
		if (blink) {
			blinkInterval -= (delta * 1000);
			
			// With BLINK_TIMES 7 there are six toggles 300 apart, starting visible, and on the
			// seventh expiry the lines are hidden and blinking stops, about 2100 in all.
			if (blinkInterval <= 0) {
				blinkTimes--;

				if (blinkTimes <= 0) {
					SetLinesVisibility(false);
					blink = false;
				} else {
					SetLinesVisibility(!linesVisible);				
					blinkInterval = BLINK_INTERVAL;
				}
			}
		} else if (showPrizeLines) {
			timeBeforeNextLine -= (delta * 1000);
			
			if (timeBeforeNextLine <= 0) {
				// ShowPrizeLines sets this timer to 0, so the first queued line appears on the
				// next Update and each later one after 1000.
				timeBeforeNextLine = TIME_BEFORE_NEXT_LINE;
				
				if (currentLineForShow < linesForShow.length) {
					int lineKey = linesForShow[currentLineForShow];

					// A 0 entry ends the display, as does reaching the ninth slot.
					if (lineKey > 0) {
						lines.get(lineKey).blinkVisible = true;
						lines.get(lineKey).visible = true;
						
						resources.PlaySound("show");
						
						currentLineForShow++;
					} else {
						showPrizeLines = false;
					}
				} else {
					showPrizeLines = false;
				}				
			}			
		}
	}
	
	public void StartBlink() {
		blinkTimes = BLINK_TIMES;
		blinkInterval = BLINK_INTERVAL;
		blink = true;
		
		SetLinesVisibility(true);
	}
	
	/**
	 * Must run before new wins are queued, otherwise stale entries after the new ones would still
	 * be shown.
	 */
	public void ResetLinesForShow() {
		for (int i = 0;i < linesForShow.length;i++) {
			linesForShow[i] = 0;
		}
		currentLineForShow = 0;
	}
	
	/**
	 * Добавление нового номера линии в список для показа
	 */
	public void AddLineForShow(int line) {
		// currentLineForShow is the write cursor while queuing and the read cursor while showing;
		// adds after the ninth are dropped.
		if (currentLineForShow < linesForShow.length) {
			linesForShow[currentLineForShow] = MapIdxToLine(line);
			currentLineForShow++;
		}
	}
	
	/**
	 * Мапим № комбинации в номер линии для показа на панели игрового поля.
	 */
	public int MapIdxToLine(int idx) {
		int result = 0;
		
		// Inverse of the panel ordering in the constructor, so pattern 1 is panel 5, pattern 2 is
		// panel 1 and pattern 3 is panel 9; any other idx gives 0.
		switch(idx) {
		case 1:
			result = 5;
			break;
		case 2:
			result = 1;
			break;
		case 3:
			result = 9;
			break;
		case 4:
			result = 3;
			break;
		case 5:
			result = 7;
			break;
		case 6:
			result = 2;
			break;
		case 7:
			result = 8;
			break;
		case 8:
			result = 4;
			break;
		case 9:
			result = 6;
			break;
		}
		
		return result;
	}
	
	/**
	 * Запускаем показ всех выигрышных линий
	 */
	public void ShowPrizeLines() {
		// Rewinds the shared cursor so the queued entries are read from the start.
		currentLineForShow = 0;
		showPrizeLines = true;
		timeBeforeNextLine = 0;
		SaveAndResetLinesBeforePrizeShow();
	}
	
	public void StopShowPrizeLines() {
		// HideLines clears visible but leaves each line's blinkVisible as it was.
		HideLines();
		showPrizeLines = false;
	}
}
