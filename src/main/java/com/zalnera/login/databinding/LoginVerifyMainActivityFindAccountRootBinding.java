/*
 * Binds the login_verify_main_activity_find_account_root layout, a ConstraintLayout with one
 * required FrameLayout child, flWrapContainer. The two inflate methods create the layout and pass
 * its root to bind. bind casts the root, finds the single child, and either returns the binding or
 * throws a NullPointerException naming flWrapContainer. rootView and root refer to the same view,
 * which getRoot returns.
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

public final class LoginVerifyMainActivityFindAccountRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout flWrapContainer;

    public LoginVerifyMainActivityFindAccountRootBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull FrameLayout flWrapContainer) {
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
        MethodTracer.i(25213);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25213);
        return rootLayout;
    }

    /**
     * Needs only one child, so there is a single null check.
     */
    @NonNull
    public static LoginVerifyMainActivityFindAccountRootBinding bind(@NonNull View view) {
        MethodTracer.i(25212);
        // Cast before the lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.flWrapContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // The cast root fills both rootView and root.
            LoginVerifyMainActivityFindAccountRootBinding loginVerifyMainActivityFindAccountRootBinding = new LoginVerifyMainActivityFindAccountRootBinding(constraintLayout, constraintLayout, frameLayout);
            MethodTracer.o(25212);
            return loginVerifyMainActivityFindAccountRootBinding;
        }
        // With a single lookup, id can only be flWrapContainer here.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(25212);
        throw nullPointerException;
    }

    /**
     * Inflates with no parent and no attach.
     */
    @NonNull
    public static LoginVerifyMainActivityFindAccountRootBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(25210);
        LoginVerifyMainActivityFindAccountRootBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(25210);
        return inflate;
    }

    /**
     * When z is true, viewGroup must be non-null, since addView is called on it.
     */
    @NonNull
    public static LoginVerifyMainActivityFindAccountRootBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(25211);
        // attachToRoot stays false so the inflater returns the layout's own root, which bind
        // requires; the addView below performs any attaching.
        View inflate = layoutInflater.inflate(R.layout.login_verify_main_activity_find_account_root, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LoginVerifyMainActivityFindAccountRootBinding bind = bind(inflate);
        MethodTracer.o(25211);
        return bind;
    }
}
