package com.synoza.items;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Notify calls every subscriber, in the order they subscribed.
 */
public class Publisher {
	public interface Notification {
		void Notify();
	}

	private final List<Notification> subscribers = new CopyOnWriteArrayList<Notification>();

	public void Subscribe(Notification notification) {
		subscribers.add(notification);
	}

	public void Notify() {
		for (Notification n : subscribers) n.Notify();
	}
}
