/*
 * Contract for an action run against an Activity, with an active flag and a label.
 */
package app.ui.action;

import android.app.Activity;

public abstract class ActivityAction {
    public abstract void handleActivity(Activity activity);

    public abstract boolean isActive();

    public abstract String getLabel();
}
