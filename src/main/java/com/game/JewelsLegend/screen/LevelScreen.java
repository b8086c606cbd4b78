package com.game.JewelsLegend.screen;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsLegend.Game;
import com.game.JewelsLegend.GameScreen;
import com.game.JewelsLegend.data.GameState;
import com.game.JewelsLegend.data.LevelData;
import com.game.JewelsLegend.sound.SoundPlayer;
import com.game.JewelsLegend.util.Buttons;
import com.game.JewelsLegend.util.EffectPlayer;
import com.game.JewelsLegend.util.MusicPlayer;
import com.game.JewelsLegend.util.SceneUtils;
import com.game.JewelsLegend.util.TouchInput;
import com.rabbit.gbd.graphics.a.c;

import static com.rabbit.gbd.c_2.f;

/**
 * Level-selection screen with three progress slots, two extra buttons on a scrollable list and a
 * back button. Scene states 32, 33 and 34 mean slide-in, idle and slide-out.
 */
public class LevelScreen implements GameScreen {

    // =========================================================================
    // Panel position
    // =========================================================================
    private final int PANEL_X_HIDDEN = -350;  // X of the slots when off-screen
    private final int PANEL_Y_HIDDEN =  520;  // Y of the back button when hidden
    private final int PANEL_Y_SHOWN  =  465;  // Y of the back button when shown
    private final int PANEL_X_SHOWN  =  160;  // X of the slots when fully visible
    private final int PANEL_X_LIMIT  =  150;

    private boolean slot1Unlocked;
    private boolean slot2Unlocked;

    // =========================================================================
    // Per-slot button state
    // =========================================================================
    private int slot1State;
    private int slot2State;
    private int slot3State;

    private boolean slot1Locked;
    private boolean slot2Locked;
    private boolean slot3Locked;

    // =========================================================================
    // Animation speeds
    // =========================================================================
    private final int PANEL_Y_SPEED = 8;
    private final int PANEL_X_SPEED = 16;

    // =========================================================================
    // Scrolling
    // =========================================================================
    private final int SCROLL_MAX   = 0;
    /**
     * scrollOffset is kept within [SCROLL_MIN, 0], so the list moves up by at most 400 px.
     */
    private final int SCROLL_MIN   = -400;   // scroll limit
    private final int MAX_SPEED    = 5;
    private final int BAR_LENGTH   = 261;    // travel of the scroll indicator

    // =========================================================================
    // Button metadata
    // =========================================================================
    private final int BUTTON_COUNT = 3;
    private final int ROW_COUNT     = 3;

    // =========================================================================
    // Sprite frame indices
    // =========================================================================
    private final int[] DIGIT_FRAMES   = { 259, 260, 261, 262, 263, 264, 265, 266, 267, 268 }; // frames used to draw numbers
    private final int[] LOCKED_FRAMES  = { 276, 277, 278 };  // slot frame when mode is 2
    private final int[] ACTIVE_FRAMES  = { 279, 280, 281 };  // slot frame in other modes
    private final int[] DONE_FRAMES    = { 271, 272, 273 };

    /**
     * Set to 3 by the back button and 6 by a slot pick. It is read only once the slide-out reaches
     * PANEL_X_HIDDEN.
     */
    private int pendingAction;  // action applied once the slide-out ends

    private int panelX;         // slot X — starts at -350, slides in to 160 and out to -350
    private int panelY;         // back button Y
    private int scrollOffset;   // list scroll offset
    /**
     * Recomputed every frame by drawButtons. Its final value reflects only whether the back button
     * has reached PANEL_Y_SHOWN, and that is what the back key checks.
     */
    private boolean backReady;  // whether the buttons accept input

    // =========================================================================
    // Button drawing
    // =========================================================================

    // Draw one selection button at (x, y) with the correct visual state.
    //
    //   id  = the button's interaction id
    //   x,y = screen position
    //   layer = render layer
    private void drawButton(int id, int x, int y, int layer) {
        // Ids other than 2, 3, 401 and 403 use slot 1's data. Ids 401 and 403 draw two fixed
        // frames and skip the progress display.
        int slotIndex = 0;
        int state     = slot1State;
        boolean locked = slot1Locked;
        // Only ids 2 and 3 set a real frame. Id 1 never reaches the locked branch because
        // slot1Locked comes from isLocked(1), which is always false.
        int altFrame  = -1;

        if (id == 2)      { slotIndex = 1; state = slot2State; locked = slot2Locked; altFrame = 286; }
        else if (id == 3) { slotIndex = 2; state = slot3State; locked = slot3Locked; altFrame = 287; }
        else if (id == 401) {
            f.c(288, x - 60,  y - 10, layer);
            f.c(289, x + 45,  y -  5, layer);
            return;
        } else if (id == 403) {
            f.c(290, x - 60,  y - 10, layer);
            f.c(291, x + 45,  y -  5, layer);
            return;
        }

        // Background slot graphic
        if (GameState.mode == 2) {
            f.c(LOCKED_FRAMES[slotIndex], x - 63, y - 10, layer);
        } else {
            f.c(ACTIVE_FRAMES[slotIndex], x - 63, y - 10, layer);
        }

        f.c(DONE_FRAMES[slotIndex], x + 85, y - 30, layer);
        f.c(270,           x + 34, y - 30, layer);

        if (locked) {
            // Slot is locked
            f.c(282,        x - 63, y - 10, layer);
            f.c(285, x + 40,  y +  5, layer);
            f.c(altFrame,    x + 38,  y + 25, layer);
            f.c(283,       x + 95,  y + 25, layer);
        } else {
            // Show partial progress
            int barX = x + 5;

            SceneUtils.drawStrip(state, barX, y + 15, 12, 3, 1, DIGIT_FRAMES, layer);

            f.c(269, barX + 34, y + 15, layer);

            // For levelIndex 4 this draws (4 - 1) * 3 = 9 beside the slot's state value.
            SceneUtils.drawStrip((LevelData.levelIndex(id) - 1) * 3, barX + 45, y + 15,
                12, 3, 1, DIGIT_FRAMES, layer);

            f.c(284,  barX + 90, y + 15, layer);
        }
    }

    // =========================================================================
    // Lock checks
    // =========================================================================

    // Determine if a slot is locked based on sequential progress.
    // Slot N is unlocked once the previous slot's state reaches 160 or its unlock flag is set.
    private boolean isLocked(int slot) {
        // Reads the values captured in onEnter, so progress is not re-read until the screen is
        // entered again.
        switch (slot) {
            case 1:
                return false;                                           // slot 1 is always open
            case 2:
                return !slot1Unlocked && slot1State < 160;
            case 3:
                return !slot2Unlocked && slot2State < 160;
            // Unknown slot numbers count as locked.
            default:
                return true;
        }
    }

    // =========================================================================
    // Scene transitions
    // =========================================================================

    private void syncFadeState() {
        // Runs every frame while a new level is requested. fadeState 2 makes the fade-out start
        // only once, and the switch waits for transitionEnabled, possibly over several frames.
        if (GameState.currentLevel != GameState.requestedLevel) {
            if (GameState.fadeState != 2) {
                fadeOut();
            }
            if (GameState.transitionEnabled) {
                Game.sceneChanger.switchTo(GameState.requestedLevel);
            }
        }
    }

    private void fadeIn() {
        f.a("levela.tex", 0, 0);
        f.a(c.FadeInFromBlack, 0, 0.3F);
        // Any state other than 2 lets a later level request start a fade-out.
        GameState.fadeState = 1;
    }

    private void fadeOut() {
        f.a(c.FadeOutToBlack, 0, 0.3F);
        GameState.fadeState = 2;
    }

    // =========================================================================
    // Frame update
    // =========================================================================

    private void updateFrame() {
        Game.gameMusic.stop();

        // Same lock onTouchEvent holds while recording, so a flush and a new touch never
        // interleave.
        synchronized (this) {
            TouchInput.flush();
        }

        SceneUtils.beginFrame();

        // Other scene states skip this step, but drawing and input below still run.
        switch (GameState.sceneState) {
            case 32: slideIn();  break;
            case 33: idle();     break;
            case 34: slideOut(); break;
        }

        drawHeader();
        drawBar();
        scrollList();
        // drawButtons must run before handleButtonClicks because it computes the readiness the
        // buttons are drawn with this frame.
        drawButtons();
        handleButtonClicks();

        EffectPlayer.update();
        MusicPlayer.update();
        SoundPlayer.update();

        // Runs last, so a level switch happens after this frame's input and drawing.
        syncFadeState();
    }

    // Draw the top and bottom header panels.
    private void drawHeader() {
        f.c(253, 160, 0,   5);
        f.c(254, 160, 490, 5);
    }

    // Draw the scroll indicator.
    private void drawBar() {
        if (GameState.sceneState == 33) {
            f.c(255, 305, 100, 3);
            // Example: offset -200 gives 200 / 400 * 261 = 130 (truncated), drawn at y 230.
            int barOffset = (int) ((float) Math.abs(scrollOffset) / Math.abs(SCROLL_MIN) * BAR_LENGTH);
            f.a(256, 305, barOffset + 100, 5, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false, false);
        }
    }

    // Update the scroll position of the list, clamped to its limits.
    private void scrollList() {
        SceneUtils.updateScroll();
        scrollOffset -= SceneUtils.scrollDelta();
        // Clamp to [-400, 0] after applying the drag.
        if (scrollOffset > SCROLL_MAX) {
            scrollOffset = SCROLL_MAX;
        }
        if (scrollOffset < SCROLL_MIN) {
            scrollOffset = SCROLL_MIN;
        }
    }

    // Slide the panel into view, then switch to the idle state.
    private void slideIn() {
        panelY += SceneUtils.ease(panelY, PANEL_Y_SHOWN, SceneUtils.speed(PANEL_Y_SPEED));
        panelX += SceneUtils.ease(panelX, PANEL_X_SHOWN, SceneUtils.speed(PANEL_X_SPEED));
        // The state changes only on an exact match, so ease must land exactly on the target.
        // panelY may still be moving, which is why the back button checks it separately.
        if (panelX == PANEL_X_SHOWN) {
            SceneUtils.setState(33);  // transition to idle state
        }
    }

    // Idle state: waiting for the player to press a button.
    private void idle() {
    }

    // Slide the panel off screen then execute the pending player action.
    private void slideOut() {
        panelY += SceneUtils.ease(panelY, PANEL_Y_HIDDEN, SceneUtils.speed(PANEL_Y_SPEED));
        panelX += SceneUtils.ease(panelX, PANEL_X_HIDDEN, SceneUtils.speed(PANEL_X_SPEED));
        // While in state 34 at PANEL_X_HIDDEN, applyAction is called on every frame.
        if (panelX == PANEL_X_HIDDEN) {
            SceneUtils.applyAction(pendingAction);
        }
    }

    // Draw the level-selection slots with their interactive buttons and the back button.
    private void drawButtons() {
        backReady = false;
        // Slot buttons accept input only after the slide-in has fully finished and
        // SceneUtils.isTouchIdle() holds.
        if (panelX == PANEL_X_SHOWN && SceneUtils.isTouchIdle()) {
            backReady = true;
        }

        // Left column at panelX, right at 320 - panelX, so columns enter from opposite sides. At
        // -350 the right one is at 670, and at 160 both meet. Rows are 150 px apart from 165 and
        // shift with scrollOffset.
        int col1 = panelX;
        int row1 = scrollOffset + 165;
        Buttons.draw(9, 274, 275, col1, row1, 3, backReady);
        drawButton(1, col1, row1, 3);

        int col2 = 320 - panelX;
        int row2 = scrollOffset + 315;
        Buttons.draw(10, 274, 275, col2, row2, 3, backReady);
        drawButton(2, col2, row2, 3);

        int col1b = panelX;
        int row3  = scrollOffset + 465;
        Buttons.draw(11, 274, 275, col1b, row3, 3, backReady);
        drawButton(3, col1b, row3, 3);

        int col2b = 320 - panelX;
        int row4  = scrollOffset + 615;
        Buttons.draw(401, 274, 275, col2b, row4, 3, backReady);
        drawButton(401, col2b, row4, 3);

        int col1c = panelX;
        int row5  = scrollOffset + 765;
        Buttons.draw(403, 274, 275, col1c, row5, 3, backReady);
        drawButton(403, col1c, row5, 3);

        // Recomputed for the back button from panelY alone. This final value is what onKeyEvent
        // sees.
        backReady = false;
        if (panelY == PANEL_Y_SHOWN) { backReady = true; }
        Buttons.drawPanel(13, 257, 258, 256, panelY, 5, backReady);
    }

    // Check for button press and dispatch the appropriate action.
    private void handleButtonClicks() {
        Buttons.poll();
        // Slot 1 is never lock-checked, and slots 2 and 3 ignore presses while locked. Ids 401 and
        // 403 act at once, without a slide-out.
        switch (Buttons.pressedId) {
            case 13:  // back button
                pendingAction = 3;
                SceneUtils.setState(34);
                break;
            case 11:  // slot 3
                if (!isLocked(3)) {
                    pendingAction = 6;
                    GameState.selectedSlot = 3;
                    SceneUtils.setState(34);
                }
                break;
            case 9:  // slot 1
                pendingAction = 6;
                GameState.selectedSlot = 1;
                SceneUtils.setState(34);
                break;
            case 10:  // slot 2
                if (!isLocked(2)) {
                    pendingAction = 6;
                    GameState.selectedSlot = 2;
                    SceneUtils.setState(34);
                }
                break;
            case 401:
                SceneUtils.startLevel();
                break;
            case 403:
                SceneUtils.openLevelSelect();
                break;
            default:
                break;
        }
        // Clear the press so it is handled only once.
        Buttons.pressedId = -1;
    }

    // =========================================================================
    // GameScreen lifecycle
    // =========================================================================

    public void onEnter() {
        backReady   = false;
        scrollOffset = SCROLL_MAX;
        // Panel starts off-screen and slides in under state 32.
        panelX       = PANEL_X_HIDDEN;
        panelY       = PANEL_Y_HIDDEN;
        GameState.actionCode  = 0;
        // Matching the two levels keeps syncFadeState from starting a switch at once.
        GameState.currentLevel    = GameState.requestedLevel;
        GameState.selectedSlot = 1;

        slot1State    = LevelData.slotState(1);
        slot2State    = LevelData.slotState(2);
        slot3State    = LevelData.slotState(3);
        slot1Unlocked = LevelData.isUnlocked(1, 98);
        slot2Unlocked = LevelData.isUnlocked(2, 98);

        // Must follow the slot loads above, since isLocked reads the states and unlock flags.
        slot1Locked = isLocked(1);
        slot2Locked = isLocked(2);
        slot3Locked = isLocked(3);

        TouchInput.reset();
        SoundPlayer.play();
        SceneUtils.setState(32);
        fadeIn();
    }

    @Override
    public void update(float deltaTime) {
        updateFrame();
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returns true even when ignored, so the key counts as handled before the panel
            // settles.
            case KeyEvent.KEYCODE_BACK:
                if (backReady) {
                    Buttons.pressButton(13);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cancel and extra pointer actions are ignored, and the result is always false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            synchronized (this) {
                TouchInput.press(x, y);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            synchronized (this) {
                TouchInput.drag(x, y);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            synchronized (this) {
                TouchInput.release(x, y);
            }
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
