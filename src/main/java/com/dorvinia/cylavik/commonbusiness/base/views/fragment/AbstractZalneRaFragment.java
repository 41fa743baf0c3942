/*
 * Adds ButterKnife view binding on top of AbstractFragment. Fields are bound to the inflated view
 * right after the parent creates it, and released when the view is destroyed.
 */
package com.dorvinia.cylavik.commonbusiness.base.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class AbstractZalneRaFragment extends AbstractFragment {
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(80070);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens before onViewCreated, so initView and initData already see bound fields.
        unbinder = ButterKnife.bind(this, view);
        MethodTracer.exit(80070);
        return view;
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(80071);
        super.onDestroyView();
        // Runs after super.onDestroyView, so the presenter's onDestroy still sees bound views.
        // unbinder is null only if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        MethodTracer.exit(80071);
    }
}
