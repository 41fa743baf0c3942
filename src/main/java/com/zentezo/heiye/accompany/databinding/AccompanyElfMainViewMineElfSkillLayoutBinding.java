/*
 * Exposes a custom skill panel view as the root of a view binding. There is no inflate or bind
 * step, and getRoot returns whatever the public rootView field holds when it is called, so that
 * field has to be assigned first.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainMineElfSkillPanelView;

/**
 * A view binding for mine elf skill panel view.
 */
public final class AccompanyElfMainViewMineElfSkillLayoutBinding implements ViewBinding {
    public AccompanyElfMainMineElfSkillPanelView rootView;

    public AccompanyElfMainMineElfSkillPanelView getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35707);
        AccompanyElfMainMineElfSkillPanelView layout = getRootLayout();
        MethodTracer.o(35707);
        return layout;
    }
}
