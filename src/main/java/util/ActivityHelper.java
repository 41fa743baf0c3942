package util;

import android.app.Activity;

import com.zalnera.base.maven.LtUiKtxKt;

/**
 * Checks on a host activity before UI work is done on it.
 */
public final class ActivityHelper {

    public static final ActivityHelper INSTANCE = new ActivityHelper();

    private ActivityHelper() {
    }

    /** True when there is no activity, or it is finishing or already destroyed. */
    public boolean isInvalid(Activity activity) {
        return LtUiKtxKt.isFrozen(activity);
    }
}
