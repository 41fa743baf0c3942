/*
 * Builds styled confirmation dialogs from two layouts: a one-button layout with an OK button, and
 * a two-button layout that adds a cancel button. Each builder sets the title, message and button
 * text only when the string is non-empty, and hides the message view when it is empty. It wires
 * click listeners that run the caller's Runnable and dismiss, and ends with applyDialogLayout to
 * center and size the window. The convenience methods chain down to buildConfirmDialog or
 * buildTwoButtonDialog. None of these methods calls show(), so callers must show the returned
 * dialog themselves.
 */
package com.dorvinia.cylavik.authentication.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import dialog.DialogShower;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.authentication.R;

/**
 * Encapsulation of some often used Dialogs.
 */
public final class CommonDialog {

    /**
     * Cancelability here follows okText. A non-empty okText makes the dialog non-cancelable, while
     * a null or empty one keeps the layout's button label and leaves the dialog cancelable, the
     * Dialog default.
     */
    public static final Dialog showConfirmDialog(
            final Context context,
            String title,
            String message,
            String okText,
            final Runnable onOk) {
        MethodTracer.i(63112);
        // The shared style and the one-button layout are applied before any view lookup, since
        // findViewById searches this content.
        final Dialog confirmDialog = new Dialog(context, R.style.AuthenticationCommonDialog);
        confirmDialog.setContentView(R.layout.authentication_confirm_dialog);
        // An empty title leaves the title view as the layout defines it rather than hiding it;
        // only the two-button builder hides it.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) confirmDialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            confirmDialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) confirmDialog.findViewById(R.id.dialog_message)).setText(message);
        }
        if (!TextUtils.isEmpty(okText)) {
            ((TextView) confirmDialog.findViewById(R.id.dialog_ok)).setText(okText);
            // For example, okText "Got it" relabels the button and blocks back-key cancel, while
            // okText "" leaves both the label and cancelability untouched.
            confirmDialog.setCancelable(false);
        }
        confirmDialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(63102);
                com.zentezo.component.tekiapm.cobra.click.CobraClickReport.startTrace(v);
                if (onOk != null) {
                    // onOk runs before dismiss, so the dialog is still showing while the callback
                    // executes.
                    onOk.run();
                }
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                com.zentezo.component.tekiapm.cobra.click.CobraClickReport.reportSafely(0);
                MethodTracer.o(63102);
            }
        });
        applyDialogLayout(confirmDialog);
        MethodTracer.o(63112);
        return confirmDialog;
    }

    /**
     * Confirm dialog tied to an Activity; the OK button hands the dialog to DialogShower
     * instead of dismissing it directly.
     */
    public static final Dialog showActivityConfirmDialog(
            final Activity activity,
            String title,
            String message,
            final Runnable onOk) {
        MethodTracer.i(63111);
        final Dialog confirmDialog = new Dialog(activity, R.style.AuthenticationCommonDialog);
        confirmDialog.setContentView(R.layout.authentication_confirm_dialog);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) confirmDialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            confirmDialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) confirmDialog.findViewById(R.id.dialog_message)).setText(message);
        }
        confirmDialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(63091);
                com.zentezo.component.tekiapm.cobra.click.CobraClickReport.startTrace(v);
                // Here the dismissal is requested through DialogShower before onOk runs, the
                // reverse of the other builders. With no okText parameter, the button keeps its
                // layout label and the dialog stays cancelable.
                new DialogShower(activity, confirmDialog).dismiss();

                if (onOk != null) {
                    onOk.run();
                }
                com.zentezo.component.tekiapm.cobra.click.CobraClickReport.reportSafely(0);
                MethodTracer.o(63091);
            }
        });
        applyDialogLayout(confirmDialog);
        MethodTracer.o(63111);
        return confirmDialog;
    }

    /**
     * Always cancelable and never registers a dismiss callback; button text and OK handling are
     * those of buildConfirmDialog.
     */
    public static final Dialog showCancelableConfirmDialog(
            Context context,
            String title,
            String message,
            String okText,
            Runnable onOk) {
        MethodTracer.i(63117);
        Dialog dialog = buildCancelableConfirmDialog(context, title, message, okText, onOk, true);
        MethodTracer.o(63117);
        return dialog;
    }

    /**
     * Unlike showConfirmDialog, cancelability comes only from the cancelable argument, whatever
     * okText is.
     */
    public static final Dialog buildConfirmDialog(Context context, String title, String message, String okText, Runnable onOk, Runnable onDismiss, boolean cancelable) {
        MethodTracer.i(63119);
        final Dialog confirmDialog = new Dialog(context, R.style.AuthenticationCommonDialog);
        confirmDialog.setContentView(R.layout.authentication_confirm_dialog);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) confirmDialog.findViewById(R.id.dialog_title)).setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            confirmDialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) confirmDialog.findViewById(R.id.dialog_message)).setText(message);
        }
        if (!TextUtils.isEmpty(okText)) {
            ((TextView) confirmDialog.findViewById(R.id.dialog_ok)).setText(okText);
        }
        confirmDialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(63110);
                com.zentezo.component.tekiapm.cobra.click.CobraClickReport.startTrace(v);
                if (onOk != null) {
                    onOk.run();
                }
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                com.zentezo.component.tekiapm.cobra.click.CobraClickReport.reportSafely(0);
                MethodTracer.o(63110);
            }
        });

        // With cancelable true, the back key cancels the dialog, which dismisses it without
        // running onOk.
        confirmDialog.setCancelable(cancelable);
        // The dismiss listener fires for every way the dialog closes: after an OK click (following
        // onOk) and after a cancel.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {         
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodTracer.i(63092);
                // onDismiss may be null; buildCancelableConfirmDialog always passes null.
                if (onDismiss != null) {
                    onDismiss.run();
                }
                MethodTracer.o(63092);
            }
        });
        applyDialogLayout(confirmDialog);
        MethodTracer.o(63119);
        return confirmDialog;
    }

    /**
     * Passes null for onDismiss, so the dismiss listener that buildConfirmDialog always installs
     * does nothing.
     */
    public static final Dialog buildCancelableConfirmDialog(Context context, String title, String message, String okText, Runnable onOk, boolean cancelable) {
        MethodTracer.i(63118);
        Dialog dialog = buildConfirmDialog(context, title, message, okText, onOk, null, cancelable);
        MethodTracer.o(63118);
        return dialog;
    }

    public interface OnCommonDialogClickListener {
        void onClick(Dialog dialog, String action);
    }

    public interface OnMultiselectClickListener {
        void onClick(Dialog dialog, int[] selectedItems);
    }

    /**
     * two button confirm dialog
     */
    public static final Dialog showTwoButtonDialog(Context context, String title, String message, String cancelBtnText,
                                                   Runnable onCancel, String okBtnText, Runnable onOk) {
        // Fixes cancelable to true and passes no dismiss callback.
        MethodTracer.i(63121);
        Dialog dialog = buildTwoButtonDialogNoDismiss(context,
                title, message, cancelBtnText, onCancel,
                okBtnText, onOk, true);
        MethodTracer.o(63121);
        return dialog;
    }

    public static final Dialog buildTwoButtonDialog(Context context, String title, 
                                                    String message, String cancelBtnText,
                                                    final Runnable onCancel, 
                                                    String okBtnText, 
                                                    final Runnable onOk, 
                                                    Runnable onDismiss, boolean cancelable) {
        MethodTracer.i(63123);
        final Dialog confirmDialog = new Dialog(context, R.style.AuthenticationCommonDialog);
        // Uses the two-button layout, which must contain the dialog_cancel view looked up below.
        confirmDialog.setContentView(R.layout.authentication_common_dialog);

        if (!TextUtils.isEmpty(title)) {
            ((TextView) confirmDialog.findViewById(R.id.dialog_title)).setText(title);
        } else {
            // Unlike the one-button builders, an empty title hides the title view, so a dialog
            // with neither title nor message shows only its buttons.
            confirmDialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(message)) {
            confirmDialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
        } else {
            ((TextView) confirmDialog.findViewById(R.id.dialog_message)).setText(message);
        }
        // Empty button strings keep the labels from the layout.
        if (!TextUtils.isEmpty(okBtnText)) {
            ((TextView) confirmDialog.findViewById(R.id.dialog_ok)).setText(okBtnText);
        }

        confirmDialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(63093);
                com.zentezo.component.tekiapm.cobra.click.CobraClickReport.startTrace(v);
                if (onOk != null) {
                    onOk.run();
                }
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                com.zentezo.component.tekiapm.cobra.click.CobraClickReport.reportSafely(0);
                MethodTracer.o(63093);
            }
        });

        if (!TextUtils.isEmpty(cancelBtnText)) {
            ((TextView) confirmDialog.findViewById(R.id.dialog_cancel)).setText(cancelBtnText);
        }
        // The cancel button runs onCancel and then dismisses. A back-key cancel skips onCancel and
        // only triggers the dismiss listener.
        confirmDialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(63094);
                com.zentezo.component.tekiapm.cobra.click.CobraClickReport.startTrace(v);
                if (onCancel != null) {
                    onCancel.run();
                }
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                com.zentezo.component.tekiapm.cobra.click.CobraClickReport.reportSafely(0);
                MethodTracer.o(63094);
            }
        });
        
        confirmDialog.setCancelable(cancelable);
        // Runs after either button and after a back-key cancel, so onDismiss sees every close,
        // after onOk or onCancel when a button was used.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {        
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodTracer.i(63095);
                if (onDismiss != null) {
                    onDismiss.run();
                }
                MethodTracer.o(63095);
            }
        });
        applyDialogLayout(confirmDialog);
        MethodTracer.o(63123);
        return confirmDialog;
    }

    /**
     * Passes null for onDismiss; both buttons still dismiss the dialog themselves.
     */
    public static final Dialog buildTwoButtonDialogNoDismiss(
            Context context,
            String title,
            String message,
            String cancelBtnText,
            final Runnable onCancel,
            String okBtnText,
            final Runnable onOk,
            boolean cancelable) {
        MethodTracer.i(63122);
        Dialog dialog = buildTwoButtonDialog(context,
                title, message, cancelBtnText, onCancel,
                okBtnText, onOk, null, cancelable);
        MethodTracer.o(63122);
        return dialog;
    }

    /**
     * Centers the dialog window and applies the configured width.
     */
    public static void applyDialogLayout(Dialog dialog) {
        MethodTracer.i(63127);
        final Window win = dialog.getWindow();
        final WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.CENTER);
        // getDimension returns the dimension converted to pixels for the current display as a
        // float, and the cast truncates it: 280.75 becomes 280. Height keeps whatever the window
        // attributes already hold.
        lp.width = (int) dialog.getContext().getResources().getDimension(R.dimen.authentication_dialog_layout_width);
        // The edited attributes take effect only once they are written back to the window.
        win.setAttributes(lp);
        MethodTracer.o(63127);
    }

}
