/*
 * Message pairing a list of liveGiftEffect payloads with a list of names. One constructor wraps a
 * single name in a new mutable list; the other stores the caller's list reference directly, so
 * later changes to that list show through getNames.
 */
package gift;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

import message.AbstractMessage;

public class BigLiveGiftEffectsEvent extends AbstractMessage<List<LZModelsPtlbuf.liveGiftEffect>> {

    public final List<String> names;

    public BigLiveGiftEffectsEvent(List<LZModelsPtlbuf.liveGiftEffect> liveGiftEffects, String name) {
        super(liveGiftEffects);
        List<String> nameList = new ArrayList<>();
        nameList.add(name);
        this.names = nameList;
    }

    public BigLiveGiftEffectsEvent(List<LZModelsPtlbuf.liveGiftEffect> liveGiftEffects, List<String> names) {
        super(liveGiftEffects);
        this.names = names;
    }

    public List<String> getNames() {
        return names;
    }

}
