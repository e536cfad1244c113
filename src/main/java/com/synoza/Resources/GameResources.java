/*
 * The constructor passes the ratio of screen size to design size for each axis, so 1920/960 gives
 * 2. Load pulls in the pack, the font and all three Sounds groups.
 */
package com.synoza.Resources;

import com.synoza.Items.ResourceManager;

public class GameResources extends ResourceManager {
    public GameResources(float width, float height, float resWidth, float resHeight) {
        super(width / resWidth, height / resHeight);  // Pass screen scale factor to the resource manager
    }

    @Override
    public void Load() {
        LoadPack("all-960");
        LoadFont("arial-black");
        LoadSounds(Sounds.doubleGame);
        LoadSounds(Sounds.slotgame);
        LoadSounds(Sounds.bonusGames);
    }
}
