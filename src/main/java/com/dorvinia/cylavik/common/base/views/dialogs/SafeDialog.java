package com.dorvinia.cylavik.common.base.views.dialogs;

import android.app.Dialog;

import com.zentezo.hy.basic.ui.activity.BaseActivity;

/**
 * The name the live, home and social screens use for an ActionSheetDialog.
 */
public class SafeDialog extends ActionSheetDialog {

    public SafeDialog(BaseActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
