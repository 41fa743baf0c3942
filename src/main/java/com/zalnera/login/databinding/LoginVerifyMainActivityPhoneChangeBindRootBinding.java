/*
 * Binds the login_verify_main_activity_phone_change_bind_root layout, whose ConstraintLayout root
 * must contain a FrameLayout with id flWrapContainer. Both inflate methods end in bind, which
 * casts the root, finds that one child, and builds the binding. If the child is absent, bind
 * throws a NullPointerException naming it. rootView and root share one reference, and getRoot
 * returns it.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.login.R;

public final class LoginVerifyMainActivityPhoneChangeBindRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout flWrapContainer;

    public LoginVerifyMainActivityPhoneChangeBindRootBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull FrameLayout flWrapContainer) {
        this.rootView = rootView;
        this.root = root;
        this.flWrapContainer = flWrapContainer;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(25217);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25217);
        return rootLayout;
    }

    /**
     * A single required child means a single null check before construction.
     */
    @NonNull
    public static LoginVerifyMainActivityPhoneChangeBindRootBinding bind(@NonNull View view) {
        MethodTracer.i(25216);
        // The root is cast first, so a view of another type throws ClassCastException before
        // flWrapContainer is searched.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.flWrapContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // The same cast root is passed as both rootView and root.
            LoginVerifyMainActivityPhoneChangeBindRootBinding loginVerifyMainActivityPhoneChangeBindRootBinding = new LoginVerifyMainActivityPhoneChangeBindRootBinding(constraintLayout, constraintLayout, frameLayout);
            MethodTracer.o(25216);
            return loginVerifyMainActivityPhoneChangeBindRootBinding;
        }
        // Only one id is ever tried, so the message always names flWrapContainer.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(25216);
        throw nullPointerException;
    }

    /**
     * Delegates with a null parent and attach set to false.
     */
    @NonNull
    public static LoginVerifyMainActivityPhoneChangeBindRootBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(25214);
        LoginVerifyMainActivityPhoneChangeBindRootBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(25214);
        return inflate;
    }

    /**
     * z true requires a non-null viewGroup, because addView is called on it directly.
     */
    @NonNull
    public static LoginVerifyMainActivityPhoneChangeBindRootBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(25215);
        // false is passed for attachToRoot so the call returns the layout's root instead of
        // viewGroup; bind needs that root, and attaching is left to the addView below.
        View inflate = layoutInflater.inflate(R.layout.login_verify_main_activity_phone_change_bind_root, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LoginVerifyMainActivityPhoneChangeBindRootBinding bind = bind(inflate);
        MethodTracer.o(25215);
        return bind;
    }
}
