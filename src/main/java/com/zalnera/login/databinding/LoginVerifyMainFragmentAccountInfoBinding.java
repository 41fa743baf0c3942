/*
 * Binds the login_verify_main_fragment_account_info layout. It exposes a header, a user image, a
 * user name, a title, a description, cancel and confirm texts, and a LinearLayout btnNext. inflate
 * and inflateWithParent both end in bind, which resolves the eight children in a fixed order and
 * constructs the binding only if all are present. A missing child makes bind throw a
 * NullPointerException naming the first absent ID, so a returned instance never holds a null child
 * field.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zalnera.login.R;

public final class LoginVerifyMainFragmentAccountInfoBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * bind casts the view with ID btnNext to LinearLayout. Changing that view's type in the layout
     * needs this field and the cast changed together.
     */
    public final LinearLayout btnNext;

    public final Header headView;

    public final ImageView imgUser;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvDesc;

    public final TextView tvTitle;

    public final TextView tvUserName;

    public LoginVerifyMainFragmentAccountInfoBinding(ConstraintLayout rootView, LinearLayout btnNext, Header headView, ImageView imgUser, TextView tvCancel, TextView tvConfirm, TextView tvDesc, TextView tvTitle, TextView tvUserName) {
        this.root = rootView;
        this.btnNext = btnNext;
        this.headView = headView;
        this.imgUser = imgUser;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(25229);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25229);
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public ConstraintLayout getRootLayout() {
        return root;
    }

    public static LoginVerifyMainFragmentAccountInfoBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(25226);
        // With no parent the returned root is detached, and the caller adds it to a hierarchy.
        LoginVerifyMainFragmentAccountInfoBinding inflateWithParent = inflateWithParent(inflater, null, false);
        MethodTracer.o(25226);
        return inflateWithParent;
    }

    public static LoginVerifyMainFragmentAccountInfoBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(25227);
        // The parent supplies layout params for the root even though attach is false here. The
        // addView below does the attaching and needs a non-null parent.
        View rootView = inflater.inflate(R.layout.login_verify_main_fragment_account_info, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        LoginVerifyMainFragmentAccountInfoBinding bind = bind(rootView);
        MethodTracer.o(25227);
        return bind;
    }

    public static LoginVerifyMainFragmentAccountInfoBinding bind(View rootView) {
        MethodTracer.i(25228);
        String resourceName;
        // Lookups run in the order btnNext, headView, imgUser, tvCancel, tvConfirm, tvDesc,
        // tvTitle, tvUserName. Only the first missing one is reported, because the chain stops
        // there.
        int i = R.id.btnNext;
        LinearLayout btnNext = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (btnNext != null) {
            i = R.id.headView;
            Header headView = (Header) ViewBindings.findChildViewById(rootView, i);
            if (headView != null) {
                i = R.id.imgUser;
                ImageView imgUser = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imgUser != null) {
                    i = R.id.tvCancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvCancel != null) {
                        i = R.id.tvConfirm;
                        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvConfirm != null) {
                            i = R.id.tvDesc;
                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvDesc != null) {
                                i = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvTitle != null) {
                                    i = R.id.tvUserName;
                                    TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvUserName != null) {
                                        // rootView is cast only here, so a non-ConstraintLayout
                                        // root passes every child lookup and then fails with
                                        // ClassCastException.
                                        LoginVerifyMainFragmentAccountInfoBinding loginVerifyMainFragmentAccountInfoBinding = new LoginVerifyMainFragmentAccountInfoBinding((ConstraintLayout) rootView, btnNext, headView, imgUser, tvCancel, tvConfirm, tvDesc, tvTitle, tvUserName);
                                        MethodTracer.o(25228);
                                        return loginVerifyMainFragmentAccountInfoBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only tvTitle is absent, the first six lookups pass and i is set to
        // R.id.tvTitle. Its check fails, and the message names tvTitle's resource.
        resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(25228);
        throw nullPointerException;
    }
}
