package funevent;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import message.AbstractMessage;

/**
 * A pushed set of bond lines between seats.
 */
public class LiveFunLineDataEvent extends AbstractMessage<LZModelsPtlbuf.structLiveBond> {
    public LiveFunLineDataEvent(LZModelsPtlbuf.structLiveBond data) {
        super(data);
    }
}
