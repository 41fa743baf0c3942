/*
 * Fetches the live-room chat bubble effects from the model, unpacks them on an IO thread, stores
 * them in the bubble and tail-lamp caches, and then tells the view to refresh on the scheduler
 * returned by SchedulerProvider. getLiveGaldaRioEffectList builds the chain.
 * fetchLiveGaldaRioEffect emits a response, flatMap passes it to parseBubbleEffects, which writes
 * both caches and emits whether bubble effects were stored. The subscriber then calls the view and
 * signals the bubble cache that the refresh finished or failed. onDestroy destroys the model
 * before the base presenter.
 */
package com.zentezo.hy.live.service.roomChat.mvp.presenter;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveGeneralData;
import com.zentezo.hy.live.service.roomChat.cache.LiveBubbleEffectCache;
import com.zentezo.hy.live.service.roomChat.cache.LiveTailLampEffectCache;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveBubbleEffectsContract;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import subscriber.LiveConfigSubscriber;

import schedulers.IoSchedulers;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import io.reactivex.Observable;

import scheduler.SchedulerProvider;

/**
 * 评论气泡、气泡后效果
 */
public class LiveBubbleEffectPresenter extends BasePresenter implements LiveBubbleEffectsContract.IPresenter {
    public LiveBubbleEffectsContract.IView view;
    public LiveBubbleEffectsContract.IModel model;

    public LiveBubbleEffectPresenter(LiveBubbleEffectsContract.IView view, LiveBubbleEffectsContract.IModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(16880);
        model.onDestroy();
        super.onDestroy();
        MethodTracer.o(16880);
    }

    @Override
    public void getLiveGaldaRioEffectList() {
        MethodTracer.i(16879);
        // With no model, no request is made and the bubble cache receives neither a finish nor an
        // error callback.
        if (model != null) {
            model.fetchLiveGaldaRioEffect()
                    .flatMap(new Function<LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects response) throws Exception {
                            return parseBubbleEffects(response);
                        }
                    })
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(SchedulerProvider.getScheduler())
                    .subscribe(new LiveConfigSubscriber<Boolean>(this) {

                        // This also catches exceptions thrown by parseBubbleEffects inside
                        // flatMap, such as a failed protobuf parse, so the cache hears of those
                        // failures too.
                        @Override
                        public void onError(Throwable e) {
                            MethodTracer.i(16877);
                            LiveBubbleEffectCache.getInstance().onRefreshError();
                            super.onError(e);
                            MethodTracer.o(16877);
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            MethodTracer.i(16876);
                            // The view refreshes only when new bubble effects were stored, not
                            // when the response only carried tail effects.
                            if (result) {
                                view.updateBubbleEffects();
                            }
                            // The cache is told the refresh finished whether or not anything
                            // changed.
                            LiveBubbleEffectCache.getInstance().onRefreshFinish();
                            MethodTracer.o(16876);
                        }
                    });
        }
        MethodTracer.o(16879);
    }

    /**
     * 解析气泡效果
     */
    public static ObservableSource<Boolean> parseBubbleEffects(LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects response) throws InvalidProtocolBufferException {
        MethodTracer.i(16881);

        // The result stays false when the response has no packed effects, and the bubble cache is
        // then left as it was.
        boolean result = false;
        if (response.hasEffects()) {
            // 解压
            LZModelsPtlbuf.liveGaldaRioEffects liveGaldaRioEffects = LZModelsPtlbuf.liveGaldaRioEffects.parseFrom(LiveGeneralData.getUnGzipData(response.getEffects()).data);
            // The unpacked effect list goes to the cache, and the true result later makes the
            // subscriber refresh the view.
            if (null != liveGaldaRioEffects) {
                LiveBubbleEffectCache.getInstance().replaceBubbleEffects(liveGaldaRioEffects.getEffectsList());
                result = true;
            }
        }

        // Tail-lamp effects are updated on every response, even when no bubble effects were
        // present.
        LiveTailLampEffectCache.Companion.getInstance().updateEffects(response.getTailEffectList());

        // The result is wrapped so it fits flatMap, which needs an ObservableSource; it emits one
        // value and completes.
        ObservableSource<Boolean> observableSource = Observable.just(result);
        MethodTracer.o(16881);
        return observableSource;
    }

}
