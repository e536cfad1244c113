/*
 * Builds the bonus-game control strip: side and bottom backgrounds, Prev, Select, Next and Exit
 * buttons, and two number labels for the input win and the prize win. Each button click is
 * forwarded to the single Callback set through SetCallback. The owner drives the panel from
 * outside. It switches the arrows, the select button and the exit button between their enabled and
 * disabled looks. It also keeps the prize total current through the set, add and multiply methods,
 * each of which rewrites the label at once.
 */
package com.synoza.crazy_slots.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.items.CenteredText;
import com.synoza.items.DisabledClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class BonusGamePanel extends ItemsContainer {
    
    public final static String BUTTON_EXIT = "button-exit";
    public final static String PRIZE_WIN_PANEL = "prize-win-panel";
    public final static String INPUT_WIN_PANEL = "input-win-panel";
    
    /**
     * Receives one method call per button press, chosen only by which button was clicked; the long
     * value handed to the item callback is ignored.
     */
    public static interface Callback {
        public void Prev();
        public void Next();
        public void Select();
        public void Exit();
    }
    
    private Callback callback;
    
    /**
     * Held as a long so repeated IncPrizeWinValue and MulPrizeWinValue calls can grow past the int
     * range, even though every setter takes an int.
     */
    private long prizeWin = 0;
    private int inputWin = 0;
    
    private DisabledClickableItem prevButton;
    private DisabledClickableItem nextButton;
    private DisabledClickableItem selectButton;
    private DisabledClickableItem exitButton;
    private CenteredText prizeWinValue;
    private CenteredText inputWinValue;
    
    public BonusGamePanel() {
        StaticItem sidePanel = RH.NewStatic("remake-side-panel-bonus");
        StaticItem bottomPanel = RH.NewStatic("remake-bonus-bottom-panel");
        
        // Each button gets its normal sprite, a separate disabled image and a click handler. The
        // null check in the handler lets the panel be built and shown before SetCallback is
        // called; clicks made before then are dropped.
        prevButton = new DisabledClickableItem(Cuc.Resources().GetSprite("lobby", "remake-button-prev"), 
                RH.NewStatic("remake-button-prev-disabled"), new ItemCallback() {

            public void Event(long value) {
                if (callback != null) {
                    callback.Prev();
                }
            }
        });
        
        nextButton = new DisabledClickableItem(Cuc.Resources().GetSprite("lobby", "remake-button-next"), 
                RH.NewStatic("remake-button-next-disabled"), new ItemCallback() {

            public void Event(long value) {
                if (callback != null) {
                    callback.Next();
                }
            }
            
        });
        
        selectButton = new DisabledClickableItem(Cuc.Resources().GetSprite("lobby", "remake-button-select"), 
                RH.NewStatic("remake-button-select-disabled"), new ItemCallback() {

            public void Event(long value) {
                if (callback != null) {
                    callback.Select();
                }
            }
            
        });
        
        exitButton = new DisabledClickableItem(Cuc.Resources().GetSprite("lobby", "remake-button-exit"), 
                RH.NewStatic("remake-button-exit-disabled"), new ItemCallback() {

            public void Event(long value) {
                if (callback != null) {
                    callback.Exit();
                }
            }
            
        });
        
        prizeWinValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        inputWinValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        
        
        AddItem(sidePanel);
        AddItem(bottomPanel);
        AddItem(prevButton);
        AddItem(nextButton);
        AddItem(selectButton);
        AddItem(exitButton);
        AddItem(prizeWinValue);
        AddItem(inputWinValue);
        
        // Buttons are chained left to right from wherever prevButton starts, in the order Prev,
        // Select, Next, Exit, and only Exit gets a one-unit gap. A wider or narrower sprite shifts
        // every button after it.
        selectButton.x = prevButton.x + prevButton.GetWidth();
        nextButton.x = selectButton.x + selectButton.GetWidth();
        exitButton.x = nextButton.x + nextButton.GetWidth() + 1;
        
        inputWinValue.x = 302;
        inputWinValue.y = 102;
        // Only inputWinValue is set to white; prizeWinValue is given no color here.
        inputWinValue.SetColor(Color.WHITE);
        
        prizeWinValue.x = 302;
        prizeWinValue.y = 64;
        
        sidePanel.x = 240;
    }
    
    public void SetInputWinValue(int val) {
        inputWin = val;
        inputWinValue.SetText("" + val);
    }
    
    public int GetInputWinValue() {
        return inputWin;
    }
    
    public void SetPrizeWinValue(int val) {
        prizeWin = val;
        prizeWinValue.SetText("" + prizeWin);
    }
    
    /**
     * Adds to the running total: a total of 40 after IncPrizeWinValue(10) becomes 50, and the
     * label reads "50".
     */
    public void IncPrizeWinValue(int val) {
        prizeWin += val;
        prizeWinValue.SetText("" + prizeWin);
    }
    
    /**
     * Scales the running total: 50 after MulPrizeWinValue(3) becomes 150, and a factor of 0 resets
     * it to 0.
     */
    public void MulPrizeWinValue(int val) {
        prizeWin *= val;
        prizeWinValue.SetText("" + prizeWin);
    }
    
    public long GetPrizeWinValue() {
        return prizeWin;
    }
    
    public void SetCallback(Callback callback) {
        this.callback = callback;
    }

    public void EnableExitButton(boolean yes) {
        if (yes) {
            exitButton.Enable();
        } else {
            exitButton.Disable();
        }
    }
    
    public boolean IsSelectButtonEnabled() {
        return selectButton.IsEnabled();
    }
    
    public void EnableSelectButton(boolean yes) {
        if (yes) {
            selectButton.Enable();
        } else {
            selectButton.Disable();
        }
    }
    
    /**
     * Prev and Next are always switched together, so this panel cannot enable just one arrow.
     */
    public void EnableArrows(boolean yes) {
        if (yes) {
            prevButton.Enable();
            nextButton.Enable();
        } else {
            prevButton.Disable();
            nextButton.Disable();
        }
    }
}
