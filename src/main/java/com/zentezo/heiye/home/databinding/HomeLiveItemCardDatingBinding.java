/*
 * View binding whose root is a LiveHomeDatingCardItemView kept in the public rootView field;
 * getRoot returns that field through getRootView, wrapped in tracer enter and exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.widgets.LiveHomeDatingCardItemView;

/**
 * 首页线上交友卡片
 *
 */
public final class HomeLiveItemCardDatingBinding implements ViewBinding {
    /**
     * No code in this class assigns it; getRoot returns whatever it holds.
     */
    @NonNull
    public LiveHomeDatingCardItemView rootView;

    @NonNull
    public LiveHomeDatingCardItemView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(120070);
        LiveHomeDatingCardItemView liveHomeDatingCardItemView = getRootView();
        MethodTracer.exit(120070);
        return liveHomeDatingCardItemView;
    }

}
