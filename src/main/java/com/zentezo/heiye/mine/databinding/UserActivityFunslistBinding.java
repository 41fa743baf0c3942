package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityFunslistBinding implements ViewBinding {
    /**
     * This class never assigns rootLayout, so getRoot returns whatever a caller stored there,
     * otherwise null.
     */
    public RelativeLayout rootLayout;

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29317);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.o(29317);
        return rootLayout;
    }
}
