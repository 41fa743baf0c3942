/*
 * Sends live-room comments, emotions and shares as SendLiveCommentRequest scenes through the
 * session manager and reacts to their results. The constructor registers this presenter as the
 * listener under code 4615, and onDestroy removes it. Each send only queues a scene. The outcome
 * arrives later in end, which sends success to handleSendResult and failure to view.onCommentFail,
 * then records emotion tracking for both outcomes. handleSendResult dispatches on the response's
 * rRawType to the red-packet, image-upload and emotion handlers. The mention list atUsers builds
 * up between text sends. The liveId set through updateLiveId decides whether a response still
 * belongs to the current room.
 */
package com.zentezo.hy.live.service.roomChat.mvp.presenter;

import app.live.comment.SendLiveCommentRequest;
import app.netbase.NetScene;
import app.session2.SessionHolder;
import app.storage2.PhotoGroupListStorage;
import app.storage2.PhotoUploadStorage;
import app.upload.UploadManager2;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.component.roomChat.musicClub.manager.LiveRoomChatMusicClubManager;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.service.roomChat.bean.LiveAtUserBean;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.bean.LiveCommentPhotoUpload;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveSendCommentContract;
import com.zentezo.hy.live.service.roomOperation.emotion.bean.LiveEmotionMsg;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import live.emotion2.LiveEmotionTracker;

import redpacket.RedPacketRemindDao;

import java.util.ArrayList;
import java.util.List;

public class LiveSendCommentPresenter extends BasePresenter implements LiveSendCommentContract.IPresenter, ITNetSceneEnd {
    public LiveSendCommentContract.IView view;
    public long liveId;

    /**
     * Users picked for mention since the last text send. It holds one entry per user id, because
     * addAtUser refreshes the name of an existing entry instead of adding a second one.
     */
    public final List<LiveAtUserBean> atUsers = new ArrayList<>();

    public LiveSendCommentPresenter() {
        // The registration lasts until onDestroy, so every presenter instance must be destroyed to
        // stop receiving scene results.
        SessionHolder.getSessionManager().addListener(4615, this);
    }

    @Override
    public void addAtUser(LiveUser user) {
        MethodTracer.i(16976);
        // A null user is ignored. Picking the same user id twice keeps one entry with the latest
        // name.
        if (user != null) {
            for (LiveAtUserBean atUser : atUsers) {
                if (atUser.userId == user.id) {
                    atUser.name = user.name;
                    MethodTracer.o(16976);
                    return;
                }
            }
            atUsers.add(new LiveAtUserBean(user.id, user.name));
        }
        MethodTracer.o(16976);
    }

    @Override
    public void clearAtUser() {
        MethodTracer.i(16978);
        atUsers.clear();
        MethodTracer.o(16978);
    }

    @Override
    public List<LiveAtUserBean> filterAtUser(String content) {
        MethodTracer.i(16977);
        ArrayList<LiveAtUserBean> filterAtUsers = new ArrayList<>();
        for (LiveAtUserBean user : atUsers) {
            // A match needs "@name" followed by a space. For example, "@Ann hi" keeps Ann, but "hi
            // @Ann" with nothing after the name drops her.
            if (content.contains("@" + user.name + " ")) {
                filterAtUsers.add(user);
            }
        }
        MethodTracer.o(16977);
        return filterAtUsers;
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(16990);
        super.onDestroy();
        SessionHolder.getSessionManager().removeListener(4615, this);
        unBindView();
        MethodTracer.o(16990);
    }

    @Override
    public void updateLiveId(long liveId) {
        // This id is attached to new requests and is compared against the request's id when a
        // result arrives, to skip room-specific follow-ups after a room switch.
        this.liveId = liveId;
    }

    public final void enqueueScene(SendLiveCommentRequest scene) {
        MethodTracer.i(16982);
        // Queueing returns at once, and the result comes back through end.
        SessionHolder.getSessionManager().pushScene(scene);
        MethodTracer.o(16982);
    }

    @Override
    public void sendEmotion(LiveComment comment, int clickType) {
        MethodTracer.i(16980);
        // Comments without an emotion message are dropped without sending anything.
        if (comment != null && comment.emotionMsg != null) {
            LiveEmotionMsg emotion = comment.emotionMsg;
            SendLiveCommentRequest scene = new SendLiveCommentRequest(liveId, comment, emotion.emotionId, clickType);
            enqueueScene(scene);
        }
        MethodTracer.o(16980);
    }

    @Override
    public void sendShare(String content, int channelId) {
        MethodTracer.i(16979);
        SendLiveCommentRequest scene = new SendLiveCommentRequest(liveId, content, channelId);
        enqueueScene(scene);
        MethodTracer.o(16979);
    }

    @Override
    public void send(LiveComment liveComment) {
        MethodTracer.i(16981);
        // 非图片
        if (!liveComment.isResend && !liveComment.isImage()) {
            liveComment.atUsers = filterAtUser(liveComment.content);
            clearAtUser();
        }

        SendLiveCommentRequest scene = new SendLiveCommentRequest(liveId, liveComment);
        enqueueScene(scene);
        MethodTracer.o(16981);
    }

    public void setView(LiveSendCommentContract.IView view) {
        this.view = view;
    }

    @Override
    public void unBindView() {
        this.view = null;
    }

    @Override
    public void bindView(Object view) {
        MethodTracer.i(16991);
        // The cast throws ClassCastException if the object is not a LiveSendCommentContract.IView.
        setView((LiveSendCommentContract.IView) view);
        MethodTracer.o(16991);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(16987);
        // Only comment requests are handled; any other scene delivered to this listener is
        // ignored.
        if (scene instanceof SendLiveCommentRequest) {
            SendLiveCommentRequest request = (SendLiveCommentRequest) scene;
            String errorType = "ITSendLiveCommentScene";
            Logz.i("ITSendLiveCommentScene + errType %d, errcode %d=", errType, errCode);
            // A valid result with a response goes to handleSendResult. A valid result without a
            // response, or any invalid result, fails the comment in the view.
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                if (request.getResponse() != null) {
                    handleSendResult(request);
                    Logz.d(errorType + " " + request.getResponse().getRcode() + " " + scene);
                } else {
                    if (view != null) {
                        view.onCommentFail(request);
                    }
                }
            } else {
                if (view != null) {
                    view.onCommentFail((SendLiveCommentRequest) scene);
                }
            }
            // Tracking runs after both success and failure.
            reportEmotionSend(liveId, errType, errCode, (SendLiveCommentRequest) scene);
            showSendError(errType, errCode, request);
        }
        MethodTracer.o(16987);
    }

    public final void showSendError(int errType, int errCode, SendLiveCommentRequest request) {
        MethodTracer.i(16988);
        if (request == null) {
            MethodTracer.o(16988);
            return;
        }

        if (request.liveComment == null) {
            MethodTracer.o(16988);
            return;
        }

        // Only requests whose type equals 82 report an emotion send result.
        if (request.type != 82) {
            MethodTracer.o(16988);
            return;
        }

        // The defaults are sent whenever reading the response throws. On the invalid path, the
        // network error code is reported with an empty message.
        int code = 0;
        String msg = "";
        try {
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                code = request.getResponse().getRcode();
                msg = request.getResponse().getPrompt().getMsg();

            } else {
                code = errCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LiveEmotionTracker.INSTANCE.reportEmotionSendResult(code, msg, request.emotionId);
        MethodTracer.o(16988);
    }

    // 埋点表情发送状态
    public final void reportEmotionSend(long liveId, int errType, int errCode, SendLiveCommentRequest request) {
        MethodTracer.i(16989);
        if (request == null) {
            MethodTracer.o(16989);
            return;
        }

        if (request.liveComment == null) {
            MethodTracer.o(16989);
            return;
        }

        if (request.liveComment.emotionMsg == null) {
            MethodTracer.o(16989);
            return;
        }

        LiveEmotionMsg msg = request.liveComment.emotionMsg;
        // The success flag reflects only the network-level check: 1 when it passes, else 0,
        // whatever rcode the server returned.
        LiveEventLanvoTix.trackGuestEmojiUse(msg.emotionId, MediaTypeChecker.INSTANCE.isValid(errType, errCode) ? 1 : 0, errType, liveId);
        MethodTracer.o(16989);
    }

    public final void handleSendResult(SendLiveCommentRequest scene) {
        MethodTracer.i(16983);
        long reqLiveId = scene.liveId;
        LZLiveBusinessPtlbuf.ResponseSendLiveComment response = scene.getResponse();
        // The view hears of success before any raw payload is handled.
        view.onCommentSuccess(scene, response);

        // A red packet is shown only for a positive request id that still equals the current
        // liveId, with an rRaw of type 1. For example, a reply for room 100 arriving after a
        // switch to room 200 is skipped.
        if (reqLiveId > 0 && reqLiveId == this.liveId && response.hasRRawType() && response.hasRRaw() && response.getRRawType() == 1) {
            handleRedPacket(scene.content, response.getRRaw());
        }

        LiveComment liveComment = scene.liveComment;
        // Type 2 raw data starts the image upload even after a room switch. If the payload cannot
        // be parsed, the upload is skipped.
        if (liveComment != null && liveComment.isImage() && response.hasRRawType() && response.getRRawType() == 2 && response.hasRRaw()) {
            try {
                LZModelsPtlbuf.uploadWrap uploadWrap = LZModelsPtlbuf.uploadWrap.parseFrom(response.getRRaw());
                handleImageUpload(uploadWrap, scene.liveComment);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        // The comment takes its server id before the view is told to show the emotion.
        if (reqLiveId > 0 && (reqLiveId == liveId)) {
            LiveComment comment = scene.liveComment;
            if (comment != null && comment.isEmotion()) {
                comment.id = response.getCommentId();
                notifyEmotion(response.getEmotionRepeatStopImageIndex(), scene.liveComment);
            }
        }
        // The music club manager is told the room was entered after any successful comment in the
        // current room.
        if (reqLiveId > 0 && (reqLiveId == liveId)) {
            LiveRoomChatMusicClubManager.Companion.get().onRoomEntered(reqLiveId);
        }

        MethodTracer.o(16983);
    }

    /**
     * 处理带图评论
     */
    public final void handleImageUpload(LZModelsPtlbuf.uploadWrap uploadWrap, LiveComment liveComment) {
        MethodTracer.i(16986);
        // 图片上传
        BaseMedia baseMedia = liveComment.baseMedia;
        LiveCommentPhotoUpload photoUpload = new LiveCommentPhotoUpload();
        photoUpload.uploadId = uploadWrap.getId();
        photoUpload.width = baseMedia.width;
        photoUpload.height = baseMedia.height;
        photoUpload.format = baseMedia.format;
        photoUpload.size = (int) baseMedia.size;
        // createTime is in seconds, while timeout is an absolute time in milliseconds. For
        // example, a server timeout of 30 gives now plus 30000 ms.
        photoUpload.createTime = (int) (System.currentTimeMillis() / 1000);
        photoUpload.uploadPath = baseMedia.getPath();
        photoUpload.timeout = System.currentTimeMillis() + uploadWrap.getTimeout() * 1000L;
        photoUpload.comment = liveComment;
        photoUpload.type = uploadWrap.getType();

        // The comment keeps the upload id so it can be matched with its upload later.
        liveComment.upLoadImgId = photoUpload.uploadId;
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        // A local photo group is created only for a logged-in session. Otherwise photoGroupId
        // keeps its default.
        if (sessionDBHelper.isLoggedIn()) {
            photoUpload.photoGroupId = PhotoGroupListStorage.getInstance().addLocalGroup(sessionDBHelper.getUid(), photoUpload.uploadPath, 6);
        }
        // The upload is stored first so that it has a local id before any upload starts.
        photoUpload.localId = PhotoUploadStorage.getInstance().insertForLocalId(photoUpload);
        // Only type 0 is queued with UploadManager2, at the front of the queue. Other types are
        // stored but not started. Queueing errors are logged, and the view is still updated.
        if(photoUpload.type == 0){
            try {
                UploadManager2.getInstance().addUploadFirst(photoUpload, false);
            }catch (Exception e){
                Logz.e(e);
            }
        }
        if (view != null) {
            view.updateImage(liveComment);
        }
        MethodTracer.o(16986);
    }

    public final void handleRedPacket(String content, ByteString rRaw) {
        MethodTracer.i(16984);
        try{
            // The dialog is saved before the view shows it. If the raw data cannot be parsed, it
            // is logged and nothing is shown.
            LZModelsPtlbuf.imageDialog imageDialog = LZModelsPtlbuf.imageDialog.parseFrom(rRaw);
            if(imageDialog != null){
                RedPacketRemindDao.getInstance().saveImageDialog(imageDialog);
                view.onReceiveRedPacket(content, imageDialog);
            }
        }catch (InvalidProtocolBufferException e){
            Logz.e(e);
        }
        MethodTracer.o(16984);
    }

    public final void notifyEmotion(int repeatStopImageIndex, LiveComment scene) {
        MethodTracer.i(16985);
        if (scene == null) {
            MethodTracer.o(16985);
            return;
        }
        // The stop frame index from the response is written onto the comment's emotion message
        // before the view redraws it.
        scene.emotionMsg.repeatStopImageIndex = repeatStopImageIndex;
        view.onReceiveEmotion(scene);
        MethodTracer.o(16985);
    }
}
