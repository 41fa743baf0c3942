/*
 * Shows and hides one shared progress dialog for passport screens, and shows long toasts. Every
 * dialog call goes through the single static DialogHolder, so showing a dialog first dismisses the
 * previous one; the activity is held only weakly.
 */
package app.passport.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.WeakReference;

import app.common.AppContextHolder;

public final class LoadingHelper {

    public static DialogHolder holder = new DialogHolder();

    public static class DialogHolder {

        public ProgressDialog dialog;
        public WeakReference<Activity> activityRef;

        public DialogHolder() {
        }

        public void dismiss() {
            MethodTracer.i(95274);
            // Dismisses only if a dialog exists, its activity is still referenced and not
            // finishing, and the dialog is showing; in every case the dialog reference is left as
            // it was.
            boolean shouldDismiss = dialog != null && activityRef.get() != null && !activityRef.get().isFinishing() && dialog.isShowing();
            if (shouldDismiss) {
                // Any exception from dismissing is swallowed.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // Ignore
                }
            }
            MethodTracer.o(95274);
        }

        public void show(Activity activity) {
            MethodTracer.i(95273);
            // The reference is replaced before dismiss runs, so the liveness check for the old
            // dialog uses the new activity.
            activityRef = new WeakReference<>(activity);
            dismiss();
            dialog = ProgressDialog.show(activity, "", "");
            // Back cancels the dialog; touching outside does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            MethodTracer.o(95273);
        }
    }

    public static void dismissLoading() {
        MethodTracer.i(95276);
        holder.dismiss();
        MethodTracer.o(95276);
    }

    public static void showLoading(Activity activity) {
        MethodTracer.i(95275);
        holder.show(activity);
        MethodTracer.o(95275);
    }

    public static void showToast(String message) {
        MethodTracer.i(95277);
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_LONG).show();
        }
        MethodTracer.o(95277);
    }
}
