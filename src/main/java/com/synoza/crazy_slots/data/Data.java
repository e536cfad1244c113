/*
 * Bundles one Money and one Exp instance, both created together with the holder.
 */
package com.synoza.crazy_slots.data;

public class Data
{
  public Money money = new Money();
  public Exp exp = new Exp();
}
