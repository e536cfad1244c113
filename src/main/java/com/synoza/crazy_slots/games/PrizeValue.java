/*
 * Shows an integer prize as centered text in the "f-normal" font. Once started, it lowers the
 * container's y by 30 units per second and stops at -30, one second after starting from zero.
 * Reset halts the motion and puts y back at 0.
 */
package com.synoza.crazy_slots.games;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ItemsContainer;

public class PrizeValue extends ItemsContainer
{
  private int value;
  private boolean animate = false;
  private CenteredText text = new CenteredText(Cuc.Resources().GetFont("f-normal"));

  public PrizeValue()
  {
    this(Color.WHITE);
  }

  public PrizeValue(Color color)
  {
    text.SetColor(color);
    AddItem(text);
  }

  public void SetValue(int value)
  {
    this.value = value;
    text.SetText("" + value);
  }

  public void SetColor(Color color)
  {
    text.SetColor(color);
  }

  public int GetValue()
  {
    return value;
  }

  public void Start()
  {
    animate = true;
  }

  public void Reset()
  {
    animate = false;
    y = 0;
  }

  @Override
  public void Update(float delta)
  {
    if(animate) {
      y -= delta * 30;
      // Clamps any overshoot from a large delta and ends the animation.
      if(y <= -30) {
        y = -30; animate = false;
      }
    }
  }
}
