/*
 * Static helpers that fetch a sprite or a frame array from Cuc's ResourceManager by pack and name
 * and wrap it in a new item; Cuc.create() must have made the resources first.
 */
package com.synoza.crazy_slots;

import com.synoza.items.Animation;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.AnimationRes;
import com.synoza.resource.Packs;

/**
 * Shorthands that make items straight from the loaded resources.
 */
public class RH
{
  /** A sprite of the lobby pack. */
  public static StaticItem NewStatic(String name)
  {
    return NewStatic(Packs.LOBBY, name);
  }

  public static StaticItem NewStatic(String pack, String name)
  {
    return new StaticItem(Cuc.Resources().GetSprite(pack, name));
  }

  public static Animation NewAnim(String pack, AnimationRes res)
  {
    return new Animation(Cuc.Resources().GetAnimation(pack, res));
  }
}
