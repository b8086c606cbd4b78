/*
 * Input methods return true when the screen consumed the event; for keys, false lets Game fall
 * back to Activity handling.
 */
package com.game.JewelsLegend;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * A screen that the scene changer enters, sends frames to and hands input on to.
 */
public interface GameScreen {
    void onEnter();

    void update(float deltaTime);

    boolean onKeyEvent(int keyCode, KeyEvent event);

    boolean onTouchEvent(MotionEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);
}
