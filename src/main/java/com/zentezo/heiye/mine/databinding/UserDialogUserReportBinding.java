/*
 * Binds the user_dialog_user_report layout: a LinearLayout root with three TextViews found by the
 * ids dialog_cancel, dialog_ok and dialog_title. The inflate overloads end in bind, which checks
 * those ids in that order. It either returns a binding that holds all four views or throws, naming
 * the first absent id.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserDialogUserReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TextView title;

    /**
     * Arguments are positional, and all three are TextViews, so swapping cancel, ok and title
     * would still compile; bind passes them in declaration order.
     */
    public UserDialogUserReportBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView cancel, @NonNull TextView ok, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.ok = ok;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(82892);
        LinearLayout root = getRootView();
        MethodTracer.exit(82892);
        return root;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; the caller must place the returned root.
     */
    @NonNull
    public static UserDialogUserReportBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(82889);
        UserDialogUserReportBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(82889);
        return inflate;
    }

    @NonNull
    public static UserDialogUserReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(82890);
        // attachToRoot stays false so the inflater returns this layout's LinearLayout rather than
        // parent; the parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.user_dialog_user_report, parent, false);
        // A true flag with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        UserDialogUserReportBinding bind = bind(root);
        MethodTracer.exit(82890);
        return bind;
    }

    /**
     * If dialog_cancel is present but dialog_ok is missing, the exception names dialogOk and
     * dialog_title is never searched.
     */
    @NonNull
    public static UserDialogUserReportBinding bind(@NonNull View rootView) {
        MethodTracer.enter(82891);
        String missingId;

        TextView cancel = rootView.findViewById(R.id.dialog_cancel);
        if (cancel == null) {
            missingId = "dialogCancel";
        } else {
            TextView ok = rootView.findViewById(R.id.dialog_ok);
            if (ok == null) {
                missingId = "dialogOk";
            } else {
                TextView title = rootView.findViewById(R.id.dialog_title);
                if (title == null) {
                    missingId = "dialogTitle";
                } else {
                    // All three lookups have succeeded here; the cast fails with
                    // ClassCastException if the root is not a LinearLayout.
                    UserDialogUserReportBinding inflate = new UserDialogUserReportBinding((LinearLayout) rootView, cancel,
                            ok, title);
                    MethodTracer.exit(82891);
                    return inflate;
                }
            }
        }
        // For example, the message is "Missing required view with ID: dialogTitle" when only
        // dialog_title is absent.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(82891);
        throw exception;
    }
}
