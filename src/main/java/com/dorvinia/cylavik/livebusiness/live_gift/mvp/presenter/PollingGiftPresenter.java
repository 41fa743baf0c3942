/*
 * Polls the server for gift effect data of a live room and passes the effects to the view and to
 * GiftEffectManager. startPolling registers a GiftPollingTask with LiveJobManager; each run calls
 * requestPollingGift, which reads the live id from the view and sends it with the last
 * performanceId and GiftEffectManager's request parameter. The response handler unpacks the effect
 * data through LiveGeneralData.getUnGzipData, then stores the new performanceId and interval for
 * the following request. onStop and onResume pause and resume the job, and onDestroy removes it
 * and destroys the model.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import android.content.Context;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveGeneralData;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftPollingContract;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.Logger2;
import base.live.common.module.gift.effect.GiftEffectManager;
import base.live.common.module.gift.mvp.model.GiftPollingModel;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;

import org.jetbrains.annotations.Nullable;

public class PollingGiftPresenter extends BasePresenter implements LiveGiftPollingContract.IPresenter {

    public static final String TAG = "PollingGiftPresenter";

    public String performanceId;
    public long liveId;
    /**
     * Delay for the job when first created; the field is then replaced by each interval a code 0
     * response returns, though only positive values reach the job.
     */
    public int requestInterval = 2;
    /**
     * Cleared before sending and restored by onError and at the end of handleResponse on every
     * path, so runs that fire while a request is unanswered send nothing.
     */
    public boolean canRequest = true;
    public LiveJobManager.Job pollingJob;


    public LiveGiftPollingContract.IView view;
    public LiveGiftPollingContract.IModel model;

    public PollingGiftPresenter(LiveGiftPollingContract.IView view) {
        this.view = view;
        model = new GiftPollingModel();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {
        MethodTracer.onMethodEnter(89974);
        super.onDestroy();
        LiveJobManager.getInstance().removeJob(pollingJob);
        IBaseModel model = this.model;
        if (model != null) {
            model.onDestroy();
        }
        MethodTracer.onMethodExit(89974);
    }

    @Override
    public void onResume() {
        MethodTracer.onMethodEnter(89973);
        // Pause state only changes once startPolling has created the job.
        setPollingPaused(false);
        MethodTracer.onMethodExit(89973);
    }

    @Override
    public void onStop() {
        MethodTracer.onMethodEnter(89972);
        setPollingPaused(true);
        MethodTracer.onMethodExit(89972);
    }

    @Override
    public void requestPollingGift() {
        MethodTracer.onMethodEnter(89971);
        if (canRequest) {
            canRequest = false;
            ApiObserver observer = new ApiObserver<LZLiveBusinessPtlbuf.ResponseLiveGiftPolling>(this) {
                @Override
                public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveGiftPolling responseLiveGiftPolling) {
                    MethodTracer.onMethodEnter(83926);
                    handleResponse(responseLiveGiftPolling);
                    MethodTracer.onMethodExit(83926);
                }

                @Override
                public void onError(@Nullable Throwable e) {
                    MethodTracer.onMethodEnter(83925);
                    canRequest = true;
                    super.onError(e);
                    MethodTracer.onMethodExit(83925);
                }

                public void handleResponse(LZLiveBusinessPtlbuf.ResponseLiveGiftPolling response) {
                    MethodTracer.onMethodEnter(83924);
                    try {
                        // Only code 0 updates effects, performanceId and interval; any other code
                        // just re-enables requests.
                        if (response.getRcode() == 0) {
                            if (response.hasLiveFunGiftEffects()) {
                                // The inner try keeps a broken effect payload from skipping the
                                // performanceId and interval updates below.
                                try {
                                LiveGeneralData liveGeneralData = LiveGeneralData.getUnGzipData(response.getLiveFunGiftEffects());
                                // A null result or null data skips the effects but still lets
                                // performanceId and interval update.
                                if (liveGeneralData != null && liveGeneralData.data != null) {
                                    LZModelsPtlbuf.liveGiftEffects lzLive = LZModelsPtlbuf.liveGiftEffects.parseFrom(liveGeneralData.data.toByteArray());
                                    // GiftEffectManager receives the list for this liveId even
                                    // when no view is attached.
                                    if (view != null)
                                        view.onLiveGiftPollingEffects(lzLive.getEffectsList());
                                    GiftEffectManager.getInstance().updateEffects(liveId, lzLive.getEffectsList());
                                }
                                } catch (Exception parseError) {
                                    parseError.printStackTrace();
                                }
                            }


                            // Both fields are overwritten from the response; the new performanceId
                            // goes out with the next request.
                            performanceId = response.getPerformanceId();
                            requestInterval = response.getRequestInterval();
                            // A returned interval of 4 sets the job to 4; 0 or a negative value
                            // leaves the job's interval unchanged.
                            if (requestInterval > 0 && pollingJob != null) {
                                pollingJob.setInterval(requestInterval);
                            }
                        }
                        // Reached for every response code, so a non-zero code still lets the next
                        // poll send.
                        canRequest = true;
                    } catch (Exception e) {
                        canRequest = true;
                        e.printStackTrace();
                    }
                    MethodTracer.onMethodExit(83924);
                }
            };
            // The live id is refreshed from the view before each request; without a view the last
            // known id is sent.
            if (view != null) liveId = view.getLiveId();
            model.requestLiveGiftPolling(liveId, performanceId, GiftEffectManager.getInstance().getRequestParam(liveId), observer);
        }
        MethodTracer.onMethodExit(89971);
    }

    @Override
    public void startPolling() {
        MethodTracer.onMethodEnter(89970);
        // Created once with the current requestInterval and reused on later calls.
        if (pollingJob == null) {
            pollingJob = new GiftPollingTask(this, requestInterval);
        }
        LiveJobManager.getInstance().addJob(pollingJob, true);
        MethodTracer.onMethodExit(89970);
    }


    private void setPollingPaused(boolean paused) {
        MethodTracer.onMethodEnter(89975);
        if (pollingJob != null) {
            pollingJob.setPaused(paused);
        }
        MethodTracer.onMethodExit(89975);
    }

    /**
     * Polling job that casts its argument to the contract presenter on each run and asks it for
     * one gift polling request.
     */
    public static class GiftPollingTask extends LiveJobManager.PollingJob {

        public GiftPollingTask(LiveGiftPollingContract.IPresenter presenter, long delay) {
            super(presenter, delay, false, true);
        }

        @Override
        public void execute(Object presenter) {
            MethodTracer.onMethodEnter(91479);
            runRequest((LiveGiftPollingContract.IPresenter) presenter);
            MethodTracer.onMethodExit(91479);
        }

        public void runRequest(LiveGiftPollingContract.IPresenter presenter) {
            MethodTracer.onMethodEnter(91478);
            Logger2.log("PollingGiftTask==========run");
            presenter.requestPollingGift();
            MethodTracer.onMethodExit(91478);
        }
    }
}
