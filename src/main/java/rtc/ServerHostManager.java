package rtc;

import java.util.ArrayList;
import java.util.List;

/**
 * The interactive servers' hosts that the engine's joins ask (a copy, so later changes to the
 * caller's list do not leak in): the engine's own, handed over at its start unless hosts were set
 * before.
 */
public class ServerHostManager {

    private static final ServerHostManager INSTANCE = new ServerHostManager();

    private volatile List<String> serverUrls = new ArrayList<>();

    private ServerHostManager() {
    }

    public static ServerHostManager getInstance() {
        return INSTANCE;
    }

    public void setServerUrls(List<String> urls) {
        this.serverUrls = urls != null ? new ArrayList<>(urls) : new ArrayList<>();
    }

    public List<String> getServerUrls() {
        return new ArrayList<>(serverUrls);
    }
}
