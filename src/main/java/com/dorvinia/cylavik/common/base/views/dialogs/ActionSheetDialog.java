package com.dorvinia.cylavik.common.base.views.dialogs;

import android.app.Dialog;

import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.spider.dialog.loadingDialog.ui.dialog.SpiderDialogLoadingDialog;

/**
 * A dialog bound to the activity that shows it: shown and dismissed only while that activity is
 * alive, and registered with it meanwhile so it is closed with the activity.
 */
public class ActionSheetDialog {
    public Dialog dialog;
    public BaseActivity activity;

    public ActionSheetDialog(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** Builds a message dialog (title and text) for activity and shows it. */
    public static ActionSheetDialog showMessage(BaseActivity activity, String title, String msg) {
        ActionSheetDialog sheet = new ActionSheetDialog(activity, CommonDialog.showMessageDialog(activity, title, msg));
        sheet.show();
        return sheet;
    }

    public boolean isActivityAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public void show() {
        if (isActivityAlive()) {
            activity.addDialog(dialog);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public void dismiss() {
        if (isActivityAlive()) {
            activity.removeDialog(dialog);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /** Sets the text of a loading dialog; other dialogs have none. */
    public void setMessage(String msg) {
        if (dialog instanceof SpiderDialogLoadingDialog) {
            ((SpiderDialogLoadingDialog) dialog).setLoadingText(msg);
        }
    }
}
