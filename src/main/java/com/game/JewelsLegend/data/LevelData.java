/*
 * Each getter builds its key from the slot and level numbers, for example "slot2Unlocked98" for
 * slot 2's level 98.
 */
package com.game.JewelsLegend.data;

import android.content.SharedPreferences;

/**
 * Each slot's saved progress, read from the game's preferences. With nothing saved a slot is at
 * state 0 on level 1, with no unlock flag.
 */
public class LevelData {
    /**
     * Must be set, as Game.onCreate does, before any getter runs.
     */
    public static SharedPreferences preferences;

    public static int slotState(int slot) {
        return preferences.getInt("slot" + slot + "State", 0);
    }

    public static int levelIndex(int slot) {
        return preferences.getInt("slot" + slot + "Level", 1);
    }

    public static boolean isUnlocked(int slot, int level) {
        return preferences.getBoolean("slot" + slot + "Unlocked" + level, false);
    }
}
