/*
 * View binding whose root is a HomeLiveFlowActivityResourceCardItemView held in the public
 * rootView field; getRoot returns that field through getRootView, bracketed by tracer enter and
 * exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.widgets.HomeLiveFlowActivityResourceCardItemView;

/**
 * 首页流式活动banner
 *
 */
public final class HomeItemLiveFlowActivityResourceCardBinding implements ViewBinding {
    /**
     * Assigned nowhere in this class; getRoot hands back whatever value it holds at the time of
     * the call.
     */
    @NonNull
    public HomeLiveFlowActivityResourceCardItemView rootView;

    @NonNull
    public HomeLiveFlowActivityResourceCardItemView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(120032);
        HomeLiveFlowActivityResourceCardItemView homeLiveFlowActivityResourceCardItemView = getRootView();
        MethodTracer.exit(120032);
        return homeLiveFlowActivityResourceCardItemView;
    }

}
