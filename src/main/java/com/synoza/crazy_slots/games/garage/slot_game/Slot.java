/*
 * Holds five wheels, placed side by side, and evaluates them once all have stopped. StartRotation
 * spins every wheel a staggered number of symbols, but only when none is turning.
 * WheelFinishRotate plays a stop sound and, once no wheel has rotate set, ends the spin sound and
 * runs CheckLines. CheckLines refills linePatterns from each wheel's current symbols and scores
 * them through slotScene. The bonus getters read that same linePatterns, so they reflect the most
 * recent CheckLines.
 */
package com.synoza.crazy_slots.games.garage.slot_game;

import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;

import java.util.Random;

public class Slot extends ItemsContainer{
    private LinePatterns linePatterns = new LinePatterns();
    public ResourceManager resources;
    private SlotScene slotScene;

    public Slot(ResourceManager resources, SlotScene slotScene){
        this.resources = resources;
        this.slotScene = slotScene;

        // All five wheels get the same strip and the same argument 3, plus a reference to this
        // slot.
        AddItem(new Wheel("34136437534935436834537356345324365345345364357345345364357345345364357345", 3, this));
        AddItem(new Wheel("34136437534935436834537356345324365345345364357345345364357345345364357345", 3, this));
        AddItem(new Wheel("34136437534935436834537356345324365345345364357345345364357345345364357345", 3, this));
        AddItem(new Wheel("34136437534935436834537356345324365345345364357345345364357345345364357345", 3, this));
        AddItem(new Wheel("34136437534935436834537356345324365345345364357345345364357345345364357345", 3, this));

        // This must come after the wheels are added, since it works only on the Wheel items
        // already in items.
        SetWheelsResources();
        // Places the wheels at x = 0, 42, 84, 126 and 168.
        AlignWheels(42);
    }

    public void StartBoxSymbolsDancing(){
        // The instanceof check skips any non-Wheel item that items might hold.
        for(int i = 0; i < items.size(); i++){
            if(items.get(i) instanceof  Wheel)
                ((Wheel) items.get(i)).StartDancingBoxSymbols();
        }
    }

    public void StartLockSymbolsDancing(){
        for(int i = 0; i < items.size(); i++){
            if(items.get(i) instanceof  Wheel)
                ((Wheel) items.get(i)).StartDancingLockSymbols();
        }
    }

    public void StopBoxSymbolsDancing(){
        for(int i = 0; i < items.size(); i++){
            if(items.get(i) instanceof  Wheel)
                ((Wheel) items.get(i)).StopDancingBoxSymbols();
        }
    }

    public void StopLockSymbolsDancing(){
        for(int i = 0; i < items.size(); i++){
            if(items.get(i) instanceof  Wheel)
                ((Wheel) items.get(i)).StopDancingLockSymbols();
        }
    }

    protected void SetWheelsResources(){
        for(Item item: items){
            if(item instanceof Wheel) {
                Wheel wheel = (Wheel) item;
                wheel.ResetBitmaps();
                // Symbol frame 2 is added before frame 1, so the wheel's first two sprites are
                // swapped relative to the frame numbers; Init runs only after all nine are added.
                wheel.AddSprite(resources.GetSprite("games/garage", "symbol", 2));
                wheel.AddSprite(resources.GetSprite("games/garage", "symbol", 1));
                wheel.AddSprite(resources.GetSprite("games/garage", "symbol", 3));
                wheel.AddSprite(resources.GetSprite("games/garage", "symbol", 4));
                wheel.AddSprite(resources.GetSprite("games/garage", "symbol", 5));
                wheel.AddSprite(resources.GetSprite("games/garage", "symbol", 6));
                wheel.AddSprite(resources.GetSprite("games/garage", "symbol", 7));
                wheel.AddSprite(resources.GetSprite("games/garage", "symbol", 8));
                wheel.AddSprite(resources.GetSprite("games/garage", "symbol", 9));
                wheel.Init();
            }
        }
    }

    private boolean NowRotate(){
        for(Item item: items){
            if(item instanceof  Wheel && ((Wheel) item).rotate)
                return true;
        }
        return false;
    }

    public void StartRotation() {
        // A call during a spin is ignored, so wheels are not restarted and the rotate sound is not
        // started twice.
        if(!NowRotate()) {
            Random rand = new Random();
            // The first wheel gets 4–6 symbols and each next one adds another 4–6, so counts
            // strictly increase across the wheels, e.g. 5, 9, 15, 19, 24.
            int symbolsForRotate = rand.nextInt(3) + 4;
            for (Item item : items) {
                if (item instanceof Wheel) {
                    ((Wheel) item).StartRotation(symbolsForRotate);
                    symbolsForRotate += rand.nextInt(3) + 4;
                }
            }
            resources.PlaySound("rotate");
        }
    }

    private void CheckLines(){
        // Reset clears the previous spin's patterns before the wheels are added in item order.
        linePatterns.Reset();
        for(Item item: items){
            if(item instanceof Wheel){
                Wheel wheel = (Wheel) item;
                linePatterns.Add(wheel.GetCurrentSymbols());
            }
        }
        // CheckStart, Check and CheckFinish run in that order; any exception is caught and
        // dropped, and the remaining calls are skipped.
        try {
            slotScene.CheckStart();
            linePatterns.Check(slotScene);
            slotScene.CheckFinish();
        }catch (Exception e){}
    }

    /**
     * Box maps to the "First" bonus and Lock to the "Second"; results come from the last
     * CheckLines.
     */
    public boolean CheckBoxBonusSymbols(){
        return linePatterns.CheckFirstBonusSymbols();
    }

    public boolean CheckLockBonusSymbols()
    {
        return linePatterns.CheckSecondBonusSymbols();
    }

    public int GetBoxBonusSymbolsNum(){
        return linePatterns.GetFirstBonusSymbolsNum();
    }

    public int GetLockBonusSymbolsNum(){
        return linePatterns.GetSecondBonusSymbolsNum();
    }

    public void WheelFinishRotate(){
        // Only a stop that leaves no wheel rotating ends the rotate sound and scores the spin;
        // earlier stops just play "stop".
        if(!NowRotate()) {
            resources.StopSound("rotate");
            resources.PlaySound("stop");
            CheckLines();
        }
        else
            resources.PlaySound("stop");
    }

    private void AlignWheels(int xStep) {
        // x is accumulated as a double and cast to int for each item.
        double x = 0;
        for(Item item: items){
            item.x = (int)x;
            x += xStep;
        }
    }
}
