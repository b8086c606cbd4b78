/*
 * Static, so values outlast the activity and carry from one test to the next unless reset.
 */
package com.game.JewelsLegend.data;

/**
 * State shared by the screens and the scene changer. Levels here are scene ids.
 */
public class GameState {
    /** Game mode; in mode 2 the level slots use their alternative frames. */
    public static int mode;
    public static int currentLevel;
    public static int requestedLevel;
    /** 1 after a fade-in, 2 while a fade-out runs. */
    public static int fadeState;
    /** Set once a fade-out has finished, so the requested scene may be switched to. */
    public static boolean transitionEnabled;
    /**
     * The tests see 32 while the level panel slides in, 33 at rest, and 34 once a slot or back is
     * chosen.
     */
    public static int sceneState;
    /** The last action applied, which is the id of the scene it leads to. */
    public static int actionCode;
    public static int selectedSlot;
}
