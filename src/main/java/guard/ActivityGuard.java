package guard;

import android.app.Activity;

import com.zalnera.base.maven.LtUiKtxKt;

/**
 * Tells whether an activity can still take a click: a missing, finishing or destroyed activity
 * is blocked.
 */
public class ActivityGuard {

    public static final ActivityGuard instance = new ActivityGuard();

    public boolean isBlocked(Activity activity) {
        return LtUiKtxKt.isFrozen(activity);
    }
}
