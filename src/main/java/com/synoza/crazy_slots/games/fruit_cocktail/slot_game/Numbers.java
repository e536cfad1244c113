/*
 * Drives the nine payline indicators, each with a number marker on both sides and a drawn line,
 * keyed by line ids 1 to 9 laid out in descending y. Payline indices from scoring are turned into
 * these ids by MapIdxToLine. currentLine is a step that PlusLines, MinusLines and UndoToggle
 * cycle, and each step colors a cumulative set of 1, 3, 5, 7 or 9 lines and plays that step's
 * sound. Update runs a timed blink after a step change; otherwise it reveals, one per second, the
 * winning lines queued with AddLineForShow and started by ShowPrizeLines. Several loops look ids
 * up as 1 to size, so the ids must stay contiguous from 1.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.slot_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Line;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

import java.util.Hashtable;

public class Numbers extends ItemsContainer {
    /**
     * These are step codes, not line counts: GetCurrentLine turns step n into 2n-1 lines, so
     * LINE_5 (3) means 5 lines.
     */
    public static final int LINE_1 = 1;
    public static final int LINE_3 = 2;
    public static final int LINE_5 = 3;
    public static final int LINE_7 = 4;
    public static final int LINE_9 = 5;

    private final int LINES_NUM = 9;

    private Hashtable<Integer, LineNumber> leftNumbers = new Hashtable<>();
    private Hashtable<Integer, LineNumber> rightNumbers = new Hashtable<>();
    private Hashtable<Integer, Line> lines = new Hashtable<>();

    private boolean linesVisible = false;

    private int currentLine = LINE_1;

    /**
     * Milliseconds, compared against Update's seconds multiplied by 1000.
     */
    private final double BLINK_INTERVAL = 300;
    private final int BLINK_TIMES = 7;
    private boolean blink = false;
    private double blinkInterval = 0;
    private int blinkTimes = 0;

    /**
     * Queue of line ids to reveal, up to nine entries; a 0 entry ends the reveal.
     */
    private int[] linesForShow = new int[LINES_NUM];
    private int currentLineForShow = 0;
    private boolean showPrizeLines = false;
    private final double TIME_BEFORE_NEXT_LINE = 1000;
    private double timeBeforeNextLine = 0;

    private ResourceManager resources;
    private SlotScene slotScene;

    public Numbers(SlotScene pSlotScene){

        resources = Cuc.Resources();
        slotScene = pSlotScene;

        // Line id 5 gets the number frames for numId 1, line id 1 those for numId 2, and so on,
        // matching MapIdxToLine.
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
        AddLine(3, new Color(1, 0.5f, 0, 1));
        AddLine(7, new Color(1, 1, 0, 1));
        AddLine(2, new Color(1, 0, 1, 1));
        AddLine(8, new Color(0.2f, 0.4f, 0, 1));
        AddLine(4, new Color(1, 1, 1, 1));
        AddLine(6, new Color(0, 1, 1, 1));

        ResetAll();
        leftNumbers.get(5).ToggleToColor();
        rightNumbers.get(5).ToggleToColor();

        Locate();
    }

    public boolean IsLineColored(int pIndex){
        // Left and right markers are always toggled together, so the left one alone decides.
        return leftNumbers.get(MapIdxToLine(pIndex)).IsColored();
    }

    private void AddLine(int lineId, Color color){
        Line line = new Line(0, 0, 0, 0, color);
        lines.put(lineId, line);
        items.add(line);
    }

    private void UpdateNumbers(){
        switch (currentLine){
            case LINE_1:{
                SetLine_1();
                resources.PlaySound("line1");
            } break;
            case LINE_3:{
                SetLine_3();
                resources.PlaySound("line3");
            } break;
            case LINE_5:{
                SetLine_5();
                resources.PlaySound("line5");
            } break;
            case LINE_7:{
                SetLine_7();
                resources.PlaySound("line7");
            } break;
            case LINE_9:{
                SetLine_9();
                resources.PlaySound("line9");
            } break;
        }
    }

    public int GetCurrentLine() {
        // For example, LINE_7 is 4, which gives 4*2-1 = 7.
        return this.currentLine * 2 - 1;
    }

    private void AddNumber(int lineId, int numId){
        LineNumber left = GetNumber(numId);
        LineNumber right = GetNumber(numId);

        leftNumbers.put(lineId, left);
        rightNumbers.put(lineId, right);

        items.add(left);
        items.add(right);
    }

    private LineNumber GetNumber(int numId){
        // For numId 3 this loads frames 6 and 5, passed in that order as the pair LineNumber
        // switches between.
        int cNum = numId*2;
        int gNum = cNum - 1;

        return new LineNumber(
                new StaticItem(resources.GetSprite("games/fruit_cocktail", "line-number", cNum)),
                new StaticItem(resources.GetSprite("games/fruit_cocktail", "line-number", gNum))
        );
    }

    public void HideLines(){
        for (int i=1; i<=lines.size(); i++){
            lines.get(i).visible = false;
        }
    }

    private void ResetAll(){
        for (int i=1; i<=leftNumbers.size(); i++){
            // Everything is cleared before any highlighting, so each SetLine_ step starts from a
            // blank set.
            leftNumbers.get(i).ToggleToGray();
            rightNumbers.get(i).ToggleToGray();
        }

        HideLines();
    }

    private void HighlightLine(int pLineId){
        leftNumbers.get(pLineId).ToggleToColor();
        rightNumbers.get(pLineId).ToggleToColor();
        lines.get(pLineId).visible = true;
    }

    private void SetLine_1(){
        ResetAll();

        HighlightLine(5);
    }

    private void SetLine_3(){
        // Each step builds on the previous one and adds two lines, so LINE_9 ends with all nine
        // colored.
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

    public void PlusLines(){
        currentLine++;

        // Wraps from nine lines back to one.
        if (currentLine > LINE_9) {
            currentLine = LINE_1;
        }

        UpdateNumbers();
        SetLinesVisibility(true);
        StartBlink();
    }

    public void MinusLines(){
        currentLine--;

        if (currentLine < LINE_1) {
            currentLine = LINE_9;
        }

        UpdateNumbers();
        SetLinesVisibility(true);
        StartBlink();
    }

    /**
     * Steps back like MinusLines, with the same sound, but hides the lines instead of starting a
     * blink.
     */
    public void UndoToggle(){
        currentLine--;

        if (currentLine < LINE_1) {
            currentLine = LINE_9;
        }

        UpdateNumbers();
        HideLines();
    }

    private void SetLayout(float x1, float x2, float y, float incY){

        for (int i=1; i<=leftNumbers.size(); i++){
            LineNumber linNum1 = leftNumbers.get(i);
            LineNumber linNum2 = rightNumbers.get(i);

            linNum1.x = x1;
            linNum2.x = x2;
            linNum1.y = y;
            linNum2.y = y;

            // Numbers are grouped in threes: after ids 3 and 6 the gap is 1.7 times larger, so id
            // 3 sits at y 181 and id 4 at 181 - 18.7 = 162.3.
            if (i % 3 == 0){
                y -= incY*1.7;
            } else {
                y -= incY;
            }

        }
    }

    private void SetLineParameters(int lineId, int x, int y, int len, int xStep, int yStep, int innerSpace){
        Line numberLine = lines.get(lineId);
        numberLine.x = x;
        numberLine.y = y;
        numberLine.SetParameters(len, xStep, yStep, innerSpace);
    }

    private void Locate(){
        super.SetLandscape();

        SetLayout(3, 228, 203, 11);

        SetLineParameters(5, 15, 157, 0, 0, 0, 210);    // line: 5
        SetLineParameters(1, 15, 209, 0, 0, 0, 210);    // line: 1
        SetLineParameters(9, 15, 106, 0, 0, 0, 210);    // line: 9

        SetLineParameters(3, 15, 188, 30, 15, 63, 210);    // line: 3
        SetLineParameters(7, 15, 128, 30, 15, -63, 210);    // line: 7

        SetLineParameters(2, 15, 197, 66, 16, 28, 210);    // line: 2
        SetLineParameters(8, 15, 117, 66, 16, -28, 210);    // line: 8

        SetLineParameters(4, 15, 170, 25, 50, -27, 210);    // line: 4
        SetLineParameters(6, 15, 147, 25, 50, 27, 210);    // line: 6
    }

    private void SetLinesVisibility(boolean pFlag){
        linesVisible = pFlag;
        for (int i=1; i<=lines.size(); i++){
            lines.get(i).blinkVisible = pFlag;
        }
    }

    private void SaveAndResetLinesBeforePrizeShow(){
        for (int i=1; i<=lines.size(); i++){
            // Each line is saved and its blinkVisible cleared, so only lines the reveal sets again
            // have it on.
            lines.get(i).Save();
            lines.get(i).blinkVisible = false;
        }
    }

    private void RestoreLinesAfterPrizeShow(){
        for (int i=1; i<=lines.size(); i++){
            lines.get(i).Restore();
        }
    }

    @Override
    public void Update(float pSeconds) {
        // Blink takes priority, so a prize reveal started during a blink waits until the blink
        // ends.
        if (blink){
            blinkInterval -= pSeconds*1000;

            if (blinkInterval <= 0){

                // With BLINK_TIMES at 7, the first six expiries flip visibility off and on three
                // times and the seventh turns lines off, about 2.1 seconds in all.
                blinkTimes--;

                if (blinkTimes <= 0){
                    SetLinesVisibility(false);
                    blink = false;
                } else {
                    SetLinesVisibility(!linesVisible);
                    blinkInterval = BLINK_INTERVAL;
                }
            }

        } else if (showPrizeLines){
            timeBeforeNextLine -= pSeconds*1000;

            if (timeBeforeNextLine <= 0) {
                // The timer resets before the check, so each line appears 1000 ms after the
                // previous one.
                timeBeforeNextLine = TIME_BEFORE_NEXT_LINE;

                if (currentLineForShow < linesForShow.length) {
                    int lineIndex = linesForShow[currentLineForShow];

                    if (lineIndex > 0){
                        lines.get(lineIndex).blinkVisible = true;
                        lines.get(lineIndex).visible = true;
                        resources.PlaySound("show");
                        currentLineForShow++;
                    } else {
                        // A zero entry marks the end of the queued lines.
                        showPrizeLines = false;
                    }

                } else {
                    showPrizeLines = false;
                }
            }
        }
    }

    /**
     * Lines are forced on at the start, so the first expiry turns them off.
     */
    public void StartBlink(){
        blinkTimes = BLINK_TIMES;
        blinkInterval = BLINK_INTERVAL;
        blink = true;
        SetLinesVisibility(true);
    }

    public void ResetLinesForShow() {
        for (int i=0; i<linesForShow.length; i++){
            linesForShow[i] = 0;
        }
        currentLineForShow = 0;
    }

    public void AddLineForShow(int pLineIndex){
        if (currentLineForShow < linesForShow.length) {
            // Stores the display id, not the payline index; entries beyond nine are dropped.
            linesForShow[currentLineForShow] = MapIdxToLine(pLineIndex);
            currentLineForShow++;
        }
    }

    public void ShowPrizeLines(){
        // Rewinds the cursor that AddLineForShow advanced, and a timer of 0 makes the first line
        // appear on the next Update.
        currentLineForShow = 0;
        showPrizeLines = true;
        SaveAndResetLinesBeforePrizeShow();
        timeBeforeNextLine = 0;
    }

    public void ShowPrizeLinesStatically(){
        SaveAndResetLinesBeforePrizeShow();

        // Shows every queued line at once, skipping the zero slots left by ResetLinesForShow.
        for (int a: linesForShow){
            if (a > 0) {
                lines.get(a).blinkVisible = true;
                lines.get(a).visible = true;
            }
        }
    }

    public void StopShowPrizeLines(){
        HideLines();
        showPrizeLines = false;
    }

    public int MapIdxToLine(int pIndex) {
        switch (pIndex){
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

        // Any index outside 1 to 9 gives 0, which the show queue treats as an end marker.
        return 0;
    }
}
