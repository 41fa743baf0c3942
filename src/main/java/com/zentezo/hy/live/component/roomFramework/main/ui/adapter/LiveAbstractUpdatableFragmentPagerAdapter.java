/*
 * Keeps ViewPager pages as fragments keyed by a stable long id from getItemId rather than by
 * position, so pages can survive the data set being reordered or replaced. instantiateItem reuses
 * a cached fragment for an id or creates one through getItem, restoring any saved state held for
 * that id. destroyItem removes the fragment and keeps its saved state only while it is added and
 * its position is still valid. Adds and removes are queued on one shared transaction between
 * startUpdate and finishUpdate, which commits it at once. saveState and restoreState carry the
 * id-to-state and id-to-fragment maps across recreation.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;

public abstract class LiveAbstractUpdatableFragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager mFragmentManager;
    /**
     * Pending transaction shared by instantiateItem and destroyItem; it is created lazily and set
     * back to null by finishUpdate after the commit.
     */
    public FragmentTransaction mCurTransaction = null;
    /**
     * Page that setPrimaryItem has given menu visibility and the user-visible hint.
     */
    public Fragment mCurrentPrimaryItem = null;

    /**
     * Live fragments by item id. It serves as the cache in instantiateItem and as the way to find
     * an id from a fragment in destroyItem.
     */
    public final LongSparseArray mFragments = new LongSparseArray();
    /**
     * Fragment.SavedState by item id, for pages destroyed while still in the data set.
     */
    public final LongSparseArray mSavedState = new LongSparseArray();

    public LiveAbstractUpdatableFragmentPagerAdapter(@NonNull FragmentManager fm) {
        this.mFragmentManager = fm;
    }


    /**
     * Drops cached fragment references only. Nothing here removes the fragments from the
     * FragmentManager, and saved states are kept, so the next instantiateItem for any id calls
     * getItem again.
     */
    public void clearFragments(){
        MethodTracer.i(14520);
        if (mFragments != null && mFragments.size() > 0) {
            mFragments.clear();
        }
        MethodTracer.o(14520);
    }

    public LongSparseArray getFragments() {
        return mFragments;
    }

    @Override
    @SuppressWarnings("ReferenceEquality")
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        MethodTracer.i(14515);
        Fragment frag = (Fragment) object;
        int itemPosition = getItemPosition(frag);
        // The lookup is by value because only the fragment object is passed in; a fragment not in
        // the map leaves itemId at -1.
        int index = mFragments.indexOfValue(frag);

        long itemId = -1L;

        if (index != -1) {
            itemId = mFragments.keyAt(index);
            mFragments.removeAt(index);
        }

        // State is discarded for a fragment that is not added or no longer in the data set
        // (POSITION_NONE). Otherwise it is kept, so a later instantiateItem for the same id
        // restores it.
        if (!frag.isAdded() || itemPosition == POSITION_NONE) {
            mSavedState.remove(itemId);
        } else {
            mSavedState.put(itemId, mFragmentManager.saveFragmentInstanceState(frag));
        }

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Logger2.logf("zhoumin - 销毁 fragment = %d", frag.hashCode());
        // The removal is only queued here; it runs when finishUpdate commits.
        mCurTransaction.remove(frag);
        MethodTracer.o(14515);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        MethodTracer.i(14517);
        if (mCurTransaction != null) {
            // The commit runs synchronously, so fragments added or removed in this update exist
            // before the pager carries on; allowing state loss stops a commit made after state
            // saving from throwing.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
        MethodTracer.o(14517);
    }

    @Override
    @SuppressWarnings("ReferenceEquality")
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MethodTracer.i(14514);
        long itemId = getItemId(position);
        // An id already in the cache returns the same fragment without touching the transaction.
        Fragment nfragment = (Fragment) mFragments.get(itemId);
        if (nfragment != null) {
            MethodTracer.o(14514);
            return nfragment;
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment item = getItem(position);

        if (null != item) {
            Fragment.SavedState fss = (Fragment.SavedState) mSavedState.get(itemId);
            if (null != fss) {
                // Initial state is applied before the add, since a fragment only accepts it while
                // it is not yet attached.
                item.setInitialSavedState(fss);
            }
            // New pages start hidden; setPrimaryItem later turns on the one being shown.
            item.setMenuVisibility(false);
            item.setUserVisibleHint(false);
            mFragments.put(itemId, item);

            // The tag uses the same "f" plus id form as the fragment keys in saveState, e.g. id 42
            // gives "f42".
            mCurTransaction.add(container.getId(), item,
                    "f" + itemId);
            MethodTracer.o(14514);
            return item;
        }
        // When getItem returns null, a bare Fragment is returned without being added or cached, so
        // it never gets a view.
        Fragment nn = new Fragment();
        MethodTracer.o(14514);
        return nn;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        MethodTracer.i(14518);
        // This is an identity comparison: a page view belongs to the fragment whose root view it
        // is.
        boolean v = ((Fragment) object).getView() == view;
        MethodTracer.o(14518);
        return v;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        MethodTracer.i(14521);
        // A null state leaves both maps as they are.
        if (state != null) {
            try {
                Bundle bundle = (Bundle) state;
                bundle.setClassLoader(loader);
                // Saved states are listed under "states", and each is stored under its id as a
                // decimal string. Fragment keys start with "f", so the loop below skips the
                // numeric and "states" keys. For example, id 42 uses "42" and "f42", and
                // substring(1) gives back 42; id -1 gives "f-1", which still parses.
                long[] itemIds = bundle.getLongArray("states");
                mSavedState.clear();
                mFragments.clear();

                if(itemIds!=null) {
                    for (long id : itemIds) {
                        mSavedState.put(id, (Fragment.SavedState) bundle.getParcelable(Long.toString(id)));
                    }
                }

                for (String key : bundle.keySet()) {
                    if (key.startsWith("f")) {
                        // A key with no matching fragment makes the FragmentManager throw
                        // IllegalStateException. That exception is caught below and only logged,
                        // leaving the maps partly filled.
                        Fragment f = mFragmentManager.getFragment(bundle, key);
                        if (f != null) {
                            f.setMenuVisibility(false);
                            mFragments.put(Long.parseLong(key.substring(1)), f);
                        } else {
                            Logger2.i("Bad fragment at key %s", key);
                        }
                    }
                }
            } catch (IllegalStateException e) {
                Logger2.d(e);
            }
        }
        MethodTracer.o(14521);
    }


    @Nullable
    @Override
    public Parcelable saveState() {
        // Returns null when there are no saved states and no added fragments, and also when any
        // step throws.
        MethodTracer.i(14519);
        Bundle state = null;
        try {
            if (mSavedState.size() > 0) {
                state = new Bundle();
                long[] itemStates = new long[mSavedState.size()];
                for (int i = 0; i < mSavedState.size(); ++i) {
                    Fragment.SavedState fss = (Fragment.SavedState) mSavedState.valueAt(i);
                    // itemStates[i] is filled in the same statement that builds the key, so the
                    // array lists ids in the map's order.
                    state.putParcelable(Long.toString(itemStates[i] = mSavedState.keyAt(i)),
                            fss);
                }
                state.putLongArray("states", itemStates);
            }
            for (int i = 0; i < mFragments.size(); ++i) {
                Fragment f = (Fragment) mFragments.valueAt(i);
                // Only added fragments can go through putFragment; the others are left out and are
                // rebuilt from getItem after a restore.
                if (f != null && f.isAdded()) {
                    if (state == null) {
                        state = new Bundle();
                    }
                    String key = "f" + mFragments.keyAt(i);
                    mFragmentManager.putFragment(state, key, f);
                }
            }
        }catch (Exception e){
            Logger2.d(e);
            MethodTracer.o(14519);
            return null;
        }
        MethodTracer.o(14519);
        return state;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        MethodTracer.i(14516);
        Fragment fragment = (Fragment) object;
        // Work happens only on a change, so repeated calls for the same page do not toggle
        // visibility.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
        MethodTracer.o(14516);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        MethodTracer.i(14513);
        // The container needs an id because instantiateItem adds fragments to it by that id.
        if (container.getId() == View.NO_ID) {
            IllegalStateException e = new IllegalStateException("ViewPager with adapter " + this

                    + " requires a view id");

            MethodTracer.o(14513);
            throw e;
        }
        MethodTracer.o(14513);

    }
    /**
     * Returned fragments are cached under getItemId(position) and added by instantiateItem.
     */
    public abstract Fragment getItem(int position);
    /**
     * Keys the fragment cache, saved states and fragment tags, so an item should keep its id
     * across data changes.
     */
    public abstract long getItemId(int position);
}
