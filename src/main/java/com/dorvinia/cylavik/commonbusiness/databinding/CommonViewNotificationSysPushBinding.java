/*
 * Holds a RelativeLayout root in a public, non-final field, with no constructor or factory
 * methods. getRoot returns it through getRootView and returns null until a caller assigns it.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 系统推送通知的view
 */
public final class CommonViewNotificationSysPushBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public View getRoot() {
        MethodTracer.i(45896);
        RelativeLayout root = getRootView();
        MethodTracer.o(45896);
        return root;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
