/*
 * Replaces only AndroidGraphics.checkGL20 with a method that always answers true. Setting
 * isInAndroidSdk to false lets Robolectric shadow a class outside the Android SDK by its name.
 */
package com.synoza.keks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's OpenGL ES 2.0, which Robolectric lacks: libGDX's start-up check asks
 * the EGL driver for a GL ES 2.0 configuration. Nothing else of libGDX changes; no GL surface is
 * ever made, so Cuc.create() and drawing do not run.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowGlCheck {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
