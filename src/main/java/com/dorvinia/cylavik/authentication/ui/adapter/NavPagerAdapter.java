/*
 * Base ViewPager adapter whose pages are fragments kept in a FragmentManager under tags that
 * subclasses supply through getItemTag. getItem is called only when no fragment exists under a tag
 * yet. instantiateItem and destroyItem both queue work on one lazily begun transaction held in
 * currentTransaction, and finishUpdate commits and runs it. setPrimaryItem tracks the visible page
 * and moves the menu-visibility and user-visible flags to it.
 */
package com.dorvinia.cylavik.authentication.ui.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * Adds fragments, or reattaches ones already added, when pages are created and detaches them
 * when pages are destroyed. All changes made during one update pass go into a single
 * transaction, which finishUpdate commits. No pager state is saved or restored.
 */
public abstract class NavPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Non-null only between the first instantiateItem or destroyItem of an update pass and the
     * finishUpdate that commits it.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * Last fragment passed to setPrimaryItem; null until the pager first reports a primary page.
     */
    public Fragment currentPrimaryFragment = null;

    public NavPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }
    /**
     * Return the Fragment associated with a specified position.
     */

    public abstract Fragment getItem(int position);
    /**
     * Must give each position a distinct, stable tag, because instantiateItem looks fragments up
     * by it: two positions sharing a tag would both get the same fragment reattached.
     */
    @NonNull
    public abstract String getItemTag(int position);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MethodTracer.i(63084);
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        final String tag = getItemTag(position);

        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A fragment already registered under this tag is reattached. Otherwise a new one is added.
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            currentTransaction.add(container.getId(), fragment, tag);
        }

        // Pages other than the current primary start with menu and hint off, so only the page
        // chosen by setPrimaryItem shows its options menu.
        if (fragment != currentPrimaryFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        MethodTracer.o(63084);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        MethodTracer.i(63085);
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment registered under its tag, so a later instantiateItem for
        // that position reattaches it instead of calling getItem.
        currentTransaction.detach((Fragment) object);
        MethodTracer.o(63085);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        MethodTracer.i(63086);
        Fragment fragment = (Fragment) object;
        // Repeated calls with the same fragment change nothing.
        if (fragment != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryFragment = fragment;
        }
        MethodTracer.o(63086);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        MethodTracer.i(63087);
        try {
            if (currentTransaction != null) {
                currentTransaction.commitAllowingStateLoss();
                // The field is cleared before executing. If executePendingTransactions throws, the
                // exception is only logged, and the next pass still begins a fresh transaction.
                currentTransaction = null;
                fragmentManager.executePendingTransactions();
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(63087);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        MethodTracer.i(63088);
        // Returns false while the fragment has no view yet, since getView is then null and the
        // given view is not.
        boolean bFlag = ((Fragment) object).getView() == view;
        MethodTracer.o(63088);
        return bFlag;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {}
}
