package com.synoza.items.types;

/**
 * A callback for buttons, pauses and animation ends. The framework passes 0 as the value.
 */
public interface ItemCallback {
	void Event(long value);
}
