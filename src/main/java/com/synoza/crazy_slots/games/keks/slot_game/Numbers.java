/*
 * Keeps the nine pay-line number pairs, the nine coloured line items, the selected line count and
 * two timed effects for the slot screen. The tables are keyed by board position, and MapIdxToLine
 * turns a play index into that key. PlusLines, MinusLines and UndoToggle step the count and
 * recolour the numbers through the cumulative SetLine_ chain. Update runs either the blink after a
 * count change or the one-by-one prize line show. The prize show is filled through
 * ResetLinesForShow and AddLineForShow, then started by ShowPrizeLines; when it ends it calls back
 * into the SlotScene.
 */
package com.synoza.crazy_slots.games.keks.slot_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Line;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;

import java.util.Hashtable;

public class Numbers extends ItemsContainer {

    /**
     * These are states of the line counter, not line counts: GetCurrentLine turns state n into
     * 2n-1, so LINE_7 (4) gives 7 lines.
     */
    public static final int LINE_1 = 1;
    public static final int LINE_3 = 2;
    public static final int LINE_5 = 3;
    public static final int LINE_7 = 4;
    public static final int LINE_9 = 5;


    private final int LINES_NUM = 9;
    /**
     * Keys are board positions 1 to 9, the order SetLayout stacks them from top to bottom, not the
     * order in which lines are switched on.
     */
    private Hashtable<Integer, LineNumber> leftNumbers; // items ready to toggle
    private Hashtable<Integer, LineNumber> rightNumbers;
    private Hashtable<Integer, Line> lines;

    /**
     * Holds the blink phase last applied by SetLinesVisibility, so Update can invert it on each
     * tick.
     */
    private boolean linesVisible; // for blinking
    private int currentLine;

    /**
     * Millisecond values: Update multiplies deltaTime by 1000 before subtracting it from the
     * timers.
     */
    private final double BLINK_INTERVAL = 300;
    private final int BLINK_TIMES = 7;

    private boolean blink;
    private double blinkInterval;
    private int blinkTimes;

    /**
     * Holds board keys for the prize show, with 0 marking the end; currentLineForShow is the write
     * cursor while filling and the read cursor while showing.
     */
    private int[] linesForShow;
    private int currentLineForShow;
    private boolean showPrizeLines;

    private final double TIME_BEFORE_NEXT_LINE = 1000;
    private double timeBeforeNextLine;

    private ResourceManager resources;
    private SlotScene slotScene;

    public Numbers(SlotScene slotScene) {
        linesVisible = false;
        currentLine = LINE_1;
        blink = false;
        blinkInterval = 0;
        blinkTimes = 0;
        linesForShow = new int[ LINES_NUM ];
        currentLineForShow = 0;
        showPrizeLines = false;
        timeBeforeNextLine = 0;
        resources = Cuc.Resources();
        this.slotScene = slotScene;

        leftNumbers = new Hashtable<Integer, LineNumber>();
        rightNumbers = new Hashtable<Integer, LineNumber>();
        lines = new Hashtable<Integer, Line>();




        // The first argument is the board key and the second is the play index used for the
        // sprite, matching MapIdxToLine: key 5 gets group 1 and key 1 gets group 2.
        AddNumber( 5, 1 );
        AddNumber( 1, 2 );
        AddNumber( 9, 3 );
        AddNumber( 3, 4 );
        AddNumber( 7, 5 );
        AddNumber( 2, 6 );
        AddNumber( 8, 7 );
        AddNumber( 4, 8 );
        AddNumber( 6, 9 );

        int def = 5;
        AddLine( 5, Color.RED );
        AddLine( 1, Color.GREEN );
        AddLine( 9, Color.BLUE );
        AddLine( 3, new Color( 1f, 0.5f, 0f, 1f ) );
        AddLine( 7, new Color( 1f, 1f, 0f, 1f ) );
        AddLine( 2, new Color( 1f, 0f, 1f, 1f ) );
        AddLine( 8, new Color( 0.2f, 0.4f, 0f, 1f ) );
        AddLine( 4, new Color( 1f, 1f, 1f, 1f ) );
        AddLine( 6, new Color( 0f, 1f, 1f, 1f ) );

        // Grays every number and hides every line, then colours only the number pair at key 5 to
        // match the starting LINE_1 state; its line stays hidden because HighlightLine is not used
        // here.
        ResetAll();
        leftNumbers.get( def ).ToggleToColor();
        rightNumbers.get( def ).ToggleToColor();

        SetLocate();
    }

    /**
     * Takes a play index, not a board key, and reads only the left number because both sides are
     * always toggled together.
     */
    public boolean IsLineColored( int line ) {
        return leftNumbers.get( MapIdxToLine( line ) ).IsColored();
    }

    private void AddLine( int key, Color color ) {
        Line line = new Line( 0, 0, 0, 0, color );
        lines.put( key, line );
        items.add( line );
    }

    private void UpdateNumbers() {
        switch ( currentLine ) {
            case 1 : SetLine_1(); resources.PlaySound( "line1" ); break;
            case 2 : SetLine_3(); resources.PlaySound( "line3" ); break;
            case 3 : SetLine_5(); resources.PlaySound( "line5" ); break;
            case 4 : SetLine_7(); resources.PlaySound( "line7" ); break;
            case 5 : SetLine_9(); resources.PlaySound( "line9" ); break;
        }
    }

    public int GetCurrentLine() {
        return currentLine * 2 - 1;
    }

    private void AddNumber( int key, int group ) {
        LineNumber left = GetNumber( group );
        LineNumber right = GetNumber( group );
        leftNumbers.put( key, left );
        rightNumbers.put( key, right );
        items.add( left );
        items.add( right );
    }

    /**
     * Play index n uses sprite frames 2n and 2n-1, so group 3 uses frames 6 and 5.
     */
    private LineNumber GetNumber( int n ) {
        n *= 2;
        return new LineNumber(
                new StaticItem( resources.GetSprite( "games/keks", "line-number", n ) ),
                new StaticItem( resources.GetSprite( "games/keks", "line-number", n - 1 ) )
        );
    }

    /**
     * Relies on the keys running without gaps from 1 to size(), which the nine AddLine calls give.
     */
    public void HideLines() {
        for ( int i = 1; i <= lines.size(); i++ )
            lines.get( i ).visible = false;
    }

    private void ResetAll() {

        for ( int i = 1; i <= leftNumbers.size(); i++ ) {
            leftNumbers.get( i ).ToggleToGray();
            rightNumbers.get( i ).ToggleToGray();
        }

        HideLines();
    }

    private void HighlightLine( int n ) {
        leftNumbers.get( n ).ToggleToColor();
        rightNumbers.get( n ).ToggleToColor();
        lines.get( n ).visible = true;
    }

    /**
     * The SetLine_ methods build on each other and only SetLine_1 calls ResetAll, so each state is
     * the previous one plus two lines, in the order 5, 1, 9, 3, 7, 2, 8, 4, 6, the same order as
     * MapIdxToLine.
     */
    private void SetLine_1() {
        ResetAll();
        HighlightLine( 5 );
    }

    private void SetLine_3() {
        SetLine_1();
        HighlightLine( 1 );
        HighlightLine( 9 );
    }

    private void SetLine_5() {
        SetLine_3();
        HighlightLine( 3 );
        HighlightLine( 7 );
    }

    private void SetLine_7() {
        SetLine_5();
        HighlightLine( 2 );
        HighlightLine( 8 );
    }

    private void SetLine_9() {
        SetLine_7();
        HighlightLine( 4 );
        HighlightLine( 6 );
    }

    /**
     * Wraps from 9 lines back to 1.
     */
    public void PlusLines() {
        currentLine += 1;
        if ( currentLine > LINE_9 ) currentLine = LINE_1;
        UpdateNumbers();
        SetLinesVisibility( true );
        StartBlink();
    }

    public void MinusLines() {
        currentLine -= 1;
        if ( currentLine < LINE_1 ) currentLine = LINE_9;
        UpdateNumbers();
        SetLinesVisibility( true );
        StartBlink();
    }

    /**
     * Takes the same step as MinusLines, including its sound, but hides the lines instead of
     * blinking them.
     */
    public void UndoToggle() { // undo toggle without blink
        currentLine -= 1;
        if ( currentLine < LINE_1 ) currentLine = LINE_9;
        UpdateNumbers();
        HideLines();
    }

    private void SetLayout( float x1, float x2, float y, float h ) {
        for ( int i = 1; i <= leftNumbers.size(); i++ ) {
            LineNumber left = leftNumbers.get( i );
            LineNumber right = rightNumbers.get( i );
            left.x = x1;
            right.x = x2;
            left.y = y;
            right.y = y;
            // Adds a larger gap after every third number. With y 203 and h 11, keys 1 to 3 sit at
            // 203, 192 and 181, and key 4 sits at 162.3.
            if ( i % 3 == 0 ) y -= h * 1.7;
            else y -= h;
        }
    }

    private void SetLineParameters( int key, int x, int y, int barWidth, int width, int offset, int xPos ) {
        Line line = lines.get( key );
        line.x = x;
        line.y = y;
        line.SetParameters( barWidth, width, offset, xPos );
    }

    /**
     * Keys 1, 5 and 9 get y 209, 157 and 106, which follows the top-to-bottom order of the
     * numbers.
     */
    private void SetLocate() {
        SetLayout( 3f, 228f, 203f, 11f );
        SetLineParameters( 5, 15, 157, 0, 0, 0, 210 );
        SetLineParameters( 1, 15, 209, 0, 0, 0, 210 );
        SetLineParameters( 9, 15, 106, 0, 0, 0, 210 );
        SetLineParameters( 3, 15, 188, 30, 15, 63, 210 );
        SetLineParameters( 7, 15, 128, 30, 15, -63, 210 );
        SetLineParameters( 2, 15, 197, 66, 16, 28, 210 );
        SetLineParameters( 8, 15, 117, 66, 16, -28, 210 );
        SetLineParameters( 4, 15, 170, 25, 50, -27, 210 );
        SetLineParameters( 6, 15, 147, 25, 50, 27, 210 );
    }

    private void SetLinesVisibility( boolean visible ) {
        linesVisible = visible;
        for ( int i = 1; i <= lines.size(); i++ )
            lines.get( i ).blinkVisible = visible;
    }

    private void SaveAndResetLinesBeforePrizeShow() {
        for ( int i = 1; i <= lines.size(); i++ ) {
            lines.get(i).Save();
            lines.get( i ).blinkVisible = false;
        }
    }

    private void RestoreLinesAfterPrizeShow() {
        for ( int i = 1; i <= lines.size(); i++ )
            lines.get( i ).Restore();
    }

    /**
     * A running blink takes priority, so a prize show started during a blink waits until the blink
     * ends.
     */
    @Override
    public void Update( float deltaTime ) {

        if ( blink ) {

            blinkInterval -= deltaTime * 1000;
            if ( blinkInterval <= 0 ) {

                blinkTimes --;

                // Starting from 7, ticks one to six toggle the phase and tick seven hides the
                // lines, so a blink lasts about 2100 ms and always ends hidden.
                if ( blinkTimes <= 0 ) {
                    SetLinesVisibility( false );
                    blink = false;
                }
                else {
                    SetLinesVisibility( !linesVisible );
                    blinkInterval = BLINK_INTERVAL;
                }

            }
        }
        else if ( showPrizeLines ) {

            timeBeforeNextLine -= deltaTime * 1000;
            if ( timeBeforeNextLine <= 0 ) {

                // The timer is reloaded before a line is picked, so lines appear 1000 ms apart;
                // the first one appears at once because ShowPrizeLines sets the timer to zero.
                timeBeforeNextLine = TIME_BEFORE_NEXT_LINE;

                if ( currentLineForShow < linesForShow.length ) {
                    int currentLine = linesForShow[ currentLineForShow ];
                    // A zero entry ends the show early; an entry comes from ResetLinesForShow or
                    // from mapping an index outside 1 to 9.
                    if ( currentLine > 0 ) {
                        lines.get( currentLine ).blinkVisible = true;
                        lines.get( currentLine ).visible = true;
                        resources.PlaySound( "show" );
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

    public void StartBlink() {
        blinkTimes = BLINK_TIMES;
        blinkInterval = BLINK_INTERVAL;
        blink = true;
        SetLinesVisibility( true );
    }

    public void ResetLinesForShow() {
        for ( int i = 0; i < linesForShow.length; i++ )
            linesForShow[ i ] = 0;
        currentLineForShow = 0;
    }

    /**
     * Stores the board key, not the index. Calls after nine entries are ignored.
     */
    public void AddLineForShow( int line ) {
        if ( currentLineForShow < linesForShow.length ) {
            linesForShow[ currentLineForShow ] = MapIdxToLine( line );
            currentLineForShow++;
        }
    }

    /**
     * Moves the shared cursor back to 0 so the lines written by AddLineForShow are read from the
     * start; it must come after those calls.
     */
    public void ShowPrizeLines() {
        currentLineForShow = 0;
        showPrizeLines = true;
        timeBeforeNextLine = 0;
        SaveAndResetLinesBeforePrizeShow();
    }

    public void StopShowPrizeLines() {
        HideLines();
        showPrizeLines = false;
    }

    /**
     * Returns 0 for any input outside 1 to 9.
     */
    public int MapIdxToLine( int line ) {
        switch( line ) {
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
