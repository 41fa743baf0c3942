/*
 * Wraps one network request for a live room's share info in an RxJava Observable. Each
 * subscription cancels the previous request, registers an end listener for scene type 4621 and
 * pushes a new ShareInfoRequest. For the matching request the listener emits the response only
 * when the error check passes and a result code is present, then completes and removes itself.
 * mSceneRequest is the shared state that ties cancellation and the stale-result check together.
 */
package com.zentezo.hy.live.service.roomInfo.mvp.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.service.roomInfo.mvp.contract.LiveShareInfoContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.netcallback.ResponseCallback;

import app.liveshare.ShareInfoRequest;

import io.reactivex.ObservableEmitter;

import io.reactivex.Observable;

import app.session2.SessionHolder;

import app.netbase.NetScene;

/**
 * 直播分享信息实现类
 */
public class LiveShareInfoModel extends BaseModel implements LiveShareInfoContract.IModel {

    public final String tag = "LiveShareInfoModel " + this;
    public ShareInfoRequest mSceneRequest;

    @Override
    public void cancelLastRequest() {
        MethodTracer.i(17041);
        if (mSceneRequest != null) {
            mSceneRequest.cancelCurrent();
            SessionHolder.getSessionManager().cancelScene(mSceneRequest);
        }
        MethodTracer.o(17041);
    }

    @Override
    public Observable getLiveShareInfo(long liveId) {
        MethodTracer.i(17042);
        // Nothing is sent until the Observable is subscribed, and each new subscriber triggers its
        // own request.
        Observable rxObservable = Observable.create(emitter -> sendShareInfoRequest(emitter, liveId));
        MethodTracer.o(17042);
        return rxObservable;
    }

    public final void sendShareInfoRequest(ObservableEmitter emitter, long liveId) {
        MethodTracer.i(17040);
        // Cancelling first keeps only one request tracked; a late reply for the old scene is then
        // dropped by the identity check below.
        cancelLastRequest();
        mSceneRequest = new ShareInfoRequest(liveId);
        SessionHolder.getSessionManager().addSceneEndListener(4621, new ResponseCallback(mSceneRequest, this) {
            @Override
            public void end(int errType, int errCode, String errMsg, NetScene scene) {
                MethodTracer.i(17039);
                super.end(errType, errCode, errMsg, scene);
                // A reply for an earlier, replaced request returns here without emitting and
                // without removing this listener.
                if (mSceneRequest != scene) {
                    MethodTracer.o(17039);
                    return;
                }
                ShareInfoRequest request = (ShareInfoRequest) scene;
                Logz.tag(tag).e("errType = %d, errMsg = %s, errCode = %d", errType, errMsg, errCode);
                if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                    LZLiveBusinessPtlbuf.ResponseLiveShareInfo response = request.mReqResp.getResponseBody().response;
                    // A response with no result code is dropped, so the subscriber sees completion
                    // with no item.
                    if (response != null && response.hasRcode()) {
                        emitter.onNext(response);
                    }
                }
                //就算报错，也要调用 onComplete,
                emitter.onComplete();
                SessionHolder.getSessionManager().removeListener(4621, this);
                MethodTracer.o(17039);
            }
        });
        SessionHolder.getSessionManager().pushScene(mSceneRequest);
        MethodTracer.o(17040);
    }

}
