/*
 * Test reel set of five Wheels laid out 42 units apart, the first three built with "123" and the
 * last two with "232", each with symbol sprites 1 to 9. StartRotation spins every wheel with a
 * growing step count. Each wheel reports back through WheelFinishRotate, and once none is rotating
 * the current symbols are gathered into LinePatterns. The scene's CheckStart, LinePatterns.Check
 * and the scene's CheckFinish are then run in that order. CheckMonkeys reads the patterns from
 * that last check, so it is only meaningful after a spin has finished.
 */
package com.synoza.crazy_slots.games.crazy_monkey.test;

import com.synoza.crazy_slots.games.crazy_monkey.slot_game.LinePatterns;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.Slot;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.SlotScene;
import com.synoza.crazy_slots.games.crazy_monkey.slot_game.Wheel;
import com.synoza.items.Item;
import com.synoza.items.resources.ResourceManager;

import java.util.Random;

public class TestSlot extends Slot {
    /**
     * Rebuilt from the wheels' current symbols after every completed spin and queried afterwards
     * by CheckMonkeys.
     */
    private LinePatterns linePatterns=new LinePatterns();
    private SlotScene slotScene;

    public ResourceManager resources;

    @Override
    public void StartMonkeys(){
        // Only Wheel items are touched; other items in the list are skipped.
        for(int i=0;i<items.size();i++){
            if(items.get(i) instanceof Wheel)
                ((Wheel)items.get(i)).StartMonkeys();
        }

    }

    @Override
    public void StopMonkeys() {
        for(int i=0;i<items.size();i++){
            if(items.get(i) instanceof Wheel)
                ((Wheel)items.get(i)).StopMonkeys();
        }
    }

    public TestSlot(ResourceManager resources,SlotScene scene) {
        super(resources,scene);

        this.resources=resources;
        slotScene=scene;
        // Discards whatever the base Slot added, so the list holds only these five wheels, in
        // left-to-right order.
        ClearItems();
        AddItem(new Wheel("123",3,this));
        AddItem(new Wheel("123",3,this));
        AddItem(new Wheel("123",3,this));
        AddItem(new Wheel("232",3,this));
        AddItem(new Wheel("232",3,this));

        SetWheelsResources();
        // Puts the wheels at x = 0, 42, 84, 126 and 168.
        AlignWheels(42);
    }

    private void SetWheelsResources() {
        for (Item item:items){
            if(item instanceof Wheel){
                Wheel wheel=(Wheel)item;
                // Clears any existing bitmaps so each wheel ends up with exactly the nine sprites
                // below before Init.
                wheel.ResetBitmaps();
                wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol",1));
                wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol",2));
                wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol",3));
                wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol",4));
                wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol",5));
                wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol",6));
                wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol",7));
                wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol",8));
                wheel.AddSprite(resources.GetSprite("games/crazy_monkey", "symbol",9));
                wheel.Init();
            }
        }
    }

    private boolean NowRotate() {
        for (Item item:items){
            if(item instanceof Wheel){
                // True as soon as any wheel is still rotating.
                if(((Wheel)item).rotate)return true;
            }
        }
        return false;
    }

    @Override
    public void StartRotation(){
        // A start request is ignored while any wheel is still turning.
        if(!NowRotate()) {
            Random r=new Random();
            // The first wheel gets 4 to 6 steps and each next wheel adds another 4 to 6, so counts
            // strictly increase left to right, e.g. 5, 9, 15, 19, 24.
            int steps=r.nextInt(3)+4;

            for(Item item:items){
                if(item instanceof Wheel){
                    ((Wheel)item).StartRotation(steps);
                    steps+=r.nextInt(3)+4;
                }
            }

            resources.PlaySound("rotate");
        }
    }

    private void CheckLines() {
        // Clears the previous spin's patterns before adding this spin's symbols.
        linePatterns.Reset();

        for (Item item:items){
            if(item instanceof Wheel){
                Wheel wheel=(Wheel)item;
                // Symbols are added in wheel order, which is the left-to-right layout order.
                linePatterns.Add(wheel.GetCurrentSymbols());
            }
        }
        try {
            // CheckStart resets the lines to show, Check then reports wins to the scene, and
            // CheckFinish decides between the monkey bonus and re-enabling the panel, so this
            // order matters.
            slotScene.CheckStart();
            linePatterns.Check(slotScene);
            slotScene.CheckFinish();
        }catch (Exception e){
            System.out.println("Ex");
        }
    }

    @Override
    public boolean CheckMonkeys() {
        return linePatterns.CheckMonkeys();
    }

    @Override
    public void WheelFinishRotate() {

        // Only the last wheel to stop ends the rotate sound and triggers line checking; earlier
        // wheels just play the stop sound.
        if(!NowRotate()) {
            resources.StopSound("rotate");
            resources.PlaySound("stop");
            CheckLines();
        }else {
            resources.PlaySound("stop");
        }
    }

    private void AlignWheels(int width){
        double r=width;
        int position=0;

        for (Item item:items){
            // position accumulates the width, so item n sits at n times width.
            item.x=position;
            position=(int)(position+r);
        }
    }

}
