/*
 * Wraps a callback-based bubble-effects fetch in an RxJava Observable. Subscribing calls
 * requestBubbleEffects, which sends the static lastPerformanceId to the network service and routes
 * its callback into onBubbleEffectsResponse. That handler either emits the response and completes,
 * or emits an error. When the rcode is 0 and a performance id is present, it stores that id for
 * the next request.
 */
package live.comment2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveBubbleEffectsContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import comment.CommentNetworkService;

import io.reactivex.Observable;

public class LiveBubbleEffectsModel extends BaseModel implements LiveBubbleEffectsContract.IModel {

    private static final String TAG = "LiveBubbleEffectsModel";

    /**
     * Static, so every instance of this model shares it. Only onBubbleEffectsResponse writes it,
     * and each request sends it.
     */
    public static String lastPerformanceId = "";
    public final CommentNetworkService bubbleApi = new CommentNetworkService();

    @Override
    public Observable<LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects> fetchLiveGaldaRioEffect() {
        MethodTracer.onMethodEnter(16858);
        // Nothing is requested until subscription, and each subscriber triggers its own request.
        // doOnError only logs, so errors still reach the subscriber.
        Observable<LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects> observable = Observable
                .create((ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects> emitter) -> requestBubbleEffects(emitter))
                .doOnError((Consumer<Throwable>) Logz::e);
        MethodTracer.onMethodExit(16858);
        return observable;
    }

    public final void requestBubbleEffects(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects> emitter) {
        MethodTracer.onMethodEnter(16859);
        // The network callback arrives later, so the emitter is captured in the lambda and
        // completed from there.
        bubbleApi.fetchLiveGaldaRioEffect(
                lastPerformanceId,
                (errType, errCode, errMsg, data) -> onBubbleEffectsResponse(emitter, errType, errCode, errMsg, data)
        );
        MethodTracer.onMethodExit(16859);
    }

    public static void onBubbleEffectsResponse(
            ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects> emitter,
            int errType,
            int errCode,
            String errMsg,
            LZLiveBusinessPtlbuf.ResponseLiveGaldaRioEffects response
    ) {
        MethodTracer.onMethodEnter(16860);
        // When isValid rejects errType and errCode, the emitter receives an error instead of an item.
        if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
            Logz.tag(TAG).e("rCode "+ response.getRcode() + lastPerformanceId );
            // The id is stored only when rcode is present and 0. The response is still emitted for
            // any other rcode, so subscribers must check rcode themselves.
            if (response.hasRcode() && response.getRcode() == 0) {
                if (response.hasPerformanceId()) {
                    lastPerformanceId = response.getPerformanceId();
                }
            }
            emitter.onNext(response);
            emitter.onComplete();
        } else {
            // errType, errCode and errMsg are folded into the message, so a subscriber can tell
            // failures apart only by parsing this text.
            emitter.onError(new Exception("errType=" + errType + ", errCode=" + errCode + ", errMsg=" + errMsg));
        }
        MethodTracer.onMethodExit(16860);
    }
}
