/*
 * Copies a fetched group's avatar URL and name onto a stored conversation, and writes the
 * conversation back only when one of them differs. ConversationUserHelper builds it with the group
 * info and passes it to ConversationStorage.getConversationAsync, whose success call delivers the
 * loaded conversation.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.utils;

import com.zentezo.heiye.hychat.group.model.HYChatGroupChatInfoModel;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.router.provider.social.db.DBAsyncCallBack;

import app.chat.db.ConversationStorage;

class ConversationGroupInfoCallback implements DBAsyncCallBack {

    private final ConversationUserHelper helper;
    private final HYChatGroupChatInfoModel groupInfo;

    public ConversationGroupInfoCallback(ConversationUserHelper helper, HYChatGroupChatInfoModel hyChatGroupChatInfoModel) {
        this.helper = helper;
        groupInfo = hyChatGroupChatInfoModel;
    }

    @Override
    public void success(Object o) {
        Conversation conversation = (Conversation) o;
        updateConversation(conversation);
    }

    public void updateConversation(Conversation conversation) {
        boolean needUpdate = false;
        // Appending "" turns a null portrait into the text "null", so a conversation without an
        // avatar counts as different from any group URL.
        if (conversation != null && groupInfo != null && !(conversation.portrait + "").equals(groupInfo.getGroupAvatarUrl())) {
            conversation.portrait = groupInfo.getGroupAvatarUrl();
            needUpdate = true;
        }
        if (conversation != null && groupInfo != null && !(conversation.title + "").equals(groupInfo.getGroupName())) {
            conversation.title = groupInfo.getGroupName();
            needUpdate = true;
        }
        // Nothing is written unless the avatar or the name changed; no completion callback is
        // passed for the asynchronous replace.
        if (needUpdate) {
            ConversationStorage.getInstance().replaceConversationAsync(conversation, null);
        }
    }
}
