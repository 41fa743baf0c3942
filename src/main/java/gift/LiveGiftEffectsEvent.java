/*
 * Stores a list of liveGiftEffect objects as the AbstractMessage payload and adds no fields or
 * behaviour of its own.
 */
package gift;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

import message.AbstractMessage;

public class LiveGiftEffectsEvent extends AbstractMessage<List<LZModelsPtlbuf.liveGiftEffect>> {
    public LiveGiftEffectsEvent(List<LZModelsPtlbuf.liveGiftEffect> liveGiftEffects) {
        super(liveGiftEffects);
    }
}
