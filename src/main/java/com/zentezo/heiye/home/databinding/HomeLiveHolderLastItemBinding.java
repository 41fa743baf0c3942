/*
 * View binding whose root is a HomeBottomItemView held in the public rootView field; getRoot
 * returns it through getRootView, between tracer enter and exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.imageView.HomeBottomItemView;

/**
 * 首页最后一行参数样式
 */
public final class HomeLiveHolderLastItemBinding implements ViewBinding {
    /**
     * Not set anywhere in this class; getRoot returns its current value.
     */
    @NonNull
    public HomeBottomItemView rootView;

    @NonNull
    public HomeBottomItemView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(120066);
        HomeBottomItemView homeBottomItemView = getRootView();
        MethodTracer.exit(120066);
        return homeBottomItemView;
    }

}
