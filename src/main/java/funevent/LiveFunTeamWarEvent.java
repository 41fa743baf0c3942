package funevent;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;

/**
 * The team war state of the room as last received.
 */
public class LiveFunTeamWarEvent {
    public final LiveFunTeamWar teamWar;

    public LiveFunTeamWarEvent(LiveFunTeamWar teamWar) {
        this.teamWar = teamWar;
    }
}
