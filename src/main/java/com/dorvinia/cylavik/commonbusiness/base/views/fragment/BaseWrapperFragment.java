/*
 * Combines lazy loading with ButterKnife. onCreateView inflates getLayoutId into the container
 * without attaching it and binds fields; onLazyLoad runs preInit, initView, initListener and
 * initData in that order. The default hooks only log under tag. rootView lives from onCreateView
 * until onDestroyView, which unbinds and clears it. dispatch and dispatchWithFlag forward a
 * network failure to NetworkErrorUtils to display.
 */
package com.dorvinia.cylavik.commonbusiness.base.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import logger.AppLogger;
import app.netbase.NetScene;
import ui.util.NetworkErrorUtils;

/**
 * support lazy load and butterknife
 */
public abstract class BaseWrapperFragment extends BaseLazyFragment {

    public View rootView;

    public Unbinder unbinder;

    /**
     * getClass returns the runtime subclass, so log lines name the concrete fragment rather than
     * this base class.
     */
    public String tag = BaseWrapperFragment.this.getClass().getSimpleName();

    public <T extends View> T findView(@IdRes int id){
        MethodTracer.enter(76373);
        // Unchecked cast, so the caller's declared type must match the view, or a
        // ClassCastException is thrown at the call site. rootView is null before onCreateView and
        // after onDestroyView.
        T t = (T) rootView.findViewById(id);
        MethodTracer.exit(76373);
        return t;
    }

    @Override
    public void onLazyLoad() {
        MethodTracer.enter(76371);
        preInit();
        // initView receives rootView, so onLazyLoad relies on onCreateView having already run.
        initView(rootView);
        initListener();
        initData();
        MethodTracer.exit(76371);
    }

    public View getRootView() {
        return rootView;
    }

    public void initData() {
        MethodTracer.enter(76378);
        AppLogger.log("%s initData", tag);
        MethodTracer.exit(76378);
    }

    public void initListener() {
        MethodTracer.enter(76379);
        AppLogger.log("%s initListener", tag);
        MethodTracer.exit(76379);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public boolean isLoaded() {
        // hasLoaded is inherited from BaseLazyFragment.
        return hasLoaded;
    }

    public void preInit() {
        MethodTracer.enter(76376);
        AppLogger.log("%s preInit", tag);
        MethodTracer.exit(76376);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(76370);
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        MethodTracer.exit(76370);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(76372);
        AppLogger.log("%s onDestroyView", tag);
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
        MethodTracer.exit(76372);
    }

    public void dispatch(int flag, int rcode, String msg, NetScene callback) {
        MethodTracer.enter(76374);
        // Always requests the error display; dispatchWithFlag called with false does nothing.
        dispatchWithFlag(flag, true ,rcode, msg, callback);
        MethodTracer.exit(76374);
    }

    public void dispatchWithFlag(int flag, boolean isShowToast, int rcode, String msg, NetScene callback) {
        MethodTracer.enter(76375);
        if (isShowToast) {
            NetworkErrorUtils.showNetworkError(getContext(), flag, rcode, msg, callback);
        }
        MethodTracer.exit(76375);
    }

    public void initView(View rootView) {
        MethodTracer.enter(76377);
        AppLogger.log("%s initView", tag);
        MethodTracer.exit(76377);
    }

}
