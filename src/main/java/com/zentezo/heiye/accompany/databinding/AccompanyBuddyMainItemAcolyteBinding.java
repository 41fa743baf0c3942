/*
 * A minimal binding wrapping a public root field that callers assign. getRoot hands back that
 * field and is null until it is set.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyBuddyMainItemAcolyteBinding implements ViewBinding {
    /**
     * Filled only by direct assignment from outside.
     */
    public RelativeLayout rootView;

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35551);
        RelativeLayout rootLayout = getRootView();
        MethodTracer.o(35551);
        return rootLayout;
    }
}
