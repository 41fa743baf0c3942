/*
 * Fetches the fans-notify state through the model, keeps the last reply in `notifyState`, and
 * decides between a countdown dialog and a send-notify dialog. `requestFansNotifyState` first asks
 * `isStateStale`, which compares the time since `lastRequestTime` with the reply's countdown and a
 * one-minute cap. A stored state that is still fresh is shown again with no network call. A
 * successful fetch shows a dialog and stores the reply. `requestSendFansNotify` forwards a live id
 * to the model. `onDestroy` passes teardown on to the model.
 */
package com.dorvinia.cylavik.livebusiness.mylive.presenters;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.dorvinia.cylavik.livebusiness.mylive.component.FansNotifyComponent;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseFansNotifyState;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseSendFansNotify;

import common.app.module.live.mylive.mvp.model.FansNotifyModel;
import app.common.Logger2;
import app.common.net.rx.observer.base.ApiObserver;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 提醒粉丝开播
 */
public class FansNotifyPresenter extends BasePresenter implements FansNotifyComponent.IPresenter {

    /**
     * 60,000 ms is the longest a stored reply is reused, whatever its countdown says.
     */
    public static final long NOTIFY_INTERVAL_MS = 1000 * 60;
    public FansNotifyComponent.IModel model;
    public FansNotifyComponent.IView view;
    public ResponseFansNotifyState notifyState;
    /**
     * Set just before each fetch is sent. It is reset to 0 when the server reports no countdown
     * left, which makes the next staleness check see a huge duration.
     */
    public long lastRequestTime;

    public FansNotifyPresenter(FansNotifyComponent.IView view) {
        this.view = view;
        model = new FansNotifyModel();
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(74355);
        super.onDestroy();
        model.onDestroy();
        MethodTracer.exit(74355);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    /**
     * 拉取粉丝提醒状态
     */
    @Override
    public void requestFansNotifyState() {
        // A stored state is reused only when it exists and is not stale. The reuse path passes
        // false to `showCountDownDialog`, while a fresh reply with a countdown passes true.
        MethodTracer.enter(74356);
        //判断是否需要再次拉取
        if (!isStateStale() && notifyState != null) {
            if (view != null) {
                view.showCountDownDialog(false, notifyState);
            }
            MethodTracer.exit(74356);
            return;
        }
        ApiObserver observer = new ApiObserver<ResponseFansNotifyState>(this) {
            @Override
            public void onSuccess(ResponseFansNotifyState responseFansNotifyState) {
                MethodTracer.enter(101623);
                handleNotifyState(responseFansNotifyState);
                MethodTracer.exit(101623);
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable throwable) {
                MethodTracer.enter(101622);
                super.onError(throwable);
                Logger2.error(throwable);
                MethodTracer.exit(101622);
            }

            /**
             * 处理拉取结果
             */
            public void handleNotifyState(ResponseFansNotifyState responseFansNotifyState) {
                MethodTracer.enter(101621);
                // A non-zero rcode leaves both the view and the stored state untouched.
                if (responseFansNotifyState.getRcode() == 0) {
                    if (view != null && responseFansNotifyState.hasCountDown()) {
                        //如果剩余时间大于0，显示倒计时弹窗
                        if (responseFansNotifyState.getCountDown() > 0) {
                            view.showCountDownDialog(true, responseFansNotifyState);
                        } else {
                            //弹出通知选择框
                            view.showSendNotifyDialog(responseFansNotifyState);
                            // With lastRequestTime at 0, `now - 0` exceeds 60,000 ms, so the next
                            // call fetches again instead of reusing this reply.
                            lastRequestTime = 0;
                        }
                    }
                    // Stored even when the view is gone or the reply has no countdown, so later
                    // calls can still reuse it.
                    notifyState = responseFansNotifyState;
                }
                MethodTracer.exit(101621);
            }

        };
        // The timestamp is taken when the request goes out, not when the reply arrives, so the
        // countdown window is measured from sending.
        lastRequestTime = System.currentTimeMillis();
        model.requestFansNotifyState(observer);
        MethodTracer.exit(74356);
    }

    /**
     * @param liveId 发送提醒
     */
    @Override
    public void requestSendFansNotify(long liveId) {
        MethodTracer.enter(74357);
        ApiObserver observer = new ApiObserver<ResponseSendFansNotify>(this) {
            @Override
            public void onSuccess(ResponseSendFansNotify responseSendFansNotify) {
                MethodTracer.enter(110563);
                handleSendResult(responseSendFansNotify);
                MethodTracer.exit(110563);
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable throwable) {
                MethodTracer.enter(110562);
                super.onError(throwable);
                Logger2.error(throwable);
                MethodTracer.exit(110562);
            }

            public void handleSendResult(ResponseSendFansNotify sendFansNotify) {
                MethodTracer.enter(110561);
                sendFansNotify.getRcode();
                MethodTracer.exit(110561);
            }
        };
        model.requestSendFansNotify(liveId, observer);
        MethodTracer.exit(74357);
    }

    /**
     * 是否是时候重新请求了
     * <p>
     * 1.上次拉取的剩余时间倒计时完毕，时间是成正比的
     * 2.超出了一分钟还没拉取
     * </p>
     */
    private boolean isStateStale() {
        MethodTracer.enter(74358);
        // Example: a countdown of 30 becomes stale after 30,000 ms. A countdown of 120 is still
        // forced stale after 60,001 ms by the interval cap. With no stored state, only the
        // one-minute cap applies.
        long duration = System.currentTimeMillis() - lastRequestTime;
        if ((notifyState != null && duration >= notifyState.getCountDown() * 1000)
                || duration > NOTIFY_INTERVAL_MS) {
            MethodTracer.exit(74358);
            return true;
        } else {
            MethodTracer.exit(74358);
            return false;
        }
    }
}
