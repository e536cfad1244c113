/*
 * One closable bonus cover: a container holding the opening animation, a prize value and two
 * hidden overlays. Open records the prize and plays the animation. When the animation ends,
 * AfterOpen shows the prize with its frame if it is positive, or the exit image otherwise, and
 * then calls the owner's callback. Reset makes the cover closed again with a zero prize and every
 * overlay hidden.
 */
package com.synoza.crazy_slots.games.lucky_haunter.bonus_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.crazy_slots.games.PrizeValue;
import com.synoza.crazy_slots.games.lucky_haunter.Res;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class Cover extends ItemsContainer {

    /*Анимация открытия в бонусной игре*/
    private Animation anim;
    /*Обрамление призового поля*/
    private StaticItem totalBet;
    /**
     * Shown instead of the prize when the cover held nothing.
     */
    private StaticItem exit;
    /*Отображение выигранной суммы*/
    private PrizeValue prizeItem;
    /*Колбэк, срабатывающий после завершения анимации открытия*/
    private ItemCallback afterOpen;
    /*Флаг закрытости крышки*/
    private boolean closed = true;

    public Cover(ItemCallback afterOpen) {
        this.afterOpen = afterOpen;

        anim = new Animation(Cuc.Resources().GetAnimation("games/lucky_haunter", Res.COVER_ANIM));
        anim.SetEndCallback(true, new ItemCallback() {
            public void Event(long time) {
                AfterOpen();
            }
        });
        anim.SetFPS(7);

        prizeItem = new PrizeValue();

        totalBet = RH.NewStatic("games/lucky_haunter", "bonus-total-bet");
        exit = RH.NewStatic("games/lucky_haunter", "bonus-exit");

        AddItem(anim);
        AddItem(prizeItem);
        AddItem(totalBet);
        AddItem(exit);

        exit.x = 10;
        exit.y = 18;
        totalBet.x = 8;
        totalBet.y = 11;
        prizeItem.x = 21;
        prizeItem.y = 25;

        // Makes a new cover start closed with every overlay hidden.
        Reset();
    }

    /*Закрытие крышки и сброс выигрыша*/
    public void Reset() {
        prizeItem.SetValue(0);
        anim.Reset();
        closed = true;

        prizeItem.visible = false;
        totalBet.visible = false;
        exit.visible = false;
    }

    /*Запуск анимации открытия.*/
    public void Open(int prize) {
        // Cleared before the animation starts, so the scene's cursor logic already treats this
        // cover as open while it animates.
        closed = false;
        prizeItem.SetValue(prize);
        anim.Play();
    }

    /*Показ выигрыша или выхода после открытия*/
    private void AfterOpen() {
        // Decides from the stored value, so a prize of 0 shows the exit image.
        if (prizeItem.GetValue() > 0) {
            prizeItem.visible = true;
            totalBet.visible = true;
        } else {
            exit.visible = true;
        }

        // Notifies the owner only after the overlays are set, letting the scene continue or end
        // the round.
        afterOpen.Event(0);
    }

    public PrizeValue GetPrizeItem() {
        return prizeItem;
    }

    public boolean IsClosed() {
        return closed;
    }
}
