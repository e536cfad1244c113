package com.synoza.crazy_slots;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.synoza.crazy_slots.lobby.GameIconsList;
import com.synoza.items.Item;
import com.synoza.items.types.ItemCallback;
import com.synoza.stubs.BillingStandIn;

/**
 * Boots the real Cuc headless and drives it frame by frame from the test thread (no loop thread):
 * Gdx.files reads assets from the classpath, GL is a Mockito mock, audio a mock, the window 720x480.
 * <ul>
 * <li>{@code h = new AppHarness("credits=50", "exp-value=300")}: a fresh preference store (a temp
 * file) holding those longs, then Cuc.create(). {@code h.restart()}: a new Cuc on the same store.</li>
 * <li>{@code h.step(seconds)}: frames of 1/30 s (Cuc.render: Update, then Draw), then the runnables
 * posted to the game thread.</li>
 * <li>{@code h.tap(item)}: touch down and up at the centre of where the item was last drawn, through
 * Cuc's input processor (a 0 s frame first, so positions are fresh); {@code h.touch(x, y)} at a point
 * of the 360x240 space; {@code h.tap(owner, "field")}: the item in that private field;
 * {@code h.back()}: the Back key; {@code h.top()}: the top window or screen.</li>
 * <li>{@code h.until(done, seconds)}: steps of 0.1 s until done, failing "timed out" after seconds.</li>
 * <li>{@code game = h.openGame(icon)}: the lobby's icon-th game opened as a player does (the next
 * arrow once per row before its own, then its icon); returns the top screen.</li>
 * <li>{@code h.credits()}, {@code h.credits(n)}, {@code h.exp(n)}, {@code h.pref(key)}.</li>
 * <li>Fakes: {@code questions} (yes/no texts) and {@code answer(yes)} runs the last one's callback;
 * {@code shares} (text + " | " + picture); {@code productLists}, {@code appPages} (call counts);
 * {@code pick(productId)}: a pick from the products list (BillingStandIn: unpaid unless the test
 * called BillingStandIn.SetPaysForTest(true); close() sets it back).</li>
 * <li>{@code AppHarness.get(obj, "field")}, {@code AppHarness.set(obj, "field", value)}: a private
 * field, searched up the class tree.</li>
 * <li>{@code h.close()} in @After.</li>
 * </ul>
 */
public class AppHarness implements Market, Dialogs
{
  public final List<String> questions = new ArrayList<String>();
  public final List<String> shares = new ArrayList<String>();
  public int productLists, appPages;
  public Cuc cuc;

  private final List<ItemCallback[]> answers = new ArrayList<ItemCallback[]>();
  private final List<Runnable> posted = new ArrayList<Runnable>();
  private final Map<String, Preferences> stores = new HashMap<String, Preferences>();
  private final File dir;
  private InputProcessor input;
  private float delta;

  public AppHarness(String... prefs) throws Exception
  {
    GdxNativesLoader.load();
    dir = Files.createTempDirectory("cuc-prefs").toFile();
    Gdx.files = new HeadlessFiles();
    Gdx.audio = new MockAudio();
    Gdx.gl = Gdx.gl20 = mock(GL20.class, inv -> {
      String n = inv.getMethod().getName();
      Class<?> r = inv.getMethod().getReturnType();
      if(r == int.class && (n.startsWith("glCreate") || n.startsWith("glGen"))) return 1;
      if(n.equals("glGetShaderiv") || n.equals("glGetProgramiv"))
      {
        int p = inv.getArgument(1);
        ((IntBuffer) inv.getArgument(2)).put(0, p == GL20.GL_COMPILE_STATUS || p == GL20.GL_LINK_STATUS ? 1 : 0);
        return null;
      }
      return RETURNS_DEFAULTS.answer(inv);
    });
    Gdx.gl30 = null;
    Graphics g = mock(Graphics.class);
    when(g.getWidth()).thenReturn(720);
    when(g.getHeight()).thenReturn(480);
    when(g.getDeltaTime()).thenAnswer(i -> delta);
    Gdx.graphics = g;
    Input in = mock(Input.class);
    doAnswer(i -> input = i.getArgument(0)).when(in).setInputProcessor(any());
    Gdx.input = in;
    Application app = mock(Application.class);
    when(app.getType()).thenReturn(Application.ApplicationType.HeadlessDesktop);
    when(app.getPreferences(anyString())).thenAnswer(i -> stores.computeIfAbsent(i.getArgument(0),
        name -> new HeadlessPreferences(Gdx.files.absolute(new File(dir, name).getPath()))));
    doAnswer(i -> posted.add(i.getArgument(0))).when(app).postRunnable(any());
    Gdx.app = app;
    for(String kv : prefs)
    {
      String[] p = kv.split("=");
      Gdx.app.getPreferences(PrefsStore.NAME).putLong(p[0], Long.parseLong(p[1])).flush();
    }
    restart();
  }

  public void restart()
  {
    if(cuc != null) cuc.dispose();
    cuc = new Cuc(this, this);
    cuc.create();
    cuc.resize(720, 480);
  }

  public void step(float seconds)
  {
    for(float t = 0; t < seconds - 1e-4f; t += 1 / 30f) frame(Math.min(1 / 30f, seconds - t));
  }

  private void frame(float d)
  {
    delta = d;
    cuc.render();
    List<Runnable> now = new ArrayList<Runnable>(posted);
    posted.clear();
    for(Runnable r : now) r.run();
  }

  public void tap(Item item)
  {
    frame(0);
    touch(item.GetAbsoluteX() + item.GetWidth() / 2, item.GetAbsoluteY() + item.GetHeight() / 2);
  }

  public void tap(Object owner, String field)
  {
    tap((Item) get(owner, field));
  }

  public void touch(float x, float y)
  {
    int sx = Math.round(x * 2), sy = Math.round(480 - y * 2);
    input.touchDown(sx, sy, 0, 0);
    input.touchUp(sx, sy, 0, 0);
  }

  public void back()
  {
    input.keyDown(Input.Keys.BACK);
  }

  public Item top()
  {
    return Cuc.GetScreens().GetTop();
  }

  public void until(BooleanSupplier done, float seconds)
  {
    for(float t = 0; !done.getAsBoolean(); t += 0.1f)
    {
      assertTrue("timed out", t < seconds);
      step(0.1f);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T openGame(int icon)
  {
    for(int i = 0; i < icon / GameIconsList.ICONS_IN_ROW; i++)
    {
      tap(Cuc.GetLobby(), "nextArrow");
      step(1);
    }
    tap(((GameIconsList) get(Cuc.GetLobby(), "icons")).GetIcon(icon).GetIcon());
    return (T) top();
  }

  public long credits() { return Cuc.GetData().money.Get(); }
  public void credits(long n) { Cuc.GetData().money.Set(n); }
  public void exp(long n) { Cuc.GetData().exp.Set(n); }
  public long pref(String key) { return Cuc.Prefs().GetLong(key, -1); }

  public void answer(boolean yes)
  {
    ItemCallback c = answers.get(answers.size() - 1)[yes ? 0 : 1];
    if(c != null) c.Event(0);
  }

  public void pick(String productId) { Buying.Buy(productId); }

  @SuppressWarnings("unchecked")
  public static <T> T get(Object o, String field)
  {
    try { return (T) field(o, field).get(o); }
    catch(IllegalAccessException e) { throw new RuntimeException(e); }
  }

  public static void set(Object o, String field, Object value)
  {
    try { field(o, field).set(o, value); }
    catch(IllegalAccessException e) { throw new RuntimeException(e); }
  }

  private static Field field(Object o, String field)
  {
    for(Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        return f;
      }
      catch(NoSuchFieldException e) { }
    }
    throw new IllegalArgumentException("No field " + field + " in " + o.getClass());
  }

  public void close()
  {
    cuc.dispose();
    BillingStandIn.SetPaysForTest(false);
    for(File f : dir.listFiles()) f.delete();
    dir.delete();
  }

  @Override public void ShowProductsList() { productLists++; }
  @Override public void GoToAppPage() { appPages++; }
  @Override public void ShowYesNoDialog(String text, ItemCallback yes, ItemCallback no)
  {
    questions.add(text);
    answers.add(new ItemCallback[] { yes, no });
  }
  @Override public void ShowShareList(String text, String picture) { shares.add(text + " | " + picture); }
}
