/*
 * Issues a gift-polling network request and delivers its result as an RxJava Observable to the
 * supplied subscriber. The work starts only when that Observable is subscribed. At that point the
 * previous scene is cancelled, a new GiftPollingScene replaces it in the shared pollingScene
 * field, an end listener is registered for its command id, and the scene is pushed to the session
 * manager. The listener turns the scene's outcome into onNext/onComplete or onError, then
 * unregisters itself.
 */
package app.livegift;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.SceneFailError;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftPollingContract;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.netbase.NetScene;

import app.session2.SessionHolder;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import app.netcallback.ResponseCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import live.gift.GiftPollingScene;

import io.reactivex.Observable;

public class LiveGiftPollingModel extends BaseModel implements LiveGiftPollingContract.IModel {
    /**
     * Holds the scene of the latest subscription. Each subscription overwrites it, so only the
     * newest request can still be cancelled here. The listener's removal also reads this field at
     * end time, not the scene it was created for.
     */
    public GiftPollingScene pollingScene;

    @Override
    public void requestLiveGiftPolling(long liveId, String circleId, long seq, BaseSubscriber subscriber) {
        MethodTracer.i(15159);
        subscribeObservable(Observable.create(new ObservableOnSubscribe<LZLiveBusinessPtlbuf.ResponseLiveGiftPolling>() {
            @Override
            public void subscribe(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGiftPolling> e) {
                MethodTracer.i(15158);
                // Cancels the scene from the earlier call before the field is overwritten; after
                // the overwrite this model has no reference left to it.
                cancelRequest(pollingScene);
                pollingScene = new GiftPollingScene(liveId, circleId, seq);
                // The listener is registered before pushScene below, so an end event that arrives
                // quickly still finds a listener attached.
                SessionHolder.getSessionManager().addSceneEndListener(pollingScene.getCmdId(), new ResponseCallback(pollingScene, LiveGiftPollingModel.this) {
                    @Override
                    public void end(int errType, int errCode, String errMsg, NetScene scene) {
                        MethodTracer.i(15157);
                        super.end(errType, errCode, errMsg, scene);
                        if (scene instanceof GiftPollingScene) {
                            // A valid errType/errCode pair means the response can be read. A
                            // response that is null or has no rcode completes the stream without
                            // an item, so subscribers see completion with nothing emitted.
                            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                                LZLiveBusinessPtlbuf.ResponseLiveGiftPolling responseLiveGiftPolling = ((GiftPollingScene) scene).protocol.obtainResponse().response;
                                if (responseLiveGiftPolling != null && responseLiveGiftPolling.hasRcode()) {
                                    e.onNext(responseLiveGiftPolling);
                                    e.onComplete();
                                } else {
                                    e.onComplete();
                                }
                            } else {
                                // Any invalid errType/errCode pair becomes a SceneFailError
                                // carrying the codes, the message and the scene.
                                e.onError(new SceneFailError(errType, errCode, errMsg, scene));
                            }
                            // Runs after every outcome for a GiftPollingScene, so one listener
                            // serves one request. End events for other scene types leave it
                            // registered.
                            SessionHolder.getSessionManager().removeSceneEndListener(pollingScene.getCmdId(), this);
                        }
                        MethodTracer.o(15157);
                    }
                });
                SessionHolder.getSessionManager().pushScene(pollingScene);
                MethodTracer.o(15158);
            }
        }), subscriber);
        MethodTracer.o(15159);
    }


}
