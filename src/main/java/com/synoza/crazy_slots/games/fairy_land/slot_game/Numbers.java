/*
 * Drives the nine payline markers: under each display key 1 to 9 there is a left and a right
 * LineNumber and a colored Line, with key 5 in the center and keys laid out in order with falling
 * y. PlusLines and MinusLines cycle a level from 1 to 5 that lights 1, 3, 5, 7 or 9 lines and
 * starts a blink. Update runs that blink and, once it ends, a timed reveal of the winning lines
 * queued through ResetLinesForShow, AddLineForShow and ShowPrizeLines. Pattern numbers from
 * LinePatterns reach display keys through MapIdxToLine.
 */
package com.synoza.crazy_slots.games.fairy_land.slot_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Line;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

import java.util.Hashtable;

public class Numbers extends ItemsContainer {

    /**
     * These are levels, not line counts: GetCurrentLine turns level n into 2n - 1 lines, so LINE_5
     * (3) means 5 lines.
     */
    public final static int LINE_1 = 1;
    public final static int LINE_3 = 2;
    public final static int LINE_5 = 3;
    public final static int LINE_7 = 4;
    public final static int LINE_9 = 5;

    private final int LINES_NUM = 9;

    /**
     * Keyed by display key; the loops below walk keys 1 to size, so the keys must stay contiguous
     * from 1.
     */
    private Hashtable<Integer, LineNumber> leftNumbers = new Hashtable<Integer, LineNumber>();
    private Hashtable<Integer, LineNumber> rightNumbers = new Hashtable<Integer, LineNumber>();
    private Hashtable<Integer, Line> lines = new Hashtable<Integer, Line>();

    private boolean linesVisible = false;
    private int currentLine = LINE_1;
    private final double BLINK_INTERVAL = 300;
    private final int BLINK_TIMES = 7;
    private boolean blink = false;
    private double blinkInterval = 0;
    private int blinkTimes = 0;

    /**
     * Display keys of winning lines in reveal order; 0 marks an empty slot and ends the reveal.
     */
    private int[] linesForShow = new int[LINES_NUM];
    /**
     * Write cursor while AddLineForShow fills linesForShow, then read cursor once ShowPrizeLines
     * rewinds it to 0.
     */
    private int currentLineForShow = 0;
    private boolean showPrizeLines = false;
    private final double TIME_BEFORE_NEXT_LINE = 1000;
    private double timeBeforeNextLine = 0;

    private ResourceManager resources = null;
    private SlotScene slotScene;

    public Numbers(SlotScene scene){
        resources = Cuc.Resources();
        slotScene = scene;

        int center = 5;
        // The second argument picks the sprite pair, so pattern 1's number sits on key 5, matching
        // MapIdxToLine.
        AddNumber(center, 1);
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

        // Starts at level LINE_1 with only the center numbers colored and all lines hidden,
        // without the sound UpdateNumbers would play.
        ResetAll();
        //SHOW CENTER LINE
        leftNumbers.get(center).ToggleToColor();
        rightNumbers.get(center).ToggleToColor();

        Locate();
    }

    /**
     * Takes a pattern number, maps it to a display key and uses the left number's color as the
     * active flag; for example, pattern 2 checks key 1.
     */
    public boolean IsLineColored(int i){
        i = MapIdxToLine(i);
        return leftNumbers.get(i).IsColored();
    }

    private void AddLine(int i, Color color){
        Line line = new Line(0, 0, 0, 0, color);
        lines.put(i, line);
        items.add(line);
    }

    private void UpdateNumbers(){
        switch (currentLine){
            case LINE_1: {
                SetLine_1();
                resources.PlaySound("line1");
                break;
            }
            case LINE_3: {
                SetLine_3();
                resources.PlaySound("line3");
                break;
            }
            case LINE_5: {
                SetLine_5();
                resources.PlaySound("line5");
                break;
            }
            case LINE_7: {
                SetLine_7();
                resources.PlaySound("line7");
                break;
            }
            case LINE_9: {
                SetLine_9();
                resources.PlaySound("line9");
                break;
            }
        }
    }

    public int GetCurrentLine(){
        return currentLine * 2 - 1;
    }

    private void AddNumber(int key, int idx){
        LineNumber left = GetNumber(idx);
        LineNumber right = GetNumber(idx);
        leftNumbers.put(key, left);
        rightNumbers.put(key, right);
        items.add(left);
        items.add(right);
    }

    /**
     * Number idx uses sprite frame 2 * idx for gray and 2 * idx - 1 for color, so idx 3 gives
     * frames 6 and 5.
     */
    private LineNumber GetNumber(int idx){
        idx *= 2;
        return new LineNumber(
                new StaticItem(resources.GetSprite("games/fairy_land", "line-number", idx)),
                new StaticItem(resources.GetSprite("games/fairy_land", "line-number", idx - 1))
        );
    }

    public void HideLines(){
        for (int i = 1; i <= lines.size(); i++){
            lines.get(i).visible = false;
        }
    }

    private void ResetAll(){
        for (int i = 1; i <= leftNumbers.size(); i++){
            leftNumbers.get(i).ToggleToGray();
            rightNumbers.get(i).ToggleToGray();
        }

        HideLines();
    }

    /**
     * Sets the line's visible flag; blinking works on the separate blinkVisible flag.
     */
    private void HighlightLine(int key){
        leftNumbers.get(key).ToggleToColor();
        rightNumbers.get(key).ToggleToColor();
        lines.get(key).visible = true;
    }

    /**
     * Each SetLine_ chain starts here, so every level change resets all numbers and lines before
     * relighting; SetLine_9 ends with all nine keys lit.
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

    /**
     * Wraps from LINE_9 back to LINE_1, and MinusLines wraps the other way; both then relight,
     * play the level's sound and blink.
     */
    public void PlusLines(){
        currentLine++;
        if (currentLine > LINE_9) currentLine = LINE_1;

        UpdateNumbers();
        SetLinesVisibility(true);
        StartBlink();
    }

    public void MinusLines(){
        currentLine--;
        if (currentLine < LINE_1) currentLine = LINE_9;

        UpdateNumbers();
        SetLinesVisibility(true);
        StartBlink();
    }

    /**
     * Puts each key one spaceY below the one before, with a 1.7 times larger gap after every
     * third; with Locate's values keys 1 to 4 sit at y 203, 192, 181 and 162.3.
     */
    private void SetLayout(float lX, float rX, float startY, float spaceY){
        float y = startY;

        for (int i = 1; i <= leftNumbers.size(); i++){
            LineNumber left = leftNumbers.get(i);
            LineNumber right = rightNumbers.get(i);

            left.x = lX;
            right.x = rX;

            left.y = y;
            right.y = y;

            if (i % 3 == 0){
                y -= spaceY * 1.7;
            }else {
                y -= spaceY;
            }
        }
    }

    private void SetLineParameters(int lineIdx, int x, int y, int barWidth, int width, int offset, int xPos){
        Line line = lines.get(lineIdx);
        line.x = x;
        line.y = y;
        line.SetParameters(barWidth, width, offset, xPos);
    }

    /**
     * Keys 1, 5 and 9 get zero bar width and offset; mirrored pairs share sizes with opposite
     * offsets, so keys 3 and 7 use 63 and -63.
     */
    private void Locate(){
        SetLayout(3, 228, 203, 11);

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

    private void SetLinesVisibility(boolean value){
        linesVisible = value;
        for (int i = 1; i <= lines.size(); i++){
            lines.get(i).blinkVisible = value;
        }
    }

    /**
     * Calls Save on each line, then hides it through blinkVisible so winning lines can be revealed
     * one by one.
     */
    private void SaveAndResetLinesBeforePrizeShow(){
        for (int i = 1; i <= lines.size(); i++){
            lines.get(i).Save();
            lines.get(i).blinkVisible = false;
        }
    }

    private void RestoreLinesAfterPrizeShow(){
        for (int i = 1; i <= lines.size(); i++){
            lines.get(i).Restore();
        }
    }

    @Override
    public void Update(float deltaTime){
        // A running blink takes priority; the prize reveal advances only after it ends.
        if (blink){
            blinkInterval -= deltaTime * 1000;
            // Each expiry uses up one of BLINK_TIMES: starting visible, the lines toggle six times
            // and the seventh expiry hides them, about 2.1 seconds in all.
            if (blinkInterval <= 0){
                blinkTimes--;
                if (blinkTimes <= 0){
                    SetLinesVisibility(false);
                    blink = false;
                }else {
                    SetLinesVisibility(!linesVisible);
                    blinkInterval = BLINK_INTERVAL;
                }
            }
        }else if (showPrizeLines){
            timeBeforeNextLine -= deltaTime * 1000;

            // One winning line is revealed every TIME_BEFORE_NEXT_LINE milliseconds;
            // ShowPrizeLines sets the timer to 0 so the first line appears on the next update.
            if (timeBeforeNextLine <= 0){
                timeBeforeNextLine = TIME_BEFORE_NEXT_LINE;

                if (currentLineForShow < linesForShow.length){
                    int lineIdx = linesForShow[currentLineForShow];
                    if (lineIdx > 0){//if winning line found
                        lines.get(lineIdx).blinkVisible = true;
                        lines.get(lineIdx).visible = true;
                        resources.PlaySound("show");

                        currentLineForShow++;
                    }else {
                        showPrizeLines = false;
                    }
                }else {
                    showPrizeLines = false;
                }
            }
        }
    }

    /**
     * Restarts the count even in the middle of a blink and shows the lines at once.
     */
    public void StartBlink(){
        blinkTimes = BLINK_TIMES;
        blinkInterval = BLINK_INTERVAL;
        blink = true;
        SetLinesVisibility(true);
    }

    /**
     * Must come before the AddLineForShow calls for a new spin, since it also rewinds the write
     * cursor.
     */
    public void ResetLinesForShow(){
        for (int i = 0; i < linesForShow.length; i++){
            linesForShow[i] = 0;//0 - NO LINE
        }

        currentLineForShow = 0;
    }

    /**
     * Takes a pattern number and stores its display key; entries beyond nine are dropped.
     */
    public void AddLineForShow(int patternIdx){
        if (currentLineForShow < linesForShow.length){
            linesForShow[currentLineForShow] = MapIdxToLine(patternIdx);
            currentLineForShow++;
        }
    }

    /**
     * Rewinds the cursor so the queue is read from the start; the lines stay hidden until Update
     * reveals them.
     */
    public void ShowPrizeLines(){
        currentLineForShow = 0;
        showPrizeLines = true;
        timeBeforeNextLine = 0;

        SaveAndResetLinesBeforePrizeShow();
    }

    public void StopShowPrizeLines(){
        HideLines();
        showPrizeLines = false;
    }

    /**
     * Maps a pattern number to a display key; anything outside 1 to 9 gives 0, which the reveal
     * treats as the end of the queue.
     */
    public int MapIdxToLine(int lineIdx){
        switch (lineIdx){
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
