/*
 * Supplies the live-room chat list with data as RxJava Observables. It fetches image comment
 * properties through a session scene, fetches one user's room info through a repository, and
 * builds the local user's comment identity from the session and user cache. liveId is set through
 * setLiveId and read by every request and by the local comment, so it should be set before
 * subscribing. The Observables built here with create do their work only when subscribed.
 */
package live.comment2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveChatListContract;
import com.zentezo.hy.live.service.roomMember.mvp.repository.LiveUserRepository;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.netbase.NetScene;
import app.session2.SessionHolder;
import app.user2.LiveUserCache;

import app.netcallback.ResponseCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import livecomment.SyncLiveCommentsResponse;
import livecomment.SyncLiveCommentsTask;

import io.reactivex.Observable;

public class LiveChatListModel extends BaseModel implements LiveChatListContract.IModel {
    /**
     * Room id sent with every request and copied onto local comments. It is 0 until setLiveId is
     * called.
     */
    public long liveId;

    @Override
    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    @Override
    public Observable<List<LZModelsPtlbuf.generalCommentProperty>> checkImageComment(List<Long> commentPictures) {
        MethodTracer.onMethodEnter(16863);
        // Each subscription builds and pushes a fresh sync scene for the given picture ids, so
        // subscribing twice sends two requests.
        Observable<List<LZModelsPtlbuf.generalCommentProperty>> observable = Observable
                .create(new ObservableOnSubscribe<List<LZModelsPtlbuf.generalCommentProperty>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<LZModelsPtlbuf.generalCommentProperty>> observableEmitter) throws Exception {
                        MethodTracer.onMethodEnter(16861);
                        requestCommentProperties(commentPictures, observableEmitter);
                        MethodTracer.onMethodExit(16861);
                    }
                });
        MethodTracer.onMethodExit(16863);
        return observable;
    }

    /**
     * Fallback for a user the cache does not hold. It copies name, remark and gender from a
     * SimpleUser built from the id. The portrait file is taken only when both portrait and thumb
     * are non-null; otherwise portrait keeps whatever LiveUser set.
     */
    public final LiveUser buildLiveUser(long userId) {
        MethodTracer.onMethodEnter(16868);
        LiveUser liveUser = new LiveUser(userId);
        SimpleUser simpleUser = new SimpleUser(userId);
        liveUser.name = simpleUser.name;
        liveUser.remark = simpleUser.remark;
        liveUser.gender = simpleUser.gender;
        if (simpleUser.portrait != null && simpleUser.portrait.thumb != null) {
            liveUser.portrait = simpleUser.portrait.thumb.file;
        }
        MethodTracer.onMethodExit(16868);
        return liveUser;
    }

    @Override
    public Observable<LZLiveBusinessPtlbuf.ResponseLiveUserInfo> fetchLiveUserInfo(long userId) {
        MethodTracer.onMethodEnter(16864);
        // The repository takes a list, so the single id is wrapped in a one-element list. The
        // channel id is read from the player helper at call time, not at subscription.
        List<Long> userIds = new ArrayList<>();
        userIds.add(userId);
        Observable<LZLiveBusinessPtlbuf.ResponseLiveUserInfo> fetchObservable = LiveUserRepository.Companion
                .get()
                .fetchLiveUserInfo(liveId, LivePlayerHelper.getInstance().getChannelId(), userIds);
        MethodTracer.onMethodExit(16864);
        return fetchObservable;
    }

    @Override
    public Observable<LiveComment> getLiveCommentUserInfo() {
        MethodTracer.onMethodEnter(16865);
        Observable<LiveComment> localCommentObservable = Observable
                .create(emitter -> emitLocalCommentUserInfo(emitter));
        MethodTracer.onMethodExit(16865);
        return localCommentObservable;
    }

    /**
     * Emits one comment and completes. Anything thrown by getLocalLiveCommentUserInfo reaches the
     * subscriber as an error through Observable.create.
     */
    public final void emitLocalCommentUserInfo(ObservableEmitter<LiveComment> emitter) {
        MethodTracer.onMethodEnter(16869);
        LiveComment localComment = getLocalLiveCommentUserInfo();
        emitter.onNext(localComment);
        emitter.onComplete();
        MethodTracer.onMethodExit(16869);
    }

    @Override
    public LiveComment getLocalLiveCommentUserInfo() {
        MethodTracer.onMethodEnter(16867);
        LiveComment comment = new LiveComment();
        comment.liveId = liveId;
        comment.isFromLocal = true;
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        // A missing session or a logged-out user leaves userId at 0. The cache lookup and the
        // fallback below still run with that id.
        long userId = 0;
        if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
            userId = sessionDBHelper.getUid();
        }

        // The cache is tried first. On a miss, buildLiveUser makes a user from SimpleUser data.
        comment.user = LiveUserCache.getInstance().getUser(userId);
        if (comment.user == null) {
            comment.user = buildLiveUser(userId);
        }

        // comment.user cannot be null here because of the fallback above, so its background URL
        // can be read directly.
        comment.commentBackground = comment.user.commentBackgroundUrl;
        MethodTracer.onMethodExit(16867);
        return comment;
    }

    /**
     * The end listener is added before send so the response cannot arrive first. Properties are
     * emitted only for rcode 0 with a non-empty list. Other valid responses complete with no item,
     * and invalid ones emit an error.
     */
    public final void requestCommentProperties(List<Long> commentPictures, ObservableEmitter<List<LZModelsPtlbuf.generalCommentProperty>> emitter) {
        MethodTracer.onMethodEnter(16866);
        // The scene carries liveId as it is when the subscription runs, not when checkImageComment
        // was called.
        SyncLiveCommentsTask scene = new SyncLiveCommentsTask(liveId, commentPictures);
        SessionHolder.getSessionManager().addEndListener(4609, new ResponseCallback(scene, this) {
            @Override
            public void end(int errType, int errCode, String errMsg, NetScene sceneObj) {
                MethodTracer.onMethodEnter(16862);
                // super.end runs for every scene that ends under this listener key. The getCmdId
                // check then limits handling to 4609 scenes; any other scene leaves the emitter
                // untouched.
                super.end(errType, errCode, errMsg, sceneObj);
                if (sceneObj.getCmdId() == 4609) {
                    if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                        LZLiveBusinessPtlbuf.ResponseSyncLiveComments syncLiveComments =
                                ((SyncLiveCommentsResponse) ((SyncLiveCommentsTask) sceneObj).protocol.createResponse()).response;
                        if (syncLiveComments != null && syncLiveComments.hasRcode() && syncLiveComments.getRcode() == 0) {
                            if (syncLiveComments.getPropertiesCount() > 0) {
                                List<LZModelsPtlbuf.generalCommentProperty> properties = syncLiveComments.getPropertiesList();
                                emitter.onNext(properties);
                                emitter.onComplete();
                            } else {
                                emitter.onComplete();
                            }
                        } else {
                            emitter.onComplete();

                        }
                    } else {
                        // Only errMsg goes into the exception, so errType and errCode are not
                        // visible to the subscriber.
                        emitter.onError(new Exception(errMsg));
                    }
                }
                MethodTracer.onMethodExit(16862);
            }
        });
        SessionHolder.getSessionManager().pushScene(scene);
        MethodTracer.onMethodExit(16866);
    }
}
