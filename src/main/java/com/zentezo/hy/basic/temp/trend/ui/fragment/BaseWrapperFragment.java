/*
 * Base lazy fragment that inflates the subclass layout and binds ButterKnife views to it. When
 * lazy loading fires, it runs preInit, initView, initListener and initData in that order. rootView
 * and unbinder are set in onCreateView, so view lookups and lazyLoad rely on that having run
 * first. The default init steps only log, using the class's simple name as the tag. Network error
 * dialogs go to NetworkErrorUtils, and show makes them cancelable.
 */
package com.zentezo.hy.basic.temp.trend.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment;

import ui.util.NetworkErrorUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.Logger2;
import app.netbase.NetScene;

public abstract class BaseWrapperFragment extends BaseLazyFragment {
    public String logTag = getClass().getSimpleName();
    public View rootView;
    public Unbinder unbinder;

    /**
     * Searches only inside rootView and casts the result to the caller's type without a check. A
     * wrong type fails with a ClassCastException where the result is assigned, and a null rootView
     * throws.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        MethodTracer.enter(105894);
        T view = (T) this.rootView.findViewById(id);
        MethodTracer.exit(105894);
        return view;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public View getRootView() {
        return this.rootView;
    }

    @Override // com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
    public void lazyLoad() {
        MethodTracer.enter(105892);
        preInit();
        initView(this.rootView);
        initListener();
        initData();
        MethodTracer.exit(105892);
    }

    public void initData() {
        MethodTracer.enter(105899);
        Logger2.debug("%s initData", this.logTag);
        MethodTracer.exit(105899);
    }

    public void initListener() {
        MethodTracer.enter(105900);
        Logger2.debug("%s initListener", this.logTag);
        MethodTracer.exit(105900);
    }

    public void initView(View view) {
        MethodTracer.enter(105898);
        Logger2.debug("%s initView", this.logTag);
        MethodTracer.exit(105898);
    }

    /**
     * Returns the lazyLoaded flag inherited from BaseLazyFragment.
     */
    public boolean isDataLoaded() {
        return this.lazyLoaded;
    }

    public void preInit() {
        MethodTracer.enter(105897);
        Logger2.debug("%s preInit", this.logTag);
        MethodTracer.exit(105897);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        MethodTracer.enter(105891);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        View view = this.rootView;
        MethodTracer.exit(105891);
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        MethodTracer.enter(105893);
        Logger2.debug("%s onDestroyView", this.logTag);
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        // unbinder is still null if onCreateView never ran, and then unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
        MethodTracer.exit(105893);
    }

    public void show(int dialogType, int textId, String text, NetScene netScene) {
        MethodTracer.enter(105895);
        // show always passes cancelable as true.
        showCancelableDialog(dialogType, true, textId, text, netScene);
        MethodTracer.exit(105895);
    }

    public void showCancelableDialog(int dialogType, boolean cancelable, int textId, String text, NetScene netScene) {
        MethodTracer.enter(105896);
        NetworkErrorUtils.showNetworkErrorDetail(getContext(), cancelable, dialogType, textId, text, netScene);
        MethodTracer.exit(105896);
    }
}
