/*
 * Wraps a LiveFunSwitch as the payload of an AbstractMessage typed to it.
 */
package live.seating;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import message.AbstractMessage;

public class LiveFunSwitchWrapper extends AbstractMessage<LiveFunSwitch> {

    public LiveFunSwitchWrapper(LiveFunSwitch teamWar) {
        super(teamWar);
    }
}
