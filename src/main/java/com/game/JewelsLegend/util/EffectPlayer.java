/*
 * Called once a frame; any fadeState other than 2 resets the count.
 */
package com.game.JewelsLegend.util;

import com.game.JewelsLegend.Game;
import com.game.JewelsLegend.data.GameState;

/**
 * Times the screen fade-out and allows the scene switch once it has run.
 */
public class EffectPlayer {
    private static final float FADE_SECONDS = 0.3f;

    private static float fadeTime;

    public static void update() {
        if (GameState.fadeState != 2) {
            fadeTime = 0;
            return;
        }
        fadeTime += Game.deltaTime;
        // At 33 ms frames, nine frames give 0.297 s and the tenth gives 0.33 s, which sets the
        // flag.
        if (fadeTime >= FADE_SECONDS) {
            GameState.transitionEnabled = true;
        }
    }
}
