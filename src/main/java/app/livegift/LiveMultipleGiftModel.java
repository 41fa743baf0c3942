/*
 * Requests the gift-count list for a circle and returns the Observable that LiveUtils.sendScene
 * builds from a GiftCountScene and a success callback. The callback maps the response's rcode to
 * stream events: 0 emits the response and completes, 1 completes with no item, and any other value
 * or a missing response ends in an error.
 */
package app.livegift;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.SceneFailError;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveMultipleGiftContract;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import live.giftcount.GiftCountScene;

import live.util.LiveUtils;

import io.reactivex.ObservableEmitter;

import scenecallback.SyncLivesCallback;

import io.reactivex.Observable;

public class LiveMultipleGiftModel extends BaseModel implements LiveMultipleGiftContract.IModel {
    @Override
    public Observable requestLiveGiftCountList(String circleId) {
        MethodTracer.i(15162);
        Observable observable = LiveUtils.sendScene(this, new GiftCountScene(circleId), new SyncLivesCallback<LZLiveBusinessPtlbuf.ResponseLiveGiftCountList, GiftCountScene>() {
            @Override
            public void onSuccess(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGiftCountList> emitter, GiftCountScene netScene) {
                MethodTracer.i(15160);
                // Checks each link of protocol, getGiftCountResponse() and response in turn.
                // Short-circuit evaluation stops at the first null, so the later calls never run
                // on a missing object.
                if (null == netScene.protocol || null == netScene.protocol.getGiftCountResponse() || null == netScene.protocol.getGiftCountResponse().response) {
                    emitter.onError(new SceneFailError("ResponseLiveGiftCountList response null"));
                } else {
                    LZLiveBusinessPtlbuf.ResponseLiveGiftCountList response = netScene.protocol.getGiftCountResponse().response;
                    if (response.hasRcode() && response.getRcode() == 0) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    } else if (response.hasRcode() && response.getRcode() == 1) {
                        // rcode 1: completes without an item
                        emitter.onComplete();
                    } else {
                        // Also reached when rcode is absent. getRcode() then returns the field's
                        // default value, and that default appears in the message.
                        emitter.onError(new SceneFailError("ResponseLiveGiftCountList recode =  " + response.getRcode()));

                    }

                }
                MethodTracer.o(15160);
            }
        });
        MethodTracer.o(15162);
        return observable;
    }
}
