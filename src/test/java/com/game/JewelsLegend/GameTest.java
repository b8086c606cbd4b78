/*
 * Checks the level screen's start: the frame ids it draws, the missing title bar, and its sound
 * and music.
 */
package com.game.JewelsLegend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.rabbit.gbd.audio.Speaker;
import com.rabbit.gbd.c_2;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: mvn test -Dtest=GameTest prints what the level screen draws. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void startShowsTheLevelScreen() {
        GameRun run = new GameRun().frames(5);
        StringBuilder frames = new StringBuilder("Drawn:");
        for (int[] draw : c_2.f.draws) {
            frames.append(' ').append(draw[0]);
        }
        System.out.println(frames);
        assertNull(run.game.getActionBar());
        // Each frame id must appear among the fifth frame's draws.
        for (int frame : new int[] {253, 254, 274, 279, 280, 281, 257}) {
            assertNotNull("frame " + frame, GameRun.first(frame));
        }
    }

    @Test
    public void levelScreenPlaysItsSoundAndStopsTheGameMusic() {
        // played is static, so it is cleared to count only this run's sounds.
        Speaker.played.clear();
        Speaker.play("game");  // as the play scene leaves it
        new GameRun().frames(10);
        assertEquals(1, Collections.frequency(Speaker.played, "level"));
        // MusicPlayer only queues a stop; Speaker drops the track once MusicPlayer.update runs.
        assertFalse(Speaker.playing.contains("game"));
    }
}
