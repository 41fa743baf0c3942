/*
 * View binding whose root is a PBLiveHomeShortCardItemView kept in the public rootView field;
 * getRoot returns it through getRootView, wrapped in tracer enter and exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.widgets.PBLiveHomeShortCardItemView;

/**
 * 首页卡片视图
 *
 */
public final class HomeLiveShortCardItemBinding implements ViewBinding {
    /**
     * Left unassigned by this class; getRoot returns whatever value it currently holds.
     */
    @NonNull
    public PBLiveHomeShortCardItemView rootView;

    @NonNull
    public PBLiveHomeShortCardItemView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(120089);
        PBLiveHomeShortCardItemView pBLiveHomeShortCardItemView = getRootView();
        MethodTracer.exit(120089);
        return pBLiveHomeShortCardItemView;
    }

}
