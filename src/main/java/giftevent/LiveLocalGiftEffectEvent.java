package giftevent;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;

import message.AbstractMessage;

/**
 * A gift effect that this client plays for its own send, before (or instead of) the server push.
 * type is the hit state of the send (1 opens a new send, 2 is a repeat hit, 3 ends it); count is
 * the hit sum shown for it, 1 for a special repeat.
 */
public class LiveLocalGiftEffectEvent extends AbstractMessage<LiveGiftEffect> {

    public int type;
    public int count;
    public boolean isSpecialRepeat;

    public LiveLocalGiftEffectEvent(int type, int count, LiveGiftEffect effect) {
        this(type, count, effect, false);
    }

    public LiveLocalGiftEffectEvent(int type, int count, LiveGiftEffect effect, boolean isSpecialRepeat) {
        super(effect);
        this.type = type;
        this.count = count;
        this.isSpecialRepeat = isSpecialRepeat;
    }

    @Override
    public String toString() {
        return "LiveLocalGiftEffectEvent{type=" + type + ", count=" + count + ", isSpecialRepeat=" + isSpecialRepeat + ", data=" + data + '}';
    }
}
