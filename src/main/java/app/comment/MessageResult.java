/*
 * AbstractMessage subclass built from a String message that adds nothing else.
 */
package app.comment;

import message.AbstractMessage;

public class MessageResult extends AbstractMessage {
    public MessageResult(String message) {
        super(message);
    }
}
