/*
 * Exposes a SquareTrendFeedNineGridItemView as a ViewBinding. getRoot returns the public
 * nineGridItemView field through its getter, bracketed by tracer enter and exit calls.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedNineGridItemView;

public final class SquareTrendFeedNiceGridViewItemProviderBinding implements ViewBinding {
    /**
     * Nothing in this class sets this field, so getRoot returns whatever a caller stored here, or
     * null if none was stored.
     */
    public SquareTrendFeedNineGridItemView nineGridItemView;

    public SquareTrendFeedNineGridItemView getNineGridItemView() {
        return nineGridItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38236);
        SquareTrendFeedNineGridItemView squareTrendFeedNineGridItemView = getNineGridItemView();
        MethodTracer.onMethodExit(38236);
        return squareTrendFeedNineGridItemView;
    }

}
