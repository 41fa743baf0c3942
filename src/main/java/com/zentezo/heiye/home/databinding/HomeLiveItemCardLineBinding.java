/*
 * View binding whose root is a PBLiveHomeCardItemView stored in the public rootView field; getRoot
 * returns it through getRootView, between tracer enter and exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.widgets.PBLiveHomeCardItemView;

/**
 * 首页线上排麦卡片
 */
public final class HomeLiveItemCardLineBinding implements ViewBinding {
    /**
     * This class never assigns it; getRoot simply returns its current value.
     */
    @NonNull
    public PBLiveHomeCardItemView rootView;

    @NonNull
    public PBLiveHomeCardItemView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(120074);
        PBLiveHomeCardItemView pBLiveHomeCardItemView = getRootView();
        MethodTracer.exit(120074);
        return pBLiveHomeCardItemView;
    }

}
