/*
 * Wraps a protobuf structLiveBond as the AbstractMessage payload.
 */
package live.seating;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import message.AbstractMessage;

public class LiveBondWrapper extends AbstractMessage {

    public LiveBondWrapper(LZModelsPtlbuf.structLiveBond bond) {
        super(bond);
    }
}
