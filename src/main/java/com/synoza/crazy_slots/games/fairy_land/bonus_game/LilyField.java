/*
 * Builds a field of four lily rows stacked 35 units apart. It also holds a frog above the first
 * row and a hidden crocodile animation, and plays one jump per call to ReadyToJump. ReadyToJump
 * stores the prize and the caller's callback, then hands jumpEvent to the frog. When that fires,
 * the frog jumps and the current row is hidden, which advances currentLine. When the jump ends, a
 * positive prize reports 0 to the callback; a zero prize plays the crocodile and reports 1 when it
 * finishes.
 */
package com.synoza.crazy_slots.games.fairy_land.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.fairy_land.Res;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class LilyField extends ItemsContainer {
    private ItemCallback afterJump;
    private int nextPrize;


    private final int LINES_NUM = 4;

    private LilyLine[] lines;
    /**
     * Index of the next row to jump, which also counts the rows already used; End compares it with
     * LINES_NUM.
     */
    private int currentLine;


    private Frog frog;
    private Animation croc;

    private ItemCallback jumpEvent;
    private ItemCallback afterJumpEvent;

    public LilyField() {
        lines = new LilyLine[LINES_NUM];
        currentLine = 0;

        ResourceManager resourceManager = Cuc.Resources();

        float y=0;
        for(int i=0;i<lines.length;i++) {
            // Patterns run 0, 1, 0, 1, so neighbouring rows swap their two lily pictures.
            lines[i] = new LilyLine(i%2);
            AddItem(lines[i]);
            lines[i].y = y;
            // Rows sit at y 0, 35, 70 and 105.
            y+=35;
        }

        frog = new Frog(0,165,lines[0]);
        AddItem(frog);

        croc = new Animation(resourceManager.GetAnimation("games/fairy_land",Res.CROC_ANIM));
        croc.SetFPS(10);
        // When the crocodile animation ends, AfterCroc hides it and the frog and reports 1.
        croc.SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long id) {
                AfterCroc();
            }
        });
        AddItem(croc);
        croc.visible=false;

        // Both callbacks are built once and passed to the frog on every jump.
        jumpEvent = new ItemCallback() {
            @Override
            public void Event(long id) {
                Jump();
            }
        };
        afterJumpEvent = new ItemCallback() {
            @Override
            public void Event(long id) {
                AfterJump();
            }
        };

        // Runs last because Reset touches the frog, the crocodile and every row, so all must exist
        // first.
        Reset();
    }

    /**
     * True once every row has been jumped.
     */
    public boolean End() {
        return currentLine >= LINES_NUM;
    }

    /**
     * Call only while End() is false; with currentLine at 4, lines[currentLine] is out of range.
     */
    public void ReadyToJump(int prize, ItemCallback afterJump) {
        this.afterJump = afterJump;
        nextPrize = prize;

        frog.ReadyToJump(lines[currentLine], prize > 0, jumpEvent);
    }

    private void Jump() {
        frog.Jump(afterJumpEvent);

        // The row is hidden with the prize stored by ReadyToJump, so the frog jumps from a row
        // that is already vanishing.
        HideNextLine();
    }

    private void AfterJump() {
        // A zero prize is the losing jump: the crocodile appears 3 left and 20 below the frog's
        // position.
        if(nextPrize == 0) {
            frog.Stop();
            croc.x = frog.x - 3;
            croc.y = frog.y + 20;
            croc.visible=true;
            croc.Play();
        } else {
            if (afterJump != null) afterJump.Event(0);
        }
    }

    private void AfterCroc() {
        croc.visible = false;
        frog.visible = false;

        if (afterJump != null) afterJump.Event(1);
    }

    private void HideNextLine() {
        if(currentLine >= 0 && currentLine < lines.length) {
            // LilyLine keeps the frog's lily visible only for a positive prize; for zero every
            // lily sinks.
            lines[currentLine].Hide(nextPrize,frog.GetCurrentLily());
            currentLine++;
        }
    }

    public void Reset() {
        frog.Reset();
        frog.visible=true;
        frog.x=0;
        // The frog starts one row spacing (35) above the first row at y 0.
        frog.y=-35;

        currentLine = 0;

        croc.Reset();
        croc.Stop();

        for(LilyLine line : lines)
            line.Reset();
    }
}
