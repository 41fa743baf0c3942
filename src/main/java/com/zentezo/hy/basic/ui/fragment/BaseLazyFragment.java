/*
 * Runs lazyLoad once per created view, at the first moment the view exists and the user-visible
 * hint is true, whichever comes last. It also pushes visibility changes down to child lazy
 * fragments.
 */
package com.zentezo.hy.basic.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class BaseLazyFragment extends BaseFragment {
    public boolean viewCreated; // view has been created
    public boolean lazyLoaded; // DO lazyLoad() only once per created view

    public boolean visibilityHint = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodTracer.i(49219);
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        // Covers a hint set to true before the view existed, since that earlier setUserVisibleHint
        // call found viewCreated false.
        loadIfReady(); // get data after create
        MethodTracer.o(49219);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(49222);
        super.onDestroyView();
        // Resetting both flags lets lazyLoad run again when a new view is created.
        lazyLoaded = false;
        viewCreated = false;
        MethodTracer.o(49222);
    }

    public final void loadIfReady() {
        MethodTracer.i(49221);
        if (getUserVisibleHint() && viewCreated && !lazyLoaded) {
            lazyLoad();
            // Set after lazyLoad returns, so an exception there leaves the load to be retried on
            // the next check.
            lazyLoaded = true;
        }
        MethodTracer.o(49221);
    }

    public void lazyLoad() {
    }

    public void propagateVisibility(boolean isVisibleToUser) {
        MethodTracer.i(49223);
        visibilityHint = isVisibleToUser;
        // 如果fragment自身不可见，则传递的子fragment的可见状态也为false
        FragmentManager fmanager = null;
        // The child fragment manager is only read once the fragment is added; before that the walk
        // stops here after saving the hint.
        if (!isAdded()) {
            MethodTracer.o(49223);
            return;
        } // 判断是否已添加
        fmanager = getChildFragmentManager();
        if (fmanager != null && fmanager.getFragments() != null) {
            for (Fragment child : fmanager.getFragments()) {
                // Recurses into every added BaseLazyFragment child, which passes the value further
                // down its own children.
                if (child.isAdded() && (child instanceof BaseLazyFragment)) {
                    ((BaseLazyFragment) child).propagateVisibility(isVisibleToUser);
                }
            }
        }
        MethodTracer.o(49223);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodTracer.i(49220);
        super.setUserVisibleHint(isVisibleToUser);
        loadIfReady();
        propagateVisibility(isVisibleToUser);
        MethodTracer.o(49220);
    }
}
