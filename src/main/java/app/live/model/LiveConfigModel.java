/*
 * Requests the live room configuration for a given id through a SceneObservable and shows any
 * prompt the server returns. The performance id is read from the gift cache once, when
 * requestLiveConfig is called, and captured by the anonymous SceneObservable. Its createRequest
 * builds a LiveConfigRequest from the id and that performance id. Its onResponse casts the result
 * to ResponseLZPPLiveConfig before passing it to showPrompt.
 */
package app.live.model;

import com.google.protobuf.GeneratedMessageLite;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftLocalCacheManager;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.zalnera.config.LiveConfigRequest;
import app.scene.SceneObservable;
import app.scene.SceneRequest;

import io.reactivex.Observable;

public class LiveConfigModel extends BaseModel implements LiveConfigComponent.IModel {
    @Override
    public Observable requestLiveConfig(long id) {
        MethodTracer.i(13887);
        // Read at call time rather than at subscription, so a later change to the cached
        // performance id does not affect this Observable.
        String performanceId = LiveRoomGiftGiftLocalCacheManager.Companion.get().getPerformanceId();
        Observable observable = Observable.create(new SceneObservable(this) {
            @Override
            public SceneRequest createRequest() {
                MethodTracer.i(13886);
                LiveConfigRequest request = createConfigRequest();
                MethodTracer.o(13886);
                return request;
            }

            @Override
            public void onResponse(GeneratedMessageLite result) {
                MethodTracer.i(13885);
                // The cast assumes the scene's result is a ResponseLZPPLiveConfig; any other
                // message type would throw ClassCastException here.
                showPrompt((ZalneRaBusiness.ResponseLZPPLiveConfig) result);
                MethodTracer.o(13885);
            }

            public LiveConfigRequest createConfigRequest() {
                MethodTracer.i(13883);
                LiveConfigRequest request = new LiveConfigRequest(id, performanceId);
                MethodTracer.o(13883);
                return request;
            }

            public void showPrompt(ZalneRaBusiness.ResponseLZPPLiveConfig liveConfig) {
                MethodTracer.i(13884);
                // A null config, or one without a prompt, shows nothing.
                if (liveConfig != null && liveConfig.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(liveConfig.getPrompt());
                }
                MethodTracer.o(13884);
            }
        });
        MethodTracer.o(13887);
        return observable;
    }
}
