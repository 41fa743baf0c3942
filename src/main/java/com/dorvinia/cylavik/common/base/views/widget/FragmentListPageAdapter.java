/*
 * Pager adapter that adds page fragments into the pager's container. When a page leaves, it saves
 * that fragment's instance state and removes it, then restores the state the next time the page is
 * built. Live fragments and saved states sit in two lists indexed by pager position and padded
 * with nulls. One transaction collects the adds and removes from instantiateItem and destroyItem,
 * and finishUpdate commits it. setPrimaryItem marks only the current page as menu-visible and
 * user-visible. Subclasses supply new pages through getItem.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;

public abstract class FragmentListPageAdapter extends PagerAdapter {
    public static final String TAG = "MyFragmentStatePagerAdapter";
    public static final boolean DEBUG = false;

    public final FragmentManager fragmentManager;
    /**
     * Pending transaction shared by instantiateItem and destroyItem. It is created lazily and set
     * back to null once finishUpdate commits it.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * Indexed by position; a null entry means no state was saved for that page.
     */
    public ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    /**
     * Indexed by position; a null entry means the page is not currently added.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public Fragment currentPrimaryItem = null;

    public FragmentListPageAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * Called only when no live fragment exists at the position. The result receives any saved
     * state and is then added, so it should be a fresh fragment.
     */
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodTracer.onMethodEnter(68509);
        // A fragment already live at this position is returned as is, without opening a
        // transaction.
        if (fragments.size() > position) {
            Fragment f = fragments.get(position);
            if (f != null) {
                MethodTracer.onMethodExit(68509);
                return f;
            }
        }

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = getItem(position);
        if (savedStates.size() > position) {
            Fragment.SavedState fss = savedStates.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }
        // Pads the list so set(position) is in range. For example, with size 1 and position 3,
        // three nulls are added, giving size 4.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // Starts hidden; setPrimaryItem turns on whichever page becomes current.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        // The add runs only when finishUpdate commits.
        curTransaction.add(container.getId(), fragment);

        MethodTracer.onMethodExit(68509);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodTracer.onMethodEnter(68512);
        Fragment fragment = (Fragment) object;

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // Same null padding, so set(position) is in range for savedStates.
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        // State is captured before the remove, so instantiateItem can hand it to the next fragment
        // built for this position.
        savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
        // Relies on the fragment having come from instantiateItem at this position, so the
        // fragments list already reaches it.
        fragments.set(position, null);

        curTransaction.remove(fragment);

        MethodTracer.onMethodExit(68512);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        MethodTracer.onMethodEnter(68513);
        // Any exception while switching pages is logged and not rethrown.
        try {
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
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.onMethodExit(68513);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        MethodTracer.onMethodEnter(68514);
        if (curTransaction != null) {
            // commitAllowingStateLoss lets the commit go through even after the host has saved its
            // state. executePendingTransactions then runs the transaction immediately rather than
            // later.
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            try {
                fragmentManager.executePendingTransactions();
            } catch (IllegalArgumentException e) {
                Logger2.error(e);
            }
        }
        MethodTracer.onMethodExit(68514);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        MethodTracer.onMethodEnter(68515);
        // A page view belongs to a fragment only when it is that fragment's root view.
        boolean result = ((Fragment) object).getView() == view;
        MethodTracer.onMethodExit(68515);
        return result;
    }
}
