/*
 * play() queues the one screen sound, and update() passes the queue to Speaker in order and with
 * repeats, then empties it.
 */
package com.game.JewelsLegend.sound;

import com.rabbit.gbd.audio.Speaker;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the screen's sound. A sound asked for during a frame reaches the device in update().
 */
public class SoundPlayer {
    static final String SCREEN_SOUND = "level";

    private static final List<String> queued = new ArrayList<>();

    public static void play() {
        queued.add(SCREEN_SOUND);
    }

    public static void update() {
        for (String sound : queued) {
            Speaker.play(sound);
        }
        queued.clear();
    }
}
