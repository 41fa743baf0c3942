/*
 * Loads live emotions for the view and uses the LiveEmotionManager singleton as a shared cache
 * with a sync timestamp and an expiry in seconds. getLiveEmotions asks shouldFetchEmotions whether
 * the cache is stale or lacks the emotion, then stamps the sync time. It subscribes to the model
 * on an IO scheduler and handles the result on the main thread. A successful reply may replace the
 * expiry, adds each item to the cache and passes the list to the view. reset clears the model and
 * zeros the sync time.
 */
package com.zentezo.hy.live.service.roomOperation.emotion.mvp.presenter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.hy.live.service.roomOperation.emotion.mvp.contract.LiveEmotionsContract;

import emotionmodel.LiveEmotionsModel;

import live.emotion.LiveEmotionManager;

import app.response2.IntervalListResponse;

import schedulers.IoSchedulers;

import scheduler.SchedulerProvider;

import subscriber.LiveConfigSubscriber;

import java.util.List;

/**
 * Presenter to get liveEmotions
 */
public class LiveEmotionsPresenter extends BasePresenter implements LiveEmotionsContract.IPresenter {

    public LiveEmotionsContract.IView view;
    public LiveEmotionsContract.IModel model;

    public LiveEmotionsPresenter(LiveEmotionsContract.IView view) {
        this.view = view;
        this.model = new LiveEmotionsModel();
    }

    /**
     * Example: with cacheExpireSeconds 60 and a last sync 70,000 ms ago, 70000 > 60000, so the
     * cache is expired; at 50,000 ms it is not. Type 1 checks only expiry, while other types also
     * fetch when useCachedEmotions returns false.
     */
    public final boolean shouldFetchEmotions(long emotionId, int type) {
        MethodTracer.i(17228);
        long now = System.currentTimeMillis();
        boolean isExpired = now - LiveEmotionManager.getInstance().lastSyncTime
                > LiveEmotionManager.getInstance().cacheExpireSeconds * 1000L;
        boolean shouldFetchEmotions;
        if (type == 1) {
            shouldFetchEmotions = isExpired;
        } else {
            shouldFetchEmotions = isExpired || !useCachedEmotions(emotionId);
        }
        MethodTracer.o(17228);
        return shouldFetchEmotions;
    }

    public boolean useCachedEmotions(long emotionId) {
        MethodTracer.i(17230);
        // A non-zero id only asks whether the cache holds it. Id 0 instead pushes all cached
        // emotions to the view and returns false, so for types other than 1 the presenter always
        // fetches.
        if (emotionId != 0) {
            boolean contains = LiveEmotionManager.getInstance().containsEmotion(emotionId);
            MethodTracer.o(17230);
            return contains;
        }
        List<LiveEmotion> items = LiveEmotionManager.getInstance().getAllEmotions(emotionId);
        if (items != null && view != null) {
            view.setLiveEmotions(items);
        }
        MethodTracer.o(17230);
        return false;
    }

    @Override
    public void getLiveEmotions(long emotionId, int type) {
        MethodTracer.i(17227);
        if (model != null && shouldFetchEmotions(emotionId, type)) {
            // The time is stamped before the request is made, so a call arriving while this one is
            // in flight sees a fresh timestamp and passes the expiry check without fetching. After
            // a failed request, only the cache-content check can trigger a fetch before the expiry
            // lapses.
            LiveEmotionManager.getInstance().lastSyncTime = System.currentTimeMillis();
            model.getLiveEmotions().subscribeOn(IoSchedulers.io()).observeOn(SchedulerProvider.mainThread()).subscribe(new LiveConfigSubscriber<IntervalListResponse>(this) {
                @Override
                public void onSuccess(IntervalListResponse response) {
                    MethodTracer.i(17225);
                    if (response != null && response.getRcode() == 0) {
                        // Only a positive interval replaces the expiry; 0 or a negative value
                        // keeps the current one.
                        if (response.getRequestInterval() > 0) {
                            LiveEmotionManager.getInstance().cacheExpireSeconds = response.getRequestInterval();
                        }
                        // A null or empty item list leaves both the cache and the view unchanged.
                        if (response.getItems() != null && !response.getItems().isEmpty()) {
                            for (LiveEmotion liveEmotion : (List<LiveEmotion>) response.getItems()) {
                                LiveEmotionManager.getInstance().cacheLiveEmotion(liveEmotion);
                            }
                            if (view != null) {
                                view.setLiveEmotions(response.getItems());
                            }
                        }
                    }
                    MethodTracer.o(17225);
                }
            });
        }
        MethodTracer.o(17227);
    }

    public void reset() {
        MethodTracer.i(17229);
        if (model != null) {
            model.reset();
        }
        // With the sync time at zero, the elapsed time becomes the whole epoch millisecond count,
        // so the next check sees the cache as expired.
        LiveEmotionManager.getInstance().lastSyncTime = 0;
        MethodTracer.o(17229);
    }


}
