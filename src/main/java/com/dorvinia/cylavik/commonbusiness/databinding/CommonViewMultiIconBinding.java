package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout;

public final class CommonViewMultiIconBinding implements ViewBinding {
    /**
     * Presents a public FlowLayout field as the ViewBinding root. getRoot reads it through
     * getFlowLayout between MethodTracer enter and exit calls that both use tag 107641, and
     * returns whatever the field holds at that moment.
     */
    @NonNull
    public FlowLayout flowLayout;

    @NonNull
    public FlowLayout getFlowLayout() {
        return flowLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(107641);
        FlowLayout layout = getFlowLayout();
        MethodTracer.exit(107641);
        return layout;
    }

}
