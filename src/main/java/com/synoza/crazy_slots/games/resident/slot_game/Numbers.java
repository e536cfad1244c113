/*
 * Drives the payline indicators: nine numbers on each side, each gray or colored, and nine colored
 * lines, all kept in tables keyed 1 to 9 in layout order, with paylines mapped to those keys by
 * MapIdxToLine. A mode from 1 to 5 selects 1, 3, 5, 7 or 9 active paylines; PlusLines and
 * MinusLines change it, recolor the numbers, play a sound and start a blink. Update runs either
 * that blink or, when not blinking, the timed one-by-one reveal of the winning lines queued
 * through ResetLinesForShow, AddLineForShow and ShowPrizeLines. The reveal ends by calling the
 * scene's SetDoubleButton.
 */
package com.synoza.crazy_slots.games.resident.slot_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Line;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

import java.util.Hashtable;

public class Numbers extends ItemsContainer{
	
	// Режимы количества активных линий: 1, 3, 5, 7, 9.
	public static final int LINE_1 = 1;
	public static final int LINE_3 = 2;
	public static final int LINE_5 = 3;
	public static final int LINE_7 = 4;
	public static final int LINE_9 = 5;

	private final int LINES_NUM = 9;
	
	/**
	 * Keyed by layout slot, not by payline: AddNumber(5, 1) puts payline 1's number at key 5. Only
	 * the left table decides IsLineColored; the right one mirrors it.
	 */
	private Hashtable<Integer, LineNumber> leftNumbers = new Hashtable<Integer, LineNumber>();
	private Hashtable<Integer, LineNumber> rightNumbers = new Hashtable<Integer, LineNumber>();
	
	/**
	 * Uses the same slot keys; the loops over 1..size() need the keys to stay contiguous from 1.
	 */
	private Hashtable<Integer, Line> lines = new Hashtable<Integer, Line>();
	private boolean linesVisible = false;
	
	/**
	 * A mode from 1 to 5, not a count of lines; GetCurrentLine turns it into a count.
	 */
	private int currentLine = 1;
	
	private final double BLINK_INTERVAL = 300d;
	private final int BLINK_TIMES = 7; // Моргаем 7 раз
	
	private boolean blink = false;
	private double blinkInterval = 0d;
	private int blinkTimes = 0;
	
	/**
	 * Holds slot keys already mapped from paylines; a 0 entry marks the end of the queue.
	 */
	private int linesForShow[] = new int[LINES_NUM];
	/**
	 * A shared cursor: AddLineForShow writes at it and Update reads at it. ResetLinesForShow must
	 * therefore come before queuing, and ShowPrizeLines rewinds the cursor to 0.
	 */
	private int currentLineForShow = 0;
	private boolean showPrizeLines = false; // включен ли показ выигрышных линий
	private final double TIME_BEFORE_NEXT_LINE = 1000d; // время между линиями
	private double timeBeforeNextLine = 0d;
	
	private ResourceManager resources = Cuc.Resources();
	
	private SlotScene slotScene;
	
	public Numbers(SlotScene slotScene) {
		
		this.slotScene = slotScene;
		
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
		AddLine(3, new Color(1f, 0.5f, 0f, 1f));
		AddLine(7, new Color(1f, 1f, 0f, 1f));
		AddLine(2, new Color(1f, 0f, 1f, 1f));
		AddLine(8, new Color(0.2f, 0.4f, 0f, 1f));
		AddLine(4, new Color(1f, 1f, 1f, 1f));
		AddLine(6, new Color(0f, 1f, 1f, 1f));
		
		// Leaves every number gray and every line hidden, then colors only slot 5 (payline 1).
		// This matches mode 1 without playing its sound or showing its line.
		ResetAll();
		
		leftNumbers.get(5).ToggleToColor();
		rightNumbers.get(5).ToggleToColor();

		Locate();
		
	}

	public boolean IsLineColored(int numb) {
		// A payline outside 1..9 maps to key 0, which has no entry, so get returns null and the
		// call throws.
		return leftNumbers.get(MapIdxToLine(numb)).IsColored();
	}
	
	private void AddLine(int numb, Color color) {
		Line line = new Line(0, 0, 0, 0, color);
		lines.put(numb, line);
		items.add(line);
	}
	
	private void UpdateNumbers() {
		// Each case rebuilds the highlight through the SetLine chain and plays the sound named
		// after the new line count.
		switch (currentLine) {
			case 1: SetLine_1(); resources.PlaySound("line1"); break;
			case 2: SetLine_3(); resources.PlaySound("line3"); break;
			case 3: SetLine_5(); resources.PlaySound("line5"); break;
			case 4: SetLine_7(); resources.PlaySound("line7"); break;
			case 5: SetLine_9(); resources.PlaySound("line9"); break;
			default: /* ничего не делаем */ break;
		};
	}
	
	public int GetCurrentLine() {
		// For example, mode 3 gives 3*2-1 = 5 lines.
		return (currentLine * 2) - 1;
	}
	
	private void AddNumber(int idx, int payline) {
		LineNumber lineNumberLeft = GetNumber(payline);
		// Two separate LineNumber objects are built so the left and right copies can be positioned
		// independently.
		LineNumber lineNumberRight = GetNumber(payline);
		leftNumbers.put(idx, lineNumberLeft);
		rightNumbers.put(idx, lineNumberRight);
		items.add(lineNumberLeft);
		items.add(lineNumberRight);
	}
	
	private LineNumber GetNumber(int payline) {
		// Page payline*2 is the gray sprite and payline*2-1 the colored one.
		int page = payline * 2;
		return new LineNumber
		(	new StaticItem
			(
				resources.GetSprite
				(	"games/resident",
					"line-number",
					page
				)
			),
			new StaticItem
			(
				resources.GetSprite
				(	"games/resident", 
					"line-number", 
					page - 1
				)
			)
		);
    }
	
	// Просто скрывает все линии
	public void HideLines() {
		for (int i=1;i<=lines.size();i++) {
			lines.get(i).visible = false;
		}
	}
	
	// Сбрасывает весь вид цифровых индикаторов
	private void ResetAll() {
		for (int i=1;i<=leftNumbers.size();i++) {
			leftNumbers.get(i).ToggleToGray();
			rightNumbers.get(i).ToggleToGray();
		}
		HideLines();
	}
	
	// Выделяет линию с заданным номером
	private void HighlightLine(int num) {
		leftNumbers.get(num).ToggleToColor();
		rightNumbers.get(num).ToggleToColor();
		lines.get(num).visible = true;
	}
	
	private void SetLine_1() {
		// Each larger mode calls the next smaller one first. SetLine_9 therefore resets once, then
		// lights slot 5, then the pairs 1 and 9, 3 and 7, 2 and 8, and 4 and 6, which are paylines
		// 1, 2-3, 4-5, 6-7 and 8-9.
		ResetAll();
		HighlightLine(5);
    }
	
	private void SetLine_3() {
		SetLine_1();
		HighlightLine(1);
		HighlightLine(9);
	}

	private void SetLine_5() {
		SetLine_3();
		HighlightLine(3);
		HighlightLine(7);
	}

	private void SetLine_7() {
		SetLine_5();
		HighlightLine(2);
		HighlightLine(8);
	}

	private void SetLine_9() {
		SetLine_7();
		HighlightLine(4);
		HighlightLine(6);
	}
	
	public void PlusLines() {
		// Mode 5 wraps to mode 1. The highlight is rebuilt before the blink starts, so the blink
		// shows the new set.
		currentLine++;
		if (currentLine > 5) {
			currentLine = 1;
		}
		UpdateNumbers();
		SetLinesVisibility(true);
		StartBlink();
	}
	
	public void MinusLines() {
		currentLine--;
		if (currentLine < 1) {
			currentLine = 5;
		}
		UpdateNumbers();
		SetLinesVisibility(true);
		StartBlink();
	}

	public void UndoToggle() {
		// Steps back like MinusLines and still plays the line sound, but hides the lines instead
		// of blinking them.
		currentLine--;
		if (currentLine < 1) {
			currentLine = 5;
		}
		UpdateNumbers();
		HideLines();
	}
	
	private void SetLayout(float leftX, float rightX, float startY, float fontSize) {
		float currentY = startY;
		for (int i=1;i<=leftNumbers.size();i++) {
			// Локация самой цифры
			LineNumber leftNum = leftNumbers.get(i);
			LineNumber rightNum = rightNumbers.get(i);
			leftNum.x = leftX;
			rightNum.x = rightX;
			leftNum.y = currentY;
			rightNum.y = currentY;
			// после каждой тройки цифр увеличенный отступ
			if (i%3 == 0) {
				// With the values from Locate (start 203, step 11), slots 1 to 3 sit at y 203, 192
				// and 181. Slot 4 then drops by 18.7 to 162.3.
				currentY = (float)(currentY - fontSize*1.7);
			} else {
				currentY = currentY - fontSize;
			}
		}
	}
	
	private void SetLineParameters(int idx, int x, int y, int p1, int p2, int p3, int p4) {
		Line line = lines.get(idx);
		line.x = x; line.y =y;
		line.SetParameters(p1, p2, p3, p4);
	}
	
	public void Locate() {
		
		SetLayout(3, 225, 203, 11);
		
		// The three straight paylines share their parameters and differ only in y. Each mirrored
		// pair below shares the other values and flips the sign of the third parameter.
		SetLineParameters(5, 15, 157, 0, 0, 0, 210);
		SetLineParameters(1, 15, 209, 0, 0, 0, 210);
		SetLineParameters(9, 15, 106, 0, 0, 0, 210);
		
		SetLineParameters(3, 15, 188, 30, 15, 63, 210);
		SetLineParameters(7, 15, 128, 30, 15, -63, 210);
		
		SetLineParameters(2, 15, 197, 66, 16, 28, 210);
		SetLineParameters(8, 15, 117, 66, 16, -28, 210);
		
		SetLineParameters(4, 15, 170, 25, 50, -27, 210);
		SetLineParameters(6, 15, 147, 25, 50, 27, 210);
		
	}
	
	private void SetLinesVisibility(boolean value) {
		// linesVisible keeps the last value so the blink can invert it. Only blinkVisible changes
		// here; the visible flags set by the highlight stay as they are.
		linesVisible = value;
		for (int i=1;i<=lines.size();i++) {
			lines.get(i).blinkVisible = value;
		}
	}
	
	private void SaveAndResetLinesBeforePrizeShow() {
		// Each line's state is saved before blinkVisible is cleared, so the reveal starts with no
		// line blink-shown.
		for (int i=1;i<=lines.size();i++) {
			lines.get(i).Save();
			lines.get(i).blinkVisible = false;
		}
	}
	
	private void RestoreLinesAfterPrizeShow() {
		for (int i=1;i<=lines.size();i++) {
			lines.get(i).Restore();
		}
	}
	
	@Override
	public void Update(float deltatime) {
        // deltatime is in seconds and the counters are in milliseconds. From StartBlink the lines
        // start shown, and each 300 ms expiry counts down from 7: the lines toggle at 6 through 1
        // and are hidden at 0. The blink therefore ends hidden after about 2100 ms, and the prize
        // reveal waits until it ends.
        if (blink) {
        	blinkInterval -= deltatime*1000f;
        	if (blinkInterval <= 0d) {
        		blinkTimes--;
        		if (blinkTimes <= 0) {
        			SetLinesVisibility(false);
        			blink = false;
        		} else {
        			SetLinesVisibility(!linesVisible);
        			blinkInterval = BLINK_INTERVAL;
        		}
        	}
        } else {
        	if (showPrizeLines) {
        		// Every 1000 ms the next queued line is made visible, with a sound. For example,
        		// wins on paylines 1 and 4 queue keys 5 and 3; these show at 0 ms and 1000 ms, and
        		// at 2000 ms the zero slot ends the show and calls SetDoubleButton.
        		timeBeforeNextLine -= deltatime*1000f;
        		if (timeBeforeNextLine <= 0d) {
        			timeBeforeNextLine = TIME_BEFORE_NEXT_LINE;
        			// The show also ends once all nine slots have been shown.
        			if (currentLineForShow < linesForShow.length) {
        				int numbLine = linesForShow[currentLineForShow];
        				if (numbLine > 0) {
            				lines.get(linesForShow[currentLineForShow]).blinkVisible = true;
            				lines.get(linesForShow[currentLineForShow]).visible = true;
            				resources.PlaySound("show");
                			currentLineForShow++;
        				} else {
        					showPrizeLines = false;
        					slotScene.SetDoubleButton();
        				}
        			} else {
        				showPrizeLines = false;
        				slotScene.SetDoubleButton();
        			}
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
	
	public void ResetLinesForShow() {
		for (int i=0;i<linesForShow.length;i++) {
			linesForShow[i] = 0;
		}
		currentLineForShow = 0;
	}
	
	public void AddLineForShow(int lineIdx) {
		if (currentLineForShow < linesForShow.length) {
			// The payline is stored as its slot key, and the cursor advances; calls beyond nine
			// are ignored.
			linesForShow[currentLineForShow] = MapIdxToLine(lineIdx);
			currentLineForShow++;
		}
	}
	
	public void ShowPrizeLines() {
		currentLineForShow = 0;
		// A zero timer makes the first queued line appear on the next Update that is not blinking.
		timeBeforeNextLine = 0;
		showPrizeLines = true;
		SaveAndResetLinesBeforePrizeShow();
	}
	
	public void StopShowPrizeLines() {
		HideLines();
		showPrizeLines = false;
	}
	
	// номер линии -> ключ в таблицах цифр и линий
	public int MapIdxToLine(int in) {
		// Maps payline to slot key, the reverse of the pairs given to AddNumber. Any other input
		// gives 0, which AddLineForShow would store as an end marker.
		int out = 0;
		switch (in) {
			case 1: out = 5; break;
			case 2: out = 1; break;
			case 3: out = 9; break;
			case 4: out = 3; break;
			case 5: out = 7; break;
			case 6: out = 2; break;
			case 7: out = 8; break;
			case 8: out = 4; break;
			case 9: out = 6; break;
		}
		return out;
	}

}
