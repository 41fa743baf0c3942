/*
 * View binding whose root is a LiveHomePersonalCardItemView held in the public rootView field;
 * getRoot returns that field through getRootView, bracketed by tracer enter and exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.widgets.LiveHomePersonalCardItemView;

/**
 * 首页LiveHomePersonalCardItemView
 *
 */
public final class HomeLiveItemCardPersonalBinding implements ViewBinding {
    /**
     * Nothing in this class sets it, so getRoot returns whatever value a caller assigned.
     */
    @NonNull
    public LiveHomePersonalCardItemView rootView;

    @NonNull
    public LiveHomePersonalCardItemView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(120079);
        LiveHomePersonalCardItemView liveHomePersonalCardItemView = getRootView();
        MethodTracer.exit(120079);
        return liveHomePersonalCardItemView;
    }

}
