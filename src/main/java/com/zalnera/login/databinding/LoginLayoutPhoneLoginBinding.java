/*
 * Wraps an already created phone-number entry layout in typed references; there are no inflate
 * methods, so the view must exist before bind is called. bind searches the given ConstraintLayout
 * for nine required children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. rootView and root end up as the same object, and getRoot returns it.
 */
package com.zalnera.login.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.login.phoneLogin.ui.widget.MobileNumEditSpaceView;
import com.zalnera.login.R;

public final class LoginLayoutPhoneLoginBinding implements ViewBinding {
    /**
     * Same reference as root; bind passes the cast view for both parameters.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout btnPhoneVerificationCode;
    @NonNull
    public final MobileNumEditSpaceView editLoginInputPhone;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout llPhoneLayout;
    @NonNull
    public final FontTextView tvDelete;
    @NonNull
    public final TextView tvLoginAreaNum;
    @NonNull
    public final TextView tvPhoneNumberDesc;
    @NonNull
    public final TextView tvPhoneNumberLogin;
    @NonNull
    public final TextView tvPhoneUseLess;
    /**
     * Held as a plain View with no subclass cast, so any view type under view_line is accepted.
     */
    @NonNull
    public final View viewLine;

    /**
     * Does no checking; only bind guarantees that every argument is non-null and that rootView and
     * root are the same view.
     */
    public LoginLayoutPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnPhoneVerificationCode, @NonNull MobileNumEditSpaceView editLoginInputPhone, @NonNull ConstraintLayout root, @NonNull LinearLayout llPhoneLayout, @NonNull FontTextView tvDelete, @NonNull TextView tvLoginAreaNum, @NonNull TextView tvPhoneNumberDesc, @NonNull TextView tvPhoneNumberLogin, @NonNull TextView tvPhoneUseLess, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnPhoneVerificationCode = btnPhoneVerificationCode;
        this.editLoginInputPhone = editLoginInputPhone;
        this.root = root;
        this.llPhoneLayout = llPhoneLayout;
        this.tvDelete = tvDelete;
        this.tvLoginAreaNum = tvLoginAreaNum;
        this.tvPhoneNumberDesc = tvPhoneNumberDesc;
        this.tvPhoneNumberLogin = tvPhoneNumberLogin;
        this.tvPhoneUseLess = tvPhoneUseLess;
        this.viewLine = viewLine;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(25201);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25201);
        return rootLayout;
    }

    /**
     * Each lookup runs only if all earlier ones succeeded, and id always holds the most recently
     * tried id, so the exception names the first missing child. For example, with
     * btn_phone_verificationCode present but editLoginInputPhone absent, control leaves the nest
     * with id set to editLoginInputPhone.
     */
    @NonNull
    public static LoginLayoutPhoneLoginBinding bind(@NonNull View view) {
        MethodTracer.i(25200);
        int id = R.id.btn_phone_verificationCode;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.editLoginInputPhone;
            MobileNumEditSpaceView mobileNumEditSpaceView = (MobileNumEditSpaceView) ViewBindings.findChildViewById(view, id);
            if (mobileNumEditSpaceView != null) {
                // The cast sits between lookups. A root that is not a ConstraintLayout passes the
                // first two checks and then throws ClassCastException here, before ll_phone_layout
                // is searched.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.ll_phone_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.tvDelete;
                    FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, id);
                    if (fontTextView != null) {
                        id = R.id.tvLoginAreaNum;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tv_phone_number_desc;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.tv_phone_number_login;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.tvPhoneUseLess;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    View lineView;
                                    // The view_line id is set inside the condition, after the &&
                                    // test, so it replaces tvPhoneUseLess only when that view was
                                    // found. Otherwise the error still names tvPhoneUseLess.
                                    if (textView4 != null && (lineView = ViewBindings.findChildViewById(view, (id = R.id.view_line))) != null) {
                                        // constraintLayout appears twice because the root view
                                        // fills both the rootView and root parameters.
                                        LoginLayoutPhoneLoginBinding loginLayoutPhoneLoginBinding = new LoginLayoutPhoneLoginBinding(constraintLayout, linearLayout, mobileNumEditSpaceView, constraintLayout, linearLayout2, fontTextView, textView, textView2, textView3, textView4, lineView);
                                        MethodTracer.o(25200);
                                        return loginLayoutPhoneLoginBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch lands here; the message uses the resource name of id, not the raw
        // integer.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(25200);
        throw nullPointerException;
    }
}
