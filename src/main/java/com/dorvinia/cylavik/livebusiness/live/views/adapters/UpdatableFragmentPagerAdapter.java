/*
 * Manages fragment pages for a ViewPager, keying each fragment and its saved state by the id from
 * getItemId rather than by position, so a page keeps its fragment and state when its item moves.
 * instantiateItem and destroyItem queue adds and removes on one shared transaction that
 * finishUpdate commits immediately, and startUpdate checks the container first. saveState and
 * restoreState write both maps into a Bundle so pages survive recreation. Subclasses supply
 * getItem and getItemId, and their getItemPosition decides whether a destroyed page's state is
 * kept.
 */
package com.dorvinia.cylavik.livebusiness.live.views.adapters;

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

import app.common.Logger2;

public abstract class UpdatableFragmentPagerAdapter extends PagerAdapter {
    private static final String TAG = "FragmentPagerAdapter";

    @NonNull
    private final FragmentManager fragmentManager;
    /**
     * Pending transaction shared by instantiateItem and destroyItem within one update;
     * finishUpdate commits it and resets it to null.
     */
    @Nullable
    private FragmentTransaction curTransaction = null;
    @Nullable
    private Fragment currentPrimaryItem = null;

    /**
     * Live fragments by item id; savedStates holds the instance state of pages that were destroyed
     * but may come back.
     */
    @NonNull
    private final LongSparseArray<Fragment> fragments = new LongSparseArray<>();
    @NonNull
    private final LongSparseArray<Fragment.SavedState> savedStates = new LongSparseArray<>();


    public UpdatableFragmentPagerAdapter(@NonNull FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * Only forgets the cached fragments; fragments already added stay in the FragmentManager until
     * destroyItem removes them.
     */
    public void clearFragments() {
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
        }

    }

    @NonNull
    public LongSparseArray<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);


    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object objObject) {

        Fragment fragment = (Fragment) objObject;
        // Asked before the map entry is removed; POSITION_NONE means the item is gone, so its
        // state is discarded instead of saved.
        int itemPosition = getItemPosition(fragment);
        int desObjIndex = fragments.indexOfValue(fragment);
        // When the fragment is no longer in the map, for example after clearFragments, the id
        // stays -1 and its state is stored or removed under key -1.
        long itemId = -1L;
        if (desObjIndex != -1) {
            itemId = fragments.keyAt(desObjIndex);
            fragments.removeAt(desObjIndex);
        }
        if (fragment.isAdded() && itemPosition != POSITION_NONE) {
            savedStates.put(itemId, fragmentManager.saveFragmentInstanceState(fragment));
        } else {
            savedStates.remove(itemId);
        }

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        Logger2.trace("yangshun - 销毁 fragment = %d", fragment.hashCode());

        curTransaction.remove(fragment);
    }


    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // Runs the queued adds and removes synchronously and does not throw if the activity
            // has already saved its state.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(ViewGroup container, int position) {
        // If we already have this item instantiated, there is nothing
        // to do.  This can happen when we are restoring the entire pager
        // from its saved state, where the fragment manager has already
        // taken care of restoring the fragments we previously had instantiated.
        long itemId = getItemId(position);
        // Lookup is by id, not position: with ids [7, 9], position 1 returns the fragment cached
        // under 9 even if it was created while 9 sat at position 0.
        Fragment fragment = fragments.get(itemId);
        if (fragment != null) {
            return fragment;
        }

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        fragment = getItem(position);
        // A state saved by destroyItem under the same id restores the page as it was left.
        Fragment.SavedState savedState = savedStates.get(itemId);
        if (savedState != null) {
            fragment.setInitialSavedState(savedState);
        }
        // New pages start hidden from menus and the user; setPrimaryItem turns these on for the
        // current page only.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.put(itemId, fragment);

        // The "f" + id tag matches the key prefix that saveState and restoreState use.
        curTransaction.add(container.getId(), fragment, "f" + itemId);
        Logger2.trace("yangshun - 新建 fragment = %d", fragment.hashCode());

        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }


    @Override
    public void restoreState(@Nullable Parcelable state, ClassLoader loader) {
        if (state != null) {
            try {
                Bundle bundle = (Bundle) state;
                bundle.setClassLoader(loader);
                // "states" lists the ids whose saved state is stored under the bare number string.
                long[] keys = bundle.getLongArray("states");
                savedStates.clear();
                fragments.clear();
                if (keys != null) {
                    for (long key : keys) {
                        savedStates.put(key, (Fragment.SavedState) bundle.getParcelable(Long.toString(key)));
                    }
                }
                for (String key : bundle.keySet()) {
                    // Only fragment entries carry the "f" prefix, so state entries and the
                    // "states" array are skipped; "f42" yields id 42.
                    if (key.startsWith("f")) {
                        Fragment f = fragmentManager.getFragment(bundle, key);
                        if (f != null) {
                            f.setMenuVisibility(false);
                            fragments.put(Long.parseLong(key.substring(1)), f);
                        } else {
                            Logger2.warn("Bad fragment at key %s", key);
                        }
                    }
                }
            } catch (IllegalStateException e) {
                Logger2.printException(e);
            }
        }

    }


    @Override
    public Parcelable saveState() {
        try {
            Bundle state = null;
            // Returns null when nothing is saved or when writing fails, which the pager treats as
            // having no state.
            if (savedStates.size() > 0) {
                state = new Bundle();
                long[] keys = new long[savedStates.size()];
                for (int i = 0; i < savedStates.size(); i++) {
                    Fragment.SavedState entry = savedStates.valueAt(i);
                    keys[i] = savedStates.keyAt(i);
                    state.putParcelable(Long.toString(keys[i]), entry);
                }
                state.putLongArray("states", keys);
            }
            for (int i = 0; i < fragments.size(); i++) {
                Fragment f = fragments.valueAt(i);
                // Only fragments still attached to the manager can be put into the bundle.
                if (f != null && f.isAdded()) {
                    if (state == null) {
                        state = new Bundle();
                    }
                    String key = "f" + fragments.keyAt(i);
                    fragmentManager.putFragment(state, key, f);
                }
            }
            return state;
        } catch (Exception e) {
            Logger2.printException(e);
        }

        return null;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, @Nullable Object object) {
        Fragment fragment = (Fragment) object;
        // Switching the primary page hides the old one's menu and visibility hint and shows the
        // new one's; repeated calls for the same page change nothing.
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
    }


    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragments are added to the container by its id, so a container without one is rejected
        // before any transaction starts.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /**
     * Return a unique identifier for the item at the given position.
     */
    public abstract long getItemId(int position);
}
