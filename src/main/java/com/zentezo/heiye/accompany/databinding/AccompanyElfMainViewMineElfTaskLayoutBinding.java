/*
 * Exposes a custom task panel view as the root of a view binding. getRoot hands back whatever the
 * public rootView field holds at call time, and no bind or inflate exists here, so the field must
 * be assigned before getRoot is used.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainMineElfTaskPanelView;

/**
 * A view binding for mine elf task panel view.
 */
public final class AccompanyElfMainViewMineElfTaskLayoutBinding implements ViewBinding {
    public AccompanyElfMainMineElfTaskPanelView rootView;

    public AccompanyElfMainMineElfTaskPanelView getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35727);
        AccompanyElfMainMineElfTaskPanelView layout = getRootLayout();
        MethodTracer.o(35727);
        return layout;
    }
}
