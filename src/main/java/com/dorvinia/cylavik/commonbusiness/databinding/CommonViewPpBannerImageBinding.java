/*
 * Keeps an ImageView root in a public, non-final field with no factory to fill it. getRoot passes
 * it back through the typed getRootView and gives null while unset.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 横幅中的图片显示
 */
public final class CommonViewPpBannerImageBinding implements ViewBinding {
    public ImageView rootView;

    @Override
    public View getRoot() {
        MethodTracer.i(45904);
        ImageView root = getRootView();
        MethodTracer.o(45904);
        return root;
    }

    public ImageView getRootView() {
        return this.rootView;
    }
}
