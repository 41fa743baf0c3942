/*
 * Wraps one RelativeLayout as a binding root; the public, non-final field can be reassigned, and
 * getRoot returns its value at call time.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewHomeFansItemBinding implements ViewBinding {
    @NonNull
    public RelativeLayout homeFansItemLayout;

    @NonNull
    public RelativeLayout getHomeFansItemLayout() {
        return homeFansItemLayout;
    }

    /**
     * Traced path to the same object as getHomeFansItemLayout; the enter and exit calls use one
     * constant.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29543);
        View view = getHomeFansItemLayout();
        MethodTracer.onMethodExit(29543);
        return view;
    }
}
