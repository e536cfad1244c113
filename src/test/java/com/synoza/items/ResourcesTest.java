/*
 * Tests ResourceManager's asset lookup and checks that text items leave a shared BitmapFont
 * unchanged. Real PNG files and a real font are used, with libGDX natives loaded but GL and
 * Graphics mocked. Natives saves the Gdx globals that the class and its tests replace, and PutBack
 * restores them after the class so other test classes see the originals. Each test sets Gdx.files
 * itself.
 */
package com.synoza.items;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.synoza.items.resources.AnimationRes;
import com.synoza.items.resources.ResourceManager;

public class ResourcesTest {
	@Rule
	public TemporaryFolder assets = new TemporaryFolder();

	private static Files files;
	private static Graphics graphics;
	private static GL20 gl, gl20;

	@BeforeClass
	public static void Natives() {
		files = Gdx.files;
		graphics = Gdx.graphics;
		gl = Gdx.gl;
		gl20 = Gdx.gl20;
		// The natives must be loaded before any Pixmap or texture is made, since Pixmap uses
		// native code.
		GdxNativesLoader.load();
		Gdx.gl = Gdx.gl20 = mock(GL20.class);
		Gdx.graphics = mock(Graphics.class);
	}

	@AfterClass
	public static void PutBack() {
		Gdx.files = files;
		Gdx.graphics = graphics;
		Gdx.gl = gl;
		Gdx.gl20 = gl20;
	}

	/**
	 * Writes a blank PNG, width pixels by 4, under the temporary asset root; the width is what
	 * lookups are checked by.
	 */
	private void Png(String path, int width) {
		File f = new File(assets.getRoot(), path);
		f.getParentFile().mkdirs();
		Pixmap p = new Pixmap(width, 4, Pixmap.Format.RGBA8888);
		PixmapIO.writePNG(new FileHandle(f), p);
		p.dispose();
	}

	@Test
	public void spritesFollowTheAssetLayoutAndAMissingNameThrows() {
		Gdx.files = mock(Files.class);
		// Internal paths resolve inside this test's temporary folder, so each test sees only the
		// files it wrote.
		when(Gdx.files.internal(anyString()))
				.thenAnswer(c -> new FileHandle(new File(assets.getRoot(), c.<String>getArgument(0))));
		// The widths 5 to 8 identify which file a lookup loaded: the plain name, index 0, index 1
		// and the English language folder.
		Png("lobby/card.png", 5);
		Png("lobby/card_0.png", 6);
		Png("lobby/card_1.png", 7);
		Png("lang/en/button-buy.png", 8);
		ResourceManager rm = new ResourceManager();

		Sprite a = rm.GetSprite("lobby", "card"), b = rm.GetSprite("lobby", "card");
		// Each call gives a new Sprite, but both share one texture.
		assertNotSame(a, b);
		assertSame(a.getTexture(), b.getTexture());
		assertEquals(5, a.getWidth(), 0);
		assertEquals(6, rm.GetSprite("lobby", "card", 0).getWidth(), 0);
		assertEquals(8, rm.GetLangSprite("button-buy").getWidth(), 0);
		// Frame indices {1,0,1} load card_1, card_0, card_1, giving widths 7, 6, 7. The repeated
		// index still yields separate sprites, and each call returns a new array.
		Sprite[] frames = rm.GetAnimation("lobby", new AnimationRes("card", new int[] { 1, 0, 1 }));
		assertEquals(7, frames[0].getWidth(), 0);
		assertEquals(6, frames[1].getWidth(), 0);
		assertNotSame(frames[0], frames[2]);
		assertNotSame(frames, rm.GetAnimation("lobby", new AnimationRes("card", new int[] { 1, 0, 1 })));
		// Stopping a sound that was never played must not throw, while playing an unknown one
		// must.
		rm.StopSound("never-played");

		// Index 2 has no file, so like the other unknown names it must throw GdxRuntimeException.
		for (Runnable missing : new Runnable[] { () -> rm.GetSprite("lobby", "card", 2),
				() -> rm.GetSprite("lobby", "nothing"), () -> rm.PlaySound("nothing") }) {
			try {
				missing.run();
				fail();
			} catch (GdxRuntimeException expected) {
			}
		}
	}

	@Test
	public void textColourScaleAndLineHeightDoNotLeakIntoTheSharedFont() {
		// HeadlessFiles lets the no-argument BitmapFont load libGDX's built-in font from the
		// classpath.
		Gdx.files = new HeadlessFiles();
		BitmapFont font = new BitmapFont();
		float scale = font.getData().scaleX, cap = font.getCapHeight(), line = font.getLineHeight();
		TextItem text = new TextItem(font, 2);
		text.SetValue("one\ntwo");
		text.SetColor(Color.RED);
		text.SetFontHeight(30);
		CenteredText centered = new CenteredText(font, 0.5f);
		centered.SetText("three");
		// A hundred draws make any change to scale, cap height, line height or colour that is not
		// undone show up in the font.
		for (int i = 0; i < 100; i++) {
			text.Draw(mock(SpriteBatch.class), 0, 0);
			centered.Draw(mock(SpriteBatch.class), 0, 0);
		}
		assertEquals(scale, font.getData().scaleX, 0);
		assertEquals(cap, font.getCapHeight(), 0);
		assertEquals(line, font.getLineHeight(), 0);
		assertEquals(Color.WHITE, font.getColor());
	}
}
