/*
 * Turns an app id into a new game instance through a chain of string comparisons, tagging each
 * named game with the id it was created from.
 */
package com.synoza.crazy_slots.games;

import com.synoza.crazy_slots.games.crazy_monkey.CrazyMonkey;
import com.synoza.crazy_slots.games.crazy_monkey.test.CrazyMonkey_Test1;
import com.synoza.crazy_slots.games.crazy_monkey.test.CrazyMonkey_Test2;
import com.synoza.crazy_slots.games.fairy_land.FairyLand;
import com.synoza.crazy_slots.games.fruit_cocktail.FruitCocktail;
import com.synoza.crazy_slots.games.garage.Garage;
import com.synoza.crazy_slots.games.keks.Keks;
import com.synoza.crazy_slots.games.lucky_haunter.LuckyHaunter;
import com.synoza.crazy_slots.games.resident.Resident;

public class GamesFactory
{
  public static final Game Create(String appId)
  {
    // appId must be non-null, because equals is called on it. The two test ids below are not
    // passed through SetAppId here.
    if(appId.equals("crazy_monkey")) return new CrazyMonkey().SetAppId(appId);
    else if(appId.equals("resident")) return new Resident().SetAppId(appId);
    else if(appId.equals("fairy_land")) return new FairyLand().SetAppId(appId);
    else if(appId.equals("lucky_haunter")) return new LuckyHaunter().SetAppId(appId);
    else if(appId.equals("keks")) return new Keks().SetAppId(appId);
    else if(appId.equals("fruit_cocktail")) return new FruitCocktail().SetAppId(appId);
    else if(appId.equals("garage")) return new Garage().SetAppId(appId);
    else if(appId.equals("test1")) return new CrazyMonkey_Test1();
    else if(appId.equals("test2")) return new CrazyMonkey_Test2();
    // Returned for any id not matched above, so callers must handle null.
    return null;
  }
}
