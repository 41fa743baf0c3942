/*
 * Supplies the pages and titles for a ViewPager from a list of TabModel entries. Each tab's type
 * picks the fragment that getItem builds. getItem passes the adapter's liveId to every page and
 * teamWar to the playing page. Both values are read when a page is built, so set them before
 * setTabs or clearTabs trigger a refresh. Returning POSITION_NONE for every page makes each
 * notifyDataSetChanged rebuild all pages from the current list.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentezo.hy.live.component.lanmeBex.ui.fragment.LiveFunCallListFragment;
import com.zentezo.hy.live.component.lanmeBex.ui.fragment.LiveFunMicFragment;
import com.zentezo.hy.live.component.lanmeBex.ui.fragment.LiveFunPlayingFragment;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.dorvinia.cylavik.livebusiness.live.views.adapters.UpdatableFragmentPagerAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class LiveTabViewPagerAdapter extends UpdatableFragmentPagerAdapter {
    /**
     * Copied into each page fragment when getItem creates it, so a later change only reaches pages
     * that are built after it.
     */
    public long liveId;

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public List<TabModel> getTabs() {
        return tabs;
    }

    public LiveFunTeamWar teamWar;
    /**
     * setTabs can replace this with any list, including null, and every reader below treats null
     * as no tabs.
     */
    public List<TabModel> tabs = new ArrayList<>();

    public void clearTabs() {
        MethodTracer.enter(97151);
        // Reuses the existing list when there is one and otherwise starts a fresh one, so tabs is
        // non-null after this call.
        if (tabs != null) {
            tabs.clear();
        } else {
            tabs = new ArrayList<TabModel>();
        }
        notifyDataSetChanged();
        MethodTracer.exit(97151);
    }

    public LiveTabViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that no current page keeps its place, so after a data
        // change it destroys every page and requests it again.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        MethodTracer.enter(97156);
        int count = tabs == null ? 0 : tabs.size();
        MethodTracer.exit(97156);
        return count;
    }

    @Override
    public Fragment getItem(int index) {
        MethodTracer.enter(97153);
        // An index past the end yields null instead of throwing.
        if (tabs == null || index >= tabs.size()) {
            MethodTracer.exit(97153);
            return null;
        }
        TabModel tabModel = tabs.get(index);
        // Example: a FunCallListFragment tab with liveId 5 yields
        // LiveFunCallListFragment.newInstance(5). MyLiveFunLikeMomentFragment is the only type
        // that also receives teamWar.
        switch (tabModel.fragmentType) {
            case FunMicFragment:
                LiveFunMicFragment liveFunMicFragment = LiveFunMicFragment.newInstance(liveId);
                MethodTracer.exit(97153);
                return liveFunMicFragment;
            case FunCallListFragment:
                LiveFunCallListFragment liveFeedMomentListFragment = LiveFunCallListFragment.newInstance(liveId);
                MethodTracer.exit(97153);
                return liveFeedMomentListFragment;
            case MyLiveFunLikeMomentFragment:
                LiveFunPlayingFragment liveMyHeartbeatMommentFragment = LiveFunPlayingFragment.newInstance(liveId, teamWar);
                MethodTracer.exit(97153);
                return liveMyHeartbeatMommentFragment;
            default:
                break;
        }
        MethodTracer.exit(97153);
        return null;
    }

    @Override
    public long getItemId(int i) {
        MethodTracer.enter(97154);
        // Out-of-range indices and null entries both give id 0, so all such positions share one
        // id.
        if (tabs == null || i < 0 || i >= tabs.size()) {
            MethodTracer.exit(97154);
            return 0;
        }
        TabModel tabModel = tabs.get(i);
        if (tabModel != null) {
            long j = tabModel.itemId;
            MethodTracer.exit(97154);
            return j;
        }
        MethodTracer.exit(97154);
        return 0L;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        MethodTracer.enter(97155);
        // Uses the same bounds and null handling as getItemId, with an empty title as the
        // fallback.
        if (tabs == null || i < 0 || i >= tabs.size()) {
            MethodTracer.exit(97155);
            return "";
        }
        TabModel tabModel = tabs.get(i);
        if (tabModel != null) {
            String str = tabModel.title;
            MethodTracer.exit(97155);
            return str;
        }
        MethodTracer.exit(97155);
        return "";
    }

    public void setTeamWar(LiveFunTeamWar teamWar) {
        this.teamWar = teamWar;
    }


    public LiveTabViewPagerAdapter setTabs(List<TabModel> list) {
        MethodTracer.enter(97152);
        // Stores the caller's list itself, so later edits to that list appear on the next refresh
        // without another setTabs call.
        this.tabs = list;
        notifyDataSetChanged();
        MethodTracer.exit(97152);
        return this;
    }

    /**
     * Describes one tab: getItemId reports its itemId, getPageTitle reports its title, and getItem
     * switches on its fragmentType.
     */
    public static class TabModel {

        public long itemId;
        public String title;
        public FRAGMENT_TYPE fragmentType;

        public enum FRAGMENT_TYPE {
            FunMicFragment,
            FunCallListFragment,
            MyLiveFunLikeMomentFragment
        }

        public static final long TAB_ID_100 = 100;
        public static final long TAB_ID_101 = 101;
        public static final long TAB_ID_102 = 102;
        public static final long TAB_ID_103 = 103;
    }
}
