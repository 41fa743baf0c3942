package funevent;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import message.AbstractMessage;

/**
 * A pushed fun-mode data message of a live room, handled like a polled one.
 */
public class LiveFunDataEvent extends AbstractMessage<LZModelsPtlbuf.liveFunData> {
    public LiveFunDataEvent(LZModelsPtlbuf.liveFunData data) {
        super(data);
    }
}
