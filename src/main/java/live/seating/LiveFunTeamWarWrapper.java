/*
 * Wraps a LiveFunTeamWar as the payload of an AbstractMessage typed to it.
 */
package live.seating;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import message.AbstractMessage;

public class LiveFunTeamWarWrapper extends AbstractMessage<LiveFunTeamWar> {

    public LiveFunTeamWarWrapper(LiveFunTeamWar teamWar) {
        super(teamWar);
    }
}
