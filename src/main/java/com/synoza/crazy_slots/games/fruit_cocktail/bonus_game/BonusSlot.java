/*
 * Three-reel display for the bonus round. Each turn it spins to show the scene's prize symbol on
 * exactly one random reel and different symbols on the other two. The reels stop in a chain, each
 * finished reel telling the next one to stop, and the last reports back to BonusGameScene.
 * BlinkFrame then marks the reel that holds the prize and places the prize value above it. The
 * spin sound plays only while a reel is still turning.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.fruit_cocktail.Sprites;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.resources.ResourceManager;

import java.util.Random;

public class BonusSlot extends ItemsContainer {

    public ResourceManager resources = Cuc.Resources();

    private SymbolFrame symbolFrame;
    private BonusWheel[] wheels;
    private int rotateForSymbol;
    private int prizeSymbol;
    private int prizeSymbolIdx;
    private PrizeValue prizeItem;
    private BonusGameScene bonusScene;

    public BonusSlot(BonusGameScene scene) {
        bonusScene = scene;
        symbolFrame = new SymbolFrame();
        prizeItem = new PrizeValue();
        wheels = new BonusWheel[3];
        // The reels are added before the frame and prize item, so they are items 0 to 2, and
        // StartRotation depends on that order when it counts items.
        wheels[0] = new BonusWheel("2345679", 1, this, 0);
        wheels[1] = new BonusWheel("2345679", 1, this, 1);
        wheels[2] = new BonusWheel("2345679", 1, this, 2);

        AddItem(wheels[0]);
        AddItem(wheels[1]);
        AddItem(wheels[2]);
        AddItem(symbolFrame);
        AddItem(prizeItem);

        symbolFrame.visible = false;
        SetWheelsResources();
        // The reels are laid out 42 apart, at x 0, 42 and 84.
        AlignWheels(42);
    }

    /**
     * Every reel is loaded with symbol frames 1 to 9 in order before Init is called.
     */
    protected void SetWheelsResources() {
        for (Item item : items) {
            if(item instanceof BonusWheel) {
                BonusWheel bonusWheel = (BonusWheel) item;

                bonusWheel.ResetBitmaps();

                bonusWheel.AddSprite(resources.GetSprite("games/fruit_cocktail", Sprites.SYMBOL, 1));
                bonusWheel.AddSprite(resources.GetSprite("games/fruit_cocktail", Sprites.SYMBOL, 2));
                bonusWheel.AddSprite(resources.GetSprite("games/fruit_cocktail", Sprites.SYMBOL, 3));
                bonusWheel.AddSprite(resources.GetSprite("games/fruit_cocktail", Sprites.SYMBOL, 4));
                bonusWheel.AddSprite(resources.GetSprite("games/fruit_cocktail", Sprites.SYMBOL, 5));
                bonusWheel.AddSprite(resources.GetSprite("games/fruit_cocktail", Sprites.SYMBOL, 6));
                bonusWheel.AddSprite(resources.GetSprite("games/fruit_cocktail", Sprites.SYMBOL, 7));
                bonusWheel.AddSprite(resources.GetSprite("games/fruit_cocktail", Sprites.SYMBOL, 8));
                bonusWheel.AddSprite(resources.GetSprite("games/fruit_cocktail", Sprites.SYMBOL, 9));

                bonusWheel.Init();
            }
        }
    }
    private boolean NowRotate() {
        for(Item i : items)
            if(i instanceof BonusWheel)
                if(((BonusWheel) i).rotate) return true;
        return false;
    }
    public void SetPrize(int prize) {
        prizeItem.visible = true;
        prizeItem.SetValue(prize);
    }
    public PrizeValue GetPrizeItem() {return prizeItem;}
    public void StartRotation(int symbol) {
        rotateForSymbol = symbol;
        // The unclamped symbol is kept, so the scene still receives 7 for a separator.
        prizeSymbol = symbol;
        symbolFrame.visible = false;
        prizeItem.visible = false;
        // A separator has no reel symbol of its own, so it is shown as 6.
        if(rotateForSymbol>=7) rotateForSymbol = 6;

        Random r = new Random();
        int[] syms = new int[3];
        syms[0] = rotateForSymbol;
        // An offset of 1 to 4 modulo 7 can never equal the target, so only one reel shows it. For
        // example, target 5 with offset 3 gives 1.
        syms[1] = (rotateForSymbol+(r.nextInt(4)+1))%7;
        syms[2] = (rotateForSymbol+(r.nextInt(4)+1))%7;

        // Each position is swapped with a random one, so the target can land on any reel, and the
        // search below finds where it went.
        for(int i=0; i<syms.length; ++i) {
            int other = r.nextInt(syms.length);
            int tmp = syms[i];
            syms[i] = syms[other];
            syms[other] = tmp;
        }
        prizeSymbolIdx = 0;
        for(int i=0; i<syms.length; ++i) if(syms[i]==rotateForSymbol) {
            prizeSymbolIdx = i; break;
        }

        // A new spin is ignored while any reel is still turning.
        if(!NowRotate()) {
            int wheelIdx = 0;
            for(int i=0; i<items.size(); ++i) {
                Item item = items.get(i);
                if(item instanceof BonusWheel) {
                    BonusWheel wheel = (BonusWheel) item;
                    if(wheelIdx<syms.length) {
                        wheel.StartRotation(syms[wheelIdx]);
                    }

                }
                // The index counts every item, not only reels, which works because the reels are
                // the first three items.
                wheelIdx++;
            }
            resources.PlaySound("rotate");
        }
    }
    /**
     * Each reel that stops tells the next one to stop, and only the last reel reports the prize
     * symbol to the scene.
     */
    public void WheelFinishRotate(int wheelIdx) {
        if(wheelIdx<wheels.length-1) {
            wheels[wheelIdx+1].WillStop(true);
        } else {

            bonusScene.WheelsFinishedRotation(prizeSymbol);
        }
        // The spin sound is stopped only once no reel is turning.
        if(!NowRotate()) resources.StopSound("rotate");
    }
    private void AlignWheels(int distance) {
        int nextX = 0;
        for(Item i : items) {
            if(i instanceof BonusWheel) {
                i.x = nextX;
                nextX += distance;
            }
        }
    }

    /**
     * The frame is placed on the reel that got the target symbol, and the prize value is centred
     * above it.
     */
    public void BlinkFrame() {
        symbolFrame.x = wheels[prizeSymbolIdx].x;
        symbolFrame.y = 2;
        symbolFrame.Blink();

        prizeItem.x = symbolFrame.x+symbolFrame.GetWidth()/2f;
        prizeItem.y = symbolFrame.y+25;

    }
}
