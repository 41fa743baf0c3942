/*
 * Wraps one RelativeLayout as a binding root, held in a public, non-final field that both the
 * getter and getRoot read.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewFansItemBinding implements ViewBinding {
    @NonNull
    public RelativeLayout fansItemLayout;

    @NonNull
    public RelativeLayout getFansItemLayout() {
        return fansItemLayout;
    }

    /**
     * getRoot returns that same field value through the getter, with matching tracer enter and
     * exit calls.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29527);
        View view = getFansItemLayout();
        MethodTracer.onMethodExit(29527);
        return view;
    }
}
