/*
 * Wraps a Dialog with the BaseActivity that hosts it, so that showing and dismissing run only
 * while the activity is still alive, and so that each show or dismiss is paired with the
 * activity's addDialog or removeDialog call. The short names show, isShowing and dismiss forward
 * to the longer methods. setLoadingMessage changes the text only when the wrapped dialog is a
 * SpiderDialogLoadingDialog. Each traced method wraps its body in MethodTracer enter and exit
 * calls that use a fixed id.
 */
package app.dialog;

import android.app.Dialog;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.spider.dialog.loadingDialog.ui.dialog.SpiderDialogLoadingDialog;

public class DialogHolder {
    public Dialog dialog;
    public BaseActivity activity;

    public DialogHolder(BaseActivity activity, Dialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }

    public void dismissDialog() {
        MethodTracer.onMethodEnter(49165);
        if ((activity != null && !activity.isFinishing() && !activity.isDestroyed())) {
            if (activity.isDestroyed()) {
                MethodTracer.onMethodExit(49165);
                return;
            }
            // The dialog is unregistered from the activity first. It is dismissed only if it is
            // non-null and still showing, so a repeat call never dismisses an already closed
            // dialog.
            activity.removeDialog(dialog);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        MethodTracer.onMethodExit(49165);
    }


    // The names callers use for showDialog, isDialogShowing and dismissDialog.
    public void show() {
        showDialog();
    }

    public boolean isShowing() {
        return isDialogShowing();
    }

    public void dismiss() {
        dismissDialog();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isDialogShowing() {
        MethodTracer.onMethodEnter(49167);
        // A null dialog reports false instead of throwing.
        boolean isshow = dialog != null ? dialog.isShowing() : false;
        MethodTracer.onMethodExit(49167);
        return isshow;
    }

    // 设置是否可取消
    public void setDialogCancelable(boolean cancelable) {
        MethodTracer.onMethodEnter(49170);
        // There is no null check here, unlike the other methods, so the dialog must be set before
        // this is called or it throws NullPointerException.
        this.dialog.setCancelable(cancelable);
        MethodTracer.onMethodExit(49170);
    }

    public void setLoadingMessage(String msg) {
        MethodTracer.onMethodEnter(49166);
        if (dialog == null) {
            MethodTracer.onMethodExit(49166);
            return;
        }

        // Any other dialog type ignores the message without error.
        if (dialog instanceof SpiderDialogLoadingDialog) {
            ((SpiderDialogLoadingDialog) dialog).setLoadingText(msg);
        }
        MethodTracer.onMethodExit(49166);
    }

    public void showDialog() {
        MethodTracer.onMethodEnter(49164);
        if ((activity != null && !activity.isFinishing() && !activity.isDestroyed())) {
            if (activity.isDestroyed()) {
                MethodTracer.onMethodExit(49164);
                return;
            }
            // The activity registers the dialog before it is shown, matching the removeDialog call
            // in dismissDialog.
            activity.addDialog(dialog);
            if (dialog != null) {
                dialog.show();

            }
        }
        MethodTracer.onMethodExit(49164);

    }
}
