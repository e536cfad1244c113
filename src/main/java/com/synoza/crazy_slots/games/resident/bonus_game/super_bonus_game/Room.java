/*
 * Shows what is behind one door of the super bonus scene: a back panel, two lamps, a prize panel,
 * a figure animation and a hearts animation, all hidden until an opening starts. StartNaziOpen or
 * StartRadioOpen shows the shared layers and plays an opening clip at 5 FPS. That clip's end
 * callback then starts a second clip, and when the second clip ends the afterDoorOpen callback
 * given to the constructor fires. Reset hides everything again so the same room can be reused for
 * the next round.
 */
package com.synoza.crazy_slots.games.resident.bonus_game.super_bonus_game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.resident.Res;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;

public class Room extends ItemsContainer {
    private StaticItem doorBack;
    private StaticItem panelLamp;
    private StaticItem doorLamp;
    private StaticItem prizePanel;
    private Animation human;
    private Animation hearts;
    /**
     * Fired once the second clip of either opening sequence has finished, so the owner knows the
     * reveal is done.
     */
    private ItemCallback afterDoorOpen;

    /**
     * Frame sets are loaded once here and swapped into the single human animation as each sequence
     * needs them.
     */
    private Sprite[] naziOpen;
    private Sprite[] radioOpen;
    private Sprite[] nazi;
    private Sprite[] radio;

    public Room(int number, ItemCallback afterDoorOpen) {
        this.afterDoorOpen = afterDoorOpen;

        ResourceManager resource = Cuc.Resources();

        naziOpen = resource.GetAnimation("games/resident", Res.SB_NAZI_OPEN_ANIM);
        radioOpen = resource.GetAnimation("games/resident", Res.SB_RADIO_OPEN_ANIM);

        nazi = resource.GetAnimation("games/resident", Res.SB_NAZI_ANIM);
        radio = resource.GetAnimation("games/resident", Res.SB_RADIO_ANIM);

        doorBack = new StaticItem(resource.GetSprite("games/resident", "sb-door-back"));
        panelLamp = new StaticItem(resource.GetSprite("games/resident", "sb-panel-lamp"));
        doorLamp = new StaticItem(resource.GetSprite("games/resident", "sb-door-lamp"));
        prizePanel = new StaticItem(resource.GetSprite("games/resident", "sb-prize-panel"));
        prizePanel.x = 2;
        prizePanel.y = 92;
        panelLamp.x = -25;
        panelLamp.y = 54;
        // Room index 0 places its door lamp one unit further right than any other room.
        if (number == 0)
            doorLamp.x = 16;
        else
            doorLamp.x = 15;
        doorLamp.y = 107;
        doorLamp.visible = false;
        panelLamp.visible = false;

        // Created with no frames, because the figure gets its clip only when a door opens.
        human = new Animation(null);

        hearts = new Animation(resource.GetAnimation("games/resident", Res.SB_HEARTS_ANIM));
        hearts.x = 16;
        hearts.y = 50;
        hearts.SetFPS(5);
        // The hearts clip hides itself when it reaches its end, so it shows for a single pass
        // after the radio reveal.
        hearts.SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long extra) {
                hearts.visible = false;
            }
        });

        AddItem(doorBack);
        AddItem(human);
        AddItem(hearts);
        AddItem(panelLamp);
        AddItem(doorLamp);
        AddItem(prizePanel);

        // Starts the room fully hidden, so nothing shows through before a door is picked.
        Reset();
    }

    public void Reset() {
        hearts.visible = false;
        human.visible = false;
        doorBack.visible = false;
        panelLamp.visible = false;
        doorLamp.visible = false;
        prizePanel.visible = false;
    }

    /**
     * Shows only the layers both outcomes share; the prize panel and hearts are left to the
     * winning sequence.
     */
    private void Open() {
        doorLamp.visible = true;
        panelLamp.visible = true;
        doorBack.visible = true;
        human.visible = true;
    }

    /**
     * Losing outcome. Opening frames play at 5 FPS, then nazi frames play at 10 FPS.
     */
    public void StartNaziOpen() {
        Open();

        human.x = 0;
        human.SetFPS(5);
        human.Play();
        human.SetAnimation(naziOpen);
        human.Reset();
        human.Play();
        // The end callback is replaced inside itself, so the opening clip chains to the nazi clip
        // and only that second clip's end reaches afterDoorOpen.
        human.SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long extra) {
                human.SetFPS(10);
                human.SetAnimation(nazi);
                human.Reset();
                human.Play();
                human.SetEndCallback(true, afterDoorOpen);
            }
        });
    }

    /**
     * Winning outcome: the prize panel is shown, the radio opening plays at 5 FPS, and then hearts
     * and the radio clip play together.
     */
    public void StartRadioOpen(final int prize) {
        Open();
        prizePanel.visible = true;

        human.x = 0;
        human.SetFPS(5);
        human.Play();
        human.SetAnimation(radioOpen);
        human.Reset();
        human.Play();
        human.SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long extra) {
                // Hearts restart from their first frame on each win, since an earlier run left
                // them at the end and hidden.
                hearts.Reset();
                hearts.Play();
                hearts.visible = true;

                // The radio clip is drawn at x 11; both opening sequences set x back to 0 before
                // their first clip, so this offset does not carry into the next round.
                human.x = 11;
                human.SetAnimation(radio);
                human.Reset();
                human.Play();
                human.SetEndCallback(true, afterDoorOpen);
            }
        });
    }
}
