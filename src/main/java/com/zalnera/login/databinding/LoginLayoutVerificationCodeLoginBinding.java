/*
 * Wraps an existing verification-code layout whose root is a ConstraintLayout. bind casts the root
 * first, then requires five children in a fixed order and builds the binding from them. If a child
 * is missing, it throws a NullPointerException naming the first missing id. rootView and root hold
 * the same object, which getRoot returns. There are no inflate methods, so callers must pass an
 * already created view to bind.
 */
package com.zalnera.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView;
import com.zalnera.login.R;

public final class LoginLayoutVerificationCodeLoginBinding implements ViewBinding {
    /**
     * Same reference as root; bind passes the cast root view for both.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvPhoneNumberDesc;
    @NonNull
    public final TextView tvPhoneNumberLogin;
    @NonNull
    public final TextView tvResend;
    @NonNull
    public final TextView tvSendPhoneNumber;
    @NonNull
    public final PasswordInputBoxView verificationCodeInput;

    /**
     * Stores the references without checks; bind is what ensures they are non-null.
     */
    public LoginLayoutVerificationCodeLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull TextView tvPhoneNumberDesc, @NonNull TextView tvPhoneNumberLogin, @NonNull TextView tvResend, @NonNull TextView tvSendPhoneNumber, @NonNull PasswordInputBoxView verificationCodeInput) {
        this.rootView = rootView;
        this.root = root;
        this.tvPhoneNumberDesc = tvPhoneNumberDesc;
        this.tvPhoneNumberLogin = tvPhoneNumberLogin;
        this.tvResend = tvResend;
        this.tvSendPhoneNumber = tvSendPhoneNumber;
        this.verificationCodeInput = verificationCodeInput;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(25205);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25205);
        return rootLayout;
    }

    @NonNull
    public static LoginLayoutVerificationCodeLoginBinding bind(@NonNull View view) {
        MethodTracer.i(25204);
        // The cast comes before any lookup, so a root of the wrong type fails with
        // ClassCastException before a single child is searched.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id starts at the first child and is overwritten before each later lookup. If tv_resend
        // is missing, id equals tv_resend when the nest ends, and the message names it.
        int id = R.id.tv_phone_number_desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tv_phone_number_login;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.tv_resend;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = R.id.tv_send_phone_number;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView4 != null) {
                        id = R.id.verificationCodeInput;
                        PasswordInputBoxView passwordInputBoxView = (PasswordInputBoxView) ViewBindings.findChildViewById(view, id);
                        if (passwordInputBoxView != null) {
                            // constraintLayout fills both the rootView and root parameters.
                            LoginLayoutVerificationCodeLoginBinding loginLayoutVerificationCodeLoginBinding = new LoginLayoutVerificationCodeLoginBinding(constraintLayout, constraintLayout, textView, textView2, textView3, textView4, passwordInputBoxView);
                            MethodTracer.o(25204);
                            return loginLayoutVerificationCodeLoginBinding;
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; getResourceName converts id into a readable resource
        // name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(25204);
        throw nullPointerException;
    }
}
