/*
 * A fragment pager adapter backed by two parallel lists, fragments and titles, where page i is
 * fragments[i] with title titles[i]. Pages come from the constructors, addFragment or
 * addTabFragments. The count follows the fragment list, and the title also serves as the fragment
 * tag. needsRefresh decides whether the pager keeps its existing pages or recreates them on
 * notifyDataSetChanged.
 */
package com.zentezo.hy.basic.ui.widget.tablayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.NavPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerAdapter extends NavPagerAdapter {

    /**
     * Filled together with titles by every adding method, so index i in one list pairs with index
     * i in the other.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public final List<String> titles = new ArrayList<>();

    public boolean needsRefresh;

    public TabViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        MethodTracer.i(50850);
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= fragments.size()) {
            MethodTracer.o(50850);
            return null;
        }
        Fragment fragment = fragments.get(position);
        MethodTracer.o(50850);
        return fragment;
    }

    @Override
    public String getFragmentTag(int position) {
        MethodTracer.i(50851);
        if (position < 0 || position >= titles.size()) {
            MethodTracer.o(50851);
            return null;
        }
        String fragmentTag = titles.get(position).toString();
        MethodTracer.o(50851);
        return fragmentTag;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        MethodTracer.i(50852);
        int size = fragments.size();
        MethodTracer.o(50852);
        return size;
    }

    /**
     * Returns the new page's index, for example 2 after two earlier pages. It neither notifies the
     * pager nor sets needsRefresh, and ViewPager expects notifyDataSetChanged after the count
     * changes.
     */
    public int addFragment(Fragment fragment, String title) {
        MethodTracer.i(50853);
        fragments.add(fragment);
        titles.add(title);
        int size = fragments.size() - 1;
        MethodTracer.o(50853);
        return size;
    }

    /**
     * Replaces the pages with the given ones; the pager recreates its pages on the next data-set
     * change.
     */
    public void addTabFragments(List<Fragment> fragments, List<String> titles) {
        this.fragments.clear();
        this.titles.clear();
        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
        // No method here clears this flag, so from now on every getItemPosition returns
        // POSITION_NONE.
        needsRefresh = true;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return needsRefresh ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        MethodTracer.i(50857);
        // Unlike getItem and getFragmentTag, there is no bounds check here, so a position past the
        // end of titles throws IndexOutOfBoundsException.
        CharSequence tabTitle = titles.get(position);
        MethodTracer.o(50857);
        return tabTitle;
    }

    /**
     * Copies the elements into this adapter's own lists, so later changes to the caller's lists do
     * not alter the pages.
     */
    public TabViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
    }
}
