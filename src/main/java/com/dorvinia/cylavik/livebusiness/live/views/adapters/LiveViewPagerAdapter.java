/*
 * Feeds a pager of live rooms from a list of RecommendLive entries, turning each entry into either
 * a loading placeholder or a LiveStudioFragment. Each entry's liveId, returned by getItemId, is
 * the key under which the base adapter caches its fragment and saved state. updateItems replaces
 * the contents and refreshes the pager, while setItems only swaps the list reference.
 */
package com.dorvinia.cylavik.livebusiness.live.views.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvinia.cylavik.livebusiness.live.models.bean.RecommendLive;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveStudioFragment;
import com.dorvinia.cylavik.livebusiness.live.views.fragments.LoadingFragment;
import app.common.Logger2;

import java.util.ArrayList;
import java.util.List;

public class LiveViewPagerAdapter extends UpdatableFragmentPagerAdapter {
    private List<RecommendLive> items = new ArrayList<>();

    public LiveViewPagerAdapter(FragmentManager fm) {
        super(fm);

    }
    /**
     * Does nothing if either list is null; otherwise it empties the cached fragments before
     * copying, so after notifyDataSetChanged instantiateItem builds a fresh fragment for every
     * entry.
     */
    public void updateItems(List<RecommendLive> items) {
        if (items != null && this.items != null) {
            this.items.clear();
            clearFragments();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

    }

    /**
     * Keeps the caller's list itself rather than a copy and neither clears fragments nor notifies
     * the pager, so the caller must trigger a refresh; a null list throws when its size is read
     * for logging.
     */
    public LiveViewPagerAdapter setItems(List<RecommendLive> items) {
        Logger2.trace("yangshun - setmItems start----------");
        for (int i = 0; i < items.size(); i++) {
            Logger2.trace("yangshun - setmItems call  i = " + i + "  " + items.get(i).toString());
        }
        Logger2.trace("yangshun - setmItems end-----------");
        this.items = items;
        return this;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        RecommendLive recommendLive = items.get(position);
        long liveId = recommendLive.liveId;
        Fragment fragment;
        // Entries with liveId -1 or -2 get a LoadingFragment instead of a studio page.
        if (liveId == -1 || liveId == -2) {
            fragment = LoadingFragment.newInstance();
            Logger2
                    .print("yangshun - 创建 getItem -> LoadingFragment  = " + fragment.hashCode()
                            + "  liveId = " + recommendLive);
            return fragment;
        }

        fragment = LiveStudioFragment.newInstance(recommendLive);
        Logger2.print("yangshun - 创建 getItem -> LiveStudioFragment  = " + fragment.hashCode()
                + "  liveId = " + recommendLive);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // Falls back to 0 for an out-of-range position or a null entry; the id becomes the cache
        // key and the "f" + id fragment tag in the base adapter.
        if (items != null && position < items.size()) {
            RecommendLive recommendLive = items.get(position);
            if (recommendLive != null) {
                return recommendLive.liveId;
            }
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Anything that is not a LiveStudioFragment, including a LoadingFragment, reports
        // POSITION_NONE, so the pager removes it on each data change and the base adapter discards
        // its saved state.
        if (object instanceof LiveStudioFragment) {
            LiveStudioFragment liveStudioFragment = (LiveStudioFragment) object;
            long liveId = liveStudioFragment.hashCode();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (liveId == items.get(i).liveId) {
                        return i;
                    }
                }
            }

        }
        return POSITION_NONE;
    }
}
