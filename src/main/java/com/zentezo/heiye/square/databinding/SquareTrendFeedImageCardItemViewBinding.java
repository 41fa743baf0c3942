/*
 * Wraps the ConstraintLayout held in the public layout field as a ViewBinding. getRoot returns
 * that field through getLayout, between tracer enter and exit calls. The class itself never
 * assigns the field.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendFeedImageCardItemViewBinding implements ViewBinding {
    public ConstraintLayout layout;

    public ConstraintLayout getLayout() {
        return layout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38210);
        ConstraintLayout constraintLayout = getLayout();
        MethodTracer.onMethodExit(38210);
        return constraintLayout;
    }

}
