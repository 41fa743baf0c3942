/*
 * Wraps one LinearLayout as a binding root, held in a public, non-final field returned by the
 * getter and by getRoot.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewGloryPanelItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout gloryPanelLayout;

    @NonNull
    public LinearLayout getGloryPanelLayout() {
        return gloryPanelLayout;
    }

    /**
     * The traced getRoot reads the same field through the getter; its enter and exit calls carry
     * one constant.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29539);
        View view = getGloryPanelLayout();
        MethodTracer.onMethodExit(29539);
        return view;
    }
}
