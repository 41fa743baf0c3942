/*
 * Base fragment that inflates the subclass layout as its root view, then creates the presenter and
 * runs initView once the view exists. The presenter is torn down with the view, not the fragment,
 * and is created again on each view creation.
 */
package com.zentezo.zalnera.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;

public abstract class AbstractFragment extends BaseFragment {

    protected AbstractComponent.IPresenter presenter;

    private View rootView;

    protected abstract AbstractComponent.IPresenter createPresenter();

    private void initPresenter() {
        presenter = createPresenter();
    }

    protected abstract int getLayoutId();

    public View getRootView() {
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null parent means the layout root's params are not resolved against the container,
        // and the view is returned unattached for the framework to add.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created first so initView can already use it.
        initPresenter();
        initView(savedInstanceState);
    }

    protected abstract void initView(@Nullable Bundle savedInstanceState);

}
