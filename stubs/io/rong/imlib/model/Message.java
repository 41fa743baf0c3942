// Stand-in for the IM SDK's Message: one stored message (ids, conversation, direction, status,
// times, body, extra, push config). The body's object name comes from its @MessageTag.
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

public class Message {

    public enum MessageDirection {
        SEND(1),
        RECEIVE(2);

        private final int value;

        MessageDirection(int value) { this.value = value; }

        public int getValue() { return value; }

        /** The direction with this code, or null for an unknown code. */
        public static MessageDirection setValue(int code) {
            for (MessageDirection direction : values()) {
                if (direction.value == code) {
                    return direction;
                }
            }
            return null;
        }
    }

    public enum SentStatus {
        SENDING(10),
        FAILED(20),
        SENT(30),
        RECEIVED(40),
        READ(50),
        DESTROYED(60),
        CANCELED(70);

        private final int value;

        SentStatus(int value) { this.value = value; }

        public int getValue() { return value; }

        public static SentStatus setValue(int code) {
            for (SentStatus status : values()) {
                if (status.value == code) {
                    return status;
                }
            }
            return SENDING;
        }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private SentStatus sentStatus;
    private long receivedTime;
    private long sentTime;
    private long readTime;
    private String objectName;
    private MessageContent content;
    private String extra;
    private String uId;
    private MessagePushConfig messagePushConfig;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.setTargetId(targetId);
        message.setConversationType(type);
        message.setContent(content);
        return message;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType type) { this.conversationType = type; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection direction) { this.messageDirection = direction; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public long getReadTime() { return readTime; }
    public void setReadTime(long readTime) { this.readTime = readTime; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getUId() { return uId; }
    public void setUId(String uId) { this.uId = uId; }
    public MessagePushConfig getMessagePushConfig() { return messagePushConfig; }
    public void setMessagePushConfig(MessagePushConfig config) { this.messagePushConfig = config; }

    public MessageContent getContent() { return content; }

    public void setContent(MessageContent content) {
        this.content = content;
        if (content != null) {
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            if (tag != null) {
                objectName = tag.value();
            }
        }
    }

    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
}
