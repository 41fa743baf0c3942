/*
 * Declares the actions a chat message item can hand back to its host, each given a Message, a user
 * id or a voice id. onMessageContentLongClick is the only one that returns a result, a boolean.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters;

import io.rong.imlib.model.Message;

public interface MessageOptionsCallback {

    void onMessageUserPortraitClick(Message message);

    void onMessageFailedViewClick(Message message);

    void onMessageContentClick(Message message);

    boolean onMessageContentLongClick(Message message);

    // 撩他
    void onSendPlaySayHi(String mUid);

    // 点击娱乐的消息
    void onActivityMessageFunClick(Message message);

    // 发招呼消息
    void onSendSayHelloMsg(String mVoiceId, Message message);

    void onSendMessageClick(String mUid);

    void requestUser(long rcvUid);
}
