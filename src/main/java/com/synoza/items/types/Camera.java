package com.synoza.items.types;

/**
 * How the root maps the 360 x 240 base screen onto the display: STRETCHED fills it and may
 * distort, KEEP_ASPECT keeps the aspect ratio (used while a game runs).
 */
public enum Camera {
	STRETCHED, KEEP_ASPECT
}
