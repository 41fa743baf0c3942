/*
 * Performs the two fan-notification network requests, wrapping each in an RxJava Observable that
 * is handed to the base model's subscribeObservable. On subscription it passes the earlier request
 * of the same kind to cancelRequest, builds a new scene, registers an end listener on the session
 * manager and sends the scene. The listener emits the decoded reply or an error and then
 * unregisters itself. The latest scene of each kind is kept in a field so that onDestroy and the
 * next request can cancel it.
 */
package com.zentezo.hy.live.service.roomOperation.fansNotify.mvp;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import app.netcallback.ResponseCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import fansstate.FansNotifyStateScene;

import live.fansnotify.SendFansNotifyScene;

import app.netbase.NetScene;

import app.session2.SessionHolder;

import io.reactivex.Observable;

/**
 * 粉丝通知Model实现
 */
public class LiveFansNotifyModel extends BaseModel implements LiveFansNotifyComponent.IModel {
    /**
     * Holds the most recent state request; it is replaced on each subscription and cancelled in
     * onDestroy.
     */
    public FansNotifyStateScene stateRequest;
    /**
     * Holds the most recent send request, with the same lifecycle as stateRequest.
     */
    public SendFansNotifyScene sendRequest;


    @Override
    public void onDestroy() {
        MethodTracer.i(17270);
        super.onDestroy();
        // Both scenes are passed to cancelRequest after the base cleanup; either field may still
        // be null if its request was never made.
        cancelRequest(sendRequest);
        cancelRequest(stateRequest);
        MethodTracer.o(17270);

    }

    @Override
    public void requestFansNotifyState(BaseSubscriber baseSubscriber) {
        MethodTracer.i(17268);
        // Observable.create is lazy: nothing is sent until subscribeObservable subscribes, and
        // each subscription builds and sends a fresh scene.
        Observable<LZLiveBusinessPtlbuf.ResponseFansNotifyState> observable = Observable.create(
                new ObservableOnSubscribe<LZLiveBusinessPtlbuf.ResponseFansNotifyState>() {
                    @Override
                    public void subscribe(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseFansNotifyState> emitter)
                            throws Exception {
                        MethodTracer.i(17265);
                        // The previous scene is handed to cancelRequest before the field is
                        // overwritten, because afterwards this model keeps no reference to it.
                        cancelRequest(stateRequest);
                        stateRequest = new FansNotifyStateScene();
                        // Registering before the send lets the listener see the end of this scene.
                        // It is keyed by 4622, the same key it uses to remove itself once it has
                        // run.
                        SessionHolder.getSessionManager().addEndListener(4622, new ResponseCallback(stateRequest, LiveFansNotifyModel.this) {
                            @Override
                            public void end(int errType, int errCode, String msg, NetScene scene) {
                                MethodTracer.i(17264);
                                super.end(errType, errCode, msg, scene);
                                // A reply is emitted only when isValid accepts the error type and
                                // code and the decoded response exists and carries an rcode. Every
                                // other case ends the stream with a bare Throwable, so subscribers
                                // get no detail about the failure.
                                if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                                    FansNotifyStateScene fansNotifyStateScene = (FansNotifyStateScene) scene;
                                    Object response = fansNotifyStateScene.protocol.getFansNotifyStateResponse().response;
                                    LZLiveBusinessPtlbuf.ResponseFansNotifyState responseFansNotifyState = (LZLiveBusinessPtlbuf.ResponseFansNotifyState) response;
                                    if (responseFansNotifyState != null && responseFansNotifyState.hasRcode()) {
                                        emitter.onNext(responseFansNotifyState);
                                        // onComplete follows onNext so that the single reply also
                                        // ends the stream.
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new Throwable());
                                    }
                                } else {
                                    emitter.onError(new Throwable());
                                }
                                // Removing the listener after handling limits it to one call, so
                                // repeated requests do not pile up listeners under 4622.
                                SessionHolder.getSessionManager().removeListener(4622, this);
                                MethodTracer.o(17264);
                            }
                        });
                        SessionHolder.getSessionManager().send(stateRequest);
                        MethodTracer.o(17265);
                    }
                }
        );
        subscribeObservable(observable, baseSubscriber);
        MethodTracer.o(17268);
    }

    @Override
    public void requestSendFansNotify(long liveId, BaseSubscriber baseSubscriber) {
        MethodTracer.i(17269);
        Observable<LZLiveBusinessPtlbuf.ResponseSendFansNotify> observable = Observable.create(
                new ObservableOnSubscribe<LZLiveBusinessPtlbuf.ResponseSendFansNotify>() {
                    @Override
                    public void subscribe(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseSendFansNotify> emitter)
                            throws Exception {
                        MethodTracer.i(17267);
                        cancelRequest(sendRequest);
                        // The live id from the outer call is captured here, so every subscription
                        // sends a scene for that same live id.
                        sendRequest = new SendFansNotifyScene(liveId);
                        // Follows the same pattern as the state request, keyed by 4623 for this
                        // reply type.
                        SessionHolder.getSessionManager().addEndListener(4623, new ResponseCallback(sendRequest, LiveFansNotifyModel.this) {
                            @Override
                            public void end(int errType, int errCode, String msg, NetScene scene) {
                                MethodTracer.i(17266);
                                super.end(errType, errCode, msg, scene);
                                if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                                    SendFansNotifyScene sendFansNotifyScene = (SendFansNotifyScene) scene;
                                    Object response = sendFansNotifyScene.protocol.getSendFansNotifyResponse().response;
                                    LZLiveBusinessPtlbuf.ResponseSendFansNotify responseFansNotify = (LZLiveBusinessPtlbuf.ResponseSendFansNotify) response;
                                    if (responseFansNotify != null && responseFansNotify.hasRcode()) {
                                        emitter.onNext(responseFansNotify);
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new Throwable());
                                    }
                                } else {
                                    emitter.onError(new Throwable());
                                }
                                // Unregisters under the same key once the reply or the error has
                                // been emitted.
                                SessionHolder.getSessionManager().removeListener(4623, this);
                                MethodTracer.o(17266);
                            }
                        });
                        // Unlike the state request, this scene goes through pushScene rather than
                        // send.
                        SessionHolder.getSessionManager().pushScene(sendRequest);
                        MethodTracer.o(17267);
                    }
                }
        );
        subscribeObservable(observable, baseSubscriber);
        MethodTracer.o(17269);
    }
}
