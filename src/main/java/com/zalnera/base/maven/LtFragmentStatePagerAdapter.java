/*
 * Feeds fragments and titles to a ViewPager through FragmentStatePagerAdapter, backed by a public
 * list of beans that each pair a fragment with an optional title. Callers fill the list with
 * addFragment, add or addAll and empty it with clear; count, item and title are all read by
 * position from that list. None of these methods calls notifyDataSetChanged, so callers must do so
 * after changing the list. getItemPosition then returns POSITION_NONE for fragments whose class is
 * listed, so the pager rebuilds those pages.
 */
package com.zalnera.base.maven;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.rx.util.LtFragmentStatePagerBean;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LtFragmentStatePagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    public LtFragmentStatePagerAdapter(@NotNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Fragment添加
     */
    public final void addFragment(@NotNull T fragment, @Nullable String title) {
        MethodTracer.enter(75735);
        add(new LtFragmentStatePagerBean(fragment, title));
        MethodTracer.exit(75735);
    }

    @NotNull
    public final ArrayList<LtFragmentStatePagerBean> list = new ArrayList<>();

    @Override
    public int getCount() {
        MethodTracer.enter(75740);
        int size = list.size();
        MethodTracer.exit(75740);
        return size;
    }

    @NotNull
    @Override
    public T getItem(int position) {
        MethodTracer.enter(75739);
        // position must lie in 0 to size-1, or ArrayList throws IndexOutOfBoundsException.
        Fragment fragment = list.get(position).getFragment();
        MethodTracer.exit(75739);
        // The cast is unchecked: add and addAll accept beans holding any Fragment, so T holds only
        // when items come in through addFragment.
        return (T) fragment;
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        MethodTracer.enter(75742);
        for (LtFragmentStatePagerBean bean : list) {
            // Matching is by class name, not by instance: with two tabs of the same fragment
            // class, either instance gets POSITION_NONE.
            if (object.getClass().getName().equals(bean.getFragment().getClass().getName())) {
                // Exit is called before this early return to keep the tracer calls paired.
                MethodTracer.exit(75742);
                return POSITION_NONE;
            }
        }
        // Classes not found in the list fall back to the base default, POSITION_UNCHANGED.
        int itemPosition = super.getItemPosition(object);
        MethodTracer.exit(75742);
        return itemPosition;
    }

    @NotNull
    @Override
    public CharSequence getPageTitle(int position) {
        MethodTracer.enter(75741);
        CharSequence title;
        String d = list.get(position).getTitle();
        // A blank title such as "  " is treated like null, so the tab shows "未设置".
        if (d == null || StringsKt.isBlank(d)) {
            d = null;
        }
        if (d == null) {
            title = "未设置";
        } else {
            title = d;
        }
        MethodTracer.exit(75741);
        return title;
    }


    /**
     * Fragment 添加
     *
     * @param listBean Fragment标题对应的JavaBean
     */
    public final void add(@NotNull LtFragmentStatePagerBean listBean) {
        MethodTracer.enter(75736);
        list.add(listBean);
        MethodTracer.exit(75736);
    }

    /**
     * Fragment 批量添加
     */
    public final void addAll(@Nullable List<LtFragmentStatePagerBean> beans) {
        MethodTracer.enter(75737);
        // Null or empty input is ignored.
        if (!(beans == null || beans.isEmpty()))
            list.addAll(beans);
        MethodTracer.exit(75737);
    }

    /**
     * 清理数组
     */
    public final void clear() {
        MethodTracer.enter(75738);
        // Clearing an empty list would give the same result; the guard only skips the call.
        if (!list.isEmpty()) {
            list.clear();
        }
        MethodTracer.exit(75738);
    }

}
