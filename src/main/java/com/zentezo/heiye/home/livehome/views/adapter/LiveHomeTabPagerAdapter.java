/*
 * Supplies a caller-owned list of fragments to a state-saving pager adapter that resumes only the
 * current page's fragment. instantiateItem writes back the fragment the base class actually
 * attached, and finishUpdate runs the supplied callback after every batch of page changes.
 */
package com.zentezo.heiye.home.livehome.views.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

public class LiveHomeTabPagerAdapter extends FragmentStatePagerAdapter {

    public final List fragments;
    public final Runnable finishCallback;

    public LiveHomeTabPagerAdapter(FragmentManager fm, List<Fragment> list, Runnable finishCallback) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Stored by reference, so the caller sees the replacements made in instantiateItem.
        fragments = list;
        this.finishCallback = finishCallback;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        MethodTracer.i(33346);
        Fragment fragment = (Fragment) fragments.get(position);
        MethodTracer.o(33346);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodTracer.i(33347);
        int size = fragments.size();
        MethodTracer.o(33347);
        return size;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        MethodTracer.i(33349);
        super.finishUpdate(container);
        // Runs after the base class has committed its pending fragment transaction.
        finishCallback.run();
        MethodTracer.o(33349);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MethodTracer.i(33348);
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The base class may return a fragment restored from saved state instead of the list
        // entry; storing it keeps getItem pointing at the attached instance.
        fragments.set(position, fragment);
        MethodTracer.o(33348);
        return fragment;
    }

}
