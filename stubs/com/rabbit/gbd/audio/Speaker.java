// Stand-in for the sound device: it plays nothing and keeps what it was handed.
package com.rabbit.gbd.audio;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Speaker {
    /** Every sound started, in order. */
    public static final List<String> played = new ArrayList<>();
    /** The sounds started and not stopped. */
    public static final Set<String> playing = new HashSet<>();

    public static void play(String sound) {
        played.add(sound);
        playing.add(sound);
    }

    public static void stop(String sound) {
        playing.remove(sound);
    }
}
