package config;

/**
 * Switches for features that can be turned off as a whole. enabled covers the mini player that
 * BaseActivity attaches to, shows and hides on its pages.
 */
public final class FeatureSwitch {

    public static volatile boolean enabled = true;

    private FeatureSwitch() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
