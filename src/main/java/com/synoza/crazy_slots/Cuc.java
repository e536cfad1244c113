/*
 * Sets up the program-wide services in create(), in an order the lobby depends on, then drives
 * each frame: update every screen, clear, point both renderers at the camera, draw sprites inside
 * one batch begin/end, then draw primitives. The static fields hold these services for the static
 * getters, so every getter returns null until create() has run. One input adapter converts window
 * pixels to world units with ToX/ToY from the current camera, so ChangeCamera and resize keep
 * touches and drawing in step.
 */
package com.synoza.crazy_slots;

import java.util.Locale;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.synoza.crazy_slots.data.Data;
import com.synoza.crazy_slots.lobby.Lobby;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.Camera;
import com.synoza.resource.Prefs;
import com.synoza.resource.strings.Strings;

/**
 * The program's root. The platform's start creates it with its market and dialogs; create() loads
 * the resources and shows the lobby. Everything is drawn in a 360x240 space, y up.
 */
public class Cuc implements ApplicationListener
{
  /**
   * World size in camera units; in the aspect-keeping mode ChangeCamera widens one side beyond
   * these.
   */
  private static final float WIDTH = 360;
  private static final float HEIGHT = 240;
  /** Credits of a first run (the slot scenes' CREDITS_DEFAULT_VALUE). */
  private static final long CREDITS_DEFAULT_VALUE = 100;

  private static Market market;
  private static Dialogs dialogs;
  private static ResourceManager resources;
  private static Data data;
  private static PrefsStore prefs;
  private static Screens screens;
  private static Lobby lobby;
  private static DailyBonus dailyBonus;
  private static ShapeRenderer shapeRenderer;
  private static OrthographicCamera camera;
  /**
   * Remembered so resize can rebuild the viewport in whatever mode is current.
   */
  private static Camera cameraMode = Camera.STRETCHED;
  /**
   * Last known window size in pixels, held at 1 or more so the aspect ratio and ToX/ToY never
   * divide by zero.
   */
  private static int width = 1, height = 1;

  private SpriteBatch batch;

  /**
   * Touches are mapped from the window to the 360x240 space and go to the top window or screen;
   * Back (Escape on a desktop) steps back one screen.
   */
  private final InputAdapter input = new InputAdapter()
  {
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
      // Only the first finger counts; other pointers return false and are ignored.
      if(pointer != 0) return false;
      screens.GetTop().ProcessDown(ToX(screenX), ToY(screenY));
      return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
      if(pointer != 0) return false;
      screens.GetTop().ProcessMove(ToX(screenX), ToY(screenY));
      return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
      if(pointer != 0) return false;
      // Release carries no position; the top item has to remember what the down press hit.
      screens.GetTop().ProcessUp();
      return true;
    }

    @Override
    public boolean keyDown(int keycode)
    {
      // Any other key returns false and is left to the platform.
      if(keycode != Keys.BACK && keycode != Keys.ESCAPE) return false;
      screens.Back();
      return true;
    }
  };

  /**
   * The fields are static, so the last Cuc built supplies market and dialogs to all code.
   */
  public Cuc(Market market, Dialogs dialogs)
  {
    Cuc.market = market;
    Cuc.dialogs = dialogs;
  }

  @Override
  public void create()
  {
    // Prefs and resources come first because Lobby's constructor loads sprites and asks
    // DailyBonus, which reads prefs, to set up its panel.
    prefs = new PrefsStore();
    resources = new ResourceManager();
    resources.SetLanguage(Strings.CheckLanguageSupport(Locale.getDefault().getLanguage()));
    data = new Data();
    dailyBonus = new DailyBonus();
    screens = new Screens();
    shapeRenderer = new ShapeRenderer();
    batch = new SpriteBatch();
    camera = new OrthographicCamera();
    // The window size is read here so ChangeCamera has a real size before any resize call.
    width = Math.max(1, Gdx.graphics.getWidth());
    height = Math.max(1, Gdx.graphics.getHeight());
    ChangeCamera(Camera.STRETCHED);

    // Lobby must come after dailyBonus and screens, since its constructor calls
    // DailyBonus().SetPanel.
    lobby = new Lobby();
    screens.AddScene(lobby);
    // After the lobby exists: its panels fill themselves only on a change.
    data.money.Set(prefs.GetLong(Prefs.MONEY_VALUE, CREDITS_DEFAULT_VALUE));
    data.exp.Set(prefs.GetLong(Prefs.EXP_VALUE, 0));

    Gdx.input.setInputProcessor(input);
    // Catching Back keeps the platform from acting on it, so keyDown can step back through the
    // screens instead.
    Gdx.input.setCatchKey(Keys.BACK, true);
  }

  @Override
  public void render()
  {
    // Screens are updated before drawing, so each frame shows the state after this frame's time
    // step.
    screens.Update(Gdx.graphics.getDeltaTime());

    Gdx.gl.glClearColor(0, 0, 0, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.update();
    batch.setProjectionMatrix(camera.combined);
    shapeRenderer.setProjectionMatrix(camera.combined);
    batch.begin();
    screens.Draw(batch);
    batch.end();
    // Primitives are drawn after batch.end(), so sprite and shape drawing are never active at
    // once.
    screens.DrawPrimitives();
  }

  @Override
  public void resize(int width, int height)
  {
    Cuc.width = Math.max(1, width);
    Cuc.height = Math.max(1, height);
    // The mode is kept; only the viewport is recomputed for the new window size.
    ChangeCamera(cameraMode);
  }

  @Override
  public void pause()
  {
  }

  @Override
  public void resume()
  {
  }

  @Override
  public void dispose()
  {
    batch.dispose();
    shapeRenderer.dispose();
  }

  /**
   * STRETCHED stretches the 360x240 space over the window (the lobby). The games' camera keeps the
   * aspect and centres the space; the rest of the window shows what lies beside it (the panels'
   * mirrored side art).
   */
  public static void ChangeCamera(Camera mode)
  {
    cameraMode = mode;
    float w = WIDTH, h = HEIGHT;
    if(mode != Camera.STRETCHED)
    {
      // Example: 1920x1080 gives aspect 1.78, above 1.5, so w = 240 * 1.78 ≈ 427 and h stays 240;
      // 1024x768 gives 1.33, so h = 360 / 1.33 = 270 and w stays 360.
      float aspect = (float) width / height;
      if(aspect > WIDTH / HEIGHT) w = HEIGHT * aspect;
      else h = WIDTH / aspect;
    }
    camera.viewportWidth = w;
    camera.viewportHeight = h;
    // The camera always centres on the world's middle, so any extra width or height splits evenly
    // on both sides.
    camera.position.set(WIDTH / 2, HEIGHT / 2, 0);
    camera.update();
  }

  private static float ToX(int screenX)
  {
    // Example: STRETCHED, window 720 wide, screenX 360 gives 180 - 180 + 360 * 360 / 720 = 180,
    // the world's centre.
    return camera.position.x - camera.viewportWidth / 2 + screenX * camera.viewportWidth / width;
  }

  private static float ToY(int screenY)
  {
    // Screen y grows downward and world y upward, so the row is flipped; screenY 0 maps to the top
    // edge of the view.
    return camera.position.y - camera.viewportHeight / 2 + (height - screenY) * camera.viewportHeight / height;
  }

  public static ResourceManager Resources() { return resources; }

  public static Data GetData() { return data; }

  public static PrefsStore Prefs() { return prefs; }

  public static Screens GetScreens() { return screens; }

  public static Lobby GetLobby() { return lobby; }

  public static Market Market() { return market; }

  public static Dialogs Dialogs() { return dialogs; }

  public static DailyBonus DailyBonus() { return dailyBonus; }

  public static ShapeRenderer GetShapeRenderer() { return shapeRenderer; }
}
