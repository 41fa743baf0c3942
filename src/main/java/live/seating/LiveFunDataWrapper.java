/*
 * Wraps a protobuf liveFunData as the AbstractMessage payload.
 */
package live.seating;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import message.AbstractMessage;

public class LiveFunDataWrapper extends AbstractMessage {
    public LiveFunDataWrapper(LZModelsPtlbuf.liveFunData data) {
        super(data);
    }
}
