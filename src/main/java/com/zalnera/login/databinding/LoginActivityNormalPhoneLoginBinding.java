/*
 * Binds the views of the login_activity_normal_phone_login layout. inflate builds the view tree
 * and passes it to bind, which looks up each required child by id and wraps the two included
 * layouts in their own bindings. The root is a FrameLayout that serves as both rootView and
 * rootContainer, and getRoot returns it.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zalnera.login.R;

public final class LoginActivityNormalPhoneLoginBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final FontTextView iconBack;
    /**
     * Binding for the included phone login layout, built from the child with id layout_normal.
     */
    @NonNull
    public final LoginLayoutPhoneLoginBinding layoutNormal;
    @NonNull
    public final ConstraintLayout layoutNormalLogin;
    /**
     * Binding for the included verification code layout, built from the child with id
     * layout_verification_code.
     */
    @NonNull
    public final LoginLayoutVerificationCodeLoginBinding layoutVerificationCode;
    @NonNull
    public final FrameLayout rootContainer;
    /**
     * Same view as rootContainer, because bind passes the root for both.
     */
    @NonNull
    public final FrameLayout rootView;

    public LoginActivityNormalPhoneLoginBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull FontTextView fontTextView, @NonNull LoginLayoutPhoneLoginBinding loginLayoutPhoneLoginBinding, @NonNull ConstraintLayout constraintLayout, @NonNull LoginLayoutVerificationCodeLoginBinding loginLayoutVerificationCodeLoginBinding, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.backgroundImage = imageView;
        this.iconBack = fontTextView;
        this.layoutNormal = loginLayoutPhoneLoginBinding;
        this.layoutNormalLogin = constraintLayout;
        this.layoutVerificationCode = loginLayoutVerificationCodeLoginBinding;
        this.rootContainer = frameLayout2;
    }

    @NonNull
    public static LoginActivityNormalPhoneLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(25170);
        LoginActivityNormalPhoneLoginBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(25170);
        return inflate;
    }

    @NonNull
    public static LoginActivityNormalPhoneLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(25171);
        // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
        // parent rather than the inflated view when it attaches. The view is added by hand below,
        // so bind still gets the layout root. attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.login_activity_normal_phone_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LoginActivityNormalPhoneLoginBinding bind = bind(inflate);
        MethodTracer.o(25171);
        return bind;
    }

    @NonNull
    public static LoginActivityNormalPhoneLoginBinding bind(@NonNull View view) {
        MethodTracer.i(25172);
        // id is set before each lookup, so when a lookup returns null the exception below names
        // the exact missing view. For example, a missing icon_back leaves id at R.id.icon_back.
        int id = R.id.background_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
        id = R.id.icon_back;
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, id);
        if (fontTextView != null) {
            id = R.id.layout_normal;
            View findViewById = ViewBindings.findChildViewById(view, id);
            if (findViewById != null) {
                // Included layouts are found as plain views and handed to their own binding's
                // bind, which checks their children.
                LoginLayoutPhoneLoginBinding bind = LoginLayoutPhoneLoginBinding.bind(findViewById);
                id = R.id.layout_normal_login;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = R.id.layout_verification_code;
                    View findViewById2 = ViewBindings.findChildViewById(view, id);
                    if (findViewById2 != null) {
                        // The root is cast to FrameLayout, so a root of any other type throws
                        // ClassCastException.
                        LoginActivityNormalPhoneLoginBinding loginActivityNormalPhoneLoginBinding = new LoginActivityNormalPhoneLoginBinding((FrameLayout) view, imageView, fontTextView, bind, constraintLayout, LoginLayoutVerificationCodeLoginBinding.bind(findViewById2), (FrameLayout) view);
                        MethodTracer.o(25172);
                        return loginActivityNormalPhoneLoginBinding;
                    }
                }
            }
        }
        }
        // Reached only after a failed lookup; getResourceName turns the id into a readable name
        // for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(25172);
        throw nullPointerException;
    }

    @NonNull
    public View getRoot() {
        MethodTracer.i(25173);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(25173);
        return rootLayout;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }
}
