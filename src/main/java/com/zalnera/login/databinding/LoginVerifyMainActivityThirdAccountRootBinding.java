/*
 * Holds typed references into the login_verify_main_activity_third_account_root layout, whose root
 * ConstraintLayout must contain a FrameLayout with ID flWrapContainer. inflate passes a null
 * parent to inflateWithParent, which inflates the layout, attaches it if asked, and hands the root
 * to bind. bind looks up the child and builds the instance, or throws if the child is absent.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.login.R;

public final class LoginVerifyMainActivityThirdAccountRootBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout flWrapContainer;

    /**
     * bind sets this from the same view as root, so both fields refer to one ConstraintLayout.
     */
    public final ConstraintLayout rootAlias;

    public LoginVerifyMainActivityThirdAccountRootBinding(ConstraintLayout rootView, ConstraintLayout rootAlias, FrameLayout flWrapContainer) {
        this.root = rootView;
        this.rootAlias = rootAlias;
        this.flWrapContainer = flWrapContainer;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(25221);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25221);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return root;
    }

    public static LoginVerifyMainActivityThirdAccountRootBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(25218);
        // With a null parent and attach false, the result is a detached view tree.
        LoginVerifyMainActivityThirdAccountRootBinding inflateWithParent = inflateWithParent(inflater, null, false);
        MethodTracer.o(25218);
        return inflateWithParent;
    }

    public static LoginVerifyMainActivityThirdAccountRootBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(25219);
        // Inflating with attach false and then calling addView leaves attachment to the caller's
        // flag. parent must be non-null whenever attachToParent is true.
        View rootView = inflater.inflate(R.layout.login_verify_main_activity_third_account_root, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        LoginVerifyMainActivityThirdAccountRootBinding bind = bind(rootView);
        MethodTracer.o(25219);
        return bind;
    }

    public static LoginVerifyMainActivityThirdAccountRootBinding bind(View rootView) {
        MethodTracer.i(25220);
        // The cast comes before the lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view message.
        ConstraintLayout view = (ConstraintLayout) rootView;
        String resourceName;
        int i = R.id.flWrapContainer;
        FrameLayout flWrapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (flWrapContainer == null) {
            // getResourceName yields the full package:type/entry name, so the message identifies
            // the absent ID.
            resourceName = rootView.getResources().getResourceName(i);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            MethodTracer.o(25220);
            throw nullPointerException;
        }
        LoginVerifyMainActivityThirdAccountRootBinding loginVerifyMainActivityThirdAccountRootBinding = new LoginVerifyMainActivityThirdAccountRootBinding(view, view, flWrapContainer);
        MethodTracer.o(25220);
        return loginVerifyMainActivityThirdAccountRootBinding;
    }
}
