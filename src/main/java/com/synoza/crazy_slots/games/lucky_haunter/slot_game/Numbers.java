/*
 * Draws the nine payline markers: each line has a left and a right number badge and a colored
 * Line, all stored in tables keyed by screen position 1..9 (in order of decreasing y in
 * SetLayout). The badge sprites and MapIdxToLine use the line's sequence number, so seq 1 is key
 * 5, seq 2 is key 1, and so on. currentLine counts active lines in five steps (1, 3, 5, 7, 9), and
 * the chained SetLine_ methods rebuild the highlights whenever it changes. Update drives two timed
 * phases from the per-frame delta: a blink after a line change, which takes precedence, and a
 * prize-line show that reveals one winning line per second and then calls
 * SlotScene.SetDoubleButton.
 */
package com.synoza.crazy_slots.games.lucky_haunter.slot_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Line;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

import java.util.Hashtable;

public class Numbers extends ItemsContainer {
    /**
     * The LINE_ constants are steps 1..5 of currentLine, not line counts; GetCurrentLine turns
     * step s into 2s-1 active lines, so LINE_7 (4) means 7 lines.
     */
    public static final int LINE_1 = 1;
    public static final int LINE_3 = 2;
    public static final int LINE_5 = 3;
    public static final int LINE_7 = 4;
    public static final int LINE_9 = 5;
    private final int LINES_NUM = 9;
    /**
     * Keyed by screen position 1..9; every loop here walks keys 1..size(), so the keys must stay
     * contiguous from 1.
     */
    private Hashtable<Integer, LineNumber> leftNumbers = new Hashtable<Integer, LineNumber>();
    private Hashtable<Integer, LineNumber> rightNumbers = new Hashtable<Integer, LineNumber>();
    private Hashtable<Integer, Line> lines = new Hashtable<Integer, Line>();
    private boolean linesVisible = false;
    private int currentLine = LINE_1;
    /**
     * Update subtracts delta * 1000 from its countdowns, so these values are milliseconds when
     * delta is in seconds.
     */
    private final double BLINK_INTERVAL = 300;
    private final int BLINK_TIMES = 7;
    private boolean blink = false;
    private double blinkInterval = 0;
    private int blinkTimes = 0;
    /**
     * Holds the winning lines to reveal, stored as position keys, and a 0 entry ends the show.
     * currentLineForShow is the write cursor while AddLineForShow fills the array and the read
     * cursor once ShowPrizeLines rewinds it.
     */
    private int[] linesForShow = new int[LINES_NUM];
    private int currentLineForShow = 0;
    private boolean showPrizeLines = false;
    private final double TIME_BEFORE_NEXT_LINE = 1000;
    private double timeBeforeNextLine = 0;
    private SlotScene slotScene;
    private ResourceManager resources = Cuc.Resources();

    public Numbers(SlotScene scene) {
        super();
        slotScene = scene;
        final int _default = 5;
        // The first argument is the screen position and the second is the sequence number printed
        // on the badge; these pairs match MapIdxToLine.
        AddNumber(5, 1);
        AddNumber(1, 2);
        AddNumber(9, 3);
        AddNumber(3, 4);
        AddNumber(7, 5);
        AddNumber(2, 6);
        AddNumber(8, 7);
        AddNumber(4, 8);
        AddNumber(6, 9);
        // Each line takes the color of its position key.
        AddLine(5, Color.RED);
        AddLine(1, Color.GREEN);
        AddLine(9, Color.BLUE);
        AddLine(3, new Color( 1, 0.5f, 0, 1));
        AddLine(7, new Color( 1, 1, 0, 1));
        AddLine(2, new Color( 1, 0, 1, 1));
        AddLine(8, new Color( 0.2f, 0.4f, 0, 1));
        AddLine(4, new Color( 1, 1, 1, 1));
        AddLine(6, new Color( 0, 1, 1, 1));
        ResetAll();
        leftNumbers.get(_default).ToggleToColor();
        rightNumbers.get(_default).ToggleToColor();
        Locate();
    }

    /**
     * seq is a sequence number. The left badge answers for both sides because they are always
     * toggled together.
     */
    public boolean IsLineColored(int seq) {
        seq = MapIdxToLine(seq);
        return leftNumbers.get(seq).IsColored();
    }

    private void AddLine(int i, Color color) {
        Line line = new Line(0, 0, 0, 0, color);
        lines.put(i, line);
        items.add(line);
    }

    private void UpdateNumbers() {
        switch (currentLine) {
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
            case LINE_1:
                SetLine_1();
                resources.PlaySound("line1");
        }
    }

    /**
     * Steps 1..5 give 1, 3, 5, 7 and 9; for example, LINE_5 (3) returns 5.
     */
    public int GetCurrentLine() {
        return currentLine * 2 - 1;
    }

    private void AddNumber(int i, int num) {
        LineNumber l_num = GetNumber(num);
        LineNumber r_num = GetNumber(num);
        leftNumbers.put(i, l_num);
        rightNumbers.put(i, r_num);
        items.add(l_num);
        items.add(r_num);
    }

    /**
     * Each badge number n owns two consecutive sprite frames, 2n and 2n-1; n=3 uses frames 6 and
     * 5.
     */
    private LineNumber GetNumber(int n) {

        n = n * 2;

        return new LineNumber(new StaticItem(resources.GetSprite("games/lucky_haunter", "line-number", n)), new StaticItem(resources.GetSprite("games/lucky_haunter", "line-number", n - 1)));

    }

    /**
     * Clears only visible; blinkVisible is left to the blink and prize-show logic.
     */
    public void HideLines() {
        for (int i = 1; i <= lines.size(); ++i)
            lines.get(i).visible = false;
    }

    private void ResetAll() {
        for (int i = 1; i <= leftNumbers.size(); ++i) {
            leftNumbers.get(i).ToggleToGray();
            rightNumbers.get(i).ToggleToGray();
        }
        HideLines();
    }

    private void HighlightLine(int line) {
        leftNumbers.get(line).ToggleToColor();
        rightNumbers.get(line).ToggleToColor();
        lines.get(line).visible = true;
    }

    /**
     * Each SetLine_ calls the previous one first, so highlights accumulate: SetLine_1 resets
     * everything and lights position 5, and SetLine_9 ends with all nine lit.
     */
    private void SetLine_1() {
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


    /**
     * Wraps from nine lines back to one, then flashes the lines with StartBlink.
     */
    public void PlusLines() {
        if (++currentLine > LINE_9)
            currentLine = LINE_1;
        UpdateNumbers();
        SetLinesVisibility(true);
        StartBlink();
    }

    /**
     * Wraps from one line to nine.
     */
    public void MinusLines() {
        if (--currentLine < LINE_1)
            currentLine = LINE_9;
        UpdateNumbers();
        SetLinesVisibility(true);
        StartBlink();
    }

    /**
     * Steps back one level like MinusLines but hides the lines instead of blinking them;
     * UpdateNumbers still plays the sound for the new level.
     */
    public void UndoToggle() {
        if (--currentLine < LINE_1)
            currentLine = LINE_9;
        UpdateNumbers();
        HideLines();
    }

    private void SetLayout(float xLeft, float xRight, float y, float incY) {
        for (int i = 1; i <= leftNumbers.size(); ++i) {
            LineNumber l_number = leftNumbers.get(i);
            LineNumber r_number = rightNumbers.get(i);
            l_number.x = xLeft;
            r_number.x = xRight;
            l_number.y = y;
            r_number.y = y;
            // Every third badge gets a 1.7x gap. With y=203 and incY=11, badges 1..4 sit at 203,
            // 192, 181 and 162.3.
            if (i % 3 == 0)
                y -= incY * 1.7;
            else
                y -= incY;
        }
    }

    /**
     * Sets the line's position here and passes the dx/dy pairs through to Line.SetParameters.
     */
    private void SetLineParameters(int line, int x, int y, int dx1, int dy1, int dx2, int dy2) {
        Line l = lines.get(line);
        l.x = x;
        l.y = y;
        l.SetParameters(dx1, dy1, dx2, dy2);
    }

    /**
     * Badges go at x 3 (left) and x 228 (right). Every line starts at x 15, with its y a few units
     * above its key's badge (key 1: line at 208, badge at 203).
     */
    private void Locate() {
        SetLayout(3, 228, 203, 11);
        SetLineParameters(5, 15, 156, 0, 0, 0, 210);
        SetLineParameters(1, 15, 208, 0, 0, 0, 210);
        SetLineParameters(9, 15, 105, 0, 0, 0, 210);
        SetLineParameters(3, 15, 187, 30, 15, 63, 210);
        SetLineParameters(7, 15, 127, 30, 15, -63, 210);
        SetLineParameters(2, 15, 196, 66, 16, 28, 210);
        SetLineParameters(8, 15, 116, 66, 16, -28, 210);
        SetLineParameters(4, 15, 169, 25, 50, -27, 210);
        SetLineParameters(6, 15, 146, 25, 50, 27, 210);
    }

    /**
     * Records the phase in linesVisible so the blink can invert it.
     */
    private void SetLinesVisibility(boolean v) {
        linesVisible = v;
        for (int i = 1; i <= lines.size(); ++i)
            lines.get(i).blinkVisible = v;
    }

    /**
     * Saves each line and then clears blinkVisible, so during the prize show only the lines that
     * Update reveals are shown.
     */
    private void SaveAndResetLinesBeforePrizeShow() {
        for (int i = 1; i <= lines.size(); ++i) {
            lines.get(i).Save();
            lines.get(i).blinkVisible = false;
        }
    }

    private void RestoreLinesAfterPrizeShow() {
        for (int i = 1; i <= lines.size(); ++i)
            lines.get(i).Restore();
    }

    /**
     * Blink has priority: while it runs, the prize-show countdown does not advance.
     */
    @Override
    public void Update(float delta) {

        if (blink) {
            blinkInterval -= delta * 1000;
            // Starting visible with 7 counts, expiries 1 to 6 toggle the lines off and on, and
            // expiry 7 hides them and ends the blink: six toggles, about 2.1 s at 300 ms each.
            if (blinkInterval <= 0) {
                --blinkTimes;
                if (blinkTimes <= 0) {
                    SetLinesVisibility(false);
                    blink = false;
                } else {
                    SetLinesVisibility(!linesVisible);
                    blinkInterval = BLINK_INTERVAL;
                }
            }
        } else if (showPrizeLines) {
            timeBeforeNextLine -= delta * 1000;
            if (timeBeforeNextLine <= 0) {
                timeBeforeNextLine = TIME_BEFORE_NEXT_LINE;
                if (currentLineForShow < linesForShow.length) {
                    int i = linesForShow[currentLineForShow];
                    if (i > 0) {
                        // Both flags are set because the earlier save cleared blinkVisible, and
                        // HideLines or ResetAll may have cleared visible.
                        lines.get(i).blinkVisible = true;
                        lines.get(i).visible = true;
                        resources.PlaySound("show");
                        ++currentLineForShow;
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

    public void StartBlink() {
        blink = true;
        blinkInterval = BLINK_INTERVAL;
        blinkTimes = BLINK_TIMES;
        SetLinesVisibility(true);
    }

    /**
     * Zeroing marks every slot as the end of the list before a new spin's wins are added.
     */
    public void ResetLinesForShow() {
        for (int i = 0; i < linesForShow.length; ++i)
            linesForShow[i] = 0;
        currentLineForShow = 0;
    }

    /**
     * Entries past the ninth are dropped. A seq outside 1..9 maps to 0 and would therefore end the
     * show at that slot.
     */
    public void AddLineForShow(int seq) {
        if (currentLineForShow < linesForShow.length) {
            linesForShow[currentLineForShow] = MapIdxToLine(seq);
            ++currentLineForShow;
        }
    }

    /**
     * Rewinds the cursor so Update reads from the first recorded win.
     */
    public void ShowPrizeLines() {
        currentLineForShow = 0;
        showPrizeLines = true;
        timeBeforeNextLine = 0;
        SaveAndResetLinesBeforePrizeShow();
    }

    /**
     * Hides the lines but leaves the recorded list and the blink state as they are.
     */
    public void StopShowPrizeLines() {
        HideLines();
        showPrizeLines = false;
    }

    /**
     * Inverse of the badge numbering set in the constructor: maps sequence 1..9 to a position key,
     * and returns 0 for anything else.
     */
    public int MapIdxToLine(int seq) {
        int line = 0;
        switch (seq) {
            case 1:
                line = 5;
                break;
            case 2:
                line = 1;
                break;
            case 3:
                line = 9;
                break;
            case 4:
                line = 3;
                break;
            case 5:
                line = 7;
                break;
            case 6:
                line = 2;
                break;
            case 7:
                line = 8;
                break;
            case 8:
                line = 4;
                break;
            case 9:
                line = 6;
                break;
        }
        return line;
    }
}
