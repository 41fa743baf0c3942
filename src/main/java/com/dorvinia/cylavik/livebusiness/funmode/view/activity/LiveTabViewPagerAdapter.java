/*
 * Builds the pages of a tab pager from a list of TabModel entries, creating a fresh fragment for
 * each tab according to its fragmentType. Callers set the live id, presenter and team war first,
 * then supply the tab list, because getItem reads those fields only at the moment it creates a
 * page. Ids and titles come from the same list and fall back to 0 and an empty title when a
 * position has no entry. Every page is reported as changed, so a data-set change rebuilds the
 * pages from the current list.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.dorvinia.cylavik.livebusiness.funmode.view.fragment.LiveFunCallListFragment;
import com.dorvinia.cylavik.livebusiness.funmode.view.fragment.LiveFunMicFragment;
import com.dorvinia.cylavik.livebusiness.funmode.view.fragment.MyLiveFunLikeMomentFragment;
import com.dorvinia.cylavik.livebusiness.fun.presenters.LiveFunCallPresenter;
import com.dorvinia.cylavik.livebusiness.live.views.adapters.UpdatableFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveTabViewPagerAdapter extends UpdatableFragmentPagerAdapter {
    private LiveFunCallPresenter presenter;

    private List<TabModel> tabs = new ArrayList<>();
    private LiveFunTeamWar teamWar;
    private long liveId;

    /**
     * Describes one tab: which fragment to create, the title shown on the tab and the id reported
     * for its position.
     */
    static class TabModel {
        public static final long TAB_TYPE_FUN_MIC = 100;
        public static final long TAB_TYPE_FUN_CALL_LIST = 101;
        public static final long TAB_TYPE_LIKE_MOMENT = 102;
        public static final long TAB_TYPE_RESERVED = 103;
        enum FRAGMENT_TYPE {
            FunMicFragment,
            FunCallListFragment,
            MyLiveFunLikeMomentFragment
        }

        public FRAGMENT_TYPE fragmentType;
        public String title;
        public long id;
    }

    public LiveTabViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public List<TabModel> getTabs() {
        return tabs;
    }

    /**
     * Empties the current list in place rather than replacing it, so a list handed to setTabs is
     * emptied for its owner too.
     */
    public void clearTabs() {
        if (tabs != null) {
            tabs.clear();
        } else {
            tabs = new ArrayList<>();
        }
    }
    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    /**
     * Each call creates a new fragment that receives the liveId, presenter and teamWar held at
     * that moment, so values set later do not reach pages that already exist. The result is null
     * only when tabs is null, since the switch covers all three fragment types.
     */
    @Override
    public Fragment getItem(int position) {
        if (tabs != null) {
            TabModel tabModel = tabs.get(position);

            switch (tabModel.fragmentType) {
                case FunMicFragment:
                    LiveFunMicFragment fragment = LiveFunMicFragment.newInstance(liveId);
                    fragment.setPresenter(this.presenter);
                    return fragment;
                case FunCallListFragment:
                    LiveFunCallListFragment callListFragment = LiveFunCallListFragment.newInstance(liveId);
                    callListFragment.setPresenter(this.presenter);
                    return callListFragment;
                case MyLiveFunLikeMomentFragment:
                    return MyLiveFunLikeMomentFragment.newInstance(liveId, teamWar);
            }
        }
        return null;
    }

    /**
     * Returns the id of the tab at this position, or 0 when the position is out of range or its
     * entry is null.
     */
    @Override
    public long getItemId(int position) {

        if (tabs != null && position >= 0 && position < tabs.size()) {
            TabModel tableModel = tabs.get(position);
            if (tableModel != null) {
                return tableModel.id;
            }

        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (tabs != null && position >= 0 && position < tabs.size()) {
            TabModel tableModel = tabs.get(position);
            if (tableModel != null) {
                return tableModel.title;
            }
        }
        return "";
    }

    /**
     * Under the PagerAdapter contract, POSITION_NONE marks every existing page as gone, so after
     * notifyDataSetChanged the pager asks getItem again for each position.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setTeamWar(LiveFunTeamWar teamWar) {
        this.teamWar = teamWar;
    }

    public void setPresenter(LiveFunCallPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Keeps the caller's list object itself and returns this so that calls can be chained.
     */
    public LiveTabViewPagerAdapter setTabs(List<TabModel> tabs) {
        this.tabs = tabs;
        return this;
    }
}
