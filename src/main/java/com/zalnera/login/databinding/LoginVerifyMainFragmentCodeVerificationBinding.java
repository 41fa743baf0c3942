/*
 * Binds the login_verify_main_fragment_code_verification layout: a header, four texts for the
 * phone description, phone login, resend and the sent-to number, and a PasswordInputBoxView for
 * the code. inflate and inflateWithParent inflate the layout and pass the root to bind. bind looks
 * up the six children in order and builds the instance only if every one is found. A missing child
 * makes bind throw a NullPointerException naming the first absent ID, so a returned binding has no
 * null child fields.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView;
import com.zalnera.login.R;

/**
 * （手机登录）验证码验证
 */
public final class LoginVerifyMainFragmentCodeVerificationBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Header headView;

    public final TextView tvPhoneNumberDesc;

    public final TextView tvPhoneNumberLogin;

    public final TextView tvResend;

    public final TextView tvSendPhoneNumber;

    /**
     * The layout must hold a PasswordInputBoxView under the ID verificationCodeInput, or bind
     * fails at the cast with ClassCastException.
     */
    public final PasswordInputBoxView verificationCodeInput;

    public LoginVerifyMainFragmentCodeVerificationBinding(ConstraintLayout rootView, Header headView, TextView tvPhoneNumberDesc, TextView tvPhoneNumberLogin, TextView tvResend, TextView tvSendPhoneNumber, PasswordInputBoxView verificationCodeInput) {
        this.root = rootView;
        this.headView = headView;
        this.tvPhoneNumberDesc = tvPhoneNumberDesc;
        this.tvPhoneNumberLogin = tvPhoneNumberLogin;
        this.tvResend = tvResend;
        this.tvSendPhoneNumber = tvSendPhoneNumber;
        this.verificationCodeInput = verificationCodeInput;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(25241);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25241);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return root;
    }

    public static LoginVerifyMainFragmentCodeVerificationBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(25238);
        // No parent is passed, so the returned root is not attached and takes no parent layout
        // params.
        LoginVerifyMainFragmentCodeVerificationBinding inflateWithParent = inflateWithParent(inflater, null, false);
        MethodTracer.o(25238);
        return inflateWithParent;
    }

    public static LoginVerifyMainFragmentCodeVerificationBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(25239);
        // attach is false here even when attachToParent is true, because attaching is done by the
        // addView below. That call needs a non-null parent.
        View rootView = inflater.inflate(R.layout.login_verify_main_fragment_code_verification, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        LoginVerifyMainFragmentCodeVerificationBinding bind = bind(rootView);
        MethodTracer.o(25239);
        return bind;
    }

    public static LoginVerifyMainFragmentCodeVerificationBinding bind(View rootView) {
        MethodTracer.i(25240);
        String resourceName;
        // i always holds the ID of the lookup in progress, which lets the single throw below
        // report whichever child is missing.
        int i = R.id.headView;
        Header headView = (Header) ViewBindings.findChildViewById(rootView, i);
        if (headView != null) {
            // The layout ID is snake case, tv_phone_number_desc, while the field is
            // tvPhoneNumberDesc. Renaming either side must keep this R.id reference in step with
            // the XML.
            i = R.id.tv_phone_number_desc;
            TextView tvPhoneNumberDesc = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvPhoneNumberDesc != null) {
                i = R.id.tvPhoneNumberLogin;
                TextView tvPhoneNumberLogin = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvPhoneNumberLogin != null) {
                    i = R.id.tvResend;
                    TextView tvResend = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvResend != null) {
                        i = R.id.tvSendPhoneNumber;
                        TextView tvSendPhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvSendPhoneNumber != null) {
                            i = R.id.verificationCodeInput;
                            PasswordInputBoxView verificationCodeInput = (PasswordInputBoxView) ViewBindings.findChildViewById(rootView, i);
                            if (verificationCodeInput != null) {
                                // Reached only after all six lookups return non-null. rootView is
                                // cast to ConstraintLayout here, so a root of another type fails
                                // at this point.
                                LoginVerifyMainFragmentCodeVerificationBinding loginVerifyMainFragmentCodeVerificationBinding = new LoginVerifyMainFragmentCodeVerificationBinding((ConstraintLayout) rootView, headView, tvPhoneNumberDesc, tvPhoneNumberLogin, tvResend, tvSendPhoneNumber, verificationCodeInput);
                                MethodTracer.o(25240);
                                return loginVerifyMainFragmentCodeVerificationBinding;
                            }
                        }
                    }
                }
            }
        }
        // Example: if headView and tv_phone_number_desc are found but tvPhoneNumberLogin is not, i
        // is R.id.tvPhoneNumberLogin. The message then ends with that ID's full package:type/entry
        // name.
        resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(25240);
        throw nullPointerException;
    }
}
