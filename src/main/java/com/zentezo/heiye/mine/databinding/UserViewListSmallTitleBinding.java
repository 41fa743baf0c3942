/*
 * Wraps one RelativeLayout as a binding root; because the field is public and non-final, getRoot
 * returns whatever it holds when called.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewListSmallTitleBinding implements ViewBinding {
    @NonNull
    public RelativeLayout smallTitleLayout;

    @NonNull
    public RelativeLayout getSmallTitleLayout() {
        return smallTitleLayout;
    }

    /**
     * Traced wrapper around getSmallTitleLayout; the enter and exit calls use the same constant.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29557);
        View view = getSmallTitleLayout();
        MethodTracer.onMethodExit(29557);
        return view;
    }
}
