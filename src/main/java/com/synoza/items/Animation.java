/*
 * Keeps a frame index and a time bank: Update spends delta in steps of 1/fps, moving the index,
 * wrapping it, or ending at the last frame. Draw shows the current frame clamped into range, and
 * GetWidth and GetHeight follow that frame, so the size can change from frame to frame. Nothing
 * moves until Play is called.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.synoza.items.types.ItemCallback;

/**
 * Plays frames[0..] at fps frames per second once Play is called. Looping wraps to frame 0; with
 * SetEndCallback(true, cb) it stops on the last frame and calls cb, which stays installed for
 * later plays. Play after such an end starts again from frame 0.
 */
public class Animation extends Item {
	protected Sprite[] frames;
	protected int currentFrame;
	/**
	 * At 10 fps, one step every 0.1 s.
	 */
	private float fps = 10;
	private float time;
	private boolean playing, ended, stopAtEnd;
	private ItemCallback endCallback;

	public Animation(Sprite[] frames) {
		this.frames = frames;
	}

	/**
	 * The index and time are kept; Frame clamps them, so a shorter array still draws its last
	 * frame.
	 */
	public void SetAnimation(Sprite[] frames) {
		this.frames = frames;
	}

	public void SetFPS(float fps) {
		this.fps = fps;
	}

	public void SetEndCallback(boolean stopAtEnd, ItemCallback callback) {
		this.stopAtEnd = stopAtEnd;
		this.endCallback = callback;
	}

	public void Play() {
		// Only an end at stopAtEnd restarts from frame 0; after Stop, Play resumes where the
		// animation was.
		if (ended) Reset();
		playing = true;
	}

	public void Stop() {
		playing = false;
	}

	public void Reset() {
		currentFrame = 0;
		time = 0;
		ended = false;
	}

	public void GoToFrame(int frame) {
		// The value is not clamped here; Frame clamps it when drawing, but Update steps on from
		// the stored value.
		currentFrame = frame;
		time = 0;
	}

	public void SetRandomFrame() {
		// MathUtils.random(n) is inclusive, so any index from 0 to length - 1 can come up.
		if (frames != null && frames.length > 0) GoToFrame(MathUtils.random(frames.length - 1));
	}

	@Override
	public void Update(float delta) {
		// The fps check also keeps the division below away from zero.
		if (!playing || frames == null || frames.length == 0 || fps <= 0) return;
		time += delta;
		// Example: fps 10 and delta 0.25 give two steps with 0.05 s kept; a long frame can skip
		// several frames at once.
		while (time >= 1 / fps) {
			time -= 1 / fps;
			if (currentFrame + 1 < frames.length) {
				currentFrame++;
			} else if (!stopAtEnd) {
				currentFrame = 0;
			} else {
				// state first: the callback may set up a new play, which must stand
				currentFrame = frames.length - 1;
				playing = false;
				ended = true;
				time = 0;
				if (endCallback != null) endCallback.Event(0);
				// Returning right after the callback means no step runs on state the callback has
				// just set up.
				return;
			}
		}
	}

	private Sprite Frame() {
		if (frames == null || frames.length == 0) return null;
		return frames[Math.max(0, Math.min(currentFrame, frames.length - 1))];
	}

	@Override
	public void Draw(SpriteBatch batch, float x, float y) {
		super.Draw(batch, x, y);
		Sprite s = Frame();
		if (!visible || s == null) return;
		s.setPosition(x, y);
		s.draw(batch);
	}

	@Override
	public float GetWidth() {
		Sprite s = Frame();
		return s == null ? 0 : s.getWidth();
	}

	@Override
	public float GetHeight() {
		Sprite s = Frame();
		return s == null ? 0 : s.getHeight();
	}
}
