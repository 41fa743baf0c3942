package events;

import io.rong.imlib.model.Message;

/**
 * Posted on the event bus once a message's read receipts have been stored; message is that
 * message.
 */
public class MessageSavedEvent {
    public Message message;

    public MessageSavedEvent(Message message) {
        this.message = message;
    }
}
