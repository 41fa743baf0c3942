/*
 * Builds a typed holder for the password-entry dialog layout. inflate loads
 * R.layout.live_password_input_dialog, bind finds the input box and three text views by id, and
 * the constructor stores them with the root. If any of the four views is missing, bind throws a
 * NullPointerException that names its id, so no partly filled binding is returned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LivePasswordInputDialogBinding implements ViewBinding {

    /**
     * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Resolved from R.id.pibInput.
     */
    @NonNull
    public final PasswordInputBoxView passwordInput;

    /**
     * Resolved from R.id.tvCancel.
     */
    @NonNull
    public final TextView cancelView;

    /**
     * Resolved from R.id.tvConfirm.
     */
    @NonNull
    public final TextView confirmView;

    /**
     * Resolved from R.id.tvTitle.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Stores the views without checking them; bind is the path that ensures none is null.
     */
    public LivePasswordInputDialogBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull PasswordInputBoxView passwordInput, @NonNull TextView cancelView,
                                          @NonNull TextView confirmView, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.titleView = titleView;
    }

    /**
     * Passes a null parent and no attach, so the inflated root gets no layout params from a
     * parent.
     */
    public static LivePasswordInputDialogBinding inflate(LayoutInflater inflater) {
        MethodTracer.onMethodEnter(18064);
        LivePasswordInputDialogBinding result = LivePasswordInputDialogBinding.inflate(inflater, null, false);
        MethodTracer.onMethodExit(18064);
        return result;
    }

    @NonNull
    public static LivePasswordInputDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(18065);
        // Always inflates unattached; a given parent only supplies layout params, and attaching is
        // done explicitly below.
        View root = inflater.inflate(R.layout.live_password_input_dialog, parent, false);
        // attachToParent set to true needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        LivePasswordInputDialogBinding result = LivePasswordInputDialogBinding.bind(root);
        MethodTracer.onMethodExit(18065);
        return result;
    }

    @NonNull
    public static LivePasswordInputDialogBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(18066);
        int id;
        // A null lookup breaks past the return with id still set to the id it searched for. For
        // example, if tvConfirm is absent, pibInput and tvCancel are found first, then the throw
        // names R.id.tvConfirm.
        missingId: {
            id = R.id.pibInput;
            PasswordInputBoxView passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            LivePasswordInputDialogBinding dialogBinding = new LivePasswordInputDialogBinding((ConstraintLayout) rootView, passwordInput, cancelView, confirmView, titleView);
            MethodTracer.onMethodExit(18066);
            return dialogBinding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call comes before the throw, so the enter at the start of bind is always
        // paired.
        MethodTracer.onMethodExit(18066);
        throw exception;
    }

    /**
     * Returns the root layout.
     */
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(18067);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.onMethodExit(18067);
        return rootLayout;
    }
}
