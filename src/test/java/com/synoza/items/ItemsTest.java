/*
 * Unit tests for the item widgets, run against a mocked SpriteBatch so nothing is rendered. Each
 * test builds items from mocked textures and drives them with Draw, Update and ProcessDown. It
 * then checks what was drawn and which callbacks fired. Drawn reads back the batch's draw calls
 * and clears them, so each check sees only the draws made since the last one. JUnit makes a new
 * instance per test, so log starts empty each time and holds callback names in firing order.
 */
package com.synoza.items;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.items.types.ItemCallback;

public class ItemsTest {
	private final SpriteBatch batch = mock(SpriteBatch.class);
	private final List<String> log = new ArrayList<String>();

	/**
	 * The Sprite takes its size from the mocked texture's getWidth and getHeight, so a sprite's
	 * width also serves as its label in Drawn.
	 */
	static Sprite Spr(int w, int h) {
		Texture t = mock(Texture.class);
		when(t.getWidth()).thenReturn(w);
		when(t.getHeight()).thenReturn(h);
		return new Sprite(t);
	}

	static StaticItem At(Sprite s, float x, float y) {
		StaticItem i = new StaticItem(s);
		i.x = x;
		i.y = y;
		return i;
	}

	/**
	 * The callback ignores the value passed to Event and only appends name to log.
	 */
	ItemCallback Log(final String name) {
		return new ItemCallback() {
			public void Event(long v) {
				log.add(name);
			}
		};
	}

	/** Textures drawn, in order, with the x,y each was drawn at. */
	List<String> Drawn() {
		// Every draw(Texture, float[], int, int) since the last clear is captured; each entry is
		// labelled with the texture width and the first vertex's x and y, which are the first two
		// floats of the vertex array.
		ArgumentCaptor<Texture> t = ArgumentCaptor.forClass(Texture.class);
		ArgumentCaptor<float[]> v = ArgumentCaptor.forClass(float[].class);
		// With atLeast(0) this verify also passes when nothing was drawn, which gives an empty
		// list.
		verify(batch, atLeast(0)).draw(t.capture(), v.capture(), anyInt(), anyInt());
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < t.getAllValues().size(); i++)
			out.add(t.getAllValues().get(i).getWidth() + "@" + v.getAllValues().get(i)[0] + "," + v.getAllValues().get(i)[1]);
		// Clearing lets the next call return only later draws, so calling Drawn just to discard
		// earlier draws is a valid step.
		clearInvocations(batch);
		return out;
	}

	@Test
	public void containersDrawInListOrderAndHiddenItemsAreUpdatedButNotDrawnNorPressed() {
		ItemsContainer root = new ItemsContainer(), nested = new ItemsContainer(), hidden = new ItemsContainer();
		StaticItem b = At(Spr(2, 2), 5, 5);
		nested.x = 100;
		nested.y = 50;
		nested.AddItem(b);
		nested.AddItem(new ClickableItem(Spr(20, 20), Log("nested")));
		hidden.visible = false;
		hidden.AddItem(At(Spr(3, 3), 0, 0));
		hidden.AddItem(new ClickableItem(Spr(30, 30), Log("hidden")));
		PauseItem pause = new PauseItem();
		pause.Pause(500, Log("pause"));
		hidden.AddItem(pause);
		root.AddItem(At(Spr(1, 1), 1, 2));
		root.AddItem(nested);
		root.AddItem(hidden);
		root.items.add(At(Spr(4, 4), 0, 0)); // added directly, as callers do

		root.Draw(batch, 10, 20);
		// Root is drawn at 10,20, so the 1x1 item at 1,2 lands at 11,22. Nested adds 100,50,
		// putting b (5,5) at 115,75 and the button (0,0) at 110,70. Hidden draws nothing, and the
		// item added straight to items sits at 10,20.
		assertEquals(List.of("1@11.0,22.0", "2@115.0,75.0", "20@110.0,70.0", "4@10.0,20.0"), Drawn());
		assertEquals(115, b.GetAbsoluteX(), 0);
		assertEquals(75, b.GetAbsoluteY(), 0);

		// Update still reaches hidden's PauseItem: 0.5 s is the 500 ms it waits, so "pause" fires
		// although its container is not visible.
		root.Update(0.5f);
		assertEquals(List.of("pause"), log);
		assertFalse(root.ProcessDown(15, 25)); // only the hidden button covers it
		// Presses use the coordinates from the last Draw; nested's 20x20 button spans 110..130 by
		// 70..90, so 111,71 hits it.
		assertTrue(root.ProcessDown(111, 71));
		assertEquals(List.of("pause", "nested"), log);

		// the first child in list order that takes the press ends it
		ItemsContainer two = new ItemsContainer();
		two.AddItem(new ClickableItem(Spr(10, 10), Log("first")));
		two.AddItem(new ClickableItem(Spr(10, 10), Log("second")));
		// Buttons learn their bounds when drawn, so the pair is drawn before the press.
		two.Draw(batch, 0, 0);
		two.ProcessDown(5, 5);
		assertEquals(List.of("pause", "nested", "first"), log);
	}

	@Test
	public void buttonsFireOnPressesInsideTheirDrawnBoundsWhileShownAndEnabled() {
		ClickableItem button = new ClickableItem(Spr(20, 10), Log("tap"));
		button.Draw(batch, 0, 0);
		// The 20x10 button at 0,0 covers x 0..20 and y 0..10, so 19,9 hits and 21,5 misses.
		assertTrue(button.ProcessDown(19, 9));
		assertFalse(button.ProcessDown(21, 5));
		// Scaling by 0.5 about origin 0,0 halves the drawn size to 10x5, so after the redraw 15,5
		// is outside.
		button.GetItem().GetSprite().setOrigin(0, 0);
		button.GetItem().GetSprite().setScale(0.5f);
		button.Draw(batch, 0, 0);
		assertFalse(button.ProcessDown(15, 5));
		button.visible = false;
		assertFalse(button.ProcessDown(5, 5));
		assertEquals(List.of("tap"), log);

		// The 20-wide sprite shows while enabled and the 7-wide StaticItem while disabled, which
		// the widths in Drawn tell apart.
		DisabledClickableItem d = new DisabledClickableItem(Spr(20, 10), new StaticItem(Spr(7, 10)), Log("enabled"));
		d.Disable();
		Drawn();
		d.Draw(batch, 0, 0);
		assertEquals(List.of("7@0.0,0.0"), Drawn());
		assertFalse(d.ProcessDown(5, 5));
		d.Enable();
		d.Draw(batch, 0, 0);
		assertEquals(List.of("20@0.0,0.0"), Drawn());
		assertTrue(d.ProcessDown(5, 5));
		assertEquals(List.of("tap", "enabled"), log);
	}

	@Test
	public void animationPlayedOnceCallsItsPersistingEndCallbackAndMayChainFromIt() {
		final Animation a = new Animation(new Sprite[] { Spr(1, 1), Spr(2, 1), Spr(3, 1) });
		// At 4 fps each frame lasts 0.25 s: 0.5 s moves from frame 0 to 2, and one more 0.25 s
		// reaches the end.
		a.SetFPS(4);
		a.SetEndCallback(true, Log("end"));
		a.Update(1);
		assertEquals(0, a.currentFrame); // not playing before Play
		a.Play();
		a.Update(0.5f);
		assertEquals(2, a.currentFrame);
		a.Update(0.25f);
		assertEquals(List.of("end"), log);
		a.Update(1);
		assertEquals(2, a.currentFrame); // stays on the last frame
		// The width is that of the current frame, the 3-wide last one.
		assertEquals(3, a.GetWidth(), 0);

		a.Reset();
		a.Play();
		// From frame 0, 0.75 s is three frame steps, just enough to reach the end again.
		a.Update(0.75f);
		assertEquals(List.of("end", "end"), log); // the callback stays installed

		a.SetEndCallback(true, new ItemCallback() {
			public void Event(long v) {
				log.add("chain");
				a.SetEndCallback(true, Log("next"));
				a.Play(); // after the end, Play starts again from frame 0
			}
		});
		a.Play();
		a.Update(0.75f);
		// 0.75 s ends the run, and the chain callback restarts it, so the animation is back at
		// frame 0. The next 0.75 s ends the run again and fires the newly installed "next".
		assertEquals(0, a.currentFrame);
		a.Update(0.75f);
		assertEquals(List.of("end", "end", "chain", "next"), log);

		a.SetEndCallback(false, null);
		a.Reset();
		a.Play();
		a.Update(0.75f);
		// With false and no callback the animation wraps: 0.75 s from frame 0 passes 1 and 2 and
		// lands on 0, then 0.25 s more gives frame 1.
		assertEquals(0, a.currentFrame); // looped
		a.Update(0.25f);
		assertEquals(1, a.currentFrame);
		a.Stop();
		a.Update(1);
		assertEquals(1, a.currentFrame);
		// An animation with no frames reports width 0.
		assertEquals(0, new Animation(null).GetWidth(), 0);
	}

	@Test
	public void pauseTakesMillisecondsAndCanBeReArmedOrStoppedFromItsCallback() {
		final PauseItem p = new PauseItem();
		final int[] count = { 0 };
		p.Pause(1500, new ItemCallback() {
			public void Event(long v) {
				if (++count[0] < 3) p.Pause(1000, this);
				else p.Stop();
			}
		});
		// One second is 1000 of the 1500 ms, so nothing fires yet.
		p.Update(1);
		assertEquals(0, count[0]);
		// The clock reaches 4 s, firing at 1.5 s, then after each 1000 ms re-arm at 2.5 s and 3.5
		// s. The third call stops the pause, so the 5 s update adds nothing.
		for (int i = 0; i < 6; i++) p.Update(0.5f);
		assertEquals(3, count[0]);
		p.Update(5);
		assertEquals(3, count[0]);

		// The second Pause replaces the first: after 1 s the 1000 ms pause would have fired but
		// nothing is logged, and only "last" fires at 2 s.
		p.Pause(1000, Log("replaced"));
		p.Pause(2000, Log("last"));
		p.Update(1);
		assertTrue(log.isEmpty());
		p.Update(1);
		assertEquals(List.of("last"), log);
	}

	@Test
	public void pagerShowsOnlyTheCurrentPageAndClampsAtItsEnds() {
		Pager pager = new Pager();
		for (int i = 0; i < 3; i++) {
			ItemsContainer page = new ItemsContainer();
			page.AddItem(new ClickableItem(Spr(10 + i, 10), Log("page" + i)));
			pager.AddPage(page);
		}
		pager.GoToPage(0);
		// Three NextPage calls from page 0 stop at page 2 (width 12), and five PrevPage calls stop
		// at page 0 (width 10).
		pager.NextPage();
		pager.NextPage();
		pager.NextPage();
		pager.Draw(batch, 0, 0);
		assertEquals(List.of("12@0.0,0.0"), Drawn());
		pager.ProcessDown(5, 5);
		for (int i = 0; i < 5; i++) pager.PrevPage();
		pager.Draw(batch, 0, 0);
		assertEquals(List.of("10@0.0,0.0"), Drawn());
		pager.ProcessDown(5, 5);
		assertEquals(List.of("page2", "page0"), log);
	}

	@Test
	public void blinkingItemAlternatesEveryHalfSecondAndOnlyTheShownFrameTakesThePress() {
		BlinkingItem blink = new BlinkingItem(new ClickableItem(Spr(10, 10), Log("a")),
				new ClickableItem(Spr(10, 10), Log("b")));
		blink.StartBlink();
		blink.Draw(batch, 0, 0);
		// After StartBlink the first item, "a", is the one shown and takes the press.
		assertTrue(blink.ProcessDown(5, 5));
		blink.visible = false;
		// Half a second swaps to "b" even while hidden, so the press after showing it again logs
		// "b".
		blink.Update(0.5f); // keeps blinking while hidden
		assertFalse(blink.ProcessDown(5, 5));
		blink.visible = true;
		blink.Draw(batch, 0, 0);
		blink.ProcessDown(5, 5);
		assertEquals(List.of("a", "b"), log);
	}

	@Test
	public void publisherNotifiesEverySubscriberEachTime() {
		Publisher p = new Publisher();
		for (final String s : new String[] { "x", "y" })
			p.Subscribe(new Publisher.Notification() {
				public void Notify() {
					log.add(s);
				}
			});
		// Subscribers are notified in the order they subscribed, every time Notify is called.
		p.Notify();
		p.Notify();
		assertEquals(List.of("x", "y", "x", "y"), log);
	}
}
