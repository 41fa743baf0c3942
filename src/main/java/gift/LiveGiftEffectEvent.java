/*
 * Message carrying a list of liveGiftEffect protocol objects as its payload, handed unchanged to
 * the AbstractMessage constructor.
 */
package gift;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

import message.AbstractMessage;

public class LiveGiftEffectEvent extends AbstractMessage<List<LZModelsPtlbuf.liveGiftEffect>> {

    public LiveGiftEffectEvent(List<LZModelsPtlbuf.liveGiftEffect> liveGiftEffects) {
        super(liveGiftEffects);
    }

}
