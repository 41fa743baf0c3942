/*
 * View binding whose root is a LiveHomeHolderCardItem kept in the public rootView field; getRoot
 * returns it through getRootView, between tracer enter and exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.widgets.LiveHomeHolderCardItem;

/**
 * 首页列表item封装
 */
public final class HomeHomeHolderItemBinding implements ViewBinding {
    /**
     * Nothing in this class assigns it, so getRoot returns whatever a caller has set.
     */
    @NonNull
    public LiveHomeHolderCardItem rootView;

    @NonNull
    public LiveHomeHolderCardItem getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(120026);
        LiveHomeHolderCardItem liveHomeHolderCardItem = getRootView();
        MethodTracer.exit(120026);
        return liveHomeHolderCardItem;
    }

}
