/*
 * Inflates a layout chosen by the subclass, then runs a fixed setup sequence once the view exists:
 * initView, then createPresenter, then initData. The presenter it creates is told onDestroy when
 * the view is torn down. A subclass supplies the layout id, the presenter and the two init hooks.
 */
package com.dorvinia.cylavik.commonbusiness.base.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.common.mvp.component.AbstractComponent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class AbstractFragment extends BaseFragment {

    public View rootView;

    public AbstractComponent.IPresenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(73101);
        // Inflated with no parent, so the root layout parameters from XML are not applied.
        // rootView keeps the result for getRootView.
        rootView = inflater.inflate(getLayoutId(), null);
        MethodTracer.exit(73101);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(73102);
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. initView runs before presenter is set, so it must not use the
        // presenter; initData runs afterwards and can.
        initView(view);
        initPresenter();
        initData(savedInstanceState);
        MethodTracer.exit(73102);
    }

    public abstract void initView(@Nullable View rootView);

    public View getRootView() {
        return rootView;
    }

    private void initPresenter() {
        MethodTracer.enter(73104);
        presenter = createPresenter();
        MethodTracer.exit(73104);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(73103);
        super.onDestroyView();
        // createPresenter may return null, hence the check.
        if (presenter != null) {
            presenter.onDestroy();
        }
        MethodTracer.exit(73103);
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract AbstractComponent.IPresenter createPresenter();
}
