package com.synoza.items.resources;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Loads lazily from Gdx.files.internal (assets/): sprites from "pack/name.png" or
 * "pack/name_index.png", language sprites from "lang/language/name.png", fonts from "name.fnt",
 * sounds and music from "sounds/name.wav". Textures, fonts and sounds are loaded once; every
 * GetSprite gives a new Sprite. A missing file throws.
 */
public class ResourceManager {
	private final Map<String, Texture> textures = new HashMap<String, Texture>();
	private final Map<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();
	private final Map<String, Sound> sounds = new HashMap<String, Sound>();
	private String language = "en";
	private Music music;
	private String musicName;

	/** The language GetLangSprite uses; "en" until set. */
	public void SetLanguage(String language) {
		this.language = language;
	}

	private static FileHandle File(String path) {
		FileHandle file = Gdx.files.internal(path);
		if (!file.exists()) throw new GdxRuntimeException("Missing resource: " + path);
		return file;
	}

	private Sprite Load(String path) {
		Texture texture = textures.get(path);
		if (texture == null) {
			texture = new Texture(File(path));
			textures.put(path, texture);
		}
		return new Sprite(texture);
	}

	public Sprite GetSprite(String pack, String name) {
		return Load(pack + "/" + name + ".png");
	}

	public Sprite GetSprite(String pack, String name, int index) {
		return Load(pack + "/" + name + "_" + index + ".png");
	}

	public Sprite GetLangSprite(String name) {
		return Load("lang/" + language + "/" + name + ".png");
	}

	/** A new array: entry i is the sprite of frame number res.frames[i]. */
	public Sprite[] GetAnimation(String pack, AnimationRes res) {
		Sprite[] sprites = new Sprite[res.frames.length];
		for (int i = 0; i < sprites.length; i++) sprites[i] = GetSprite(pack, res.name, res.frames[i]);
		return sprites;
	}

	public BitmapFont GetFont(String name) {
		BitmapFont font = fonts.get(name);
		if (font == null) {
			font = new BitmapFont(File(name + ".fnt"));
			fonts.put(name, font);
		}
		return font;
	}

	public void PlaySound(String name) {
		Sound sound = sounds.get(name);
		if (sound == null) {
			sound = Gdx.audio.newSound(File("sounds/" + name + ".wav"));
			sounds.put(name, sound);
		}
		sound.play();
	}

	/** Stops every playing instance of the sound; nothing happens if it isn't playing. */
	public void StopSound(String name) {
		Sound sound = sounds.get(name);
		if (sound != null) sound.stop();
	}

	/** Plays the music once, in place of any music playing. */
	public void PlayMusic(String name) {
		FileHandle file = File("sounds/" + name + ".wav");
		StopMusic(musicName);
		music = Gdx.audio.newMusic(file);
		musicName = name;
		music.play();
	}

	/** Stops the music if it is the one playing. */
	public void StopMusic(String name) {
		if (music == null || !name.equals(musicName)) return;
		music.stop();
		music.dispose();
		music = null;
		musicName = null;
	}
}
