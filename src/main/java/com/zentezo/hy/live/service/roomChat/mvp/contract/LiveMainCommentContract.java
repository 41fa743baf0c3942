/*
 * Declares the main comment roles for a live room. The model fetches the latest comments for a
 * time gap as an untyped Observable and reports interval values through a callback. The presenter
 * exposes polling, unread count, reset and room id updates, and is also a view lifecycle
 * presenter. The view receives comments, notices, effects and relation records and is wired to the
 * chat list and effect presenters; AbstractLiveMainCommentView is a shared base for it.
 */
package com.zentezo.hy.live.service.roomChat.mvp.contract;

import live.anim.effect.LiveAnimEffectPresenter;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBaseExtendPresenter;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.mvp.view.IBaseView;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.live.component.roomFramework.main.contract.IViewLifeCyclePresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveRelationEnterRoomEffectBean;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import io.reactivex.Observable;

public interface LiveMainCommentContract {


    interface IView extends IBaseView<IPresenter> {

        // 收到评论
        void onReceiveComments(List<LiveComment> commentList);

        /**
         * The abstract base keeps the presenter and registers an unread count listener on the
         * given view.
         */
        void setChatComponent(LiveChatListContract.IView view, LiveChatListContract.IPresenter presenter);

        void setEffectPresenter(LiveAnimEffectPresenter presenter);

        // 收到进房通知
        void onReceivesNotices(List<EnterLiveRoomNotice> noticeList);

        void onReceiveDynamicEmojiComment(LiveComment liveComment);

        void onReceiveWebEffect(LiveWebAnimEffect webEffect);

        /**
         * In the abstract base, these three values go straight to the effect presenter's
         * removeEffectByWeightAndId.
         */
        void onRemoveEffect(int period, long id, String mark);

        void onUserRelationShotComments(List<LiveUserRelationPatRecordResponse> list);

        void onShowStealthEnterRoomNoticeView(LiveComment liveComment);

        void onReceiveNobleEnterRoomEffect(List<LiveRelationEnterRoomEffectBean> enterRoomEffectBeans);

        void onReceiveUserRelationEffect(List<LiveRelationEnterRoomEffectBean> liveRelationEnterRoomEffectBeans);

        void onReceiveUserIntimacyRelationEffect(List<LiveRelationEnterRoomEffectBean> liveRelationEnterRoomEffectBeans);

        void setLiveId(long liveId);

        void startLiveUserInfoCardActivity(long userId, long liveId);

        void setDanmuPresenter(LiveTrajectoryPresenter presenter);

        /**
         * liveId is an int here, while the other methods in this contract take the room id as a
         * long.
         */
        void showBubbleRemindOnMicView(long userId, int actionType, String content, int liveId);

    }

    interface IPresenter extends IBasePresenter, IBaseExtendPresenter<IView>, IViewLifeCyclePresenter {

        void requestLatestComments();

        /**
         * The base view calls this each time the chat list reports a new unread count.
         */
        void setUnReadCount(int unreadCount);

        void reset();

        void updateLiveId(long liveId);

        void startPoll();
    }

    interface IModel extends IBaseModel {
        /**
         * 获取最新评论
         */
        Observable requestLatestComments(int timeGap);

        void updateLiveId(long liveId);

        void reset();

        /**
         * Delivers Integer values through a callback instead of returning an Observable like
         * requestLatestComments.
         */
        void observeIntervalUpdate(LiveIDataCallback<Integer> observer);

        /**
         * Source retention means the compiler discards this annotation, so it never appears in
         * class files or at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Flag {
        }
    }
}
