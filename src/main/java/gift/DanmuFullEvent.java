/*
 * Message whose payload is a single Boolean passed straight to AbstractMessage.
 */
package gift;

import message.AbstractMessage;

public class DanmuFullEvent extends AbstractMessage<Boolean> {
    public DanmuFullEvent(Boolean data) {
        super(data);
    }
}
