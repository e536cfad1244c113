/*
 * Holds an app's title, id, level and active flag, all set once by the constructor and read back
 * through accessors; there are no setters.
 */
package com.synoza.crazy_slots.data;

public class AppData
{
  /**
   * The true default never survives construction, since the only constructor assigns active.
   */
  private boolean active = true;
  private String title;
  private String id;
  private int level;

  public AppData(String title, String id, int level, boolean active)
  {
    this.title = title;
    this.id = id;
    this.level = level;
    this.active = active;
  }

  public boolean Active() { return active; }

  public String Id() { return id; }

  public String Title() { return title; }

  public int Level() { return level; }
}
