/*
 * Maps scene ids to screens and keeps one current at a time, entering it on each switch.
 */
package com.game.JewelsLegend;

import com.game.JewelsLegend.data.GameState;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the screens by scene id and the current one.
 */
public class SceneChanger {
    private final Map<Integer, GameScreen> screens = new HashMap<>();
    /** The current scene's screen, or null where the program holds none for it. */
    public GameScreen current;

    public void register(int sceneId, GameScreen screen) {
        screens.put(sceneId, screen);
    }

    public void switchTo(int sceneId) {
        GameState.currentLevel = GameState.requestedLevel = sceneId;
        GameState.transitionEnabled = false;
        // An unregistered id leaves current null, so frames then update nothing and touches return
        // false.
        current = screens.get(sceneId);
        if (current != null) {
            current.onEnter();
        }
    }
}
