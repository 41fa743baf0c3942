/*
 * Wraps one DalmeToDataScene network request in an RxJava Observable that emits at most one
 * ResponseDalmeToData and then completes. getAssistRemoteLiveData defers the work until
 * subscription, and subscribeAssist passes it to requestAssist. requestAssist cancels any earlier
 * scene, builds a new one, registers an end callback and pushes the scene to the session manager.
 * The assistRequest field is the shared state: the callback acts only when the ended scene is
 * still the current one.
 */
package app.live.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import io.reactivex.ObservableEmitter;

import app.netbase.NetScene;
import app.session2.SessionHolder;

import app.netcallback.ResponseCallback;

import dalmeto.DalmeToDataScene;

import io.reactivex.Observable;

public class DalmeToDataModel extends BaseModel implements LiveDataComponent.IDalmeToDataModel {
    /**
     * Latest scene sent, null until the first request. requestAssist replaces it and
     * cancelLastRequest uses it to stop the previous one.
     */
    public DalmeToDataScene assistRequest;

    @Override
    public void cancelLastRequest() {
        MethodTracer.i(13880);
        if (assistRequest != null) {
            assistRequest.cancelCurrent();
            SessionHolder.getSessionManager().cancelScene(assistRequest);
        }
        MethodTracer.o(13880);
    }

    public final void subscribeAssist(long liveId, String performanceId,  int rFlag,
                                 ObservableEmitter<LZLiveBusinessPtlbuf.ResponseDalmeToData> emitter) {
        MethodTracer.i(13882);
        requestAssist(emitter, liveId, performanceId, rFlag);
        MethodTracer.o(13882);
    }

    public final void requestAssist(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseDalmeToData> emitter,
                               long liveId, String performanceId, int rFlag) {
        MethodTracer.i(13879);
        // Cancelling before the field is overwritten is what keeps the old scene reachable;
        // reversing the order would leave it running.
        cancelLastRequest();
        assistRequest = new DalmeToDataScene(liveId, performanceId, rFlag);
        SessionHolder.getSessionManager().addSceneEndListener(4617,
                new ResponseCallback(assistRequest, this) {
                    @Override
                    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
                        MethodTracer.i(13878);
                        super.end(errType, errCode, errMsg, netScene);
                        // Identity check: if a newer call has replaced assistRequest, this scene
                        // is stale, and the callback returns without touching its emitter.
                        if (assistRequest != netScene) {
                            // This early return calls MethodTracer.o itself, so each i call is
                            // still matched by an o.
                            MethodTracer.o(13878);
                            return;
                        }
                        DalmeToDataScene scene = (DalmeToDataScene) netScene;
                        // Every branch ends in onComplete. onNext happens only for a valid result
                        // whose response is non-null and has an rcode, so subscribers see zero or
                        // one item and never an error.
                        if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                            LZLiveBusinessPtlbuf.ResponseDalmeToData responseDalmeToData = scene.packet.getResponseBody().response;
                            if (responseDalmeToData != null && responseDalmeToData.hasRcode()) {
                                emitter.onNext(responseDalmeToData);
                                emitter.onComplete();
                            } else {
                                emitter.onComplete();
                            }
                        } else {
                            emitter.onComplete();
                        }
                        MethodTracer.o(13878);
                    }
                });
        // Pushed only after the end listener is registered, so the callback is in place before the
        // scene can finish.
        SessionHolder.getSessionManager().pushScene((assistRequest));
        MethodTracer.o(13879);
    }

    @Override
    public Observable<LZLiveBusinessPtlbuf.ResponseDalmeToData> getAssistRemoteLiveData(long liveId, String performanceId, int rFlag) {
        MethodTracer.i(13881);
        // Observable.create runs this lambda on each subscription, so every subscriber starts a
        // fresh request and cancels the one before it.
        Observable<LZLiveBusinessPtlbuf.ResponseDalmeToData> data = Observable.create(emitter -> {
            subscribeAssist(liveId, performanceId, rFlag, emitter);
        });
        MethodTracer.o(13881);
        return data;
    }
}
