/*
 * Declares the IM side of the social module as an IBaseService. It covers setting up the RongIM
 * client: init with an SDK key, re-init with a new token, connecting and user logout. Most methods
 * return custom message types as Class<? extends MessageContent>, so other modules can refer to
 * them through this interface alone. The rest cover conversation queries, IM home page lifecycle
 * hooks and reports for the group chat entrance. getReceiveMessageListenerRecallImpl supplies a
 * RongIMClient.OnRecallMessageListener for the client's recall events.
 */
package com.zentezo.hy.basic.router.provider.social;

import android.app.Activity;
import android.content.Context;

import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.common.BasicNotifyMessage;
import com.zentezo.hy.basic.router.provider.IBaseService;
import com.zentezo.hy.basic.router.provider.social.bean.BasicSocialSimpleConversationBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 社交模块相关的IProvider
 */
public interface ISocialModuleIMService extends IBaseService {

    /**
     * 上层调用初始化
     *
     * @param application
     */
    void init(Context application, String sdkKey);

    /**
     * 添加消息接收监听
     */
    void addReceiveMessageListenerReceiver();

    /**
     * 使用新的token重新初始化融云客户端
     *
     * @param context
     */
    void againInitRongyunClient(Context context, String token);

    /**
     * 连接融云
     */
    void connectRongCloud();

    /**
     * 获取自定义消息类Class
     * 订单消息
     *
     * @return
     */
    Class<? extends MessageContent> getAccompanyOrderMessageMsgClass();

    /**
     * 获取自定义消息类Class
     * CP赛组队消息
     *
     * @return
     */
    Class<? extends MessageContent> getCPContestTeamUpMessageContentClass();

    /**
     * 获取自定义消息类Class
     * 可点击的系统通知
     *
     * @return
     */
    Class<? extends MessageContent> getClickableNotificationMsgClass();

    /**
     * 获取自定义消息类Class
     * 关注的人有新动态
     *
     * @return
     */
    Class<? extends MessageContent> getFollowHasNewTrendMsgNotifyMsgClass();

    /**
     * 获取自定义消息类Class
     * 群管理员变更
     *
     * @return
     */
    Class<? extends MessageContent> getGroupAdminChangeMessageMsgClass();

    /**
     * 获取自定义消息类Class
     * 群成员变化
     *
     * @return
     */
    Class<? extends MessageContent> getGroupMemberChangeMessageMsgClass();

    /**
     * 获取自定义消息类Class
     * 群状态变更
     *
     * @return
     */
    Class<? extends MessageContent> getGroupStatusChangeMessageMsgClass();

    /**
     * 获取自定义消息类Class
     * 直播约会成功消息
     *
     * @return
     */
    Class<? extends MessageContent> getMiteViaSuccessMessageMsgClass();

    /**
     * 获取自定义消息类Class
     * 订单评价消息
     *
     * @return
     */
    Class<? extends MessageContent> getPlayOrderAppraiseMsgClass();

    /**
     * 获取自定义消息类Class
     * 向玩家打招呼
     *
     * @return
     */
    Class<? extends MessageContent> getPlaySayHiToPlayerClass();

    /**
     * 获取自定义消息类Class
     * IM邀约
     *
     * @return
     */
    Class<? extends MessageContent> getPlayerImInviteMsgClass();

    /**
     * 获取自定义消息类Class
     * 快捷打招呼
     *
     * @return
     */
    Class<? extends MessageContent> getQuickSayHelloMsgClass();

    /**
     * 获取自定义消息类Class
     * 系统通知
     *
     * @return
     */
    Class<? extends MessageContent> getSystemNotifyMessageMsgClass();

    /**
     * 获取自定义消息类Class
     * 动态打招呼消息
     *
     * @return
     */
    Class<? extends MessageContent> getTrendSayHiMsgClass();

    /**
     * 获取自定义消息类Class
     * 用户间亲密关系消息
     *
     * @return
     */
    Class<? extends MessageContent> getUserIntimacyRelationshipMsgClass();

    /**
     * 获取自定义消息类Class
     * 关系申请消息
     *
     * @return
     */
    Class<? extends MessageContent> getUserRelationApplyMsgClass();

    /**
     * 获取自定义消息类Class
     * 用户关系操作消息
     *
     * @return
     */
    Class<? extends MessageContent> getUserRelationOperationMsgClass();

    /**
     * 获取自定义消息类Class
     * 链接卡片消息
     *
     * @return
     */
    Class<? extends MessageContent> getLinkCardMessageClass();

    /**
     * 获取透传通知类Class
     * 互动消息通知
     *
     * @return
     */
    Class<? extends MessageContent> getInteractiveMsgNotifyClass();

    /**
     * 获取透传通知类Class
     * 用户信息查看通知
     *
     * @return
     */
    Class<? extends MessageContent> getUserInfoViewNotifyMessageClass();

    /**
     * 初始化HyChat
     */
    void initHYChatTask();

    /**
     * 清理IM邀约消息
     */
    void clearPlayerIMInviteMsg();

    /**
     * Returns conversations as the module's own simple bean, while getRecentlyConv and
     * getFirstTrendUpdateConversation return the basic Conversation bean. It takes no limit or
     * filter, so the implementation decides the list size.
     */
    List<BasicSocialSimpleConversationBean> getConversationList();

    /**
     * Takes the relation connect config as one plain String. The interface fixes no format, so
     * callers and implementation must agree on how the value is encoded.
     */
    void saveUserRelationConnectConfig(String value);

    /**
     * Takes no argument and is answered from the implementation's own state.
     * isLiveRoomConversationsActivity instead checks an Activity the caller passes in.
     */
    boolean isCurrentLiveRoomConversationsActivity();

    /**
     * Accepts a voice call notify message already wrapped as BasicNotifyMessage. It returns
     * nothing, so any effect shows only through what the implementation does with it.
     */
    void receiveVoiceCallNotifyMessage(BasicNotifyMessage basicNotifyMessage);

    /**
     * 是否为直播间会话列表页
     *
     * @param activity
     * @return
     */
    boolean isLiveRoomConversationsActivity(Activity activity);

    /**
     * chatId is a boxed Long, so the signature lets null through. The event pairs that chat id
     * with the new background image URL.
     */
    void postPrivacyChatBackgroundChangeEvent(Long chatId, String imageUrl);

    Conversation getFirstTrendUpdateConversation();


    /**
     * 获取约玩消息Class
     *
     * @return
     */
    Class<? extends MessageContent> getOrderPlayMessageClass();

    /**
     * 获取自定义互动消息Class
     *
     * @return
     */
    Class<? extends MessageContent> getRoomInteractMsgClass();

    /**
     * 获取约玩互动消息Class
     *
     * @return
     */
    Class<? extends MessageContent> getDatePlayInteractMsgClass();

    /**
     * 获取自定义音频消息class
     *
     * @return
     */
    Class<? extends MessageContent> getVoiceMessageContentClass();

    /**
     * 匹配成功后的自定义消息类型
     *
     * @return
     */

    Class<? extends MessageContent> getOneVsOneMatchedMessageClass();

    /**
     * 获取社交陪伴通话消息
     *
     * @return
     */
    Class<? extends MessageContent> getSocialAccompanyCallMessageContentClass();

    /**
     * Pairs with getVoiceCallInviteMsgClass. The two are separate getters, so the state message
     * and the invite message can be different MessageContent classes.
     */
    Class<? extends MessageContent> getVoiceCallStateMsgClass();

    /**
     * 获取语音邀约的消息Class
     *
     * @return
     */
    Class<? extends MessageContent> getVoiceCallInviteMsgClass();


    /**
     * 下发社交装扮套装的消息Class
     *
     * @return
     */
    Class<? extends MessageContent> getSocialChatSendDecorationSuitMessageContentClass();

    /**
     * GIF消息
     *
     * @return
     */
    Class<? extends MessageContent> getGifMessageClass();

    /**
     * 表情消息
     *
     * @return
     */
    Class<? extends MessageContent> getEmojiMessageClass();

    /**
     * 获取语音消息
     *
     * @return
     */
    Class<? extends MessageContent> getVoiceMessageClass();

    /**
     * 精灵消息
     *
     * @return
     */
    Class<? extends MessageContent> getElfMessageContentClass();

    /**
     * 设置表情是否开启
     *
     * @param enabled
     */
    void setBqmmEnabled(boolean enabled);

    /**
     * 获取动图消息类型
     *
     * @return
     */
    Class<? extends MessageContent> getDynamicImageMessageMsgClass();


    /**
     * 下发社交装扮的消息Class
     *
     * @return
     */
    Class<? extends MessageContent> getSocialChatSendDecorationMessageContentClass();

    /**
     * 点歌消息
     *
     * @return
     */
    Class<? extends MessageContent> getOrderSongMessageContentClass();

    /**
     * 获取音乐人消息
     *
     * @return
     */
    Class<? extends MessageContent> getMusicianMessageContentClass();

    /**
     * 自定义富文本消息
     *
     * @return
     */
    Class<? extends MessageContent> getRichTxtMsgClass();

    /**
     * 视频消息
     *
     * @return
     */
    Class<? extends MessageContent> getVideoMessageContentClass();

    /**
     * 用户退出登录
     */
    void onUserLogout();

    /**
     * Declared apart from getGifMessageClass and getDynamicImageMessageMsgClass, so each may
     * return its own class. Callers must use the getter that matches the message they handle.
     */
    Class<? extends MessageContent> getImGifMsgClass();


    /**
     * 自定义VIP打招呼卡片消息
     *
     * @return
     */
    Class<? extends MessageContent> getSocialPrivacyChatVIPGreetingCardMessageClass();

    /**
     * 上报群聊入口点击打点
     */
    void postGroupChatEntranceLiveAppClick(@Nullable String jumpPlace);


    /**
     * 上报群聊入口曝光打点
     */
    void postGroupChatEntranceLiveElementExposure(@Nullable String jumpPlace);


    /**
     * IM首页恢复显示
     */
    void onResume4IMHomePage(int index);

    /**
     * IM首页暂停
     */
    void onPause4IMHomePage();

    /**
     * Passes both the visibility flag and the page position. It sits beside onResume4IMHomePage,
     * which takes an index, and onPause4IMHomePage, which takes no argument.
     */
    void onVisibleToUser4IMHomePage(boolean isVisibleToUser, int position);

    /**
     * 获取融云recall接口处理类实现
     */
    RongIMClient.OnRecallMessageListener getReceiveMessageListenerRecallImpl();

    /**
     * 获取最近会话
     *
     * @return
     */
    List<Conversation> getRecentlyConv(int limit, boolean containFirst);
}
