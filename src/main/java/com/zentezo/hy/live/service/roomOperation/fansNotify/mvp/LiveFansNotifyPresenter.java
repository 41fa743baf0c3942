/*
 * Drives the fan-notification dialogs from server state and throttles state requests.
 * requestFansNotifyState either fetches fresh state or, while the countdown has not finished and a
 * cached reply exists, shows that cached reply again without a request. A fresh reply with rcode 0
 * shows a countdown or send dialog and becomes the cached state in notifyState. lastRequestTime
 * holds the epoch milliseconds of the last fetch. requestSendFansNotify passes a send request to
 * the model and logs errors.
 */
package com.zentezo.hy.live.service.roomOperation.fansNotify.mvp;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import subscriber.LiveConfigSubscriber;

import app.common.Logger2;

/**
 * 粉丝通知presenter
 */
public class LiveFansNotifyPresenter extends BasePresenter implements LiveFansNotifyComponent.IPresenter {

    public LiveFansNotifyComponent.IView view;
    public LiveFansNotifyComponent.IModel model;
    /**
     * 上次请求的时间
     */
    public long lastRequestTime;
    /**
     * 缓存通知信息
     */
    public LZLiveBusinessPtlbuf.ResponseFansNotifyState notifyState;

    public LiveFansNotifyPresenter(LiveFansNotifyComponent.IView view) {
        this.view = view;
        model = new LiveFansNotifyModel();
    }

    /**
     * 判断倒计时是否结束
     */
    public final boolean isCountDownFinished() {
        MethodTracer.i(17280);
        // Example: a cached countDown of 30 with a request 40 s ago gives 40000 >= 30000, so the
        // countdown is finished. A countDown of 90 at 70 s falls through to the 60 s rule, and
        // 70000 > 60000 also counts as finished. Without cached state, only the 60 s rule applies.
        long countDown = System.currentTimeMillis() - lastRequestTime;
        if (notifyState == null) {
            boolean result = countDown > 60 * 1000;
            MethodTracer.o(17280);
            return result;
        } else if (countDown >= notifyState.getCountDown() * 1000) {
            MethodTracer.o(17280);
            return true;
        }
        boolean result = countDown > 60 * 1000;
        MethodTracer.o(17280);
        return result;
    }


    @Override
    public void requestFansNotifyState() {
        MethodTracer.i(17278);
        // A null cached state always forces a request, even when the countdown check alone would
        // not.
        if (isCountDownFinished() || notifyState == null) {
            LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseFansNotifyState> subscriber = new LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseFansNotifyState>(this) {
                @Override
                public void onSuccess(LZLiveBusinessPtlbuf.ResponseFansNotifyState responseFansNotifyState) {
                    MethodTracer.i(17271);
                    int rCode = responseFansNotifyState.getRcode();
                    if (rCode == 0) {
                        if (view != null && responseFansNotifyState.hasCountDown()) {
                            if (responseFansNotifyState.getCountDown() > 0) {
                                view.showCountDownDialog(true, responseFansNotifyState);
                            } else {
                                view.showSendNotifyDialog(responseFansNotifyState);
                                // Zeroing the request time makes isCountDownFinished true on the
                                // next call, so the state is fetched again.
                                lastRequestTime = 0;
                            }
                        }
                        // The reply is cached for any rcode of 0, including one without a
                        // countDown field, in which case no dialog is shown.
                        notifyState = responseFansNotifyState;
                    }
                    MethodTracer.o(17271);
                }

                @Override
                public void onError(Throwable t) {
                    MethodTracer.i(17272);
                    super.onError(t);
                    Logger2.d(t);
                    MethodTracer.o(17272);
                }
            };

            // The time is stamped before the model call, so once state is cached, even a failed
            // request holds off the next one until isCountDownFinished passes.
            lastRequestTime = System.currentTimeMillis();
            model.requestFansNotifyState(subscriber);
        } else {
            if (view != null) {
                // Passing false tells the view this is cached state, shown without a new request.
                view.showCountDownDialog(false, notifyState);
            }
        }
        MethodTracer.o(17278);
    }

    @Override
    public void requestSendFansNotify(long liveId) {
        MethodTracer.i(17279);
        LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseSendFansNotify> liveConfigSubscriber = new LiveConfigSubscriber<LZLiveBusinessPtlbuf.ResponseSendFansNotify>(this) {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseSendFansNotify responseSendFansNotify) {
                MethodTracer.i(17274);
                responseSendFansNotify.getRcode();
                MethodTracer.o(17274);
            }

            @Override
            public void onError(Throwable t) {
                MethodTracer.i(17275);
                super.onError(t);
                Logger2.d(t);
                MethodTracer.o(17275);
            }
        };
        // No throttle applies here; each call sends a new request, and the model passes any
        // earlier send to cancelRequest.
        model.requestSendFansNotify(liveId, liveConfigSubscriber);
        MethodTracer.o(17279);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17277);
        super.onDestroy();
        model.onDestroy();
        MethodTracer.o(17277);
    }
}
