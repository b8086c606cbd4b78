/*
 * Hosts the game in one Android activity. onCreate builds the engine's container and renderer in
 * c_2, points LevelData at the saved preferences and attaches the ad banner. It then registers the
 * level screen and enters it. A runnable on the handler from c_2.a.d() runs each frame: it
 * measures deltaTime, calls c_2.f.clear(), updates sceneChanger.current and reposts itself 33 ms
 * later. Touches and keys go to that same current screen, and onDestroy removes the pending frame
 * so the loop ends with the activity.
 */
package com.game.JewelsLegend;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsLegend.ads.AdBanner;
import com.game.JewelsLegend.data.LevelData;
import com.game.JewelsLegend.screen.LevelScreen;
import com.game.JewelsLegend.util.MusicPlayer;
import com.game.JewelsLegend.util.SceneUtils;
import com.google.ads.AdListener;
import com.rabbit.gbd.c_2;
import com.rabbit.gbd.graphics.Renderer;

/**
 * The activity: sets up the engine and the ad banner, enters the level screen and runs frames.
 */
public class Game extends Activity {
    private static final int FRAME_MILLIS = 33;

    public static SceneChanger sceneChanger;
    public static final MusicPlayer gameMusic = new MusicPlayer("game");
    /** Seconds since the previous frame. */
    public static float deltaTime;

    public AdBanner adBanner;
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // deltaTime is the real gap between frame starts, which is 33 ms plus the previous
            // frame's own work; for example, 2 ms of update gives 0.035.
            long now = SystemClock.uptimeMillis();
            deltaTime = (now - lastFrame) / 1000f;
            lastFrame = now;
            c_2.f.clear();
            if (sceneChanger.current != null) {
                sceneChanger.current.update(deltaTime);
            }
            c_2.a.d().postDelayed(this, FRAME_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is built without a title bar, which GameTest
        // checks through getActionBar().
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
        c_2.a = new com.rabbit.gbd.a.a(this);
        c_2.f = new Renderer();
        setContentView(c_2.a.c());
        // Assigned before the first screen is entered, since every LevelData read goes through
        // this field.
        LevelData.preferences = getSharedPreferences("progress", MODE_PRIVATE);

        adBanner = new AdBanner(this, new AdListener() {
            @Override
            public void onReceiveAd() {
                adBanner.markReady();
            }
        });
        AdBanner.adsEnabled = true;

        sceneChanger = new SceneChanger();
        sceneChanger.register(SceneUtils.LEVEL_SCENE, new LevelScreen());
        sceneChanger.switchTo(SceneUtils.LEVEL_SCENE);
        lastFrame = SystemClock.uptimeMillis();
        c_2.a.d().postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adBanner.resume();
    }

    @Override
    protected void onPause() {
        adBanner.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        c_2.a.d().removeCallbacks(frame);
        adBanner.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return sceneChanger.current != null && sceneChanger.current.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        GameScreen screen = sceneChanger.current;
        // && binds tighter than ||, so a key the screen does not consume, or any key with no
        // current screen, falls to the Activity's default handling.
        return screen != null && screen.onKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        GameScreen screen = sceneChanger.current;
        return screen != null && screen.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }
}
