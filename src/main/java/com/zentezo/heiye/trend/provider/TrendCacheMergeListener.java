/*
 * Merges the signed-in user's locally stored trend cards into a freshly fetched first page, then
 * hands the result back to the presenter. As an RxDB listener, getData refreshes the stored
 * duration of each cached card that also appears in the server page and returns a fresh copy of
 * the stored list. onSucceed casts what it receives to a list and passes it to onDataLoaded, which
 * removes duplicates, puts the cached cards first and posts the server list through the presenter.
 * onFail does nothing, so a failed read posts no result at all.
 */
package com.zentezo.heiye.trend.provider;

import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.trend.bean.TrendInfo;
import com.app.social.trend.bean.storage.TrendStorage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页刷新时，将当前用户本地缓存的动态卡片合并到列表前面再回调
 */
public final class TrendCacheMergeListener implements RxDB.RxGetDBDataListener {

    /**
     * Receives the merged list through its static access$postResult bridge.
     */
    public final UserTrendListPresenter presenter;

    /**
     * Server page for this refresh; onDataLoaded edits it in place and then posts this same list
     * object.
     */
    public final ArrayList<TrendInfo> datas;

    /**
     * Passed through unchanged to the presenter, where 1 marks a refresh.
     */
    public final int freshType;

    /**
     * Selects whose stored cards are read and whose card durations are updated.
     */
    public final long userId;

    public TrendCacheMergeListener(UserTrendListPresenter presenter, ArrayList<TrendInfo> datas, int freshType, long userId) {
        this.presenter = presenter;
        this.datas = datas;
        this.freshType = freshType;
        this.userId = userId;
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB.RxGetDBDataListener
    public void onSucceed(Object obj) {
        MethodTracer.enter(54720);
        // Unchecked cast; the argument is expected to be the list built by getData.
        onDataLoaded((List) obj);
        MethodTracer.exit(54720);
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB.RxGetDBDataListener
    public Object getData() {
        MethodTracer.enter(54721);
        List<TrendInfo> data = loadCachedTrends();
        MethodTracer.exit(54721);
        return data;
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB.RxGetDBDataListener
    public void onFail() {
    }

    public void onDataLoaded(@Nullable List<? extends TrendInfo> data) {
        MethodTracer.enter(54718);
        // With a null or empty cache the server list is posted unchanged.
        if (data != null && (!data.isEmpty())) {
            // Cached cards go in front, in cache order. Server entries whose id is also in the
            // cache are dropped. For example, server [5, 6] and cache [6] give [6, 5].
            Iterator<TrendInfo> serverIterator = this.datas.iterator();
            while (serverIterator.hasNext()) {
                TrendInfo server = serverIterator.next();
                for (TrendInfo cached : data) {
                    if (cached.getId() == server.getId()) {
                        serverIterator.remove();
                        break;
                    }
                }
            }
            // Inserting at index 0 keeps the cached cards in their stored order, ahead of the
            // remaining server entries.
            this.datas.addAll(0, data);
        }
        // Reached on both branches, so the view gets a result even when nothing was cached.
        UserTrendListPresenter.access$postResult(this.presenter, this.datas, this.freshType);
        MethodTracer.exit(54718);
    }

    @NotNull
    public List<TrendInfo> loadCachedTrends() {
        MethodTracer.enter(54719);
        // This first read is used only to find which stored cards also appear in the server page.
        List<TrendInfo> trendCards = TrendStorage.Companion.get().getTrendCards(this.userId);
        Logz.Companion.i("TrendStorage.get().getTrendCardList = %s", trendCards.toString());
        Iterator<TrendInfo> trendIterator = this.datas.iterator();
        while (trendIterator.hasNext()) {
            TrendInfo trend = trendIterator.next();
            Iterator<TrendInfo> cachedIterator = trendCards.iterator();
            // The inner loop does not stop at the first match, so every stored entry with a
            // matching id triggers its own update.
            while (cachedIterator.hasNext()) {
                TrendInfo cached = cachedIterator.next();
                if (cached.getId() == trend.getId()) {
                    TrendStorage.Companion.get().updateCardDuration(Long.valueOf(cached.getId()), Long.valueOf(this.userId));
                }
            }
        }
        // Reads the cards again so the returned list reflects the duration updates, not the first
        // snapshot.
        List<TrendInfo> updatedTrendCards = TrendStorage.Companion.get().getTrendCards(this.userId);
        // Copies into a new ArrayList, so the caller gets a list that is separate from the one
        // storage returned.
        ArrayList<TrendInfo> result = new ArrayList<>();
        Iterator<TrendInfo> updatedIterator = updatedTrendCards.iterator();
        while (updatedIterator.hasNext()) {
            result.add(updatedIterator.next());
        }
        MethodTracer.exit(54719);
        return result;
    }
}
