package com.synoza.items;

/**
 * A scene shown over the current screen by the root's screen stack.
 */
public class Window extends Scene {
}
