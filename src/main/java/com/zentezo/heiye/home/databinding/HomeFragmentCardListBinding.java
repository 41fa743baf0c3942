/*
 * View binding whose root is a SmartRefreshLayout held in the public rootView field; getRoot
 * returns it through getRootView, between tracer enter and exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 首页卡片列表
 *
 */
public final class HomeFragmentCardListBinding implements ViewBinding {
    /**
     * Nothing in this class assigns it, so getRoot returns whatever value it holds.
     */
    @NonNull
    public SmartRefreshLayout rootView;

    @NonNull
    public SmartRefreshLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(119962);
        SmartRefreshLayout smartRefreshLayout = getRootView();
        MethodTracer.exit(119962);
        return smartRefreshLayout;
    }

}
