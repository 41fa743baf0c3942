/*
 * Builds a Conversation for one user id, reusing the stored one when ConversationStorage has it.
 * It fills the display fields first from the caller's values and then from the UserStorage record,
 * if there is one. It then marks the conversation fresh, read and topped, with a type based on
 * follow status and a source from ConversationSourceHelper.
 */
package app.conversation.factory;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.common.common.user.manager.UserSettingManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.ConversationSourceHelper;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.ConversationUserHelper;

import app.chat.db.ConversationStorage;
import common.StringUtils;
import app.storage2.UserStorage;

import follow.FollowUtil;

/**
 * 会话类型 6：好友，7：陌生人聊天
 */
public final class ConversationFactory {
    public static final ConversationFactory INSTANCE = new ConversationFactory();

    public final Conversation createConversation(final long conversationUserId, final String conversationName, final String conversationPortrait, String remark) {
        MethodTracer.i(20450);
        // The stored conversation for this user is reused when present.
        Conversation conversation = ConversationStorage.getInstance().getConversation(conversationUserId);
        if (conversation == null) {
            conversation = new Conversation();
        }
        // The type is decided from follow status alone, so a stored conversation's earlier type is
        // always replaced.
        int messageType = FollowUtil.isFollowed(conversationUserId) ? 6 : 7;

        conversation.id = conversationUserId;
        // The caller's title and portrait only fill empty fields, and remark only fills an empty
        // field when the new remark is non-empty, so a stored conversation keeps its values; all
        // three are overwritten below when UserStorage has the user.
        if (StringUtils.isEmpty(conversation.title)) {
            conversation.title = conversationName;
        }
        if (StringUtils.isEmpty(conversation.portrait)) {
            conversation.portrait = conversationPortrait;
        }
        if (StringUtils.isEmpty(conversation.remark) && !StringUtils.isEmpty(remark)) {
            conversation.remark = remark;
        }

        User globalUser = UserStorage.getInstance().getUser(conversationUserId);
        if (globalUser != null) {
            conversation.title = globalUser.name;
            conversation.remark = globalUser.remark;
            conversation.portrait = globalUser.portrait.thumb.file;
        } else {
            // Without a cached user, the caller's values stay in place and the id is handed to
            // findUserIfPositive.
            ConversationUserHelper.getInstance().findUserIfPositive(conversationUserId);
        }

        conversation.userId = conversationUserId;

        // Seconds since the epoch, truncated to int to fit the time field.
        conversation.time = (int) (System.currentTimeMillis() / 1000);

        // The conversation is reset to read and topped, both locally and by server, whatever its
        // previous state.
        conversation.unreadCount = 0;
        conversation.messageType = messageType;
        conversation.isTopped = true;
        conversation.isToppedByServer = true;

        try {
            ConversationSourceHelper.getInstance().queueUserSource(conversationUserId);
        } catch (Exception e) {
            Logz.Companion.e(e);
        }
        // The source is read right after queueing, even when queueing threw; that failure is only
        // logged.
        conversation.fromSource = ConversationSourceHelper.getInstance().getSource(conversation.id);
        // Set to 1 when stranger messages are not packed, and to 0 when they are.
        conversation.isStrangerBreak = !UserSettingManager.Companion.get().isPackStrangerMessage() ? 1 : 0;

        MethodTracer.o(20450);
        return conversation;
    }
}
