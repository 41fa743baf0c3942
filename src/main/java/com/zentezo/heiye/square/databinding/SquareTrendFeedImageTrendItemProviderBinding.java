/*
 * Exposes a SquareTrendFeedNineGridView as a ViewBinding. getRoot returns the public nineGridView
 * field through its getter, bracketed by tracer enter and exit calls.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedNineGridView;

public final class SquareTrendFeedImageTrendItemProviderBinding implements ViewBinding {
    /**
     * This class never assigns the field, so getRoot hands back whatever value a caller stored
     * here, or null if none was stored.
     */
    public SquareTrendFeedNineGridView nineGridView;

    public SquareTrendFeedNineGridView getNineGridView() {
        return nineGridView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38214);
        SquareTrendFeedNineGridView squareTrendFeedNineGridView = getNineGridView();
        MethodTracer.onMethodExit(38214);
        return squareTrendFeedNineGridView;
    }

}
