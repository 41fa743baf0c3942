/*
 * Wraps the FrameLayout held in the public emptyLayout field as a ViewBinding. getRoot returns it
 * through getEmptyLayout, between tracer enter and exit calls. The class never assigns the field.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendFeedSquareEmptyItemProviderBinding implements ViewBinding {
    public FrameLayout emptyLayout;

    public FrameLayout getEmptyLayout() {
        return emptyLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38244);
        FrameLayout frameLayout = getEmptyLayout();
        MethodTracer.onMethodExit(38244);
        return frameLayout;
    }

}
