/*
 * Draws the payline markers beside the reels: each of nine positions has a number sprite on the
 * left, one on the right and a colored Line, all kept in hashtables keyed 1–9 by position. The
 * active count moves through five levels (1, 3, 5, 7 or 9 lines). Each change grays everything,
 * colors the nested set of positions for the new level and plays a sound. Update must run every
 * frame to drive two timed modes: a blink of the lines after a count change, and a one-by-one
 * reveal of prize lines. Callers queue those lines with ResetLinesForShow and AddLineForShow, then
 * start the reveal with ShowPrizeLines; external indices are converted to positions by
 * MapIdxToLine.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.games.Line;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

import java.util.Hashtable;

public class Numbers extends ItemsContainer {
    /**
     * These are levels 1–5, not line counts; GetCurrentLine turns a level into its count.
     */
    public static final int LINE_1 = 1;
    public static final int LINE_3 = 2;
    public static final int LINE_5 = 3;
    public static final int LINE_7 = 4;
    public static final int LINE_9 = 5;
    /**
     * Sizes linesForShow, so at most nine prize lines can be queued.
     */
    private final int LINES_NUM = 9;

    private ResourceManager resources;
    /**
     * The loops run i from 1 to size() and call get(i), so the keys must be exactly 1–9 with no
     * gaps.
     */
    private Hashtable<Integer, LineNumber> leftNumbers = new Hashtable<Integer, LineNumber>();
    private Hashtable<Integer, LineNumber> rightNumbers = new Hashtable<Integer, LineNumber>();
    private Hashtable<Integer, Line> lines = new Hashtable<Integer, Line>();
    private int currentLine = LINE_1;
    private boolean linesVisible = false;
    private SlotScene slotScene;

    private final double BLINK_INTERVAL = 300;
    private final int BLINK_TIMES = 7;
    private boolean blink = false;
    private double blinkInterval = 0;
    private int blinkTimes = 0;

    /**
     * Holds positions, not indices; a 0 entry marks the end of the queue for Update.
     */
    private int[] linesForShow = new int[LINES_NUM];
    private int currentLineForShow = 0;
    private boolean showPrizeLines = false;
    private final double TIME_BEFORE_NEXT_LINE = 1000;
    private double timeBeforeNextLine = 0;

    public Numbers(ResourceManager resources, SlotScene slotScene){
        this.resources = resources;
        this.slotScene = slotScene;
        final int MIDDLE = 5;
        // Each call is AddNumber(position, digit), and each digit is the index that MapIdxToLine
        // maps to that position: position 5 shows digit 1 and MapIdxToLine(1) returns 5.
        AddNumber(MIDDLE, 1); AddNumber(1, 2); AddNumber(9, 3);
        AddNumber(3, 4); AddNumber(7, 5); AddNumber(2, 6);
        AddNumber(8, 7); AddNumber(4, 8); AddNumber(6, 9);
        AddLine(5, Color.RED ); AddLine(1, Color.GREEN );
        AddLine(9, Color.BLUE); AddLine(3, new Color(1, 0.5f, 0, 1));
        AddLine(7, new Color(1, 1, 0, 1)); AddLine(2, new Color(1, 0, 1, 1));
        AddLine(8, new Color(0.2f, 0.4f, 0, 1)); AddLine(4, new Color(1, 1, 1, 1));
        AddLine(6, new Color(0, 1, 1, 1));
        ResetAll();
        leftNumbers.get(MIDDLE).ToggleToColor();
        rightNumbers.get(MIDDLE).ToggleToColor();
        Locate();
    }

    public boolean IsLineColored(int lineNum) {
        // lineNum is an external index; if it is outside 1–9 it maps to 0, get returns null and
        // the call throws NullPointerException.
        return leftNumbers.get(MapIdxToLine(lineNum)).IsColored();
    }

    private void AddLine(int num, Color color)
    {
        // The zero geometry is a placeholder; Locate and SetPortrait set the real position through
        // SetLineParameters.
        Line line = new Line(0, 0, 0, 0, color);
        lines.put(num, line);
        items.add(line);
    }

    private void UpdateNumbers() {
        // There is no default branch; PlusLines, MinusLines and UndoToggle wrap currentLine so it
        // stays within LINE_1..LINE_9.
        switch (currentLine){
            case LINE_9:
                SetLine_9();
                resources.PlaySound("line9");
                break;
            case LINE_7:
                SetLine_7();
                resources.PlaySound("line7");
                break;
            case LINE_5:
                SetLine_5();
                resources.PlaySound("line5");
                break;
            case LINE_3:
                SetLine_3();
                resources.PlaySound("line3");
                break;
            case LINE_1:
                SetLine_1();
                resources.PlaySound("line1");
        }
    }

    public int GetCurrentLine(){
        // Level to line count, e.g. LINE_5 (3) gives 3*2-1 = 5.
        return currentLine * 2 - 1;
    }

    private void AddNumber(int num, int digit) {
        LineNumber left = GetNumber(digit);
        LineNumber right = GetNumber(digit);
        leftNumbers.put(num, left);
        rightNumbers.put(num, right);
        items.add(left);
        items.add(right);
    }

    private LineNumber GetNumber(int digit) {
        // Each digit uses two frames of "line-number", digit*2 and digit*2-1; digit 4 uses frames
        // 8 and 7. LineNumber's ToggleToColor and ToggleToGray switch between them.
        return new LineNumber(
                new StaticItem(resources.GetSprite("games/garage", "line-number", digit * 2)),
                new StaticItem(resources.GetSprite("games/garage", "line-number", digit * 2 - 1)));
    }

    public void HideLines(){
        // This clears only visible; blinkVisible is left as it was.
        for(int i = 1; i <= lines.size(); i++)
            lines.get(i).visible = false;
    }

    private void ResetAll(){
        for(int i = 1; i <= leftNumbers.size(); i++){
            leftNumbers.get(i).ToggleToGray();
            rightNumbers.get(i).ToggleToGray();
        }
        HideLines();
    }

    private void HighlightLine(int line){
        leftNumbers.get(line).ToggleToColor();
        rightNumbers.get(line).ToggleToColor();
        lines.get(line).visible = true;
    }

    /**
     * The levels nest: each setter calls the one below and adds two positions, so SetLine_9 ends
     * with all nine highlighted.
     */
    private void SetLine_1(){
        ResetAll();
        HighlightLine(5);
    }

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

    public void PlusLines() {
        // Wraps from 9 lines back to 1.
        currentLine++;
        if(currentLine > LINE_9)
            currentLine = LINE_1;
        UpdateNumbers();
        SetLinesVisibility(true);
        StartBlink();
    }

    public void MinusLines(){
        currentLine--;
        if(currentLine < LINE_1)
            currentLine = LINE_9;
        UpdateNumbers();
        SetLinesVisibility(true);
        StartBlink();
    }

    /**
     * Steps back one level like MinusLines, but hides the lines and does not blink; UpdateNumbers
     * still plays the level sound.
     */
    public void UndoToggle()
    {
        currentLine--;
        if(currentLine < LINE_1)
            currentLine = LINE_9;
        UpdateNumbers();
        HideLines();
    }

    private void SetLayout(float xLeft, float xRight, float y, float yStep){
        for(int i = 1; i <= leftNumbers.size(); i++){
            LineNumber left = leftNumbers.get(i);
            LineNumber right = rightNumbers.get(i);
            left.x = xLeft;
            right.x = xRight;
            left.y = y;
            right.y = y;
            // After every third position the gap is 1.7 steps, which groups the numbers in threes.
            // With y=203 and step 11, positions 1–3 sit at 203, 192 and 181, and position 4 sits
            // at 181-18.7 = 162.3.
            if(i % 3 == 0)
                y -= yStep * 1.7;
            else
                y -= yStep;
        }
    }

    /**
     * The values are passed unchanged to Line.SetParameters; only the position is stored here.
     */
    private void SetLineParameters(int number, int x, int y, int dx, int dy, int angle, int width)
    {
        Line line = lines.get(number);
        line.x = x;
        line.y = y;
        line.SetParameters(dx, dy, angle, width);
    }

    public void SetPortrait(){
        super.SetPortrait();
        // Every portrait y is exactly 59 higher than its Locate counterpart (262 vs 203, 216 vs
        // 157); the x values, steps and angles are identical.
        SetLayout(3, 228, 262, 11);
        final int WIDTH = 210;
        SetLineParameters(5, 15, 216, 0 , 0 , 0  , WIDTH);
        SetLineParameters(1, 15, 268, 0 , 0 , 0  , WIDTH);
        SetLineParameters(9, 15, 165, 0 , 0 , 0  , WIDTH);
        SetLineParameters(3, 15, 247, 30, 15, 63 , WIDTH);
        SetLineParameters(7, 15, 187, 30, 15, -63, WIDTH);
        SetLineParameters(2, 15, 256, 66, 16, 28 , WIDTH);
        SetLineParameters(8, 15, 176, 66, 16, -28, WIDTH);
        SetLineParameters(4, 15, 229, 25, 50, -27, WIDTH);
        SetLineParameters(6, 15, 206, 25, 50, 27,  WIDTH);
    }

    private void Locate(){
        SetLayout(3, 228, 203, 11);
        final int WIDTH = 210;
        SetLineParameters(5, 15, 157, 0 , 0 , 0  , WIDTH);
        SetLineParameters(1, 15, 209, 0 , 0 , 0  , WIDTH);
        SetLineParameters(9, 15, 106, 0 , 0 , 0  , WIDTH);
        SetLineParameters(3, 15, 188, 30, 15, 63 , WIDTH);
        SetLineParameters(7, 15, 128, 30, 15, -63, WIDTH);
        SetLineParameters(2, 15, 197, 66, 16, 28 , WIDTH);
        SetLineParameters(8, 15, 117, 66, 16, -28, WIDTH);
        SetLineParameters(4, 15, 170, 25, 50, -27, WIDTH);
        SetLineParameters(6, 15, 147, 25, 50, 27,  WIDTH);
    }

    private void SetLinesVisibility(boolean visible){
        // linesVisible remembers the last state so the blink in Update can invert it.
        linesVisible = visible;
        for(int i = 1; i <= lines.size(); i++)
            lines.get(i).blinkVisible = visible;
    }

    private void SaveAndResetLinesBeforePrizeShow(){
        for(int i = 1; i <= lines.size(); i++) {
            // Save runs before blinkVisible is cleared, so the state saved is the one from before
            // the prize show.
            lines.get(i).Save();
            lines.get(i).blinkVisible = false;
        }
    }

    private void RestoreLinesAfterPrizeShow(){
        for(int i = 1; i <= lines.size(); i++)
            lines.get(i).Restore();
    }

    public void Update(float deltaTime) {
        // Blinking takes priority; a pending prize reveal does not advance until the blink ends.
        if(blink){
            // deltaTime is multiplied by 1000 to match the millisecond-scale constants.
            blinkInterval -= deltaTime * 1000;
            if(blinkInterval <= 0){
                blinkTimes--;
                // With BLINK_TIMES 7 and a 300 interval: StartBlink shows the lines, six expiries
                // toggle them (off, on, off, on, off, on), and the seventh, at 2100, hides them
                // and ends the blink.
                if(blinkTimes <= 0) {
                    SetLinesVisibility(false);
                    blink = false;
                }
                else{
                    SetLinesVisibility(!linesVisible);
                    blinkInterval = BLINK_INTERVAL;
                }
            }
        }
        else if(showPrizeLines){
            timeBeforeNextLine -= deltaTime * 1000;
            if(timeBeforeNextLine <= 0){
                // ShowPrizeLines sets this to 0, so the first line appears on the first Update;
                // each later line follows 1000 after the previous one.
                timeBeforeNextLine = TIME_BEFORE_NEXT_LINE;
                // display next line
                if(currentLineForShow < linesForShow.length){
                    int lineNumber = linesForShow[currentLineForShow];
                    // A 0 entry and the end of the array both stop the reveal and call
                    // SetDoubleButton once.
                    if(lineNumber > 0) {
                        lines.get(lineNumber).blinkVisible = true;
                        lines.get(lineNumber).visible = true;
                        resources.PlaySound("show");
                        currentLineForShow++;
                    }
                    else {
                        showPrizeLines = false;
                        slotScene.SetDoubleButton();
                    }
                }
                else {
                    showPrizeLines = false;
                    slotScene.SetDoubleButton();
                }
            }
        }
    }

    public void StartBlink(){
        blinkTimes = BLINK_TIMES;
        blinkInterval = BLINK_INTERVAL;
        blink = true;
        // Lines are shown at once, so the first toggle after 300 hides them.
        SetLinesVisibility(true);
    }

    public void ResetLinesForShow(){
        // This must run before AddLineForShow, because currentLineForShow serves as the write
        // cursor while queuing.
        for(int i = 0; i < linesForShow.length; i++)
            linesForShow[i] = 0;
        currentLineForShow = 0;
    }

    public void AddLineForShow(int lineNum){
        if(currentLineForShow < linesForShow.length) {
            // An index outside 1–9 stores 0, which ends the reveal at that point.
            linesForShow[currentLineForShow] = MapIdxToLine(lineNum);
            currentLineForShow++;
        }
    }

    public void ShowPrizeLines(){
        // The cursor set by AddLineForShow is rewound so Update reads the queue from the start.
        currentLineForShow = 0;
        showPrizeLines = true;
        timeBeforeNextLine = 0;
        SaveAndResetLinesBeforePrizeShow();
    }

    public void ShowPrizeLinesStatically()
    {
        // Same queue as ShowPrizeLines, but every line appears at once, with no timer, sound or
        // SetDoubleButton call.
        SaveAndResetLinesBeforePrizeShow();
        for(int line : linesForShow){
            if(line > 0){
                lines.get(line).blinkVisible = true;
                lines.get(line).visible = true;
            }
        }
    }

    public void StopShowPrizeLines(){
        // Only visible is cleared; any reveal in progress stops at its current line.
        HideLines();
        showPrizeLines = false;
    }

    /**
     * Converts an external line index to a position key; it is the reverse of the digit assignment
     * in the constructor. Any other index returns 0.
     */
    public int MapIdxToLine(int index) {
        switch (index){
            case 1: return 5;
            case 2: return 1;
            case 3: return 9;
            case 4: return 3;
            case 5: return 7;
            case 6: return 2;
            case 7: return 8;
            case 8: return 4;
            case 9: return 6;
        }
        return 0;
    }
}
