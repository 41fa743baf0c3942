/*
 * Stores a FrameLayout root in a public, non-final field that this class never assigns. getRoot
 * forwards it through getRootView and returns null while unset.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 查看图片的view
 */
public final class CommonViewViewerImageBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    public View getRoot() {
        MethodTracer.i(45912);
        FrameLayout root = getRootView();
        MethodTracer.o(45912);
        return root;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
