/*
 * Wraps a RelativeLayout root for ViewBinding; getRoot returns the typed getRootView value, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnTextNoPaddingHorizontalBinding implements ViewBinding {
    /**
     * Mutable public field left unset here, so getRoot and getRootView return null until a caller
     * sets it.
     */
    public RelativeLayout rootView;

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51737);
        RelativeLayout root = getRootView();
        MethodTracer.o(51737);
        return root;
    }

}
