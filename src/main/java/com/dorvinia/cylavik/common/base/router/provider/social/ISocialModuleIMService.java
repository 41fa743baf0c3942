/*
 * Declares the IM side of the social module, built on the RongIM client library. It covers session
 * setup and logout, getters for many MessageContent subclasses, receive and recall listeners,
 * conversation queries and an informational message insert. Because the Class getters are on an
 * interface, other modules can refer to the message types without referencing the concrete
 * classes.
 */
package com.dorvinia.cylavik.common.base.router.provider.social;

import android.content.Context;
import android.content.Intent;

import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.common.BasicNotifyMessage;
import com.zentezo.hy.basic.router.provider.IBaseService;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 社交模块：
 * IM
 */
public interface ISocialModuleIMService extends IBaseService {

    /**
     * Setup uses a session name here and a token in againInitRongyunClient. onUserLogout takes no
     * arguments, so it acts only on state the implementation keeps.
     */
    void init(Context applicationContext, String sessionName);

    void onUserLogout();

    void againInitRongyunClient(Context context, String token);

    void setBqmmEnabled(boolean enabled);

    /**
     * Each message getter returns a Class bounded by RongIM MessageContent, so the result fits
     * wherever that library expects a message content class.
     */
    Class<? extends MessageContent> getRichTxtMsgClass();

    Class<? extends MessageContent> getVoiceCallInviteMsgClass();
    Class<? extends MessageContent> getVoiceCallStateMsgClass();

    void receiveVoiceCallNotifyMessage(BasicNotifyMessage content);

    Class<? extends MessageContent> getVoiceMessageClass();

    Class<? extends MessageContent> getTrendSayHiMsgClass();

    Class<? extends MessageContent> getGifMessageClass();

    Class<? extends MessageContent> getEmojiMessageClass();

    Class<? extends MessageContent> getImGifMsgClass();

    Class<? extends MessageContent> getQuickSayHelloMsgClass();

    Class<? extends MessageContent> getPlaySayHiToPlayerClass();

    Class<? extends MessageContent> getAccompanyOrderMessageMsgClass();
    Class<? extends MessageContent> getMiteViaSuccessMessageMsgClass();

    Class<? extends MessageContent> getLinkCardMessageClass();

    Class<? extends MessageContent> getDynamicImageMessageMsgClass();

    Class<? extends MessageContent> getPlayerImInviteMsgClass();

    Class<? extends MessageContent> getRoomInteractMsgClass();

    Class<? extends MessageContent> getUserInfoViewNotifyMessageClass();

    /**
     * Takes the conversation type as an int plus an ignoreOnline flag. The list holds the app's
     * own Conversation bean, not the RongIM model type.
     */
    List<Conversation> getRecentlyConv(int currentConversationType, boolean ignoreOnline);

    boolean isCurrentLiveRoomConversationsActivity();

    Class<? extends MessageContent> getClickableNotificationMsgClass();

    Class<? extends MessageContent> getFollowHasNewTrendMsgNotifyMsgClass();

    /**
     * Both getters return RongIMClient listener types, so the results can be given straight to the
     * client's receive and recall listener setters.
     */
    RongIMClient.OnReceiveMessageListener getReceiveMessageListenerReceiveImpl();

    RongIMClient.OnRecallMessageListener getReceiveMessageListenerRecallImpl();

    Class<? extends MessageContent> getInteractiveMsgNotifyClass();

    Class<? extends MessageContent> getDatePlayInteractMsgClass();

    //强强连麦 - 文本内容的消息体类型
    Class<? extends MessageContent> getSocialAccompanyCallMessageContentClass();

    Class<? extends MessageContent> getUserRelationApplyMsgClass();

    Class<? extends MessageContent> getUserRelationOperationMsgClass();

    Class<? extends MessageContent> getUserIntimacyRelationshipMsgClass();

    Class<? extends MessageContent> getOrderPlayMessageClass();
    Class<? extends MessageContent> getOneVsOneMatchedMessageClass();

    /**
     * The fully qualified RongIM Conversation.ConversationType is needed because the simple name
     * Conversation is already imported as the app's own bean.
     */
    void insertInformationNotificationMessage(io.rong.imlib.model.Conversation.ConversationType conversationType, String targetId, String text);

    Intent getIntentForMessage(Context context);

    Class<? extends MessageContent> getPlayOrderAppraiseMsgClass();

    void checkUserOrdersForShowTipDialog();

    Conversation getFirstTrendUpdateConversation();
}
