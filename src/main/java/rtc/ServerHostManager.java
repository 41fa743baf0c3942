package rtc;

import java.util.ArrayList;
import java.util.List;

/**
 * The interactive servers' hosts the engine was set up with (a copy, so later changes to the
 * caller's list do not leak in).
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
