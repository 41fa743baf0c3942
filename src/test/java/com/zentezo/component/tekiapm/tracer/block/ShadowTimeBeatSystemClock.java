package com.zentezo.component.tekiapm.tracer.block;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's paused-looper clock, except for the method tracer's ticker ("tekiapm-timebeat"):
 * its SystemClock.sleep(5 ms) tick is a real sleep that leaves the shared fake clock where it is.
 * Robolectric's own sleep advances the fake clock at once, so the ticker ran it ~70x faster than
 * real time and the app's request timers (61 s) fired after about a second. Every other thread
 * keeps Robolectric's behaviour. Registered for the whole test tree in robolectric.properties.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowTimeBeatSystemClock extends ShadowPausedSystemClock {
    static final String TIMEBEAT_THREAD = "tekiapm-timebeat";

    @Implementation
    protected static void sleep(long millis) {
        if (!TIMEBEAT_THREAD.equals(Thread.currentThread().getName())) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        // Thread.sleep, not System.nanoTime: Robolectric may answer nanoTime from the fake clock.
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
