/*
 * Base for lazily loaded fragments. onCreateView keeps the created view in rootView, and lazyLoad
 * runs preInit, initView, initListener and initData in that fixed order; each default step only
 * logs with the class name. onDestroyView clears rootView, so findViewByIdInRoot and getRootView
 * need the view to still exist.
 */
package com.zentezo.hy.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment;

import app.common.Logger2;

/**
 * 一切子类的基类
 */
public abstract class BaseWrapperFragment extends BaseLazyFragment {
    /**
     * Simple class name, used as the log prefix for each lifecycle step.
     */
    public String tag2 = getClass().getSimpleName();

    public View rootView;
    /**
     * @return rootView
     */
    public View getRootView(){
        return  rootView;
    }
    public abstract @LayoutRes
    int getContentLayoutId();

    public View getCustomView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(45029);
        // getCustomView is called twice when it returns non-null; a null result falls back to
        // inflating getContentLayoutId without attaching it to the container.
        rootView = (null == getCustomView()) ? (inflater.inflate(getContentLayoutId(), container, false)) : getCustomView();
        MethodTracer.o(45029);
        return rootView;
    }

    public void preInit() {
        MethodTracer.i(45035);
        Logger2.log("%s preInit",  tag2);
        MethodTracer.o(45035);
    }

    public void initView(View rootView) {
        MethodTracer.i(45036);
        Logger2.log("%s initView",  tag2);
        MethodTracer.o(45036);
    }

    public void initListener() {
        MethodTracer.i(45038);
        Logger2.log("%s initListener",  tag2);
        MethodTracer.o(45038);
    }

    public void initData() {
        MethodTracer.i(45037);
        Logger2.log("%s initData",  tag2);
        MethodTracer.o(45037);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(45031);
        Logger2.log("%s onDestroyView", tag2);
        super.onDestroyView();
        // Releases the view after destruction; findViewByIdInRoot would then fail with a
        // NullPointerException until a new view is created.
        this.rootView = null;
        MethodTracer.o(45031);
    }

    //懒加载回调：依次执行各个初始化步骤
    @Override
    public void lazyLoad() {
        MethodTracer.i(45030);
        preInit();
        // initView receives the stored rootView, so it depends on onCreateView having run first.
        initView(rootView);
        initListener();
        initData();
        MethodTracer.o(45030);
    }

    /**
     * 需要保证rootView不为空
     * 从当前视图上查找view，子类不用自己手动添加rootview了。
     * 打比方,该方法getRootView().findViewById(R.id.viewshow)
     */
    public View findViewByIdInRoot(@IdRes int id) {
        MethodTracer.i(45032);
        View view = rootView.findViewById(id);
        MethodTracer.o(45032);
        return view;
    }

    /**
     * @return 是否是懒加载完成的
     */
    public boolean isLazyLoaded() {
        return lazyLoaded;
    }

}
