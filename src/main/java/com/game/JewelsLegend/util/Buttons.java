/*
 * Each frame, beginFrame clears the recorded areas, draw() renders every button and records the
 * enabled ones, and poll() checks TouchInput's taps against them. poll must follow the frame's
 * draws, since it sees only areas recorded since beginFrame.
 */
package com.game.JewelsLegend.util;

import java.util.ArrayList;
import java.util.List;

import static com.rabbit.gbd.c_2.f;

/**
 * Buttons drawn this frame, and the one pressed. A button can be pressed where it was drawn
 * enabled; a tap that goes down and up on it presses it.
 */
public class Buttons {
    /**
     * A button at (160, 165) takes x 90 to 230 and y 125 to 205.
     */
    private static final int HALF_WIDTH = 70, HALF_HEIGHT = 40;

    /** The pressed button's id, or -1; the screen clears it once handled. */
    public static int pressedId = -1;

    /** This frame's enabled buttons, each as id, x, y, layer. */
    private static final List<int[]> areas = new ArrayList<>();

    static void beginFrame() {
        areas.clear();
    }

    public static void draw(int id, int frame, int pressedFrame, int x, int y, int layer,
                            boolean enabled) {
        // Shows the pressed look only while a finger rests on the button and has not dragged.
        boolean held = enabled && TouchInput.down && !TouchInput.dragging
                && hits(x, y, TouchInput.x, TouchInput.y);
        f.c(held ? pressedFrame : frame, x, y, layer);
        if (enabled) {
            areas.add(new int[] {id, x, y, layer});
        }
    }

    public static void drawPanel(int id, int frame, int pressedFrame, int x, int y, int layer,
                                 boolean enabled) {
        draw(id, frame, pressedFrame, x, y, layer, enabled);
    }

    /** Presses the topmost button under each of this frame's taps. */
    public static void poll() {
        for (int[] tap : TouchInput.taps) {
            int topLayer = Integer.MIN_VALUE;
            for (int[] area : areas) {
                // Both tap points must hit, and >= lets a later-drawn button on the same layer
                // win.
                if (area[3] >= topLayer && hits(area[1], area[2], tap[0], tap[1])
                        && hits(area[1], area[2], tap[2], tap[3])) {
                    topLayer = area[3];
                    // A tap that hits nothing leaves pressedId unchanged.
                    pressedId = area[0];
                }
            }
        }
    }

    public static void pressButton(int id) {
        pressedId = id;
    }

    private static boolean hits(int x, int y, int touchX, int touchY) {
        return Math.abs(touchX - x) <= HALF_WIDTH && Math.abs(touchY - y) <= HALF_HEIGHT;
    }
}
