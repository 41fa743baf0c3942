/*
 * Fetches a user's latest live data as a one-shot RxJava Observable backed by a LatestLiveTask. On
 * subscription, getLatestLive defers to requestLatestLive, which calls sendLatestLiveRequest. That
 * method registers an end listener and pushes the task. The listener emits only when the result is
 * valid, the task's userId equals the channel id LivePlayerHelper currently holds, and the
 * response has an rcode; it then removes itself.
 */
package app.live.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import io.reactivex.ObservableEmitter;

import live.latest.LatestLiveTask;

import io.reactivex.Observable;

import app.netbase.NetScene;
import app.session2.SessionHolder;

import app.netcallback.ResponseCallback;

public class LatestLiveModel extends BaseModel {

    public Observable<LZLiveBusinessPtlbuf.ResponseUserLatestLive> getLatestLive(long userIdChannelId, String perFormId) {
        MethodTracer.i(13900);
        // Each subscription builds and sends a new task; nothing here cancels an earlier one.
        Observable<LZLiveBusinessPtlbuf.ResponseUserLatestLive> observable = Observable.create((ObservableEmitter<LZLiveBusinessPtlbuf.ResponseUserLatestLive> emitter) -> {
            requestLatestLive(userIdChannelId, perFormId, emitter);
        });
        MethodTracer.o(13900);
        return observable;
    }


    public final void requestLatestLive(long userIdChannelId, String perFormId, ObservableEmitter<LZLiveBusinessPtlbuf.ResponseUserLatestLive> emitter) {
        MethodTracer.i(13901);
        sendLatestLiveRequest(emitter, userIdChannelId, perFormId);
        MethodTracer.o(13901);
    }

    public final void sendLatestLiveRequest(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseUserLatestLive> emitter, long userIdChannelId, String perFormId) {
        MethodTracer.i(13899);
        LatestLiveTask latestLiveTask = new LatestLiveTask(userIdChannelId, perFormId);
        SessionHolder.getSessionManager().addSceneEndListener(4613, new ResponseCallback(latestLiveTask, this) {
            @Override
            public void end(int errType, int errCode, String errMsg, NetScene netScene) {
                MethodTracer.i(13898);
                super.end(errType, errCode, errMsg, netScene);
                // On an invalid result nothing is emitted, and the listener is still removed
                // below.
                if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                    LatestLiveTask task = (LatestLiveTask) netScene;
                    final LZLiveBusinessPtlbuf.ResponseUserLatestLive responseUserLatestLive = task.getLatestLive();
                    // Responses for a channel other than the one the player now holds are dropped.
                    // For example, a result for channel 42 that arrives after the player has moved
                    // to 57 emits nothing.
                    if (task.userId == LivePlayerHelper.getInstance().getChannelId()) {
                        if (responseUserLatestLive != null && responseUserLatestLive.hasRcode()) {
                            if (responseUserLatestLive.hasRcode()) {
                                // onNext and onComplete are called only on this path; all other
                                // outcomes leave the emitter untouched.
                                emitter.onNext(responseUserLatestLive);
                                emitter.onComplete();
                            }
                        }
                    }
                }
                // Removal runs on every outcome, valid or not, so each registered listener handles
                // a single end event.
                SessionHolder.getSessionManager().removeListener(4613, this);
                MethodTracer.o(13898);
            }
        });
        SessionHolder.getSessionManager().pushScene(latestLiveTask);
        MethodTracer.o(13899);
    }
}
