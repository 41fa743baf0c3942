/*
 * Holds a RelativeLayout root in a mutable public field and returns it through getRootView and,
 * for the ViewBinding interface, through getRoot.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserDialogSkillOrderCouponViewBinding implements ViewBinding {
    public RelativeLayout rootView;

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Reads rootView anew on each call, so the result follows any later assignment to the
        // public field.
        MethodTracer.i(29401);
        RelativeLayout relativeLayout = getRootView();
        MethodTracer.o(29401);
        return relativeLayout;
    }

}
