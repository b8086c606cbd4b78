/*
 * Helpers over GameState, Buttons and TouchInput. Scene requests write GameState, scroll and touch
 * state are read from TouchInput, and frame-rate scaling uses Game.deltaTime.
 */
package com.game.JewelsLegend.util;

import com.game.JewelsLegend.Game;
import com.game.JewelsLegend.data.GameState;

import static com.rabbit.gbd.c_2.f;

/**
 * Frame, motion, scroll and scene helpers for the screens.
 */
public class SceneUtils {
    /** The level screen's scene id. Actions carry the id of the scene they lead to. */
    public static final int LEVEL_SCENE = 5;
    public static final int PLAY_SCENE = 6;

    private static int scrollDelta;

    public static void beginFrame() {
        Buttons.beginFrame();
    }

    /** A speed given per 1/30 s, for this frame's time; at least 1. */
    public static int speed(int perFrame) {
        // At 33 ms, speed(16) is round(16 × 0.033 × 30) = round(15.84) = 16. A frame of 0 s gives
        // 0, which is raised to 1.
        return Math.max(1, Math.round(perFrame * Game.deltaTime * 30));
    }

    /** The step from current toward target, at most speed long and never past the target. */
    public static int ease(int current, int target, int speed) {
        return Math.max(-speed, Math.min(speed, target - current));
    }

    public static void setState(int state) {
        GameState.sceneState = state;
    }

    public static void updateScroll() {
        // Copies TouchInput.upward, which flush recomputes, so it gives this frame's move only
        // after flush.
        scrollDelta = TouchInput.upward;
    }

    /** How far the list moves up this frame. */
    public static int scrollDelta() {
        return scrollDelta;
    }

    public static boolean isTouchIdle() {
        return !TouchInput.dragging;
    }

    /** Requests the scene that the action leads to. */
    public static void applyAction(int code) {
        GameState.actionCode = code;
        // Only records the request; nothing here calls SceneChanger.switchTo.
        GameState.requestedLevel = code;
    }

    public static void startLevel() {
        applyAction(PLAY_SCENE);
    }

    public static void openLevelSelect() {
        // Switches at once, with no fade, and enters the level screen again.
        Game.sceneChanger.switchTo(LEVEL_SCENE);
    }

    /**
     * Draws value's digits right-aligned in width places spacing apart from x, at least minDigits
     * of them.
     */
    public static void drawStrip(int value, int x, int y, int spacing, int width, int minDigits,
                                 int[] digitFrames, int layer) {
        // Value 7 with minDigits 2 and width 3 gives "07" and place 1, so the digits go at x +
        // spacing and x + 2 × spacing. value must not be negative, since each character indexes
        // digitFrames.
        String digits = String.format("%0" + minDigits + "d", value);
        int place = width - digits.length();
        for (char digit : digits.toCharArray()) {
            f.c(digitFrames[digit - '0'], x + place++ * spacing, y, layer);
        }
    }
}
