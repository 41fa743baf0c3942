/*
 * Wraps a list of Long values as a message, handing it to AbstractMessage as its body.
 */
package lantaren.event;

import message.AbstractMessage;

import java.util.List;

public class LongListEvent extends AbstractMessage {
    public LongListEvent(List<Long> body) {
        super(body);
    }
}
