package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter;

import app.common.Logger2;
import app.livegift.LiveGiftPollingModel;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveGeneralData;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftPollingContract;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;

/**
 * Polls the room's gift effects on the interval the server gives and hands them to the view. One
 * request is in flight at a time; a reply, an error or a parse failure opens the next one.
 */
public class LiveGiftPollingPresenter extends BasePresenter implements LiveGiftPollingContract.IPresenter {

    /** Seconds between polls until a reply gives another interval. */
    private static final int DEFAULT_REQUEST_INTERVAL = 2;

    public LiveGiftPollingContract.IView view;
    public LiveGiftPollingContract.IModel model;
    public String performanceId;
    public long liveId;
    public boolean canRequest = true;
    public GiftPollingTask pollingTask;

    public LiveGiftPollingPresenter(LiveGiftPollingContract.IView view) {
        this.view = view;
        this.model = new LiveGiftPollingModel();
    }

    @Override
    public void startPolling() {
        if (pollingTask == null) {
            pollingTask = new GiftPollingTask(this, DEFAULT_REQUEST_INTERVAL);
        }
        LiveJobManager.getInstance().addTask(pollingTask, true);
    }

    @Override
    public void requestPollingGift() {
        if (!canRequest) {
            return;
        }
        canRequest = false;
        if (view != null) {
            liveId = view.getLiveId();
        }
        // No file gives the request's timestamp, so it is sent as 0.
        model.requestLiveGiftPolling(liveId, performanceId, 0L, new BaseSubscriber<LZLiveBusinessPtlbuf.ResponseLiveGiftPolling>() {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveGiftPolling response) {
                handleResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                canRequest = true;
                super.onError(e);
            }
        });
    }

    private void handleResponse(LZLiveBusinessPtlbuf.ResponseLiveGiftPolling response) {
        try {
            if (response.getRcode() == 0) {
                if (response.hasLiveFunGiftEffects()) {
                    try {
                        LiveGeneralData generalData = LiveGeneralData.getUnGzipData(response.getLiveFunGiftEffects());
                        if (generalData != null && generalData.data != null && view != null) {
                            LZModelsPtlbuf.liveGiftEffects effects = LZModelsPtlbuf.liveGiftEffects.parseFrom(generalData.data.toByteArray());
                            view.onLiveGiftPollingEffects(effects.getEffectsList());
                        }
                    } catch (Exception parseError) {
                        Logger2.error(parseError);
                    }
                }
                performanceId = response.getPerformanceId();
                // Only a positive interval replaces the current one.
                if (response.getRequestInterval() > 0 && pollingTask != null) {
                    pollingTask.setInterval(response.getRequestInterval());
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        canRequest = true;
    }

    @Override
    public void onResume() {
        if (pollingTask != null) {
            pollingTask.setPaused(false);
        }
    }

    @Override
    public void onStop() {
        if (pollingTask != null) {
            pollingTask.setPaused(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling is removed before the model is destroyed, so no tick reaches a released model.
        if (pollingTask != null) {
            LiveJobManager.getInstance().removeTask(pollingTask);
        }
        if (model != null) {
            model.onDestroy();
        }
    }

    /**
     * One polling request per run; the presenter is held weakly.
     */
    public static class GiftPollingTask extends LiveJobManager.WeakReferenceTask<LiveGiftPollingContract.IPresenter> {

        public GiftPollingTask(LiveGiftPollingContract.IPresenter presenter, long interval) {
            super(presenter, interval, false, true);
        }

        @Override
        public void runOnTarget(LiveGiftPollingContract.IPresenter presenter) {
            presenter.requestPollingGift();
        }
    }
}
