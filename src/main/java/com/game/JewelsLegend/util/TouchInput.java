/*
 * press, drag and release only record events. flush, once a frame, replays them in order to update
 * down, dragging, x, y, upward and taps, then clears them, so these fields hold the last flushed
 * frame's results.
 */
package com.game.JewelsLegend.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches recorded as they come and handed to the frame by flush(). A finger that moves more than
 * DRAG_SLOP from where it went down drags; one that goes up before that taps.
 */
public class TouchInput {
    private static final int DOWN = 0, MOVE = 1, UP = 2;
    private static final int DRAG_SLOP = 10;

    private static final List<int[]> recorded = new ArrayList<>();

    public static boolean down;
    public static boolean dragging;
    public static int x, y;
    /** How far the dragging finger moved up this frame. */
    public static int upward;
    /** This frame's taps, each as down x, down y, up x, up y. */
    public static final List<int[]> taps = new ArrayList<>();

    private static int downX, downY;

    public static void press(int x, int y) {
        recorded.add(new int[] {DOWN, x, y});
    }

    public static void drag(int x, int y) {
        recorded.add(new int[] {MOVE, x, y});
    }

    public static void release(int x, int y) {
        recorded.add(new int[] {UP, x, y});
    }

    public static void flush() {
        upward = 0;
        taps.clear();
        for (int[] event : recorded) {
            // Taken before y is overwritten, so upward counts the move from the previous event.
            int lastY = y;
            x = event[1];
            y = event[2];
            if (event[0] == DOWN) {
                down = true;
                dragging = false;
                downX = x;
                downY = y;
                continue;
            }
            // A move or up with no finger down still updates x and y, but nothing else.
            if (!down) {
                continue;
            }
            // Slop is per axis: a move of 5 and 5 from the down point stays a tap, while 0 and 35
            // drags.
            if (!dragging && (Math.abs(x - downX) > DRAG_SLOP || Math.abs(y - downY) > DRAG_SLOP)) {
                dragging = true;
            }
            if (dragging) {
                // Positive when the finger goes up: moving from 300 to 250 adds 50.
                upward += lastY - y;
            }
            if (event[0] == UP) {
                if (!dragging) {
                    taps.add(new int[] {downX, downY, x, y});
                }
                down = dragging = false;
            }
        }
        recorded.clear();
    }

    public static void reset() {
        recorded.clear();
        taps.clear();
        down = dragging = false;
        upward = 0;
    }
}
