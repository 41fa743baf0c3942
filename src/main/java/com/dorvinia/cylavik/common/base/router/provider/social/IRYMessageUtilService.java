/*
 * A service contract, reached through the IBaseService router, that lets other modules use the
 * RongIM client without depending on the module that implements it. Callers can initialise the
 * client with a token, get the MessageContent subclasses for the app's custom message types, get
 * receive and recall listeners, insert an information notice into a conversation, and set the Bqmm
 * flag.
 */
package com.dorvinia.cylavik.common.base.router.provider.social;

import android.content.Context;

import com.zentezo.hy.basic.router.provider.IBaseService;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public interface IRYMessageUtilService extends IBaseService {
    void aginInitRongyunClient(Context context, String token);

    /**
     * Each of these getters returns a class token bounded to MessageContent subclasses, not a
     * message instance, so callers get the type itself.
     */
    Class<? extends MessageContent> getDatePlayInteractMsgClass();

    Class<? extends MessageContent> getEmojiMessageClass();

    Class<? extends MessageContent> getFollowHasNewTrendMsgNotifyMsgClass();

    Class<? extends MessageContent> getGifMessageClass();

    Class<? extends MessageContent> getImGifMsgClass();

    Class<? extends MessageContent> getInteractiveMsgNotifyClass();

    Class<? extends MessageContent> getLinkCardMessageClass();

    Class<? extends MessageContent> getOneVsOneMatchedMessageClass();

    Class<? extends MessageContent> getOrderPlayMessageClass();

    Class<? extends MessageContent> getPlayOrderAppraiseMsgClass();

    Class<? extends MessageContent> getPlaySayHiToPlayerClass();

    Class<? extends MessageContent> getPlayerImInviteMsgClass();

    Class<? extends MessageContent> getQuickSayHelloMsgClass();

    /**
     * Both listener getters return the library's own callback types, so the implementation's
     * handlers can be passed directly to RongIMClient.
     */
    RongIMClient.OnRecallMessageListener getReceiveMessageListenerRecallImpl();

    RongIMClient.OnReceiveMessageListener getReceiveMessageListenerReceiveImpl();

    Class<? extends MessageContent> getRichTxtMsgClass();

    Class<? extends MessageContent> getRoomInteractMsgClass();

    Class<? extends MessageContent> getTrendSayHiMsgClass();

    Class<? extends MessageContent> getUserInfoViewNotifyMessageClass();

    Class<? extends MessageContent> getUserRelationApplyMsgClass();

    Class<? extends MessageContent> getUserRelationOperationMsgClass();

    Class<? extends MessageContent> getVoiceCallInviteMsgClass();

    Class<? extends MessageContent> getVoiceCallStateMsgClass();

    Class<? extends MessageContent> getVoiceMessageClass();

    void init(Context context, String token);

    /**
     * The conversation type and target id together identify the conversation in the library;
     * content is the notice text.
     */
    void insertInformationNotificationMessage(Conversation.ConversationType conversationType, String targetId, String content);

    void setBqmmEnabled(boolean enabled);
}
