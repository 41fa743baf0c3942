package app.core.common.ui.base.activity.state.util;

import android.app.Activity;

/**
 * Resets an activity to a fresh state by recreating it; an absent or finishing activity is left
 * alone.
 */
public final class ActivityStateUtil {
    private ActivityStateUtil() {
    }

    public static void reset(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.recreate();
        }
    }
}
