/*
 * Fetches a live room's name and text through the main-data polling use case and forwards them to
 * a listener. requestLiveTopic stores the listener and starts the request with the URL cached for
 * the target user, registering the work in mSubscriptions. dispatchLiveInfo receives the result
 * and calls onReceive only on success with a live entry present.
 */
package com.zentezo.hy.live.service.roomInfo.mvp.presenter;

import app.user2.LiveCache;

import app.disposable.DisposableGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainMainPollingUseCase;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import kotlin.Unit;

public class LiveTopicPresenter extends BasePresenter {

    public LiveRoomFrameworkMainMainPollingUseCase mainPollingUseCase = new LiveRoomFrameworkMainMainPollingUseCase();
    public final DisposableGroup mSubscriptions = new DisposableGroup();
    public LiveTopicPresenterInterface listener;

    //获取直播间主题
    public void requestLiveTopic(long targetUserId, LiveTopicPresenterInterface listener) {
        MethodTracer.i(17050);
        // Each call replaces the stored listener, so a reply from an earlier call goes to the
        // newest listener.
        this.listener = listener;
        mainPollingUseCase.requestLiveMainData(
                mSubscriptions,
                targetUserId,
                LiveCache.getInstance().getUrl(targetUserId),
                0L,
                1,
                0,
                0,
                "",
                (aBoolean, responseLiveMainData) -> dispatchLiveInfo(aBoolean, responseLiveMainData)
        );
        MethodTracer.o(17050);

    }

    /**
     * Returns Unit to fit the Kotlin callback the use case expects; a false flag, null data or no
     * live entry delivers nothing.
     */
    public final Unit dispatchLiveInfo(Boolean aBoolean, LZLiveBusinessPtlbuf.ResponseLiveMainData responseLiveMainData) {
        MethodTracer.i(17051);
        if (aBoolean && responseLiveMainData != null && responseLiveMainData.hasLive()) {
            LiveTopicPresenterInterface currentListener = listener;
            if (currentListener != null) {
                currentListener.onReceive(responseLiveMainData.getLive().getName(), responseLiveMainData.getLive().getText());
            }
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(17051);
        return unit;
    }

    public interface LiveTopicPresenterInterface {
        void onReceive(String name, String detail);
    }
}
