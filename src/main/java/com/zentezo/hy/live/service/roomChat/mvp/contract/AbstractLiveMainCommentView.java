/*
 * Implements the main comment view by forwarding each incoming room event to a collaborating
 * presenter rather than drawing anything itself. Comments and enter notices go to the chat list
 * presenter. Enter-room, relation and web effects go to the effect presenter. Relation shot
 * records are posted on the default EventBus together with the current liveId. setChatComponent,
 * setEffectPresenter, setPresenter and setLiveId should all run before events arrive: most
 * handlers do nothing while their presenter is null, but onReceiveWebEffect, onRemoveEffect and
 * updateUnReadCount call theirs without a check.
 */
package com.zentezo.hy.live.service.roomChat.mvp.contract;

import live.anim.effect.LiveAnimEffectPresenter;

import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveRelationEnterRoomEffectBean;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse;

import live.emotion2.LiveEmotionTracker;

import java.util.List;

import relation.UserRelationShotEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class AbstractLiveMainCommentView implements LiveMainCommentContract.IView {

    /**
     * Room id attached to relation shot events and to invalid emoji reports; it stays 0 until
     * setLiveId is called.
     */
    public long liveId;

    /**
     * Set by setChatComponent; while it is null, incoming comments and enter notices are dropped.
     */
    public LiveChatListContract.IPresenter chatPresenter;
    public LiveAnimEffectPresenter effectPresenter;
    public LiveMainCommentContract.IPresenter mainPresenter;

    public LiveMainCommentContract.IPresenter getMainPresenter() {
        return mainPresenter;
    }

    /**
     * Runs from the unread count listener that setChatComponent installs, so setPresenter must
     * already have stored mainPresenter.
     */
    public final void updateUnReadCount(int unReadCount) {
        mainPresenter.setUnReadCount(unReadCount);;
    }

    public void setMainPresenter(LiveMainCommentContract.IPresenter presenter) {
        mainPresenter = presenter;
    }

    @Override
    public LiveMainCommentContract.IPresenter getPresenter() {
        // Returns the same field as getMainPresenter, exposed through the IBaseView contract.
        return getMainPresenter();
    }

    @Override
    public void onReceiveComments(List<LiveComment> commentList) {
        if (chatPresenter != null) {
            chatPresenter.onReceiveComments(commentList);
        }
    }

    @Override
    public void onReceiveDynamicEmojiComment(LiveComment liveComment) {
        // Only comments without dynamic emoji data are handled: they are reported as invalid with
        // the room id, comment id and sender id, and comments that do carry data are ignored here.
        if (liveComment.dynamicEmojiInfo == null) {
            LiveEmotionTracker.INSTANCE.reportEmotionInvalid(liveId, liveComment.id, liveComment.user.id);
        }
    }

    @Override
    public void onReceiveNobleEnterRoomEffect(List<LiveRelationEnterRoomEffectBean> enterRoomEffectBeans) {
        if (effectPresenter != null) {
            effectPresenter.showNobleEnterRoomEffects(enterRoomEffectBeans);
        }
    }

    @Override
    public void onReceiveUserIntimacyRelationEffect(List<LiveRelationEnterRoomEffectBean> liveRelationEnterRoomEffectBeans) {
        if (effectPresenter != null) {
            effectPresenter.updateRelationEnterRoomEffectsBottom(liveRelationEnterRoomEffectBeans);
        }
    }

    @Override
    public void onReceiveUserRelationEffect(List<LiveRelationEnterRoomEffectBean> liveRelationEnterRoomEffectBeans) {
        if (effectPresenter != null) {
            effectPresenter.updateRelationEnterRoomEffectsTop(liveRelationEnterRoomEffectBeans);
        }
    }

    @Override
    public void onReceiveWebEffect(LiveWebAnimEffect webEffect) {
        // There is no null check, so the effect presenter must be set before any web effect
        // arrives.
        effectPresenter.enqueueLiveWebAnimEffect(webEffect);
    }

    @Override
    public void onReceivesNotices(List<EnterLiveRoomNotice> noticeList) {
        if (chatPresenter != null) {
            chatPresenter.addEnterNoticeMessage(noticeList);
        }
    }

    @Override
    public void onRemoveEffect(int period, long id, String mark) {
        // period, id and mark are passed through unchanged; as with web effects, the effect
        // presenter must already be set.
        effectPresenter.removeEffectByWeightAndId(period, id, mark);
    }

    @Override
    public void onUserRelationShotComments(List<LiveUserRelationPatRecordResponse> list) {
        // Sent through the event bus rather than a presenter, so every UserRelationShotEvent
        // subscriber receives the records tagged with this view's liveId.
        EventBus.getDefault().post(new UserRelationShotEvent(list, liveId));
    }

    @Override
    public void startLiveUserInfoCardActivity(long userId, long liveId) {
    }

    @Override
    public void showBubbleRemindOnMicView(long userId, int actionType, String content, int liveId) {
    }

    @Override
    public void onShowStealthEnterRoomNoticeView(LiveComment liveComment) {
        if (effectPresenter != null) {
            effectPresenter.setStealthEnterRoomNotice(liveComment);
        }
    }

    @Override
    public void setChatComponent(LiveChatListContract.IView view, LiveChatListContract.IPresenter presenter) {
        chatPresenter = presenter;
        // Each unread count reported by the chat list view is pushed on to the main presenter.
        view.setOnUnreadCountChangeListener(unReadCount -> {
            updateUnReadCount(unReadCount);
        });
    }

    @Override
    public void setDanmuPresenter(LiveTrajectoryPresenter presenter) {

    }

    @Override
    public void setEffectPresenter(LiveAnimEffectPresenter presenter) {
        effectPresenter = presenter;
    }

    @Override
    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    @Override
    public void setPresenter(LiveMainCommentContract.IPresenter presenter) {
        // Delegates to setMainPresenter, so both setters store the same field.
        setMainPresenter(presenter);
    }
}
