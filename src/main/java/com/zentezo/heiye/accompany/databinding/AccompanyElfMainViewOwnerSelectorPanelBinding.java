/*
 * Wraps a custom owner panel view as a view binding root. getRoot returns the current value of the
 * public rootView field through getRootLayout, so that field has to be assigned before getRoot is
 * called.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainOwnerPanelView;

/**
 * A view binding for mine elf owner selector panel view.
 */
public final class AccompanyElfMainViewOwnerSelectorPanelBinding implements ViewBinding {
    public AccompanyElfMainOwnerPanelView rootView;

    public AccompanyElfMainOwnerPanelView getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35735);
        AccompanyElfMainOwnerPanelView layout = getRootLayout();
        MethodTracer.o(35735);
        return layout;
    }

}
