package com.dorvinia.cylavik.authenticationsdk.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Pairs a dialog with the context that shows it, so show does nothing once that activity is
 * finishing or destroyed.
 */
public class AuthDialog {
    public final Context context;
    public final Dialog dialog;

    public AuthDialog(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        dialog.show();
    }
}
