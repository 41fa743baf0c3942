/*
 * Loads live emotions from LiveEmotionsModel at most once per server-supplied interval, stores
 * them in the shared EmotionCache singleton and pushes them to the view. getLiveEmotions asks
 * shouldRequestEmotions whether to fetch, stamps EmotionCache.mLastTime, then subscribes and hands
 * a successful response to handleEmotionsResponse. reset clears the model and zeroes mLastTime so
 * that the next interval check passes.
 */
package com.zentezo.hy.live.service.roomChat.mvp.presenter;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.roomChat.bean.EmotionCache;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveEmotionsContract;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;
import base.common.live.service.roomchat.emotion.mvp.model.LiveEmotionsModel;
import base.common.live.service.roomchat.emotion.data.response.LiveEmotionsResponse;

import java.util.List;

import k.d.h.d.a;

public class LiveEmotionsPresenter extends BasePresenter implements LiveEmotionsContract.IPresenter {
    public LiveEmotionsContract.IView view;
    public LiveEmotionsContract.IModel model;

    public LiveEmotionsPresenter(LiveEmotionsContract.IView view) {
        this.view = view;
        this.model = new LiveEmotionsModel();
    }

    @Override
    public void getLiveEmotions(long itemId, int isRequestCacheData) {
        MethodTracer.enter(96763);
        if (null == model) {
            MethodTracer.exit(96763);
            return;
        }
        if (shouldRequestEmotions(itemId, isRequestCacheData)) {
            // The timestamp is set before the request completes, so calls made while a request is
            // in flight do not start another one; nothing in this class rolls it back if the
            // request fails.
            EmotionCache.getInstance().mLastTime = System.currentTimeMillis();
            model.getLiveEmotions()
                    .a(k.d.s.a.b())
                    .c(a.a())
                    .subscribe(new ApiObserver<LiveEmotionsResponse>(this) {
                        @Override
                        public void onSuccess(LiveEmotionsResponse liveEmotionsResponse) {
                            MethodTracer.enter(98778);
                            handleEmotionsResponse(liveEmotionsResponse);
                            MethodTracer.exit(98778);
                        }
                    });
        }
        MethodTracer.exit(96763);
    }

    public void reset() {
        MethodTracer.enter(96765);
        if (null != model) {
            model.reset();
        }
        EmotionCache.getInstance().mLastTime = 0L;
        MethodTracer.exit(96765);
    }

    private void handleEmotionsResponse(LiveEmotionsResponse response) {
        MethodTracer.enter(98777);
        // Only responses with rcode 0 are applied; any other response is ignored without touching
        // the cache or the view.
        if (response != null && response.getRcode() == 0) {
            // A zero or negative interval keeps the previously cached interval.
            if (response.getRequestInterval() > 0) {
                EmotionCache.getInstance().mRequestInterval = response.getRequestInterval();
            }

            // The view is updated only with a non-empty list, so an empty response leaves the
            // current emotions on screen.
            if (response.getEmotions() != null && !response.getEmotions().isEmpty()) {
                for (LiveEmotion liveEmotion : response.getEmotions()) {
                    EmotionCache.getInstance().addEmotion(liveEmotion);
                }

                if (view != null) {
                    view.setLiveEmotions(response.getEmotions());
                }
            }
        }
        MethodTracer.exit(98777);
    }

    private boolean shouldRequestEmotions(long itemId, int isRequestCacheData) {
        MethodTracer.enter(96764);
        long currentTime = System.currentTimeMillis();
        // Example: with mRequestInterval 60 and a last request 45 s ago, 45000 > 60000 is false,
        // so no fetch happens unless the cache check below forces one.
        long timeDifference = currentTime - EmotionCache.getInstance().mLastTime;
        long requestIntervalMillis = EmotionCache.getInstance().mRequestInterval * 1000L;
        boolean shouldRequest = timeDifference > requestIntervalMillis;
        // In mode 1 only the timer decides, and the cache lookup with its view side effect is
        // skipped.
        if (isRequestCacheData == 1) {
            MethodTracer.exit(96764);
            return shouldRequest;
        }

        // Short-circuiting means hasEmotionOrLoadCache runs only when the interval has not yet
        // elapsed.
        shouldRequest = shouldRequest || !hasEmotionOrLoadCache(itemId);

        MethodTracer.exit(96764);
        return shouldRequest;
    }

    /**
     * A nonzero itemId is just a cache membership test. For itemId 0 the cached list from
     * getFirstEmotion is shown first and false is returned, so outside mode 1 a fetch always
     * follows.
     */
    public boolean hasEmotionOrLoadCache(long itemId) {
        MethodTracer.enter(96766);
        if (itemId != 0) {
            boolean fromCache = EmotionCache.getInstance().hasEmotionId(itemId);
            MethodTracer.exit(96766);
            return fromCache;
        } else {
            List<LiveEmotion> emotions = EmotionCache.getInstance().getFirstEmotion(itemId);
            if (emotions != null && view != null) {
                view.setLiveEmotions(emotions);
            }
        }
        MethodTracer.exit(96766);
        return false;
    }
}
