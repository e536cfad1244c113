/*
 * A frog on a lily pad that patrols a row of pad positions and jumps when a bonus pick resolves.
 * Update runs one mode per frame: rising during a jump, waiting PAUSE at a pad, or moving toward
 * LilyLine.coords[nextPause]. ReadyToJump arms a countdown whose callback fires once the frog
 * reaches its next pad, or at once if it is already waiting on one. Jump then uses the prize flag
 * to pick either a normal hop, which afterwards hides that pad on the line, or a fail animation
 * that freezes the frog.
 */
package com.synoza.crazy_slots.games.fairy_land.bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.fairy_land.Res;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Frog extends ItemsContainer {
    private Sprite[] lilySprites = new Sprite[2];
    private StaticItem lilyWave;
    private Animation frogNormal;
    private Animation frogFail;

    private StaticItem lily = new StaticItem(null);
    /**
     * +1 moves toward rising pad indices and -1 toward falling ones. It flips at either end of the
     * index range 0 to 4.
     */
    private float direction = 1;
    private final float SPEED = 50;
    private final float BLINK = 0.1f;
    /**
     * Countdown for the wave flicker, refilled with BLINK each time the wave toggles.
     */
    private float blink = BLINK;
    private boolean beforeJump = false;
    /**
     * Distance still to travel before the armed jump callback fires.
     */
    private float xForJump = 0;
    private boolean jump = false;
    private final float JUMP_DIST = 35;
    private float jumpDist;
    private final float PAUSE = 1f;
    /**
     * Time left at a pad. It ends below zero rather than at 0, which is still treated as not
     * paused.
     */
    private float pause = 0;
    private float fromX;
    private float toX;
    private boolean prize = false;
    private boolean stop = false;
    private ResourceManager resources;

    /**
     * Index into LilyLine.coords of the pad being approached or waited on. It stays within 0 to 4.
     */
    private int nextPause;
    private LilyLine line;
    private LilyLine lilyLine;
    private ItemCallback jumpCallback;
    private ItemCallback afterJumpCallback;


    public Frog(float fromX, float toX, LilyLine line){
        resources = Cuc.Resources();
        this.line = line;
        this.fromX = fromX;
        this.toX = toX;

        lilySprites[0] = resources.GetSprite("games/fairy_land", Res.LILY, 1);
        lilySprites[1] = resources.GetSprite("games/fairy_land", Res.LILY, 2);
        lilyWave = new StaticItem(resources.GetSprite("games/fairy_land", Res.LILY_WAVE));

        frogNormal = new Animation(resources.GetAnimation("games/fairy_land", Res.FROG_NORMAL_ANIM));
        frogNormal.SetFPS(10.0f);
        frogFail = new Animation(resources.GetAnimation("games/fairy_land", Res.FROG_FAIL_ANIM));
        frogFail.SetFPS(5.0f);

        AddItem(lilyWave);
        AddItem(lily);

        AddItem(frogNormal);
        AddItem(frogFail);
        SetNormal(true);

        Reset();

        frogNormal.x = frogFail.x = 2;
        frogNormal.y = frogFail.y = 5;

        lilyWave.x = -3;
        lilyWave.y = 2;

        frogNormal.SetEndCallback(true, null);
        nextPause = 1;
    }


    private void SetNormal(boolean isNormal){
        if(isNormal){
            frogNormal.visible = true;
            frogFail.visible = false;
        }else{
            frogNormal.visible = false;
            frogFail.visible = true;
        }
    }

    public void ReadyToJump(LilyLine line, boolean prize, ItemCallback jumpCallback){
        this.lilyLine = line;
        this.jumpCallback = jumpCallback;

        this.prize = prize;
        // A losing pick switches to the fail frames straight away, before the frog reaches its
        // pad.
        if(!prize){
            frogFail.Reset();
            SetNormal(false);
        }

        beforeJump = true;

        // Distance to the target pad, measured along the travel direction so it is positive while
        // approaching. Example: x at 100 heading for 170 gives 70, which runs out after 1.4 time
        // units at SPEED 50.
        if(direction > 0){
            xForJump = LilyLine.coords[nextPause] - this.x;
        }else{
            xForJump = this.x - LilyLine.coords[nextPause];
        }

        // The frog is already waiting on a pad, so the callback fires now instead of counting
        // down.
        if(pause > 0){
            jumpCallback.Event(0);
            beforeJump = false;
        }
    }

    public void Reset(){
        // Restores the first lily sprite, the normal frog, travel toward pad 1 and no pause.
        // Position and jump flags are left as they are.
        lily.SetSprite(lilySprites[0]);
        SetNormal(true);
        stop = false;
        direction = 1;
        lilyWave.x = -3;
        lilyWave.FlipX(false);
        nextPause = 1;
        pause = 0;
        lily.visible = true;
    }

    public void Stop(){
        stop = true;
    }

    public int GetCurrentLily(){
        return nextPause;
    }

    public void Jump(ItemCallback callback){
        // Clearing pause means the frog resumes moving, not waiting, once the jump ends.
        pause = 0;
        this.afterJumpCallback = callback;

        if(prize){
            frogNormal.Reset();
            frogNormal.Play();
            jumpDist = JUMP_DIST;
        }else{
            resources.PlaySound("fairy-land-bonus-die");
            frogFail.Play();
            // On a fail, the after-jump callback is tied to the end of the fail animation rather
            // than called by UpdateJump.
            frogFail.SetEndCallback(true, callback);
            jumpDist = 25;
        }
        jump = true;

        lily.visible = false;
        lilyWave.visible = false;
    }

    @Override
    public void Update(float deltaTime){
        // Children update before the stop check, so animations keep playing after Stop.
        super.Update(deltaTime);
        if(stop){
            return;
        }

        if(jump){
            UpdateJump(deltaTime);
        }else if(pause > 0){
            UpdatePause(deltaTime);
        }else{
            UpdateMove(deltaTime);
            if(beforeJump){
                UpdateBeforeJump(deltaTime);
            }
        }
    }

    private void UpdatePause(float deltaTime){
        pause -= deltaTime;
        // When the pause expires, the target advances. At pad 4 or pad 0 the frog turns, mirroring
        // the wave and moving its offset, so targets run 1,2,3,4,3,2,1,0,1 and so on.
        if(pause < 0){
            if(direction > 0){
                if(nextPause < 4){
                    nextPause++;
                }else{
                    direction = -1;

                    lilyWave.x = 0;
                    lilyWave.y = 2;
                    lilyWave.FlipX(true);
                    nextPause--;
                }
            }else{
                if(nextPause > 0){
                    nextPause--;
                }else{
                    direction = 1;
                    lilyWave.x = -3;
                    lilyWave.y = 2;
                    lilyWave.FlipX(false);
                    nextPause++;
                }
            }
        }
    }

    private void UpdateBeforeJump(float deltaTime){
        xForJump -= deltaTime * SPEED;
        if(xForJump <= 0){
            beforeJump = false;

            if(jumpCallback != null){
                jumpCallback.Event(0);
            }
        }
    }

    private void UpdateJump(float deltaTime){
        float jumpSpeed = 80;

        float rise = deltaTime * jumpSpeed;

        jumpDist -= rise;
        this.y += rise;

        if(jumpDist <= 0){
            // jumpDist is zero or negative here, so this trims the overshoot and the total rise
            // equals the starting distance. Example: with 35 left, a 0.5 frame rises 40 and leaves
            // -5, so y drops back by 5.
            this.y += jumpDist;
            jump = false;

            if(prize){
                frogNormal.Reset();
                frogNormal.Stop();
                SetNormal(true);
                lily.visible = true;
                lilyWave.visible = true;
                if(afterJumpCallback != null){
                    afterJumpCallback.Event(0);
                }

                // The pad is hidden only after the callback has run.
                lilyLine.HideLily(nextPause);
            }else{
                Stop();
            }
        }
    }


    private void UpdateMove(float deltaTime){
        float step = deltaTime * SPEED;
        this.x += direction * step;

        // Passing the pad snaps x back onto it and starts the pause.
        float toX = LilyLine.coords[nextPause];
        if(direction > 0){
            if(this.x > toX){
                Pause();
                this.x = toX;
            }
        }else{
            if(this.x < LilyLine.coords[nextPause]){
                Pause();
                this.x = toX;
            }
        }

        UpdateBlink(deltaTime);
    }

    private void Pause(){
        pause = PAUSE;
        lilyWave.visible = false;
    }

    private void UpdateBlink(float deltaTime){
        blink -= deltaTime;

        // While moving, the wave toggles every BLINK; while paused it stays hidden.
        if(pause > 0){
            lilyWave.visible = false;
        }else if(blink <= 0){
            blink = BLINK;
            lilyWave.visible = !lilyWave.visible;
        }
    }



}
