/*
 * Declares the roles for the chat list. The presenter receives incoming comments and enter notices
 * and sends text, images, emotions and dynamic emoji, mostly with an optional callback. The view
 * holds the displayed list, adds locally built placeholder messages such as guide, system and
 * music club entries, and reports unread count changes to a listener. Most of the model's requests
 * return untyped Observables.
 */
package com.zentezo.hy.live.service.roomChat.mvp.contract;

import androidx.annotation.Nullable;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBaseExtendPresenter;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.mvp.view.IBaseView;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.live.component.roomChat.musicClub.network.model.LiveRoomChatMusicClubMessageBizModel;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;

import java.util.List;

import io.reactivex.Observable;

public interface LiveChatListContract {

    /**
     * Ties the view to LiveChatListContract.IPresenter through IBaseView.
     */
    interface IView extends IBaseView<LiveChatListContract.IPresenter> {
        // 添加评论，如果满了将移除第一条，添加最后一条
        void addItemAndAutoRemoveAtFull(LiveComment item);

        /**
         * Batch overload of the single-comment add above.
         */
        void addItemAndAutoRemoveAtFull(List<LiveComment> commentList);

        void setPicDelete(long id);

        long getLiveId();

        // 获取adapter的长度。
        int getAdapterItemCount();

        void setOnUserIconListener(LiveChatListItem.OnUserIconListener listener);

        void setOnEnterNoticeMessageClickListener(LiveChatListItem.OnEnterNoticeMessageClickListener listener);

        /**
         * AbstractLiveMainCommentView installs a listener here that forwards each count to the
         * main presenter's setUnReadCount.
         */
        void setOnUnreadCountChangeListener(LiveChatContainerView.OnUnreadCountChangeListener listener);

        boolean canAddComment();

        int size();

        void setListAtBottom();

        /**
         * The callback is nullable, so implementations must work when no caller waits for the sent
         * comment.
         */
        void onSendComment(String content, int atUserSize,
                           @Nullable LiveIDataCallback<LiveComment> callback);

        void isEnterRoom(boolean flag);

        boolean isEmpty();

        // 将评论中的图片数据取出来
        List<LiveComment> getImageComments();

        void upLoadImgId(LiveComment comment);

        void updateComment(LiveComment comment);

        void addEmotion(LiveComment comment);

        /**
         * The callback may be null here as well.
         */
        void sendDynamicEmoji(DynamicEmojiInfo emojiInfo, @Nullable LiveIDataCallback<LiveComment> callback);
        //添加假Emoji评论
        void addLocalEmotionComment(LiveEmotion emoji, @Nullable LiveIDataCallback<LiveComment> callback);
        void updateEmotion(LiveComment liveComment);
        //添加假单张图片评论到列表
        void addImage(List<BaseMedia> listMedia);

        void addAtUser(LiveUser user);

        void setLiveId(long liveId);
        //添加假评论来显示关注引导
        void addFollowGuideMessage(String liveTitle, long userId, long liveId);
        //添加假评论来显示守护引导
        void addGuardGuideMessage(long liveId, long userId, String liveTitle);
        //添加假音乐馆加入消息到列表
        public void addLocalJoinMusicClubMessage(LiveRoomChatMusicClubMessageBizModel model);
        //添加一个假消息
        public void addLocalSendId(long sendId);
        //添加假系统消息
        public  void  addLocalSystemMessage(String content);
        //刷新评论气泡
        void refreshLiveGaldaRio();
    }

    interface IModel extends IBaseModel {
        void setLiveId(long id);

        /**
         * Returns a LiveComment directly, unlike the Observable requests below.
         */
        LiveComment getLocalLiveCommentUserInfo();

        /**
         * Returns a raw Observable, so subscribers receive plain Object values and must cast them;
         * the two requests below do the same.
         */
        Observable getLiveCommentUserInfo();

        Observable fetchLiveUserInfo(long liveId);

        Observable checkImageComment(List<Long> commentIds);
    }

    /**
     * Besides IBasePresenter, it is bound to LiveChatListContract.IView through
     * IBaseExtendPresenter.
     */
    interface IPresenter extends IBasePresenter, IBaseExtendPresenter<LiveChatListContract.IView> {
        // 收到新评论
        void onReceiveComments(List<LiveComment> commentList);

        void onResume();

        void onStop();

        void reset();

        LiveComment getCommentById(long sendId);

        /**
         * atUserSize travels with the text, and the nullable callback follows the same rule as the
         * view's onSendComment.
         */
        void addText(String comment, int atUserSize,
                     @Nullable LiveIDataCallback<LiveComment> callback);

        /**
         * Unlike IView.addImage, which takes only the media list, this variant also accepts a
         * nullable callback.
         */
        void addImage(List<BaseMedia> listMedia, @Nullable LiveIDataCallback<LiveComment> callback);
        //将评论中的图片数据取出来
        List<LiveComment> getImageComment(List<LiveComment> commentList);
        //判断评论中是否包含图片
        int isContainImageInComment();
        /**
         * AbstractLiveMainCommentView.onReceivesNotices calls this with each notice list the room
         * receives.
         */
        void addEnterNoticeMessage(List<EnterLiveRoomNotice> noticeList);

        void updateLiveId(long liveId);

        /**
         * Takes the same types in the same order as IView.addFollowGuideMessage, but the
         * parameters are named title, talkId and guideTime here and liveTitle, userId and liveId
         * there, so check which long is which before passing values between them.
         */
        void addFollowGuideMessage(String title, long talkId, long guideTime);

        /**
         * Unlike the follow guide pair, both guard guide methods put the room id first and the
         * title last.
         */
        void addGuardGuideMessage(long liveId, long userId, String title);

        void checkImageComment(List<Long> commentIds);

        /**
         * Overload that reports a List<Long> through fetchCallback; the version above takes no
         * callback.
         */
        void checkImageComment(List<Long> commentIds, LiveIDataCallback<List<Long>> fetchCallback);

        void setLiveComment(LiveComment comment);

        void addEmotion(LiveComment comment);

        void addLocalJoinMusicClubMessage(LiveRoomChatMusicClubMessageBizModel model);

        void sendDynamicEmoji(DynamicEmojiInfo emojiInfo, @Nullable LiveIDataCallback<LiveComment> callback);

        void updateEmotion(LiveComment comment);

        /**
         * Counterpart of IView.addLocalEmotionComment: both take a LiveEmotion and a nullable
         * callback.
         */
        void sendEmotion(LiveEmotion emoji, @Nullable LiveIDataCallback<LiveComment> callback);

        void addLocalSendId(long sendId);

        void addLocalSystemMessage(String content);

        /**
         * Maps comments to Long ids, which is the argument type checkImageComment expects.
         */
        List<Long> getCommentIds(List<LiveComment> commentList);
    }
}
