/*
 * Supplies the pager with one fragment per RecommendLive in items, using each item's liveId as the
 * page id. setItems replaces the list and clears the base cache before notifying, so the pager
 * asks for new fragments. getItemPosition keeps a LiveStudioFragment at an index only when some
 * item's liveId equals that fragment's hashCode. Every other fragment gets POSITION_NONE.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.live.models.bean.RecommendLive;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveLoadingFragment;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveStudioFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger2;

/**
 * Pages are RecommendLive items keyed by liveId. A liveId of -1 or -2 shows a loading page
 * instead of a studio.
 */
public class LiveViewPagerAdapter extends LiveAbstractUpdatableFragmentPagerAdapter {

    /**
     * Each element is cast to RecommendLive by getItem, getItemId and getItemPosition.
     */
    public List items = new ArrayList();

    public LiveViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setItems(List items) {
        MethodTracer.i(14526);
        // A null argument is ignored and the current items stay.
        if (items != null && this.items != null) {
            this.items.clear();

            // Clearing the cache first makes instantiateItem build new fragments, even for liveIds
            // already on screen.
            clearFragments();

            this.items.addAll(items);
            notifyDataSetChanged();
        }
        MethodTracer.o(14526);
    }

    @Override
    public int getCount() {
        MethodTracer.i(14523);
        int count = this.items != null ? this.items.size() : 0;
        MethodTracer.o(14523);
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        MethodTracer.i(14522);
        Fragment fragment = null;
        // position must be within items; unlike getItemId, there is no bounds or null check here.
        RecommendLive liveRecommendBean = (RecommendLive) items.get(position);
        if (liveRecommendBean.liveId == -1 || liveRecommendBean.liveId == -2) {
            fragment = LiveLoadingFragment.newInstance();
            Logger2.log("zhoumin - 创建 getItem -> LoadingFragment  = " + fragment.hashCode() + "  liveId = " + liveRecommendBean);
        } else {
            fragment = LiveStudioFragment.newInstance(liveRecommendBean);
            Logger2.log("zhoumin - 创建 getItem -> LiveStudioFragment  = " + fragment.hashCode() + "  liveId = " + liveRecommendBean);

        }

        MethodTracer.o(14522);

        return fragment;
    }

    @Override
    public long getItemId(int position) {
        MethodTracer.i(14524);
        // An out-of-range position or a null entry gives id 0.
        if (items != null && position < items.size()) {
            RecommendLive liveRecommendBean = (RecommendLive) items.get(position);
            if (null != liveRecommendBean) {
                MethodTracer.o(14524);
                return liveRecommendBean.liveId;
            }
        }
        MethodTracer.o(14524);
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        MethodTracer.i(14525);
        if (object instanceof LiveStudioFragment) {
            long liveId = ((LiveStudioFragment) object).hashCode();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    RecommendLive liveRecommendBean = (RecommendLive) items.get(i);
                    if (liveRecommendBean.liveId == liveId) {
                        MethodTracer.o(14525);
                        return i;
                    }
                }
            }
        }

        MethodTracer.o(14525);
        // Loading fragments and unmatched studios both land here, so destroyItem also discards
        // their saved state.
        return POSITION_NONE;
    }
}
