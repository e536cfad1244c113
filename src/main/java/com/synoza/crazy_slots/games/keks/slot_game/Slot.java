/*
 * Builds the five reels of the slot, gives each the same nine symbol sprites and spaces them in a
 * row. StartRotation spins them all with growing counts. Each WheelFinishRotate call checks
 * whether any wheel still turns, and after the last one it reads every wheel's symbols into
 * LinePatterns. The SlotScene is then called in a fixed order to score the result. The scene can
 * query the monkey result of the last check afterwards.
 */
package com.synoza.crazy_slots.games.keks.slot_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.keks.Animations;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.AnimationRes;
import com.synoza.items.resources.ResourceManager;

import java.util.Iterator;
import java.util.Random;

public class Slot extends ItemsContainer {

    private LinePatterns linePatterns = new LinePatterns();
    private SlotScene slotScene;

    public ResourceManager resources = Cuc.Resources();

    public Slot( SlotScene slotScene ) {
        this.slotScene = slotScene;
        String string;
        AnimationRes anim = Animations.DANCING_OVEN;


        // Each wheel gets its symbol string, the value 3, this slot as owner and the dancing
        // animation; wheels 1 and 5 and wheels 2 and 4 use identical strings.
        string = "238235237243263527327312354327632734235239";
        AddItem( new Wheel( string, 3, this, anim ) );

        string = "238426329724623925621429326329352432635239";
        AddItem( new Wheel( string, 3, this, anim ) );

        string = "238423723924326329324723421324723928327423923725324326";
        AddItem( new Wheel( string, 3, this, anim ) );

        string = "238426329724623925621429326329352432635239";
        AddItem( new Wheel( string, 3, this, anim ) );

        string = "238235237243263527327312354327632734235239";
        AddItem( new Wheel( string, 3, this, anim ) );



        SetWheelsResources();
        AlignWheels( 42 );
        

    }

    public void StartDancingSymbols() {
        for ( int i = 0; i < items.size(); i ++ ) {
            if ( items.get( i ) instanceof Wheel )
                ( (Wheel) items.get( i ) ).StartDancingSymbols();
        }
    }

    public void StopDancingSymbols() {
        for ( int i = 0; i < items.size(); i ++ ) {
            if ( items.get( i ) instanceof Wheel )
                ( (Wheel) items.get( i ) ).StopDancingSymbols();
        }
    }


    /**
     * Calls ResetBitmaps, adds sprites 1 to 9 in order and calls Init only once all nine are
     * added.
     */
    private void SetWheelsResources() {

        for ( Item item : items ) {
            if ( item instanceof Wheel ) {
                Wheel wheel = (Wheel) item;

                wheel.ResetBitmaps();

                wheel.AddSprite( resources.GetSprite( "games/keks", "symbol", 1 ) );
                wheel.AddSprite( resources.GetSprite( "games/keks", "symbol", 2 ) );
                wheel.AddSprite( resources.GetSprite( "games/keks", "symbol", 3 ) );
                wheel.AddSprite( resources.GetSprite( "games/keks", "symbol", 4 ) );
                wheel.AddSprite( resources.GetSprite( "games/keks", "symbol", 5 ) );
                wheel.AddSprite( resources.GetSprite( "games/keks", "symbol", 6 ) );
                wheel.AddSprite( resources.GetSprite( "games/keks", "symbol", 7 ) );
                wheel.AddSprite( resources.GetSprite( "games/keks", "symbol", 8 ) );
                wheel.AddSprite( resources.GetSprite( "games/keks", "symbol", 9 ) );

                wheel.Init();
            }
        }

    }

    private boolean NowRotate() {
        for ( Item item : items ) {
            if ( item instanceof Wheel ) { Wheel wheel = (Wheel) item;
                if ( wheel.rotate ) return true;
            }
        }
        return false;
    }

    /**
     * Ignored while any wheel still turns. Each wheel gets 4 to 6 more than the previous one, so
     * the counts strictly grow: random draws 1, 2, 0 give 5, 11 and 15.
     */
    public void StartRotation() {
        if ( !NowRotate() ) {

            Random rand = new Random();
            int n = 4 + rand.nextInt(3);
            for ( Item item : items ) {
                if ( item instanceof Wheel ) {
                    Wheel wheel = (Wheel) item;
                    wheel.StartRotation( n );
                    n += 4 + rand.nextInt(3);
                }
            }

            resources.PlaySound( "rotate" );

        }
    }





    /**
     * Symbols are added in wheel order before Check runs. CheckStart must come before Check and
     * CheckFinish after it; if any of the three throws, the exception is dropped and the rest of
     * the block is skipped.
     */
    private void CheckLines() {
        linePatterns.Reset();

        for ( Item item : items ) {
            if ( item instanceof Wheel ) {
                Wheel wheel = (Wheel) item;
                linePatterns.Add( wheel.GetCurrentSymbols() );
            }
        }

        try {
            slotScene.CheckStart();
            linePatterns.Check( slotScene );
            slotScene.CheckFinish();
        }
        catch ( Exception e ) {

        }

    }

    public boolean CheckMonkeys() {
        return linePatterns.CheckMonkeys();
    }

    /**
     * Only the call that finds no wheel turning stops the spin sound and scores the lines; earlier
     * calls only play the stop sound.
     */
    public void WheelFinishRotate() {

        if ( !NowRotate() ) {
            resources.StopSound( "rotate" );
            resources.PlaySound( "stop" );
            CheckLines();
        }
        else resources.PlaySound( "stop" );

    }


    /**
     * Places every item, not only wheels, 42 apart, so the five wheels sit at x 0, 42, 84, 126 and
     * 168.
     */
    private void AlignWheels( int spacing ) {
        double off = spacing;

        int x = 0;


        Iterator<Item> i = items.iterator();
        while ( i.hasNext() ) {
            Item item = i.next();
            item.x = x;
            x += off;
        }

    }





}
