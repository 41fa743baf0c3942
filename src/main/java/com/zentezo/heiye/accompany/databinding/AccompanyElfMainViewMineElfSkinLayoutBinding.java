/*
 * Presents a custom skin panel view as the root of a view binding. getRoot returns the current
 * value of the public, non-final rootView field, and nothing here fills that field, so it must be
 * set before use.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainMineElfSkinPanelView;

/**
 * A view binding for mine elf skin panel view.
 */
public final class AccompanyElfMainViewMineElfSkinLayoutBinding implements ViewBinding {
    public AccompanyElfMainMineElfSkinPanelView rootView;

    public AccompanyElfMainMineElfSkinPanelView getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35719);
        AccompanyElfMainMineElfSkinPanelView layout = getRootLayout();
        MethodTracer.o(35719);
        return layout;
    }

}
