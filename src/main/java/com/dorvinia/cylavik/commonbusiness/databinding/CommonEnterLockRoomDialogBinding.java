/*
 * Binds the enter-lock-room dialog layout to typed view references. The inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up the password
 * input box and the tip text by id and wraps them with the root. The root must be a
 * ConstraintLayout, because bind casts it to one and getRoot returns it.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.common.ui.widget.PasswordInputBoxView;
import com.dorvinia.cylavik.commonbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Enter Lock Room Dialog Binding
 */
public final class CommonEnterLockRoomDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PasswordInputBoxView pibInput;

    @NonNull
    public final TextView tvLockTip;

    public CommonEnterLockRoomDialogBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull PasswordInputBoxView pibInput,
          @NonNull TextView tvLockTip
    ) {
        this.rootView = rootView;
        this.pibInput = pibInput;
        this.tvLockTip = tvLockTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot hands back the same object as getRootLayout; it only widens the type to View,
        // which is what the ViewBinding interface expects.
        MethodTracer.enter(85324);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.exit(85324);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CommonEnterLockRoomDialogBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        MethodTracer.enter(85321);
        // Passing a null parent means the layout's root gets no parent to build its layout
        // parameters from, and nothing is attached; callers that need those parameters use the
        // three-argument overload.
        CommonEnterLockRoomDialogBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(85321);
        return inflate;
    }

    @NonNull
    public static CommonEnterLockRoomDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        MethodTracer.enter(85322);
        // Inflation never attaches by itself; the parent is passed only so the root's layout
        // parameters are built against it. When attachToParent is true, parent must be non-null,
        // since addView is then called on it directly.
        View root = inflater.inflate(R.layout.common_enter_lock_room_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        CommonEnterLockRoomDialogBinding bind = bind(root);
        MethodTracer.exit(85322);
        return bind;
    }

    @NonNull
    public static CommonEnterLockRoomDialogBinding bind(
            @NonNull View rootView
    ) {
        MethodTracer.enter(85323);
        // missingId always names the lookup in progress, so the exception reports the first absent
        // view; for example, if pibInput is found but tvLockTip is not, the message ends in
        // "tvLockTip".
        String missingId = "pibInput";
        PasswordInputBoxView pibInput = (PasswordInputBoxView) rootView.findViewById(R.id.pibInput);
        if (pibInput != null) {
            missingId = "tvLockTip";
            TextView tvLockTip = (TextView) rootView.findViewById(R.id.tvLockTip);
            if (tvLockTip != null) {
                // The root is cast to ConstraintLayout here, so binding a view tree whose root is
                // any other type fails with a ClassCastException.
                CommonEnterLockRoomDialogBinding bind =
                        new CommonEnterLockRoomDialogBinding(
                                (ConstraintLayout) rootView,
                                pibInput,
                                tvLockTip
                        );
                MethodTracer.exit(85323);
                return bind;
            }
        }
        // exit is called before the throw, just as it is before the normal return, so every enter
        // in bind is matched on both paths.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(85323);
        throw exception;
    }
}
