/*
 * Wraps a LinearLayout root for ViewBinding; getRoot returns what getRootView returns, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnPhotoBinding implements ViewBinding {
    /**
     * Never written by this class; getRoot yields null until a caller assigns the layout.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51705);
        LinearLayout root = getRootView();
        MethodTracer.o(51705);
        return root;
    }

}
