package com.synoza.items;

public class Scene extends ItemsContainer {
	/** True accepts the back action (leave); false refuses it. */
	public boolean Back() {
		return true;
	}

	/** Called after the sprite pass; nothing to draw by default. */
	public void DrawPrimitives() {
	}
}
