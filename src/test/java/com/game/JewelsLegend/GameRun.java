/*
 * Each GameRun saves progress, starts a Game under Robolectric and drives the paused main looper.
 * frames() advances the clock so the game's posted frame runs, and the touch and key helpers go
 * through the activity's dispatch methods. The static draw helpers read the renderer's list of the
 * last frame's draws.
 */
package com.game.JewelsLegend;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.rabbit.gbd.c_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts Game under Robolectric and drives it as a player would. */
public class GameRun {
    public final ActivityController<Game> controller = Robolectric.buildActivity(Game.class);
    public final Game game;

    /** Saves only this progress, as the full game would, then starts. Pairs of key and Integer or Boolean. */
    public GameRun(Object... saved) {
        save(saved);
        // setup() creates, starts and resumes the activity, so onCreate reads the progress just
        // saved.
        game = controller.setup().get();
    }

    public static void save(Object... saved) {
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("progress", Context.MODE_PRIVATE).edit().clear();
        for (int i = 0; i < saved.length; i += 2) {
            if (saved[i + 1] instanceof Boolean) {
                editor.putBoolean((String) saved[i], (Boolean) saved[i + 1]);
            } else {
                editor.putInt((String) saved[i], (Integer) saved[i + 1]);
            }
        }
        editor.commit();
    }

    /** Ends this game and starts another. */
    public GameRun next(Object... saved) {
        // Destroying runs Game.onDestroy, which removes the pending frame so the old loop stops.
        controller.pause().stop().destroy();
        return new GameRun(saved);
    }

    public GameRun frames(int count) {
        // Frames are posted 33 ms apart, so advancing the clock by 33 × count ms runs count
        // frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33L * count));
        return this;
    }

    /** The last frame's draws of the given frame id, each as frame, x, y, layer. */
    public static List<int[]> drawn(int frame) {
        List<int[]> found = new ArrayList<>();
        for (int[] draw : c_2.f.draws) {
            if (draw[0] == frame) {
                found.add(draw);
            }
        }
        return found;
    }

    public static int[] first(int frame) {
        List<int[]> found = drawn(frame);
        return found.isEmpty() ? null : found.get(0);
    }

    public static boolean drewAt(int frame, int x, int y) {
        for (int[] draw : drawn(frame)) {
            if (draw[1] == x && draw[2] == y) {
                return true;
            }
        }
        return false;
    }

    public GameRun touch(int action, int x, int y) {
        // Activity.dispatchTouchEvent passes the event to Game.onTouchEvent when no view consumes
        // it.
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        return this;
    }

    /** A drag from one height to another, ending the touch, then one frame. */
    public GameRun drag(int fromY, int toY) {
        return touch(MotionEvent.ACTION_DOWN, 160, fromY).touch(MotionEvent.ACTION_MOVE, 160, toY)
                .touch(MotionEvent.ACTION_UP, 160, toY).frames(1);
    }

    public boolean backKey() {
        // Only a key down is sent; the result is what dispatch returned.
        return game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** A tap, then one frame. */
    public GameRun tap(int x, int y) {
        return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y).frames(1);
    }
}
