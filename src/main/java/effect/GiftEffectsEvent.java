package effect;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

/**
 * Event carrying the room's ordinary gift effects as the dispatcher sorted them out, with whether
 * the default message is shown beside them.
 */
public class GiftEffectsEvent {
    public List<LZModelsPtlbuf.liveGiftEffect> effects;
    public boolean hasUsers;

    public GiftEffectsEvent(List<LZModelsPtlbuf.liveGiftEffect> effects, boolean hasUsers) {
        this.effects = effects;
        this.hasUsers = hasUsers;
    }
}
