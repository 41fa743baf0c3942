/*
 * Holds a ConstraintLayout in a public, mutable field and returns it as the view-binding root. The
 * class never assigns the field itself, so getRoot returns whatever was last stored there.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class MineProfileMainViewLiveRoomStateBinding implements ViewBinding {
    public ConstraintLayout rootLayout;

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29197);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(29197);
        return layout;
    }
}
