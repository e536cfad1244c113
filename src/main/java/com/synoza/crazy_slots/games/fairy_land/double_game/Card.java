/*
 * Card item that SetCard reveals with the sprite for its card index and Hide conceals; its width
 * stays fixed at 42 for layout.
 */
package com.synoza.crazy_slots.games.fairy_land.double_game;

import com.synoza.crazy_slots.Cuc;
import com.synoza.items.StaticItem;

public class Card extends StaticItem {

  public int  card = -1;

  public Card() {
    super(null);
  }

  public void SetCard(int card) {
    visible = true;
    this.card = card;
    
    SetSprite(Cuc.Resources().GetSprite("lobby", "card", card)); 
  }

  public void Hide() {
    visible = false;
  }

  @Override
  public float GetWidth() {
    return 42;
  }
}
