/*
 * Holds a LinearLayout root in a public, mutable field with no constructor or bind method. getRoot
 * returns it through getRootView and returns null until a caller assigns the field.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 用户主页的空view
 */
public final class CommonViewStubUserHomePageEmptyBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public View getRoot() {
        MethodTracer.i(45908);
        LinearLayout root = getRootView();
        MethodTracer.o(45908);
        return root;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
