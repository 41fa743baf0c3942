/*
 * Wraps a LinearLayout root for ViewBinding; getRoot returns the getRootView value, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnTextPlusIconBinding implements ViewBinding {
    /**
     * No constructor fills it, so the getters return null until it is set.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51745);
        LinearLayout root = getRootView();
        MethodTracer.o(51745);
        return root;
    }

}
