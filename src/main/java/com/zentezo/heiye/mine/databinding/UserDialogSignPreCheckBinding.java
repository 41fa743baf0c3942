/*
 * Inflates user_dialog_sign_pre_check detached and binds it by finding tvDismiss and then
 * tvGotoSign under the root. It throws a NullPointerException naming the first absent id. Unlike
 * getRoot, inflate and bind make no MethodTracer calls, and all fields stay public and
 * reassignable after construction.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

/**
 * Typed holder for user_dialog_sign_pre_check: a FrameLayout root with the dismiss and go-sign
 * texts.
 */
public final class UserDialogSignPreCheckBinding implements ViewBinding {
    public FrameLayout rootView;

    public TextView tvDismiss;

    public TextView tvGotoSign;

    /**
     * Stores the three views with no checks; the first argument becomes rootView.
     */
    public UserDialogSignPreCheckBinding(FrameLayout frameLayout, TextView tvDismiss, TextView tvGotoSign) {
        this.rootView = frameLayout;
        this.tvDismiss = tvDismiss;
        this.tvGotoSign = tvGotoSign;
    }

    public static UserDialogSignPreCheckBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with a null parent and no attach, so the root carries no container layout
        // params and is attached nowhere.
        return bind(layoutInflater.inflate(R.layout.user_dialog_sign_pre_check, null, false));
    }

    public static UserDialogSignPreCheckBinding bind(View view) {
        // id is set before each lookup, so if tvDismiss exists but tvGotoSign does not, id holds
        // R.id.tvGotoSign when the throw is reached.
        int id = R.id.tvDismiss;
        TextView tvDismiss = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDismiss != null) {
            id = R.id.tvGotoSign;
            TextView tvGotoSign = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvGotoSign != null) {
                // The root is cast to FrameLayout only once both texts are found; a different root
                // type raises ClassCastException here.
                return new UserDialogSignPreCheckBinding((FrameLayout) view, tvDismiss, tvGotoSign);
            }
        }
        // Reached when either lookup returns null; the name comes from whichever id was assigned
        // last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29397);
        FrameLayout frameLayout = getRootView();
        MethodTracer.o(29397);
        return frameLayout;
    }

}
