/*
 * Holds typed references to the views of the common_lock_room_activity_password_verify layout: its
 * root ConstraintLayout, a PasswordInputBoxView and a TextView. Both inflate overloads lead into
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Each traced method calls
 * MethodTracer.i on entry and MethodTracer.o with the same number before every return or throw.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonLockRoomActivityPasswordVerifyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PasswordInputBoxView pibInput;

    public final TextView tvLockTip;

    public CommonLockRoomActivityPasswordVerifyBinding(ConstraintLayout rootView,
                                                       PasswordInputBoxView pibInput, TextView tvLockTip) {
        this.rootView = rootView;
        this.pibInput = pibInput;
        this.tvLockTip = tvLockTip;
    }

    @Override
    public ConstraintLayout getRoot() {
        MethodTracer.i(45848);
        ConstraintLayout root = this.rootView;
        MethodTracer.o(45848);
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container and the caller must add getRoot() to a parent itself.
     */
    public static CommonLockRoomActivityPasswordVerifyBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(45845);
        CommonLockRoomActivityPasswordVerifyBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(45845);
        return inflate;
    }

    public static CommonLockRoomActivityPasswordVerifyBinding inflate(LayoutInflater inflater,
                                                                      ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(45846);
        // Attachment is always false here, so the inflater uses parent only for layout params and
        // returns the layout's own root; attaching happens explicitly below.
        View root = inflater.inflate(R.layout.common_lock_room_activity_password_verify, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        CommonLockRoomActivityPasswordVerifyBinding bind = bind(root);
        MethodTracer.o(45846);
        return bind;
    }

    public static CommonLockRoomActivityPasswordVerifyBinding bind(View rootView) {
        MethodTracer.i(45847);
        // id holds the view looked up last; it is reported when that view is missing
        int id = R.id.pibInput;
        PasswordInputBoxView pibInput = (PasswordInputBoxView) ViewBindings.findChildViewById(rootView, id);
        if (pibInput != null) {
            id = R.id.tvLockTip;
            TextView tvLockTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLockTip != null) {
                CommonLockRoomActivityPasswordVerifyBinding commonLockRoomActivityPasswordVerifyBinding = new CommonLockRoomActivityPasswordVerifyBinding((ConstraintLayout) rootView, pibInput, tvLockTip);
                MethodTracer.o(45847);
                return commonLockRoomActivityPasswordVerifyBinding;
            }
        }
        // Reached when either lookup fails; if pibInput is found but tvLockTip is not, id still
        // holds R.id.tvLockTip and the message ends with a name like "...:id/tvLockTip".
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(45847);
        throw nullPointerException;
    }
}
