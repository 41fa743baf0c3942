/*
 * Wraps a server summary of interactive notifications: the latest interactive message, the latest
 * recent-visitor message, and unread counts. Each field is copied only when the protobuf has it,
 * so absent values stay null or 0. The two getters turn this data into Conversation entries with
 * fixed ids 8 and 9. Each getter returns null when its message is missing or its type does not
 * match.
 */
package com.zentezo.hy.basic.temp.social.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.common.R;

import app.common.AppContextHolder;

public class PPInteractiveMessage {
    public PPMessage interactiveMessages;
    public int unReadComment;
    public int unReadLike;
    public int unReadFan;
    public int unReadLatelyVisitors;
    public PPMessage visitorMessages;

    /**
     * Fields stay null or 0 when the server omits them; the getters rely on the null messages to
     * return null.
     */
    public PPInteractiveMessage(ZalneRaBusiness.structPPInteractiveMessage structPPMessage) {
        if (structPPMessage.hasInteractiveMessages()) {
            interactiveMessages = new PPMessage(structPPMessage.getInteractiveMessages());
        }
        if (structPPMessage.hasUnReadComment()) {
            unReadComment = structPPMessage.getUnReadComment();
        }
        if (structPPMessage.hasUnReadLike()) {
            unReadLike = structPPMessage.getUnReadLike();
        }
        if (structPPMessage.hasUnReadFan()) {
            unReadFan = structPPMessage.getUnReadFan();
        }
        if (structPPMessage.hasUnReadRecentVisitor()) {
            unReadLatelyVisitors = structPPMessage.getUnReadRecentVisitor();
        }
        if (structPPMessage.hasRecentVisitorMessages()) {
            visitorMessages = new PPMessage(structPPMessage.getRecentVisitorMessages());
        }
    }

    /**
     * Returns an entry only when the latest interactive message is TYPE_FAN; a comment or like as
     * the latest message gives null. unreadCount comes from unReadFan, not the comment or like
     * counters.
     */
    public Conversation getLateActiveConversation() {
        MethodTracer.i(48849);
        if (interactiveMessages == null) {
            MethodTracer.o(48849);
            return null;
        }
        if (interactiveMessages.type == MessageType.TYPE_FAN) {
            Conversation conversation = new Conversation();
            // id and messageType are both fixed at 8 for this entry, with direction 2.
            conversation.id = 8L;
            conversation.title = AppContextHolder.getContext().getString(R.string.trend_update_message);
            conversation.content = interactiveMessages.content;
            conversation.unreadCount = unReadFan;
            conversation.messageType = 8;
            conversation.direction = 2;
            // Treats createTime as milliseconds and truncates to int seconds: 5500 becomes 5.
            conversation.time = (int) (interactiveMessages.createTime / 1000);
            MethodTracer.o(48849);
            return conversation;
        }
        MethodTracer.o(48849);
        return null;
    }

    /**
     * Same pattern for visitors: requires TYPE_LATELY_VISITOR, uses id and messageType 9, and
     * takes unread from unReadLatelyVisitors.
     */
    public Conversation getVisitorConversation(){
        MethodTracer.i(48850);
        if (visitorMessages == null) {
            MethodTracer.o(48850);
            return null;
        }
        if (visitorMessages.type == MessageType.TYPE_LATELY_VISITOR) {
            Conversation conversation = new Conversation();
            conversation.id = 9L;
            conversation.title = AppContextHolder.getContext().getString(R.string.base_lately_visitor_message);
            conversation.content = visitorMessages.content;
            conversation.unreadCount = unReadLatelyVisitors;
            conversation.messageType = 9;
            conversation.direction = 2;
            conversation.time = (int) (visitorMessages.createTime / 1000);
            MethodTracer.o(48850);
            return conversation;
        }
        MethodTracer.o(48850);
        return null;
    }

    /**
     * A missing interactiveMessages prints as an empty string; visitorMessages is not part of this
     * text.
     */
    @Override
    public String toString() {
        MethodTracer.i(48851);
        String string = "PPInteractiveMessage{" +
                "interactiveMessages=" + (interactiveMessages == null ? "" : interactiveMessages.toString()) +
                ", unReadComment=" + unReadComment +
                ", unReadLike=" + unReadLike +
                ", unReadFan=" + unReadFan +
                ", unReadLatelyVisitors=" + unReadLatelyVisitors +
                '}';
        MethodTracer.o(48851);
        return string;
    }
}
