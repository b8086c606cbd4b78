/*
 * Drives the level screen through GameRun: it waits out the slide-in, reads saved slot progress,
 * scrolls, taps slots and the back button, and follows the fade-out to the next scene. Positions
 * come from the renderer's last frame. GameState shows the screen's state and the scene requested
 * and current.
 */
package com.game.JewelsLegend;

import static com.game.JewelsLegend.GameRun.drawn;
import static com.game.JewelsLegend.GameRun.drewAt;
import static com.game.JewelsLegend.GameRun.first;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.game.JewelsLegend.data.GameState;
import com.game.JewelsLegend.util.SceneUtils;
import com.rabbit.gbd.c_2;
import com.rabbit.gbd.graphics.a.c;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest {
    /**
     * Enough frames for the slide-in to finish, after which the tests expect sceneState 33.
     */
    private static final int SETTLE = 40;

    @After
    public void resetMode() {
        // mode is static and would otherwise carry 2 into later tests.
        GameState.mode = 0;
    }

    @Test
    public void panelSlidesInAndSlotsShowSavedProgress() {
        GameRun run = new GameRun("slot1State", 42, "slot1Level", 5).frames(1);
        assertEquals(32, GameState.sceneState);
        // One frame in, the panel is still far left at x -334.
        assertEquals(-334, first(274)[1]);
        assertNull(first(255));
        run.frames(SETTLE);
        assertEquals(33, GameState.sceneState);
        // At rest the panel is at x 160, y 165, on layer 3.
        assertArrayEquals(new int[] {274, 160, 165, 3}, first(274));
        assertEquals(465, first(257)[2]);
        assertNotNull(first(255));
        // Slot 1 shows 42 and (5 - 1) * 3 = 12; slots 2 and 3 show their locks.
        assertTrue(drewAt(263, 177, 180) && drewAt(261, 189, 180));
        assertTrue(drewAt(260, 222, 180) && drewAt(261, 234, 180));
        assertEquals(2, drawn(282).size());
        assertEquals(2, drawn(285).size());
        assertEquals(2, drawn(283).size());

        GameState.mode = 2;
        run.frames(1);
        assertTrue(first(276) != null && first(277) != null && first(278) != null);
        assertNull(first(279));
    }

    @Test
    public void nextSlotOpensAtState160OrWithItsUnlockFlag() {
        GameRun run = new GameRun("slot1State", 159).frames(1);
        assertEquals(2, drawn(282).size());
        // Each next() saves only its own pair, so no earlier progress carries over.
        run = run.next("slot1State", 160).frames(1);
        assertNull(first(286));
        run = run.next("slot1Unlocked98", true).frames(1);
        assertNull(first(286));
        run.next("slot2State", 160).frames(1);
        assertNotNull(first(286));
        assertNull(first(287));
    }

    @Test
    public void easeLandsExactlyOnTheTarget() {
        // A gap of 510 is capped at 16, a gap of 14 is taken whole, and -4 goes back, also whole.
        assertEquals(16, SceneUtils.ease(-350, 160, 16));
        assertEquals(14, SceneUtils.ease(146, 160, 16));
        assertEquals(-4, SceneUtils.ease(-346, -350, 16));
    }

    @Test
    public void dragScrollsTheListWithinItsLimits() {
        GameRun run = new GameRun().frames(SETTLE);
        // Down at 300 then a move to 250 passes the 10 px slop, so the finger drags with 50
        // upward.
        run.touch(MotionEvent.ACTION_DOWN, 160, 300).touch(MotionEvent.ACTION_MOVE, 160, 250).frames(2);
        // The bar is drawn before this frame's scroll, so it shows the previous frame's.
        assertEquals(115, first(274)[2]);
        assertEquals(132, first(256)[2]);
        // This asks for 1250 more upward, but the bar stops 400 above its rest of 165, at -235.
        run.touch(MotionEvent.ACTION_MOVE, 160, -1000).frames(2);
        assertEquals(-235, first(274)[2]);
        assertEquals(361, first(256)[2]);
        // A 2000 px downward drag returns the bar no lower than 165, and a drag picks nothing.
        run.drag(0, 2000);
        assertEquals(165, first(274)[2]);
        assertEquals(33, GameState.sceneState);
    }

    @Test
    public void aHeldButtonShowsPressedButADragPressesNothing() {
        GameRun run = new GameRun().frames(SETTLE);
        run.touch(MotionEvent.ACTION_DOWN, 160, 165).frames(1);
        assertTrue(drewAt(275, 160, 165));
        // Moving 35 px down passes the slop, so the button loses its pressed look and the later up
        // is no tap.
        run.touch(MotionEvent.ACTION_MOVE, 160, 200).frames(1);
        assertNull(first(275));
        run.touch(MotionEvent.ACTION_UP, 160, 165).frames(1);
        assertEquals(33, GameState.sceneState);
        // Moving 5 px each way stays within the slop, so this taps the slot and picks it.
        run.touch(MotionEvent.ACTION_DOWN, 160, 165).touch(MotionEvent.ACTION_MOVE, 165, 170)
                .touch(MotionEvent.ACTION_UP, 165, 170).frames(1);
        assertEquals(34, GameState.sceneState);
    }

    @Test
    public void tappingASlotPicksItOnlyWhileOpen() {
        // The tap lands on slot 1's sliding position but picks nothing before the panel rests.
        GameRun run = new GameRun().frames(1).tap(-318, 165);  // slot 1 while it slides in
        assertEquals(32, GameState.sceneState);
        // Slot 2 at y 315 is locked when no progress is saved.
        run.frames(SETTLE).tap(160, 315);
        assertEquals(33, GameState.sceneState);
        run.tap(160, 165);
        assertEquals(34, GameState.sceneState);
        assertEquals(1, GameState.selectedSlot);
        // slot1State 160 opens slot 2, so the same tap picks it.
        run.next("slot1State", 160).frames(SETTLE).tap(160, 315);
        assertEquals(34, GameState.sceneState);
        assertEquals(2, GameState.selectedSlot);
    }

    @Test
    public void backKeyActsOnlyOnceTheBackButtonIsInPlace() {
        GameRun run = new GameRun().frames(1);
        assertTrue(run.backKey());
        // The first press changed nothing: once at rest the state is 33, not 34.
        run.frames(SETTLE);
        assertEquals(33, GameState.sceneState);
        assertTrue(run.backKey());
        run.frames(1);
        assertEquals(34, GameState.sceneState);
    }

    @Test
    public void backButtonLeadsToSceneThree() {
        GameRun run = new GameRun().frames(SETTLE).tap(256, 465);
        assertEquals(34, GameState.sceneState);
        run.frames(50);
        // Scene 3 has no registered screen, so sceneChanger.current is null from here on.
        assertEquals(3, GameState.currentLevel);
    }

    @Test
    public void pickedSlotIsPlayedOnlyAfterTheFadeOut() {
        GameRun run = new GameRun("slot1State", 160).frames(SETTLE).tap(160, 315).frames(33);
        assertEquals(6, GameState.requestedLevel);
        assertEquals(5, GameState.currentLevel);
        run.frames(15);
        assertEquals(6, GameState.currentLevel);
        assertEquals(6, GameState.actionCode);
        assertEquals(2, GameState.selectedSlot);
        assertEquals(1, Collections.frequency(c_2.f.effects, c.FadeOutToBlack));
    }

    @Test
    public void listButtonsReenterTheScreenOrPlayAtOnce() {
        GameRun run = new GameRun().frames(SETTLE).drag(450, 0);
        // Saved while the screen runs, so it shows only after the button re-enters the screen.
        GameRun.save("slot1State", 42);
        run.tap(160, 365).frames(1);
        // Re-entered: sceneState is back to 32 and the panel to -334, now showing slot 1's 42.
        assertEquals(32, GameState.sceneState);
        assertEquals(-334, first(274)[1]);
        assertNotNull(first(263));

        run.frames(SETTLE).drag(450, 0).tap(160, 215);
        assertEquals(33, GameState.sceneState);
        // This button requests the play scene with no slot pick.
        assertEquals(6, GameState.requestedLevel);
        run.frames(15);
        assertEquals(6, GameState.currentLevel);
    }
}
