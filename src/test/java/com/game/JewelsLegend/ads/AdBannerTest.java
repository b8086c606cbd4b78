/*
 * Starts a game before each test and checks the banner that Game created: where it sits, how hide,
 * show, visibility and gravity changes take effect, when it is ready, and teardown. Most changes
 * are posted to the main looper, so the tests run its due tasks before checking.
 */
package com.game.JewelsLegend.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.game.JewelsLegend.GameRun;
import com.google.ads.doubleclick.DfpAdView;
import com.rabbit.gbd.c_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    private GameRun run;
    private AdBanner banner;
    private DfpAdView view;

    @Before
    public void start() {
        run = new GameRun();
        banner = run.game.adBanner;
        // The banner's DfpAdView exposes its request, listener and flags as public fields, which
        // the checks read.
        view = banner.adView;
    }

    private static void runTasks() {
        // idle() runs tasks already due without moving the clock, so the 33 ms frame does not run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int rule(int verb) {
        // getRule gives RelativeLayout.TRUE for a set rule and 0 for an unset one.
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRule(verb);
    }

    @Test
    public void bannerSitsAtTheBottomOfTheEngineContainerAndAsksForAnAd() {
        assertSame(c_2.a.c(), view.getParent());
        assertEquals(RelativeLayout.TRUE, rule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertNotNull(view.request);
        assertTrue(view.loading);
    }

    @Test
    public void hideRemovesAtOnceAndShowAddsBackOnce() {
        banner.hide();
        assertNull(view.getParent());
        // hide acts at once, but show is posted, and two shows before the tasks run add the view
        // only once.
        banner.show();
        banner.show();
        runTasks();
        assertSame(c_2.a.c(), view.getParent());
        assertEquals(1, c_2.a.c().getChildCount());
    }

    @Test
    public void visibilityFollowsCallsAndTheActivityWhileAdsAreEnabled() {
        banner.setVisible(false);
        // Unchanged until the posted change runs.
        assertEquals(View.VISIBLE, view.getVisibility());
        runTasks();
        assertEquals(View.GONE, view.getVisibility());
        banner.setVisible(true);
        runTasks();
        assertEquals(View.VISIBLE, view.getVisibility());
        run.controller.pause();
        runTasks();
        assertEquals(View.GONE, view.getVisibility());
        run.controller.resume();
        runTasks();
        assertEquals(View.VISIBLE, view.getVisibility());
        // Game.onCreate sets the flag back to true, so the next test's run is unaffected.
        AdBanner.adsEnabled = false;
        run.controller.pause();
        runTasks();
        // With ads disabled, pausing no longer hides the banner.
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void setGravityMovesTheBannerToTheTop() {
        banner.setGravity(RelativeLayout.ALIGN_PARENT_TOP);
        runTasks();
        assertEquals(RelativeLayout.TRUE, rule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(0, rule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    @Test
    public void readyOnceAnAdArrivesWhileAdsAreEnabled() {
        assertFalse(banner.isReady());
        // Calls the listener that Game passed, as an arriving ad would.
        view.listener.onReceiveAd();
        assertTrue(banner.isReady());
        AdBanner.adsEnabled = false;
        assertFalse(banner.isReady());
    }

    @Test
    public void finishingTheActivityStopsAndDestroysTheBanner() {
        run.controller.pause().stop().destroy();
        assertFalse(view.loading);
        assertTrue(view.destroyed);
    }
}
