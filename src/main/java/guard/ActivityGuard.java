package guard;

import android.app.Activity;

/**
 * Tells whether an activity can still take a click: a missing, finishing or destroyed activity
 * is blocked.
 */
public class ActivityGuard {

    public static final ActivityGuard instance = new ActivityGuard();

    public boolean isBlocked(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
