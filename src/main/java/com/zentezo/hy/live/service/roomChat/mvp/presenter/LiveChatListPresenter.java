package com.zentezo.hy.live.service.roomChat.mvp.presenter;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.live.component.roomChat.musicClub.network.model.LiveRoomChatMusicClubMessageBizModel;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveChatListContract;
import com.zentezo.hy.live.service.roomOperation.emotion.bean.LiveEmotionMsg;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.livecomment.LiveCommentCache;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import live.comment2.LiveChatListModel;
import scheduler.SchedulerProvider;

/**
 * Routes the room chat list: comments received from the room go to the view, and comments this
 * client writes are built here as local comments, shown at once and handed back to the view, which
 * sends them.
 */
public class LiveChatListPresenter extends BasePresenter implements LiveChatListContract.IPresenter {

    /**
     * Local comments take a random id until the server answers with the real one, as the room's
     * other local comments do.
     */
    private static final Random RANDOM = new Random();

    public LiveChatListContract.IView view;
    public final LiveChatListContract.IModel model = new LiveChatListModel();
    public long liveId;

    /**
     * Server ids of the comments this client sent. They come back with the room's comments, and are
     * not shown a second time.
     */
    public final Set<Long> localSendIds = new HashSet<>();

    public LiveChatListPresenter(LiveChatListContract.IView view) {
        this.view = view;
        updateLiveId(view.getLiveId());
    }

    @Override
    public void bindView(Object view) {
        this.view = (LiveChatListContract.IView) view;
    }

    @Override
    public void unBindView() {
        this.view = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unBindView();
    }

    @Override
    public void onReceiveComments(List<LiveComment> commentList) {
        if (view == null || commentList == null) {
            return;
        }
        List<LiveComment> comments = new ArrayList<>();
        for (LiveComment comment : commentList) {
            if (comment != null && !localSendIds.contains(comment.id)) {
                comments.add(comment);
            }
        }
        if (!comments.isEmpty()) {
            view.addItemAndAutoRemoveAtFull(comments);
        }
    }

    /**
     * The list runs no work of its own between resume and stop: comments arrive through the room's
     * comment polling.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Forgets the ids of this client's sent comments, as for a new room.
     */
    @Override
    public void reset() {
        localSendIds.clear();
    }

    /**
     * Looks the comment up among those waiting to be sent, then among those sent.
     */
    @Override
    public LiveComment getCommentById(long sendId) {
        LiveCommentCache cache = LiveCommentCache.getInstance();
        LiveComment comment = cache.pendingComments.get(sendId);
        if (comment == null) {
            comment = cache.getSentComments().get(sendId);
        }
        return comment;
    }

    @Override
    public void addText(String comment, int atUserSize, LiveIDataCallback<LiveComment> callback) {
        LiveComment liveComment = createLocalComment();
        liveComment.content = comment;
        addAndCallBack(liveComment, callback);
    }

    /**
     * One comment per picked picture, each shown and handed back on its own.
     */
    @Override
    public void addImage(List<BaseMedia> listMedia, LiveIDataCallback<LiveComment> callback) {
        if (listMedia != null) {
            for (BaseMedia media : listMedia) {
                LiveComment liveComment = createLocalComment();
                liveComment.baseMedia = media;
                addAndCallBack(liveComment, callback);
            }
        }
    }

    @Override
    public List<LiveComment> getImageComment(List<LiveComment> commentList) {
        List<LiveComment> imageComments = new ArrayList<>();
        if (commentList != null) {
            for (LiveComment comment : commentList) {
                if (comment != null && comment.isImage()) {
                    imageComments.add(comment);
                }
            }
        }
        return imageComments;
    }

    /**
     * 1 when a comment still waiting to be sent has a picture, else 0.
     */
    @Override
    public int isContainImageInComment() {
        for (LiveComment comment : LiveCommentCache.getInstance().pendingComments.values()) {
            if (comment != null && comment.isImage()) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public void addEnterNoticeMessage(List<EnterLiveRoomNotice> noticeList) {
        if (view == null || noticeList == null || noticeList.isEmpty()) {
            return;
        }
        List<LiveComment> comments = new ArrayList<>();
        for (EnterLiveRoomNotice notice : noticeList) {
            LiveComment liveComment = new LiveComment();
            liveComment.localType = LiveComment.LocalType.enterNotice;
            liveComment.enterLiveRoomNotice = notice;
            liveComment.id = RANDOM.nextLong();
            liveComment.liveId = liveId;
            liveComment.user = new LiveUser(notice.userId);
            comments.add(liveComment);
        }
        view.addItemAndAutoRemoveAtFull(comments);
    }

    @Override
    public void updateLiveId(long liveId) {
        this.liveId = liveId;
        model.setLiveId(liveId);
    }

    /**
     * The chat view passes the title, the room and the followed user (the room's page passes its live, then its host).
     */
    @Override
    public void addFollowGuideMessage(String title, long talkId, long guideTime) {
        addGuideMessage(LiveComment.LocalType.followGuide, title, guideTime, talkId);
    }

    @Override
    public void addGuardGuideMessage(long liveId, long userId, String title) {
        addGuideMessage(LiveComment.LocalType.guardGuide, title, userId, liveId);
    }

    /**
     * Comments whose picture the review has deleted are marked deleted in the list.
     */
    @Override
    public void checkImageComment(List<Long> commentIds) {
        checkImageComment(commentIds, deletedIds -> {
            if (view != null) {
                for (Long id : deletedIds) {
                    view.setPicDelete(id);
                }
            }
        });
    }

    /**
     * fetchCallback gets the ids of the comments whose picture the review has deleted.
     */
    @Override
    public void checkImageComment(List<Long> commentIds, LiveIDataCallback<List<Long>> fetchCallback) {
        if (commentIds == null || commentIds.isEmpty()) {
            return;
        }
        model.checkImageComment(commentIds)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<List<LZModelsPtlbuf.generalCommentProperty>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<LZModelsPtlbuf.generalCommentProperty> properties) {
                        List<Long> deletedIds = new ArrayList<>();
                        for (LZModelsPtlbuf.generalCommentProperty property : properties) {
                            if (property.getExamineStatus() == LiveComment.EXAMINE_STATUS_DELETE) {
                                deletedIds.add(property.getId());
                            }
                        }
                        if (fetchCallback != null) {
                            fetchCallback.onResponse(deletedIds);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The comment's picture upload is known now; its row is refreshed.
     */
    @Override
    public void setLiveComment(LiveComment comment) {
        if (view != null && comment != null) {
            view.updateComment(comment);
        }
    }

    @Override
    public void addEmotion(LiveComment comment) {
        if (view != null && comment != null) {
            view.addItemAndAutoRemoveAtFull(comment);
        }
    }

    @Override
    public void addLocalJoinMusicClubMessage(LiveRoomChatMusicClubMessageBizModel model) {
        if (view == null || model == null) {
            return;
        }
        LiveComment liveComment = new LiveComment();
        liveComment.type = 4096;
        liveComment.musicClubInfo = model;
        liveComment.id = RANDOM.nextLong();
        liveComment.liveId = liveId;
        liveComment.isFromLocal = true;
        view.addItemAndAutoRemoveAtFull(liveComment);
    }

    /**
     * Dynamic emoji (type 82) comments are shown here; the chat view sends them.
     */
    @Override
    public void sendDynamicEmoji(DynamicEmojiInfo emojiInfo, LiveIDataCallback<LiveComment> callback) {
        LiveComment liveComment = createLocalComment();
        liveComment.type = 82;
        liveComment.dynamicEmojiInfo = emojiInfo;
        addAndCallBack(liveComment, callback);
    }

    @Override
    public void updateEmotion(LiveComment comment) {
        if (view != null && comment != null) {
            view.updateComment(comment);
        }
    }

    /**
     * Emotion (type 32) comments are only built here: the chat view sends them and adds them to the
     * list through addEmotion.
     */
    @Override
    public void sendEmotion(LiveEmotion emoji, LiveIDataCallback<LiveComment> callback) {
        if (emoji == null) {
            return;
        }
        LiveComment liveComment = createLocalComment();
        liveComment.type = 32;
        liveComment.emotionMsg = new LiveEmotionMsg();
        liveComment.emotionMsg.emotionId = emoji.emotionId;
        if (callback != null) {
            callback.onResponse(liveComment);
        }
    }

    @Override
    public void addLocalSendId(long sendId) {
        localSendIds.add(sendId);
    }

    /**
     * A system (type 8) comment from no user, as the room's other local notices are written.
     */
    @Override
    public void addLocalSystemMessage(String content) {
        if (view == null) {
            return;
        }
        LiveComment liveComment = new LiveComment();
        liveComment.type = 8;
        liveComment.content = content;
        liveComment.user = new LiveUser(0);
        liveComment.id = RANDOM.nextLong();
        liveComment.liveId = LivePlayerHelper.getInstance().getLiveId();
        view.addItemAndAutoRemoveAtFull(liveComment);
    }

    @Override
    public List<Long> getCommentIds(List<LiveComment> commentList) {
        List<Long> ids = new ArrayList<>();
        if (commentList != null) {
            for (LiveComment comment : commentList) {
                if (comment != null) {
                    ids.add(comment.id);
                }
            }
        }
        return ids;
    }

    /**
     * A comment from the logged-in user in this room, marked as being sent. uuId tells it apart
     * until the server gives it an id.
     */
    public final LiveComment createLocalComment() {
        LiveComment liveComment = model.getLocalLiveCommentUserInfo();
        liveComment.id = RANDOM.nextLong();
        liveComment.uuId = RANDOM.nextLong();
        liveComment.createTime = System.currentTimeMillis();
        liveComment.sendStatus = LiveComment.SEND_STATUS_SENDING;
        return liveComment;
    }

    public final void addAndCallBack(LiveComment liveComment, LiveIDataCallback<LiveComment> callback) {
        if (view != null) {
            view.addItemAndAutoRemoveAtFull(liveComment);
        }
        if (callback != null) {
            callback.onResponse(liveComment);
        }
    }

    public final void addGuideMessage(int localType, String title, long userId, long liveId) {
        if (view == null) {
            return;
        }
        LiveComment liveComment = new LiveComment();
        liveComment.localType = localType;
        liveComment.content = title;
        liveComment.user = new LiveUser(userId);
        liveComment.id = RANDOM.nextLong();
        liveComment.liveId = liveId;
        liveComment.isFromLocal = true;
        view.addItemAndAutoRemoveAtFull(liveComment);
    }
}
