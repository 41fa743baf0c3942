/*
 * Tests limitClick with a held clock. The HeldClock shadow makes SystemClock.elapsedRealtime
 * return a static value that only the tests move. That lets the app module's window be stepped
 * exactly: a tap 799 ms later is still dropped, and one at 800 ms is handled. Views given as an
 * array each get their own window. The base module's limitClick and plain click are timed with
 * real sleeps instead.
 */
package com.zentezo.hy.basic.ext;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/** limitClick: a tap within 800 ms of the last one handled is dropped; each view keeps its own window. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LimitClickTest.HeldClock.class)
public class LimitClickTest {
    /** The time since boot, moved only by the test: the app's own threads' sleeps move Robolectric's clock. */
    @Implements(value = android.os.SystemClock.class, isInAndroidSdk = false)
    public static class HeldClock extends ShadowPausedSystemClock {
        /**
         * Static and never reset, so it carries from test to test; the tests only add to it, and
         * only the differences count.
         */
        static long now = 5000;

        @Implementation
        protected static long elapsedRealtime() {
            // Returns the held value whatever time has really passed.
            return now;
        }
    }

    private final List<String> taps = new ArrayList<>();
    private final View first = new View(RuntimeEnvironment.getApplication());
    private final View second = new View(RuntimeEnvironment.getApplication());

    @Test
    public void aRepeatTapWithinTheWindowIsDroppedAndTheFirstAfterItIsHandled() {
        ViewExtKt.limitClick(first, () -> {
            taps.add("tap");
            return Unit.INSTANCE;
        });

        first.performClick();
        first.performClick();
        // 799 ms after the handled tap, still inside the window, so this tap is dropped too.
        HeldClock.now += 799;
        first.performClick();
        assertEquals(1, taps.size());

        // Exactly 800 ms after the handled tap, which is enough for the next tap to be taken.
        HeldClock.now += 1;
        first.performClick();
        assertEquals(2, taps.size());
    }

    @Test
    public void theViewsOfAnArrayEachHaveTheirOwnWindow() {
        ViewExtKt.limitClick(new View[] {first, second}, () -> {
            taps.add("tap");
            return Unit.INSTANCE;
        });

        first.performClick();
        second.performClick();
        // The second tap on first is dropped; second's own tap counted because its window is
        // separate.
        first.performClick();

        assertEquals(2, taps.size());
    }

    @Test
    public void theBaseModulesLimitClickDropsTapsWithin800MsWhereItsPlainClickTakesThemAfter300() throws Exception {
        // The held clock does not move in this test, so these two are timed by real sleeps.
        com.zalnera.base.ext.ViewExtKt.limitClick(first, () -> {
            taps.add("limited");
            return Unit.INSTANCE;
        });
        com.zalnera.base.ext.ViewExtKt.click(second, () -> {
            taps.add("plain");
            return Unit.INSTANCE;
        });

        first.performClick();
        second.performClick();
        first.performClick();
        second.performClick();
        Thread.sleep(400);
        first.performClick();
        second.performClick();
        // At 0 ms, limited and plain are taken and both repeats are dropped; at 400 ms, limited is
        // still inside 800 while plain, past 300, is taken.
        assertEquals(List.of("limited", "plain", "plain"), taps);

        Thread.sleep(450);
        first.performClick();
        // About 850 ms after its first handled tap, limited takes a tap again.
        assertEquals("limited", taps.get(3));
    }
}
