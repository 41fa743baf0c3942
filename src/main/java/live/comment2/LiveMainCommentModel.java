/*
 * Fetches a live room's latest comments through a session scene and exposes each fetch as an
 * Observable. Fetches share state. The performanceId from the last valid response is sent with the
 * next request, and only one request is tracked, so starting a new one cancels the previous. After
 * each response for the current room, every callback registered through observeIntervalUpdate gets
 * the request interval read from the finished scene. reset clears the performance id and callbacks
 * and cancels the tracked request.
 */
package live.comment2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.bean.ResponseLiveCommentsData;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.netbase.NetScene;
import app.session2.SessionHolder;

import app.netcallback.ResponseCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import live.comments.LiveCommentsTask;

import io.reactivex.Observable;

public class LiveMainCommentModel extends BaseModel implements LiveMainCommentContract.IModel {
    public long liveId;

    /**
     * Includes this object's toString, so log lines from separate instances can be told apart.
     */
    public final String tag = "LiveMainCommentModel " + this;
    /**
     * The most recently pushed scene. Each request replaces it, and reset cancels it but leaves
     * the field pointing at it.
     */
    public LiveCommentsTask currentRequest;
    /**
     * Null until a valid response carries an id. reset sets it back to null, so the next request
     * sends none.
     */
    public String performanceId = null;
    public List<LiveIDataCallback> callbacks = new ArrayList<>();

    @Override
    public void updateLiveId(long liveId) {
        this.liveId = liveId;
    }

    @Override
    public Observable<ResponseLiveCommentsData> requestLatestComments(int flag) {
        MethodTracer.onMethodEnter(16872);
        Logz.tag(tag).d("%s requestLatestComments, flag=%d, mPerformanceId=%s", tag, flag, performanceId);
        // flag is fixed when requestLatestComments is called. liveId and performanceId are read at
        // subscription, so a response that arrives in between changes what a later subscriber
        // sends.
        Observable<ResponseLiveCommentsData> observable = Observable.create(new ObservableOnSubscribe<ResponseLiveCommentsData>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseLiveCommentsData> observableEmitter) throws Exception {
                MethodTracer.onMethodEnter(16870);
                LiveCommentsTask scene = new LiveCommentsTask(liveId, performanceId, flag);
                requestComments(scene, observableEmitter);
                MethodTracer.onMethodExit(16870);
            }
        });
        MethodTracer.onMethodExit(16872);
        return observable;
    }

    public final void requestComments(LiveCommentsTask scene, ObservableEmitter<ResponseLiveCommentsData> emitter) {
        MethodTracer.onMethodEnter(16874);
        Logz.tag(tag).d("%s requestComments", tag);
        // Cancelling the previous scene before tracking the new one keeps at most one comment
        // request in flight from this model.
        if (currentRequest != null) {
            SessionHolder.getSessionManager().cancelScene(currentRequest);
        }

        currentRequest = scene;

        ResponseCallback callback = new ResponseCallback(scene, this) {
            @Override
            public void end(int errType, int errCode, String errMsg, NetScene sceneObj) {
                MethodTracer.onMethodEnter(16871);
                super.end(errType, errCode, errMsg, sceneObj);
                // The listener also sees other scenes that end under the same key. For those it
                // only completes this emitter without an item, and it stays registered.
                if (sceneObj == scene) {
                    // A response for a room other than the current liveId is dropped. This
                    // listener is then removed and the emitter completes without an item.
                    if (((LiveCommentsTask) sceneObj).getLiveId() != liveId) {
                        SessionHolder.getSessionManager().removeListener(4618, this);
                        emitter.onComplete();
                        MethodTracer.onMethodExit(16871);
                        return;
                    }
                    // Removed before the result is handled, so this listener takes no further
                    // ends, whatever the outcome.
                    SessionHolder.getSessionManager().removeListener(4618, this);
                    if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                        LZLiveBusinessPtlbuf.ResponseLiveLatestComments responseLiveLatestComments = ((LiveCommentsTask) scene).getComments();
                        // performanceId changes only when the response carries one. Otherwise the
                        // previous id is kept for the next request.
                        if (responseLiveLatestComments != null && responseLiveLatestComments.hasPerformanceId()) {
                            performanceId = responseLiveLatestComments.getPerformanceId();
                            Logz.tag(tag).d("%s requestComments end: mPerformanceId: %s", tag, performanceId);
                        }

                        ResponseLiveCommentsData commentsData = ((LiveCommentsTask) scene).getLiveComments();
                        if (commentsData != null) {
                            emitter.onNext(commentsData);
                            emitter.onComplete();
                        } else {
                            emitter.onComplete();
                        }
                    } else {
                        // An invalid result completes without an item and without an error, so
                        // subscribers see it the same way as an empty valid response.
                        Logz.tag(tag).w("%s requestComments comments = null", tag);
                        emitter.onComplete();
                    }
                    //通知列表，轮询时间变化
                    int nextLiveCommentRequestTime = ((LiveCommentsTask) scene).getRequestInterval();
                    for (LiveIDataCallback callback : callbacks) {
                        callback.onResponse(nextLiveCommentRequestTime);
                    }
                } else {
                    emitter.onComplete();
                }
                MethodTracer.onMethodExit(16871);
            }
        };
        // The listener is added before the scene is pushed, so an immediate end is not missed.
        SessionHolder.getSessionManager().addEndListener(4618, callback);
        SessionHolder.getSessionManager().pushScene(scene);
        MethodTracer.onMethodExit(16874);
    }

    @Override
    public void reset() {
        MethodTracer.onMethodEnter(16875);
        performanceId = null;

        if (currentRequest != null) {
            currentRequest.cancelCurrent();
        }

        if (callbacks != null) {
            callbacks.clear();
        }
        MethodTracer.onMethodExit(16875);
    }

    @Override
    public void observeIntervalUpdate(LiveIDataCallback callback) {
        MethodTracer.onMethodEnter(16873);
        callbacks.add(callback);
        MethodTracer.onMethodExit(16873);
    }
}
