/*
 * Caches chat bubble effects by effect id and decides when a lookup miss should ask for the effect
 * list to be reloaded. getBubbleEffect posts a BubbleRefreshEvent on a miss and sets refreshing. A
 * new list then arrives through replaceBubbleEffects, and onRefreshFinish or onRefreshError ends
 * the cycle. refreshing is cleared only by those two calls, so every posted refresh must end in
 * one of them, or no later miss posts again. Per-id counts in failCounts cap how many refreshes
 * one unknown id can trigger.
 */
package com.zentezo.hy.live.service.roomChat.cache;

import android.util.ArrayMap;

import com.zentezo.hy.live.service.roomChat.bean.BubbleEffect;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import comment.BubbleRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveBubbleEffectCache {
    /**
     * Cleared only by onRefreshFinish or onRefreshError; while it is set, a miss posts no further
     * refresh.
     */
    public boolean refreshing = false;
    /**
     * While set, a miss returns null without posting anything, and only onRefreshFinish clears it.
     */
    public boolean refreshFailed = false;
    public Map<Long, BubbleEffect> bubbleEffects = new ArrayMap<>();
    /**
     * Counts how many refreshes each effect id has triggered; an id's entry is dropped once that
     * id appears in a replaced list.
     */
    public Map<Long, Integer> failCounts = new ConcurrentHashMap<>();

    public static final LiveBubbleEffectCache INSTANCE = new LiveBubbleEffectCache();

    public static LiveBubbleEffectCache getInstance() {
        return INSTANCE;
    }

    //记录无效气泡Id的失败次数
    public final void increaseFailCount(long bubbleEffectId) {
        if (failCounts.containsKey(bubbleEffectId)) {
            int count = failCounts.get(bubbleEffectId) + 1;
            failCounts.put(bubbleEffectId, count);
        } else {
            failCounts.put(bubbleEffectId, 1);
        }
    }

    public final void resetFailCount(long bubbleEffectId) {
        if (failCounts.containsKey(bubbleEffectId)) {
            failCounts.remove(bubbleEffectId);
        }
    }

    //气泡Id不在缓存中，查询次数和查询时机
    public final boolean isBubbleEffectValid(long bubbleEffectId) {
        // Three tries per id: misses take the count from 0 to 1, 1 to 2 and 2 to 3, and the fourth
        // miss sees 3 and posts nothing.
        if (failCounts.containsKey(bubbleEffectId)
                && failCounts.get(bubbleEffectId) >= 3) {
            Logz.d("LiveBubbleEffectCache bubbleEffectId:%s is invaild。。。", bubbleEffectId + "");
            return false;
        }
        return true;
    }

    public synchronized BubbleEffect getBubbleEffect(long bubbleEffectId) {
        BubbleEffect bubbleEffect = null;
        if (null != bubbleEffects && bubbleEffects.size() > 0) {
            bubbleEffect = bubbleEffects.get(bubbleEffectId);
        }
        //气泡Id无效或者缓存没有命中该Id，则部分情况去拉取气泡列表
        if (bubbleEffect == null && bubbleEffectId > 0 && !refreshing) {
            // 是否失败过，即是否刷新过但是失败了，如果刷新失败过就不再刷新了
            if (refreshFailed) {
                return null;
            }
            if (isBubbleEffectValid(bubbleEffectId)) {
                // The count is raised before posting, so a refresh that succeeds but lacks this id
                // still uses up one of its three tries.
                increaseFailCount(bubbleEffectId);
                refreshing = true;
                EventBus.getDefault().post(new BubbleRefreshEvent());
                Logz.d("LiveBubbleEffectCache post RefreshBubbleEffectEvent...");
            }
        }
        return bubbleEffect;
    }

    public boolean hasBubbleEffects() {
        return null != bubbleEffects && bubbleEffects.size() > 0;
    }

    public synchronized void replaceBubbleEffects(List<LZModelsPtlbuf.liveGaldaRioEffect> effects) {
        if (bubbleEffects == null) {
            return;
        }
        // A null or empty source keeps the current entries instead of emptying the cache.
        if (effects == null || effects.isEmpty()) {
            Logz.tag("LiveBubbleEffectCache").d("%s", "This source of BubbleEffect is empty!");
            return;
        }
        // Ids absent from the new list are dropped here, and a repeated effect id keeps its last
        // entry because put overwrites.
        bubbleEffects.clear();
        for (LZModelsPtlbuf.liveGaldaRioEffect albumLiveGaldaRio : effects) {
            if (albumLiveGaldaRio != null) {
                BubbleEffect bubbleEffect = new BubbleEffect(
                        albumLiveGaldaRio.getEffectId(),
                        albumLiveGaldaRio.getTextColor(),
                        albumLiveGaldaRio.getBackgroundImage());
                bubbleEffects.put(albumLiveGaldaRio.getEffectId(), bubbleEffect);
                // Only ids present in the new list get their count reset; ids still missing keep
                // counting toward the limit.
                resetFailCount(bubbleEffect.effectId);
            }
        }
        Logz.tag("LiveBubbleEffectCache").d("LiveBubbleEffectCache refresh successfully, BubbleEffectCache size(): %d", bubbleEffects.size());
    }

    public void onRefreshError() {
        Logz.tag("LiveBubbleEffectCache").d("%s", "LiveBubbleEffectCache refreshError");
        refreshing = false;
        refreshFailed = true;
    }

    public void onRefreshFinish() {
        Logz.tag("LiveBubbleEffectCache").d("%s", "LiveBubbleEffectCache refreshFinish");
        refreshing = false;
        refreshFailed = false;
    }
}
