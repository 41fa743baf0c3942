/*
 * Supplies the pages of a tab ViewPager from a list of TabModel entries. getCount and getPageTitle
 * read the list, and getItem builds a fresh fragment for the entry's type, passing funId and, for
 * one type, teamWar. Set both values before a page is created, because their setters notify
 * nothing. Replacing or clearing the list calls notifyDataSetChanged, and because getItemPosition
 * answers POSITION_NONE, every current page is then rebuilt.
 */
package com.zentezo.hy.live.component.roomOperation.main.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomFramework.main.ui.adapter.LiveAbstractUpdatableFragmentPagerAdapter;
import com.zentezo.hy.live.component.roomOperation.main.ui.fragment.LiveRoomOperationMainFunPlayFragment;
import com.zentezo.hy.live.component.lanmeBex.ui.fragment.LiveFunCallListFragment;
import com.zentezo.hy.live.component.lanmeBex.ui.fragment.LiveFunMicFragment;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomOperationMainTabViewPagerAdapter extends LiveAbstractUpdatableFragmentPagerAdapter {
    /**
     * Raw list whose elements are cast to TabModel on each read; setTabModels can make it null,
     * and every reader checks for that.
     */
    public List tabModels = new ArrayList();
    public LiveFunTeamWar teamWar;
    public long funId;

    public List getTabModels() {
        return tabModels;
    }

    /**
     * Empties the list in place, so a list earlier passed to setTabModels is emptied for its owner
     * too; a null list is replaced by a new empty one.
     */
    public void clearTabModels() {
        MethodTracer.i(16040);
        if (this.tabModels != null) {
            this.tabModels.clear();
        } else {
            this.tabModels = new ArrayList();
        }
        notifyDataSetChanged();
        MethodTracer.o(16040);
    }

    /**
     * Stores the caller's list by reference and returns this so calls can be chained.
     */
    public LiveRoomOperationMainTabViewPagerAdapter setTabModels(List tabModels) {
        MethodTracer.i(16041);
        this.tabModels = tabModels;
        notifyDataSetChanged();
        MethodTracer.o(16041);
        return this;
    }


    public LiveRoomOperationMainTabViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTeamWar(LiveFunTeamWar teamWar) {
        this.teamWar = teamWar;
    }

    public void setFunId(long funId) {
        this.funId = funId;
    }

    @Override
    public Fragment getItem(int position) {
        MethodTracer.i(16042);
        // A null list or a position past the end yields no fragment.
        if (tabModels == null || position >= tabModels.size()) {
            MethodTracer.o(16042);
            return null;
        }

        TabModel model = (TabModel) tabModels.get(position);
        Fragment fragment;
        // Each call builds a new fragment from the current funId; only the like-moment type also
        // receives teamWar, and a type with no case yields null.
        switch (model.type) {
            case FunMicFragment:
                fragment = LiveFunMicFragment.newInstance(funId);
                break;
            case FunCallListFragment:
                fragment = LiveFunCallListFragment.newInstance(funId);
                break;
            case MyLiveFunLikeMomentFragment:
                fragment = LiveRoomOperationMainFunPlayFragment.newInstance(funId, teamWar);
                break;
            default:
                fragment = null;
                break;
        }

        MethodTracer.o(16042);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        MethodTracer.i(16043);
        // Returns the model's id, or 0 for an out-of-range position or a null model.
        if (tabModels != null && position >= 0 && position < tabModels.size()) {
            TabModel model = (TabModel) tabModels.get(position);
            if (model != null) {
                long id = model.id;
                MethodTracer.o(16043);
                return id;
            }
        }
        MethodTracer.o(16043);
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes the ViewPager drop and re-create its pages on each
        // notifyDataSetChanged, so a new tab list takes effect.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodTracer.i(16044);
        CharSequence pageTitle;
        if (tabModels != null && position >= 0 && position < tabModels.size()) {
            TabModel model = (TabModel) tabModels.get(position);
            if (model != null) {
                pageTitle = model.title;
                MethodTracer.o(16044);
                return pageTitle;
            }
        }
        pageTitle = "";
        MethodTracer.o(16044);
        return pageTitle;
    }

    @Override
    public int getCount() {
        MethodTracer.i(16045);
        // A null list counts as zero pages.
        int size = tabModels == null ? 0 : tabModels.size();
        MethodTracer.o(16045);
        return size;
    }

    /**
     * One tab: getPageTitle shows its title, getItemId returns its id, and getItem picks the
     * fragment from its type.
     */
    public static class TabModel {
        /**
         * 标题
         */
        public String title;
        public long id;
        /**
         * fragment的类型
         */
        public FRAGMENT_TYPE type;

        /**
         * fragment类型
         */
        public enum FRAGMENT_TYPE {
            /**
             * Fun麦位置
             */
            FunMicFragment,
            /**
             * Fun点歌
             */
            FunCallListFragment,
            /**
             * InFun赞助点赞
             */
            MyLiveFunLikeMomentFragment
        }
    }
}
