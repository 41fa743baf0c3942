/*
 * Fragment pager adapter that gathers the ViewPager's add, attach and detach requests into one
 * FragmentTransaction per update pass. instantiateItem and destroyItem open the transaction on
 * first use, finishUpdate commits it and runs it at once, and setPrimaryItem moves menu visibility
 * and the user-visible hint to the current page. Fragments are detached rather than removed when
 * paged out, so their instances stay available to be attached again. No pager state is saved or
 * restored.
 */
package com.zentezo.hy.basic.ui.adapters;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * ViewPager.Adapter
 */
public abstract class NavPagerAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    /**
     * Opened lazily by instantiateItem or destroyItem and shared by every call until finishUpdate
     * commits it and resets it to null.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * The fragment that currently has menu visibility and the user-visible hint turned on; null
     * until setPrimaryItem first runs.
     */
    public Fragment currentPrimaryItem = null;

    public NavPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract String getFragmentTag(int position);

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodTracer.onMethodEnter(49072);
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // Detach drops the fragment's view but keeps the fragment in the manager, which lets
        // instantiateItem attach it again later.
        currentTransaction.detach((Fragment) object);
        MethodTracer.onMethodExit(49072);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodTracer.onMethodEnter(49071);
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        String tag = getFragmentTag(position);
        // A fragment that destroyItem detached is attached again; any other is added under that tag.
        final Fragment fragment = getItem(position);
        // A null fragment adds nothing and is still returned as the page key; isViewFromObject
        // then reports no match for it.
        if (fragment != null) {
            if (fragment.isDetached()) {
                currentTransaction.attach(fragment);
            } else {
                currentTransaction.add(container.getId(), fragment, tag);
            }
            // New pages start hidden from the menu and marked not visible; only setPrimaryItem
            // turns those flags on.
            if (fragment != currentPrimaryItem) {
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
            }
        }
        MethodTracer.onMethodExit(49071);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        MethodTracer.onMethodEnter(49073);
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
        MethodTracer.onMethodExit(49073);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        MethodTracer.onMethodEnter(49074);
        try {
            // The field is reset before executing, so the next update pass starts a new
            // transaction. Executing at once means the fragments' views exist as soon as this
            // returns.
            if (currentTransaction != null) {
                currentTransaction.commitAllowingStateLoss();
                currentTransaction = null;
                fragmentManager.executePendingTransactions();
            }
        } catch (Exception e) {
            Logger2.d(e);
        }
        MethodTracer.onMethodExit(49074);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        MethodTracer.onMethodEnter(49075);
        if (object != null) {
            boolean result = ((Fragment) object).getView() == view;
            MethodTracer.onMethodExit(49075);
            return result;
        }
        MethodTracer.onMethodExit(49075);
        return false;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
