package com.synoza.resource.strings;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The program's texts, read from <language>.properties (UTF-8) beside this class on the classpath.
 * English is the one language there is.
 */
public class Strings {
	private static final String DEFAULT_LANGUAGE = "en";

	private static String language = DEFAULT_LANGUAGE;
	private static Properties texts;

	/**
	 * Returns the language Get will use: the asked one when its texts exist, else English.
	 */
	public static synchronized String CheckLanguageSupport(String lang) {
		language = Strings.class.getResource(lang + ".properties") != null ? lang : DEFAULT_LANGUAGE;
		texts = null;
		return language;
	}

	/**
	 * A key without a text throws, like a missing resource.
	 */
	public static synchronized String Get(String key) {
		if (texts == null) texts = Load(language);
		String text = texts.getProperty(key);
		if (text == null) throw new IllegalArgumentException("No text for " + key);
		return text;
	}

	private static Properties Load(String lang) {
		Properties p = new Properties();
		try (InputStream in = Strings.class.getResourceAsStream(lang + ".properties")) {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException("Cannot read the " + lang + " texts", e);
		}
		return p;
	}
}
