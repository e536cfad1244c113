/*
 * Builds the slot machine's control strip: minus and plus buttons for lines and for bet, a start
 * button, a blinking double button with a static disabled image, and labels for lines, bet, total
 * bet and win. Every click is forwarded to the SlotPanelCallback set through SetCallback and is
 * dropped while none is set. The owner pushes the displayed numbers in through the setters, which
 * only change label text. The win is the exception: the panel also stores it, so the total can be
 * read back or added to. EnableButtons switches the five spin controls together.
 * EnableDoubleButton is separate and works by visibility rather than by disabling.
 */
package com.synoza.crazy_slots.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.items.BlinkingItem;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.DisabledClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class SlotPanel extends ItemsContainer {

    public static interface SlotPanelCallback {

        public void LinesMinus();

        public void LinesPlus();

        public void BetMinus();

        public void BetPlus();

        public void Start();
        
        public void Double();
    }

    /**
     * Null until SetCallback is called; every button handler checks it before forwarding.
     */
    private SlotPanelCallback callback;

    private int currentWin = 0;

    private DisabledClickableItem linesMinusButton;
    private DisabledClickableItem linesPlusButton;
    private DisabledClickableItem betMinusButton;
    private DisabledClickableItem betPlusButton;
    private DisabledClickableItem startButton;
    private BlinkingItem doubleButton;
    private StaticItem doubleButtonDisabled;
    private CenteredText betValue;
    private CenteredText linesValue;
    private CenteredText totalBetValue;
    private CenteredText winValue;
    

    public SlotPanel() {
        StaticItem sidePanel = RH.NewStatic("remake-side-panel-slot");
        StaticItem bottomPanel = RH.NewStatic("remake-slot-bottom-panel");

        linesMinusButton = new DisabledClickableItem(Cuc.Resources().GetSprite("lobby", "remake-button-minus"),
            RH.NewStatic("remake-button-minus-disabled"), new ItemCallback() {

                public void Event(long value) {
                    if (callback != null) {
                        callback.LinesMinus();
                    }
                }
        });

        linesPlusButton = new DisabledClickableItem(Cuc.Resources().GetSprite("lobby", "remake-button-plus"),
            RH.NewStatic("remake-button-plus-disabled"), new ItemCallback() {

                public void Event(long value) {
                    if (callback != null) {
                        callback.LinesPlus();
                    }
                }
        });

        betMinusButton = new DisabledClickableItem(Cuc.Resources().GetSprite("lobby", "remake-button-minus"),
            RH.NewStatic("remake-button-minus-disabled"), new ItemCallback() {

                public void Event(long value) {
                    if (callback != null) {
                        callback.BetMinus();
                    }
                }
        });

        betPlusButton = new DisabledClickableItem(Cuc.Resources().GetSprite("lobby", "remake-button-plus"),
            RH.NewStatic("remake-button-plus-disabled"), new ItemCallback() {

                public void Event(long value) {
                    if (callback != null) {
                        callback.BetPlus();
                    }
                }
        });

        startButton = new DisabledClickableItem(Cuc.Resources().GetSprite("lobby", "remake-button-start"),
            RH.NewStatic("remake-button-start-disabled"), new ItemCallback() {

                public void Event(long value) {
                    if (callback != null) {
                        callback.Start();
                    }
                }
        });
        
        // One callback object is shared by both frames of the blinking button, so a click calls
        // Double whichever frame is on screen.
        ItemCallback doubleCallback = new ItemCallback() {

                public void Event(long value) {
                    if (callback != null) {
                        callback.Double();
                    }
                }
        };
        doubleButton = new BlinkingItem(new ClickableItem(RH.NewStatic("remake-button-double"), doubleCallback),
                new ClickableItem(RH.NewStatic("remake-button-double-blink"), doubleCallback));
        // Blinking starts once here and is never stopped by this panel; hiding the button through
        // EnableDoubleButton is what takes it off screen.
        doubleButton.StartBlink();
        
        doubleButtonDisabled = RH.NewStatic("remake-button-double-disabled");

        betValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        betValue.SetColor(Color.WHITE);
        betValue.SetScale(1.2f);

        linesValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        linesValue.SetColor(Color.WHITE);
        linesValue.SetScale(1.2f);

        totalBetValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        totalBetValue.SetColor(Color.WHITE);
        totalBetValue.SetScale(1.2f);

        // Unlike the other three labels, winValue is given no color.
        winValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        winValue.SetScale(1.2f);

        
        
        AddItem(sidePanel);
        AddItem(bottomPanel);
        AddItem(linesMinusButton);
        AddItem(linesPlusButton);
        AddItem(betMinusButton);
        AddItem(betPlusButton);
        AddItem(startButton);
        AddItem(doubleButton);
        AddItem(doubleButtonDisabled);
        AddItem(betValue);
        AddItem(linesValue);
        AddItem(winValue);
        AddItem(totalBetValue);
        

        // Controls are chained left to right from linesMinusButton: lines minus, lines plus, a
        // one-unit gap, bet minus, bet plus, a 1.5-unit gap, then start.
        linesPlusButton.x = linesMinusButton.x + linesMinusButton.GetWidth();
        betMinusButton.x = linesPlusButton.x + linesPlusButton.GetWidth() + 1;
        betPlusButton.x = betMinusButton.x + betMinusButton.GetWidth();
        startButton.x = betPlusButton.x + betPlusButton.GetWidth() + 1.5f;
        
        // The blinking button and its disabled image share one position, one unit right of start
        // and offset in y by start's height plus one. Swapping their visibility therefore looks
        // like a single button changing state.
        doubleButton.x = doubleButtonDisabled.x = startButton.x + 1;
        doubleButton.y = doubleButtonDisabled.y = startButton.y + startButton.GetHeight() + 1;
        

        linesValue.x = 101;
        linesValue.y = 40;

        betValue.x = 221;
        betValue.y = 40;

        totalBetValue.x = 340;
        totalBetValue.y = 123;
        
        winValue.x = 320;
        winValue.y = 104;
        
        // A new panel starts with the disabled double image showing and the blinking button
        // hidden.
        EnableDoubleButton(false);
        
        sidePanel.x = 240;
    }

    public void SetCallback(SlotPanelCallback callback) {
        this.callback = callback;
    }

    public void SetLines(int lines) {
        linesValue.SetText("" + lines);
    }

    public void SetBet(int bet) {
        betValue.SetText("" + bet);
    }

    public void SetTotalBet(int totalBet) {
        totalBetValue.SetText("" + totalBet);
    }

    public int GetCurrentWin() {
        return currentWin;
    }

    /**
     * Zero or negative values clear the label instead of showing a number: SetWin(0) leaves it
     * blank, while SetWin(120) shows "120".
     */
    public void SetWin(int value) {
        currentWin = value;
        if (currentWin > 0) {
            winValue.SetText("" + currentWin);
        } else {
            winValue.SetText("");
        }
    }

    /**
     * Unlike SetWin, this always writes the number: after SetWin(0), AddWin(0) shows "0", and a
     * following AddWin(30) shows "30".
     */
    public void AddWin(int value) {
        currentWin += value;
        winValue.SetText("" + currentWin);
    }

    /**
     * The double button is not touched here; only EnableDoubleButton controls it.
     */
    public void EnableButtons(boolean yes) {
        if (yes) {
            betMinusButton.Enable();
            betPlusButton.Enable();
            linesMinusButton.Enable();
            linesPlusButton.Enable();
            startButton.Enable();
        } else {
            betMinusButton.Disable();
            betPlusButton.Disable();
            linesMinusButton.Disable();
            linesPlusButton.Disable();
            startButton.Disable();
        }
    }
    
    /**
     * Exactly one of the two images is visible: the blinking button when yes, the static disabled
     * image otherwise.
     */
    public void EnableDoubleButton(boolean yes) {
        if (yes) {
            doubleButton.visible = true;
            doubleButtonDisabled.visible = false;
        } else {
            doubleButton.visible = false;
            doubleButtonDisabled.visible = true;
        }
    }
}
