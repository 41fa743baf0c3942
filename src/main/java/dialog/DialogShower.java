package dialog;

import android.app.Activity;
import android.app.Dialog;

import com.dorvinia.cylavik.authentication.ui.dialogs.CommonDialog;

/**
 * Shows and dismisses a dialog on behalf of its activity, only while that activity is alive, so a
 * dialog is never attached to (or taken off) a finishing or destroyed window.
 */
public class DialogShower {

    private final Activity activity;
    private final Dialog dialog;

    public DialogShower(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * A tip with one OK button that just closes it.
     */
    public static DialogShower showDialog(Activity activity, String title, String content) {
        DialogShower shower = new DialogShower(activity,
                CommonDialog.buildConfirmDialog(activity, title, content, null, null, null, true));
        shower.show();
        return shower;
    }

    private boolean isActivityAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public void show() {
        if (dialog != null && isActivityAlive() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing() && isActivityAlive()) {
            dialog.dismiss();
        }
    }
}
