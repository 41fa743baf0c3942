/*
 * Sends a UseLiveParcelItemTask built from the caller's arguments through LiveUtils.sendScene and
 * returns the resulting Observable. The success callback first checks the response chain for
 * nulls. It then shows the server prompt unless the caller asked for silence. Finally it maps
 * rcode 0 to one item plus completion, and any other result to a SceneFailError.
 */
package app.livegift;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.SceneFailError;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveUseParcelContract;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import live.parcel.UseLiveParcelItemTask;

import live.util.LiveUtils;

import io.reactivex.ObservableEmitter;

import java.util.List;

import scenecallback.SyncLivesCallback;

import io.reactivex.Observable;

public class LiveUseParcelModel extends BaseModel implements LiveUseParcelContract.IModel {

    @Override
    public Observable requestUseLiveParcelItem(long liveId, long itemId, long receiverId, int productType, List<Long> receivers, String extra, int status, int statusCount, long sessionId, int scene, boolean isSilentOnMessage, int giftReceiveStatus) {
        MethodTracer.i(15182);
        // isSilentOnMessage is not passed to the task; it is captured only by the callback below
        // to control whether the prompt is displayed.
        Observable observable = LiveUtils.sendScene(this, new UseLiveParcelItemTask(liveId, itemId, receiverId, productType, receivers, extra, status, statusCount, sessionId, scene, giftReceiveStatus), new SyncLivesCallback<LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem, UseLiveParcelItemTask>() {
            @Override
            public void onSuccess(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem> emitter, UseLiveParcelItemTask sceneResult) {
                MethodTracer.i(15180);
                // Checks packet, getTypedResponse() and response in order. The first null ends the
                // request with an error instead of a NullPointerException.
                if (null == sceneResult.packet || null == sceneResult.packet.getTypedResponse() || null == sceneResult.packet.getTypedResponse().response) {
                    emitter.onError(new SceneFailError("ITUseLiveParcelItemScene response null"));
                } else {
                    LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem responseUseLiveParcelItem = sceneResult.packet.getTypedResponse().response;
                    // The error text defaults to the rcode and is replaced by the prompt's text
                    // when a prompt exists. For example, rcode 2 with a prompt fails with the
                    // prompt text instead of "recode = 2".
                    String msg = "ITUseLiveParcelItemScene recode =  " + responseUseLiveParcelItem.getRcode();
                    if (responseUseLiveParcelItem.hasPrompt()) {
                        msg = responseUseLiveParcelItem.getPrompt().getMsg();
                        // When silenced, only the display is skipped; the prompt text still
                        // becomes the error message.
                        if (!isSilentOnMessage) {
                            PromptUtil.getInstance().showPromptSimple(responseUseLiveParcelItem.getPrompt());
                        }
                    }
                    // A missing rcode is treated as failure, the same as a nonzero one.
                    if (responseUseLiveParcelItem.hasRcode() && responseUseLiveParcelItem.getRcode() == 0) {
                        emitter.onNext(responseUseLiveParcelItem);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new SceneFailError(msg));
                    }
                }
                MethodTracer.o(15180);
            }
        });
        MethodTracer.o(15182);
        return observable;
    }

}
