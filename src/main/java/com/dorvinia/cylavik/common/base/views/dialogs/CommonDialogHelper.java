package com.dorvinia.cylavik.common.base.views.dialogs;

import android.app.Dialog;

import com.zentezo.hy.basic.ui.activity.BaseActivity;

/**
 * The name the chat and profile screens use for an ActionSheetDialog.
 */
public class CommonDialogHelper extends ActionSheetDialog {

    public CommonDialogHelper(BaseActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
