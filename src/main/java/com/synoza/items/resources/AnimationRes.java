package com.synoza.items.resources;

/**
 * A sprite name with the frame numbers to play, in order. Plain data: it loads nothing.
 */
public class AnimationRes {
	public final String name;
	public final int[] frames;

	public AnimationRes(String name, int[] frames) {
		this.name = name;
		this.frames = frames;
	}
}
