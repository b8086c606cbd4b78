/*
 * One set serves all players, and stops reach Speaker only when the static update() runs.
 */
package com.game.JewelsLegend.util;

import com.rabbit.gbd.audio.Speaker;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A music track. A stop asked for during a frame reaches the device in update().
 */
public class MusicPlayer {
    /**
     * A set, so a track stopped twice before update is stopped once.
     */
    private static final Set<String> stopping = new LinkedHashSet<>();

    private final String track;

    public MusicPlayer(String track) {
        this.track = track;
    }

    public void stop() {
        stopping.add(track);
    }

    public static void update() {
        for (String track : stopping) {
            Speaker.stop(track);
        }
        stopping.clear();
    }
}
