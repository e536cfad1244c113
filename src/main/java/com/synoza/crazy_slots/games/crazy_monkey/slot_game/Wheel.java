/*
 * Animates a single reel as a vertical stack of symbolsNum + 2 symbol items fed from a looping
 * digit strip. Update moves the stack down while rotate is set. Each item that passes below
 * bottomLine is moved to the top with the next strip symbol, and each such recycle counts down
 * symbolsForRotate until the wheel stops and reports to its Slot. ResetBitmaps and AddSprite must
 * fill the sprite table before Init picks a random start and fills the items. GetCurrentSymbols
 * reads the lowest symbolsNum items for line checks. While dancingMonkeys is set, Draw overlays a
 * dancing monkey on monkey symbols.
 */
package com.synoza.crazy_slots.games.crazy_monkey.slot_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.crazy_monkey.Res;
import com.synoza.items.Animation;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

public final class Wheel extends ItemsContainer  {

    private String     symbols;
    private int        symbolsNum;

    private int        currentSymbol;
    /**
     * Sprite table keyed by symbol index, filled from 0 in the order of the AddSprite calls.
     */
    private Hashtable<Integer, Sprite> sprites;
    private Slot       slot;
    /**
     * Items at or below this y are recycled. It is minus one symbol height, so an item is recycled
     * only once it lies fully under the lowest row at y 0.
     */
    private float      bottomLine;
    private float      symbolHeight;

    private int        nextSpriteIndex;

    public  boolean    rotate;
    /**
     * Caps one frame's movement, so no item moves more than one sprite height per update.
     */
    private float      maxTranslation;

    private int        symbolsForRotate;

    private Animation          monkey;
    private boolean            dancingMonkeys;

    public Wheel(String a_symbols, int a_symbolsNum, Slot a_slot) {

        currentSymbol  = 0;
        sprites        = new Hashtable<Integer, Sprite>();
        bottomLine     = 0;
        nextSpriteIndex      = 0;

        rotate    = false;
        maxTranslation = 0;
        symbolsForRotate = 0;

        dancingMonkeys = false;

        symbols     = a_symbols;
        symbolsNum  = a_symbolsNum;
        slot        = a_slot;

        // Two spare items beyond symbolsNum, for example 5 items for 3 rows, let items scroll in
        // and out while the lowest symbolsNum are read.
        for(int i = 0; i < symbolsNum + 2; i++) {
            SlotSymbol  slotSymbol = new SlotSymbol();
            slotSymbol.bitmap = i;
            AddItem(slotSymbol);
        }

        monkey = new Animation(Cuc.Resources().GetAnimation("games/crazy_monkey", Res.SYMBOL_MONKEY_DANCE_ANIM));
        // Update advances this animation every frame even when no dance is on, while Draw shows it
        // only during a dance.
        monkey.SetFPS(5);
        monkey.Play();
    }

    public void ResetBitmaps() {
        sprites.clear();
        nextSpriteIndex = 0;
    }

    public void StartRotation(int a_symbolsForRotate) {
        symbolsForRotate= a_symbolsForRotate;
        rotate          = true;
    }

    public void StopRotation() {
        rotate = false;
    }

    public void AddSprite(Sprite a_sprite) {
        sprites.put(nextSpriteIndex, a_sprite);
        nextSpriteIndex++;
        // Holds the height of the last sprite added.
        maxTranslation = a_sprite.getHeight();
    }

    public void Init() {
        Random random   = new Random();
        // Skips a random 0 to length/2 - 1 strip entries, so the starting window varies between
        // runs. The items are then filled in list order.
        int startSymbol = random.nextInt(symbols.length()/2);

        for(int i = 0; i < startSymbol; i++) {
            GetNextSymbol();
        }

        for(int i = 0; i < items.size(); i++) {
            int symbolId = GetNextSymbol();
            items.get(i).SetSprite(sprites.get(symbolId));
            if ( items.get(i) instanceof SlotSymbol ) {
                ((SlotSymbol)items.get(i)).symbolId = symbolId;
            }
        }

        ResetPositions();
    }

    private void SortItemsByY() {
        Collections.sort(items, new Comparator<Item>() {
            public int compare(Item o1, Item o2) {
                if ( o1.y > o2.y ) return 1;
                if ( o1.y < o2.y ) return -1;
                return 0;
            }
        });
    }

    public void StartMonkeys() {
        dancingMonkeys = true;
    }

    public void StopMonkeys() {
        dancingMonkeys = false;
    }

    /**
     * Stacks items at 0, h, 2h and so on in y order, where h is the height of the lowest item.
     * Orientation changes rerun it.
     */
    public void ResetPositions() {
        if ( items.size() <= 0 ) return;
        SortItemsByY();
        symbolHeight = items.get(0).GetHeight();
        bottomLine = -symbolHeight;
        float y = 0;
        for(int i = 0; i < items.size(); i++) {
            items.get(i).y = y;
            y+=symbolHeight;
        }
    }

    private int GetNextSymbol() {

        if ( symbols.length()== 0 ) return 0;

        // Strip digits 1 to 9 become indexes 0 to 8. The read position wraps to 0 at the end, so
        // the strip repeats. A non-digit character makes parseInt throw.
        int res = Integer.parseInt( new Character(symbols.charAt(currentSymbol)).toString() ) - 1;
        currentSymbol ++;
        if ( currentSymbol >= symbols.length()) currentSymbol = 0;
        return res;
    }

    private float GetMaxY() {
        float maxY = Float.MIN_VALUE;
        for(Item item : items) {
            if ( item.y > maxY ) maxY = item.y;
        }
        return maxY;
    }

    @Override
    public void Draw(SpriteBatch a_batch, float a_x, float a_y) {
        super.Draw(a_batch,a_x,a_y);

        if (!dancingMonkeys) return;

        for(int i = 0; i < items.size(); i++) {
            if ( !(items.get(i) instanceof SlotSymbol)) continue;
            SlotSymbol slotSymbol = (SlotSymbol)items.get(i);
            // Draws at the cell's absolute position, including the spare items outside the read
            // rows.
            if ( slotSymbol.symbolId == SlotSymbol.SYMBOL_MONKEY )  monkey.Draw(a_batch,slotSymbol.GetAbsoluteX(),slotSymbol.GetAbsoluteY());
        }
    }

    @Override
    public void Update(float a_delta) {
        super.Update(a_delta);

        monkey.Update(a_delta);

        if (!rotate) return;

        // Speed is 500 units per second. For example, a 0.016 s frame moves 8, while a 1 s frame
        // would be cut to the sprite height.
        float translation = a_delta*500;
        if ( translation > maxTranslation ) translation = maxTranslation;

        // сдвигаем все символы вниз
        for(int i = 0; i < items.size(); i++) items.get(i).y-=translation;
        // те кто оказался за пределами текущего набора символов
        for(int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if ((item.y <= bottomLine) && (item instanceof SlotSymbol)) NextSymbol((SlotSymbol)item);
        }
    }

    /**
     * Worked example with height 100: items at -104, -4, 96, 196 and 296 give an overshoot of 4.
     * The recycled item goes to 296 + 100 = 396, and adding 4 to every item restores 0 to 400.
     */
    private void NextSymbol(SlotSymbol a_item) {
        float translation = bottomLine - a_item.y;

        a_item.y  = GetMaxY() + a_item.GetHeight();
        int index = GetNextSymbol();
        a_item.symbolId  = index;
        a_item.SetSprite(sprites.get(index));

        symbolsForRotate--;
        // Stopping happens only here, after a recycle and before the realignment below, so a
        // stopped wheel always rests on the grid.
        if (symbolsForRotate <= 0 ) {
            StopRotation();
            slot.WheelFinishRotate();
        }

        // корректируем все остальные
        for(int i = 0; i < items.size(); i++) items.get(i).y+=translation;
    }

    /**
     * Sorts by y, takes the lowest symbolsNum items and writes each index plus one, then reverses
     * so the highest comes first. For example, items bottom-up with indexes 0, 4 and 2 give "351".
     */
    public String GetCurrentSymbols() {

        StringBuffer buffer = new StringBuffer();
        SortItemsByY();
        for(int i = 0; i < symbolsNum; i++) {

            Item item = items.get(i);
            if ( item instanceof SlotSymbol ) {
                SlotSymbol slotSymbol = (SlotSymbol)item;
                buffer.append(slotSymbol.symbolId+1);
            }
        }

        return buffer.reverse().toString();
    }

    @Override
    public void SetPortrait() {
        super.SetPortrait();
        ResetPositions();
    }

    @Override
    public void SetLandscape() {
        super.SetLandscape();
        ResetPositions();
    }


}
