/*
 * Lazy-loading fragment. onLazyLoad runs once per view, on whichever comes last: the view being
 * ready (onActivityCreated) or the user visible hint turning true. onDestroyView resets both flags
 * so that a recreated view loads again. Its superclass is the basic module's BaseFragment, not the
 * one in this package. Visibility hints are also pushed down to every added child that is a
 * BaseLazyFragment.
 */
package com.dorvinia.cylavik.common.base.views.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment {

    public boolean isViewCreated;
    public boolean hasLoaded;
    public boolean childVisibleHint = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodTracer.enter(91663);
        super.setUserVisibleHint(isVisibleToUser);
        // Super runs first so loadIfVisible reads the new hint.
        loadIfVisible();
        setChildVisibleHint(isVisibleToUser);
        MethodTracer.exit(91663);
    }

    /**
     * 设置Fragment里面的子Fragment的可见性
     *
     */
    public void setChildVisibleHint(boolean isVisibleToUser) {
        MethodTracer.enter(91666);
        this.childVisibleHint = isVisibleToUser;
        // When not added, only the flag is stored and children are not touched.
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null && fragmentManager.getFragments() != null) {
                for (Fragment fragment : fragmentManager.getFragments()) {
                    // Recurses, so grandchildren get the same value.
                    if (fragment.isAdded() && fragment instanceof BaseLazyFragment) {
                        ((BaseLazyFragment) fragment).setChildVisibleHint(isVisibleToUser);
                    }
                }
            }
        }
        MethodTracer.exit(91666);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(91662);
        super.onActivityCreated(savedInstanceState);
        // Example: a hint set true before the view exists does nothing; here the flag turns true
        // and the load runs.
        isViewCreated = true;
        loadIfVisible();
        MethodTracer.exit(91662);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(91665);
        super.onDestroyView();
        // Both reset so the next view created loads again.
        hasLoaded = false;
        isViewCreated = false;
        MethodTracer.exit(91665);
    }

    private void loadIfVisible() {
        MethodTracer.enter(91664);
        if (getUserVisibleHint() && isViewCreated && !hasLoaded) {
            onLazyLoad();
            // Set after the hook returns; if onLazyLoad throws, the flag stays false and the next
            // check retries.
            hasLoaded = true;
        }
        MethodTracer.exit(91664);
    }

    @UiThread
    public void onLazyLoad() {
    }

    /**
     * Whether the fragment is resumed and hinted visible, as last reported to onUserVisible.
     */
    public boolean isVisiableToUser;

    @Override
    public void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
        // Stored before the hook runs so onUserVisible overrides can read it.
        isVisiableToUser = isVisibleToUser;
        onUserVisible(isVisibleToUser);
    }

    /**
     * Hook called with true when the fragment becomes resumed and hinted visible, and with false
     * when either stops being so. The default does nothing.
     */
    public void onUserVisible(boolean isVisibleToUser) {
    }
}
