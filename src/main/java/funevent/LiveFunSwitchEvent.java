package funevent;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;

import message.AbstractMessage;

/**
 * The fun-mode switch of the room as last received.
 */
public class LiveFunSwitchEvent extends AbstractMessage<LiveFunSwitch> {
    public LiveFunSwitchEvent(LiveFunSwitch data) {
        super(data);
    }
}
