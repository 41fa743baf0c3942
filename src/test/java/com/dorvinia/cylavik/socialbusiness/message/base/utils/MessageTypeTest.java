/*
 * Checks two things read from a message's content: the number RYMessageUtil.resolveContentType
 * gives an EmojiMessage, both with emoji on and after the IM service turns it off, and whether
 * MessageConversationBuilder builds a conversation from a received private message. The
 * conversation test signs a user in. The @After signs out and sets emoji back on, so later tests
 * start from the same state.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.conversation.factory.MessageConversationBuilder;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.EmojiMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.InteractiveNotifyMessage;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The type codes RYMessageUtil reads off a message's content, and what the conversation list makes of them. */
@RunWith(RobolectricTestRunner.class)
public class MessageTypeTest {

    /**
     * Runs after each test, so neither the emoji switch turned off in the first test nor the login
     * made in the second carries into other tests in the same run.
     */
    @After
    public void emojiBackOnAndSignedOut() {
        RYMessageUtil.emojiMessageEnabled = true;
        SessionManager.getSessionHelper().logout();
    }

    @Test
    public void anEmojiIsItsOwnTypeOnlyWhileTheAppHasEmojiOn() {
        EmojiMessage emoji = EmojiMessage.obtain("[smile]", new JSONArray(), "");

        assertEquals(2, RYMessageUtil.resolveContentType(emoji));
        ModuleServiceUtil.SocialService.socialModuleIMService.setBqmmEnabled(false);
        // The same object now gives 11 instead of 2, so the type code depends on the app-wide
        // switch and not on the message alone.
        assertEquals(11, RYMessageUtil.resolveContentType(emoji));
    }

    @Test
    public void anInteractiveNoticeListsNoConversationWhereATextDoes() {
        // The @After signs this user out again.
        SessionManager.getSessionHelper().login(1001L);

        assertNull(MessageConversationBuilder.INSTANCE.buildConversation(received(InteractiveNotifyMessage.obtain("{}"))));
        assertNotNull(MessageConversationBuilder.INSTANCE.buildConversation(received(TextMessage.obtain("hi"))));
    }

    /**
     * Both messages in the conversation test come from here with the same sender, target,
     * direction and time, so only their content differs.
     */
    private static Message received(io.rong.imlib.model.MessageContent content) {
        Message message = Message.obtain("9009", ConversationType.PRIVATE, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId("9009");
        message.setSentTime(System.currentTimeMillis());
        return message;
    }
}
