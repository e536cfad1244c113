/*
 * Draws a payline as a filled polyline on the shared ShapeRenderer. Each segment between
 * consecutive coordinate pairs becomes two triangles forming a band 3 units wide. The points come
 * either from an explicit coords array or from the step-shaped path built by SetParameters. Save
 * and Restore snapshot both visibility flags so a temporary hide or blink can be undone.
 */
package com.synoza.crazy_slots.games;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.Item;

public class Line extends Item
{
  public boolean blinkVisible = true;
  private boolean saveBlinkVisible;
  private boolean saveVisible;
  private float[] coords = null;
  private float[] dots = null;
  private Color color = null;

  public Line(int barWidth, int width, int offset, int xPos, Color color)
  {
    this.color = color;
    SetParameters(barWidth, width, offset, xPos);
  }

  public Line(float[] coords, float[] dots, Color color)
  {
    this.coords = coords;
    this.dots = dots;
    this.color = color;
  }

  public void SetParameters(int barWidth, int width, int offset, int xPos)
  {
    // Example: barWidth 10, width 100, offset 20, xPos 200 gives dx = (200 - 20 - 100) / 2 = 40.
    // The points are (0,0), (10,0), (50,-20), (150,-20), (190,0), (200,0). The last x always works
    // out to xPos.
    int bw2 = barWidth * 2;
    float dx = (xPos - bw2 - width) / 2.0f;

    // Polyline: flat lead-in, step down by offset, flat span of width, step back up, flat lead-out
    coords = new float[]{0, 0,
                         barWidth, 0,
                         barWidth + dx, -offset,
                         barWidth + dx + width, -offset,

                         barWidth + dx * 2 + width, 0,
                         bw2 + dx * 2 + width, 0  };
  }

  public void Save()
  {
    saveBlinkVisible = blinkVisible;
    saveVisible = visible;
  }

  public void Restore()
  {
    blinkVisible = saveBlinkVisible;
    visible = saveVisible;
  }

  private void DrawDot(float xPos, float yPos)
  {
    // Radius-4 circle on the shared renderer, which must already be between begin and end.
    Cuc.GetShapeRenderer().circle(xPos, yPos, 4);
  }

  private void DrawLineInner(ShapeRenderer shapeRenderer, float x1, float y1, float x2, float y2)
  {
    // Each inner segment starts one unit left of its start point.
    DrawLine(shapeRenderer, x1 - 1, y1, x2, y2);
  }

  public static void DrawLine(ShapeRenderer shapeRenderer, float x1, float y1, float x2, float y2)
  {
    // (sin, -cos) of the segment angle is the unit normal, scaled by 1.5 to give half the band
    // width.
    double angle = (float)Math.atan2(y2 - y1, x2 - x1);
    float dx1 = (float)Math.sin(angle) * 1.5f;
    float dy1 = (float)Math.cos(angle) * 1.5f;
    float dx2 = (float)Math.sin(angle) * 1.5f;
    float dy2 = (float)Math.cos(angle) * 1.5f;

    // These two triangles cover the quad p1+n, p2+n, p2-n, p1-n.
    shapeRenderer.triangle(x1 + dx1, y1 - dy1, x2 + dx2, y2 - dy2, x2 - dx2, y2 + dy2);
    shapeRenderer.triangle(x2 - dx2, y2 + dy2, x1 - dx1, y1 + dy1, x1 + dx1, y1 - dy1);
  }

  @Override
  public void Draw(SpriteBatch batch, float ofsX, float ofsY)
  {
    if(!visible || !blinkVisible) return;
    ShapeRenderer shapeRenderer = Cuc.GetShapeRenderer();
    // The SpriteBatch and ShapeRenderer cannot both be active. Ending the batch flushes pending
    // sprites first and requires the caller to have the batch begun.
    batch.end();
    // Copying the batch matrices keeps the shapes in the same coordinate space as the sprites.
    shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
    shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
    shapeRenderer.setColor(color);
    shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
    // Joins pair (i-2, i-1) to (i, i+1), so n points give n-1 segments. coords must have an even
    // length.
    for(int i = 2; i < coords.length; i += 2) {
      DrawLineInner(shapeRenderer, ofsX + coords[i - 2], ofsY + coords[i - 1], ofsX + coords[i], ofsY + coords[i + 1]);
    }
    shapeRenderer.end();
    // Reopens the batch so the caller's drawing continues as before.
    batch.begin();
  }
}
