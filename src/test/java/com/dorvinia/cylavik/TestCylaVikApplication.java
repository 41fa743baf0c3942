package com.dorvinia.cylavik;

/**
 * The application every test boots (robolectric.properties application=): the app's own, each test
 * starting from the JVM's crash handling as a fresh process does. Robolectric makes a new application
 * a test in one JVM, and the boot's crash handlers (the log's, Bugly's) chained onto the last test's;
 * Bugly, meeting a crash its earlier copy had already seen on that thread, ends the JVM
 * (Process.killProcess, System.exit), so a background crash (a request sent before the request layer
 * is set up) stopped the whole run mid-class.
 */
public class TestCylaVikApplication extends CylaVikApplication {
    @Override
    public void onCreate() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        super.onCreate();
    }
}
