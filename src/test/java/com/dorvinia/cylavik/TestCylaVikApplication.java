package com.dorvinia.cylavik;

import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

/**
 * The application every test boots (robolectric.properties application=): the app's own, each test
 * starting from the JVM's crash handling as a fresh process does. Robolectric makes a new application
 * a test in one JVM, and the boot's crash handlers (the log's, Bugly's) chained onto the last test's;
 * Bugly, meeting a crash its earlier copy had already seen on that thread, ends the JVM
 * (Process.killProcess, System.exit), so a background crash (a request sent before the request layer
 * is set up) stopped the whole run mid-class. Its clock runs on from the last test's, as a device's does:
 * Robolectric's starts each test at 100 ms, where a tap guard timed from 0 still holds a first tap and
 * one kept in a static from the last test holds this test's (the tracer's ticker used to race the
 * clock past both; ShadowTimeBeatSystemClock stops it). Each boot starts a day after the one before.
 */
public class TestCylaVikApplication extends CylaVikApplication {
    private static int boots;

    @Override
    public void onCreate() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        ShadowSystemClock.advanceBy(Duration.ofDays(++boots));
        super.onCreate();
    }
}
