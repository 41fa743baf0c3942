/*
 * Message type that adds nothing to AbstractMessage and is built through its no-argument parent
 * constructor.
 */
package live.room.message;

import message.AbstractMessage;

public class PlainMessage extends AbstractMessage {

    public PlainMessage() {
        super();
    }

}
