/*
 * Wraps a custom skin view as a view binding root. getRoot goes through getRootLayout and returns
 * whatever the public rootView field holds, so that field must be assigned before getRoot is
 * called.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainMineElfSkinView;

/**
 * A view binding for mine elf skin view.
 */
public final class AccompanyElfMainViewMineElfSkinBinding implements ViewBinding {
    public AccompanyElfMainMineElfSkinView rootView;

    public AccompanyElfMainMineElfSkinView getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35715);
        AccompanyElfMainMineElfSkinView layout = getRootLayout();
        MethodTracer.o(35715);
        return layout;
    }

}
