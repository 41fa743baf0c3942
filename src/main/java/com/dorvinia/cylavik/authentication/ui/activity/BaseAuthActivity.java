/*
 * Base activity for the authentication screens. It registers each instance with the shared
 * ActivityTracker on create, marks it as current on resume and unregisters it on destroy. Its
 * dialog helpers build a dialog through CommonDialog, wrap it in a DialogShower and show it at
 * once. A back press is reported to the click tracker after the default handling.
 */
package com.dorvinia.cylavik.authentication.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.dorvinia.cylavik.authentication.ui.dialogs.CommonDialog;
import com.dorvinia.cylavik.authentication.utils.ActivityTracker;

import dialog.DialogShower;

public class BaseAuthActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.getInstance().addActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityTracker.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onDestroy() {
        // Removal comes before super.onDestroy, so the tracker drops the activity before the
        // framework tears it down.
        ActivityTracker.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Single-button cancelable dialog; runnable may be null, as callers pass for a plain
     * acknowledgment.
     */
    public void showDialog(String title,String content,String btnText,Runnable runnable){
        DialogShower dialogShower = new DialogShower(this,CommonDialog.showCancelableConfirmDialog(this,title,content,btnText,runnable));
        dialogShower.show();
    }

    /**
     * Returns the shower so the caller keeps a handle on the open dialog; isLeftBtnDismiss is
     * passed straight to the builder.
     */
    public DialogShower showPositiveNavigateDialog(String title,String content,String leftbtnText,String rightbtnText,Runnable rightClick,Runnable lefRunnable,boolean isLeftBtnDismiss){
        DialogShower dialog = new DialogShower(this,CommonDialog.buildTwoButtonDialogNoDismiss(this,title,content,leftbtnText,lefRunnable,rightbtnText,rightClick,isLeftBtnDismiss));
        dialog.show();
        return dialog;
    }

    public DialogShower showPositiveNavigateDialog(String title,String content,String leftbtnText,String rightbtnText,Runnable rightClick){
        // The left button gets a null action here; only the right button runs code.
        DialogShower dialog = new DialogShower(this,CommonDialog.showTwoButtonDialog(this,title,content,leftbtnText,null,rightbtnText,rightClick));
        dialog.show();
        return dialog;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
    }
}
