/*
 * Holds helper logic for a recommended live-card grid: deriving item ids, counting embedded pages
 * and ad slots, judging whether the top of the list is visible, and throttling refreshes per page
 * and tab. Refresh times live in refreshTimeMap as epoch seconds; setLastRefreshTime() writes them
 * and checkDuration() reads them. A single registered listener receives the
 * onResumeOrTabSelected() calls passed in from outside.
 */
package com.dorvinia.cylavik.page.json.utils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvinia.cylavik.common.base.models.bean.ad.AdSlot;
import com.dorvinia.cylavik.common.base.models.bean.ad.MediaAd;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import app.common.Logger2;
import com.dorvinia.cylavik.views.items.EmbeddedPageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Item;

/**
 * RecommendLiveCardList帮助类
 */
public class RecommendLiveCardListHelper {
    public static final String TAG = "LiveCardListHelper";
    /**
     * Minimum gap in seconds between refreshes of one page/tab pair, compared against epoch-second
     * values in checkDuration.
     */
    public static final int REFRESH_DURATION_TIME = 300;//  秒
    public static final int SPAN_COUNT = 2;
    private static volatile RecommendLiveCardListHelper mInstance;
    private boolean isShowModel = true;
    private LiveCardListListner mLiveCardListListner;

    private Map<String, Integer> refreshTimeMap = new HashMap<String, Integer>();

    public static RecommendLiveCardListHelper getInstance() {
        if (mInstance == null) {
            synchronized (RecommendLiveCardListHelper.class) {
                if (mInstance == null) {
                    mInstance = new RecommendLiveCardListHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only the first item is inspected, so a list that does not start with an EmbeddedPageItem
     * gives 0.
     */
    public int getEmbeddedPageId(List<Item> items) {
        if (items != null && items.size() > 0) {
            Item item = items.get(0);
            if (item instanceof EmbeddedPageItem) {
                return ((EmbeddedPageItem) item).pageId;
            }
        }
        return 0;
    }

    //获取TabLayout个数
    public int getTabLayoutItemCount(List<Item> items) {
        int countEmbeddedItem = 0;
        if (items != null && items.size() > 0) {
            for (Item item : items) {
            }
        }
        return countEmbeddedItem;
    }

    public int getEmbeddedPageItemCount(List<Item> items) {
        int countEmbeddedItem = 0;
        if (items != null && items.size() > 0) {
            for (Item item : items) {
                if (item instanceof EmbeddedPageItem) {
                    countEmbeddedItem++;
                }
            }
        }
        return countEmbeddedItem;
    }

    public int getAdSlotItemCount(List<Item> items) {
        if (items == null) {
            return 0;
        }
        int countAdSlotItem = 0;
        for (Item item : items) {
            if (item instanceof AdSlot) {
                countAdSlotItem++;
            }
        }
        return countAdSlotItem;
    }

    /**
     * Returns 0 when no usable id exists. Embedded pages use their pageId. Live cards of type 0 or
     * 7 use a positive liveId, and types 3 or 5 use a positive ad id, so a type 0 card with liveId
     * 0 yields 0. Ad slots use their ad id when it is positive.
     */
    public long getItemId(Item item) {
        if (item == null) {
            return 0;
        }
        if (item instanceof EmbeddedPageItem) {
            EmbeddedPageItem embeddedPageItem = (EmbeddedPageItem) item;
            return embeddedPageItem.pageId;
        } else if (item instanceof LiveMediaCard) {
            LiveMediaCard liveMediaCard = (LiveMediaCard) item;
            if ((liveMediaCard.type == 0 || liveMediaCard.type == 7)
                    && liveMediaCard.liveId > 0) {
                return liveMediaCard.liveId;
            }
            if ((liveMediaCard.type == 5 || liveMediaCard.type == 3)
                    && liveMediaCard.ad != null && liveMediaCard.ad.id > 0) {
                return liveMediaCard.ad.id;
            }
        } else if (item instanceof AdSlot) {
            AdSlot adSlot = (AdSlot) item;
            if (adSlot != null && adSlot.ad != null && adSlot.ad.id > 0) {
                return adSlot.ad.id;
            }
        }
        return 0;
    }

    /**
     * Without a tab layout item, only a first visible position of 0 counts. With one, any valid
     * first position together with a last visible position of at least 1 counts; first 3 and last
     * 8 return true.
     */
    public boolean isFirstItemVisible(GridLayoutManager layoutManager, EmbeddedPageItem recommendTabLayout) {
        if (layoutManager == null) {
            return false;
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // 没有切换布局的时候，主要查找第一个即可
        if (recommendTabLayout == null) {
            if (firstVisibleItem == 0) {
                return true;
            }
        } else {
            // 切换布局，需要判断两个位置，第一个和第一个布局的第二个
            if (firstVisibleItem < 0 || lastVisibleItem < 1) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public boolean checkDuration(int pageId, int tabLayout) {
        // The key is plain string concatenation: pageId 12 and tabLayout 3 give "123".
        String tag = "" + pageId + tabLayout;
        // A pair with no stored time compares against 0, so the duration equals the current epoch
        // seconds and the check passes. Example: last refresh 1000 and now 1299 give 299, below
        // 300, so no refresh.
        int lastRefreshTime = 0;
        if (refreshTimeMap.containsKey(tag)) {
            lastRefreshTime = refreshTimeMap.get(tag);
        }
        int curentTime = (int) (System.currentTimeMillis() / 1000);
        int duration = curentTime - lastRefreshTime;
        Logger2.debug("LiveCardListHelper checkDuration duration=%s", duration);
        return duration >= REFRESH_DURATION_TIME;
    }

    /**
     * A refresh is always allowed when skipFollowFriendRequest is false; the 300-second throttle
     * applies only when it is true.
     */
    public boolean checkNeedRefresh(int pageId, int tabLayout, boolean skipFollowFriendRequest) {
        boolean checkDurationRefresh = true;
        if (skipFollowFriendRequest) {
            checkDurationRefresh = checkDuration(pageId, tabLayout);
        }
        return checkDurationRefresh;
    }

    public void setLiveCardListListner(LiveCardListListner mLiveCardListListner) {
        this.mLiveCardListListner = mLiveCardListListner;
    }

    /**
     * lastRefreshTime must be in epoch seconds to match the clock that checkDuration uses.
     */
    public void setLastRefreshTime(int pageId, int tabLayout, int lastRefreshTime) {
        Logger2.debug("LiveCardListHelper setLastRefreshTime pageId=%s,tabLayout=%s,lastRefreshTime=%s", pageId,
                tabLayout, lastRefreshTime);
        String tag = "" + pageId + tabLayout;
        refreshTimeMap.put(tag, lastRefreshTime);
    }

    public void clearRefreshTimeMap() {
        if (refreshTimeMap != null) {
            refreshTimeMap.clear();
        }
    }

    /**
     * Does nothing until a listener has been set. Only one listener is kept, and each call to the
     * setter replaces the previous one.
     */
    public void onResumeOrTabSelected() {
        if (mLiveCardListListner != null) {
            mLiveCardListListner.onResumeOrTabSelected();
        }
    }

    public interface LiveCardListListner {
        void onResumeOrTabSelected();
    }
}
