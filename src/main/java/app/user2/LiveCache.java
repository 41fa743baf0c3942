package app.user2;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.basic.temp.live.bean.Live;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The live rooms the client has seen, by live id, as the live responses brought them; beside them
 * the performance id each room was entered with and the live each user is bound to (their latest
 * live).
 */
public class LiveCache {

    public static final LiveCache instance = new LiveCache();

    private final ConcurrentHashMap<Long, Live> lives = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, String> urls = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, Long> boundLives = new ConcurrentHashMap<>();

    public static LiveCache getInstance() {
        return instance;
    }

    public static LiveCache get() {
        return instance;
    }

    /**
     * Null when the live is not held.
     */
    public Live getLive(long liveId) {
        return lives.get(liveId);
    }

    /**
     * The held live, whose text is the room's notice; null when the live is not held.
     */
    public Live getNotice(long liveId) {
        return getLive(liveId);
    }

    public void putLive(Live live) {
        if (live != null) {
            lives.put(live.id, live);
        }
    }

    /**
     * The message's fields are taken into the held live (the others keep their values), or into a
     * new one.
     */
    public Live putProtoLive(LZModelsPtlbuf.live protoLive) {
        if (protoLive == null) {
            return null;
        }
        Live live = lives.get(protoLive.getId());
        if (live == null) {
            live = new Live(protoLive);
            lives.put(live.id, live);
        } else {
            live.copyWithProtoBufLive(protoLive);
        }
        return live;
    }

    public void removeLive(long liveId) {
        lives.remove(liveId);
    }

    /**
     * True when the live is held and its state changed.
     */
    public boolean updateState(long liveId, int state) {
        Live live = lives.get(liveId);
        if (live == null || live.state == state) {
            return false;
        }
        live.state = state;
        return true;
    }

    /**
     * Sets the held live's state and its stream url (when one is given).
     */
    public void updateStateAndUrl(long liveId, int state, String streamUrl) {
        Live live = lives.get(liveId);
        if (live == null) {
            return;
        }
        live.state = state;
        if (streamUrl != null && !streamUrl.isEmpty()) {
            live.lowStreamUrl = streamUrl;
        }
    }

    /**
     * Takes the listener count, state, name and times the properties carry into the held lives.
     */
    public void updateProperties(List list) {
        if (list == null) {
            return;
        }
        for (Object item : list) {
            if (!(item instanceof LZModelsPtlbuf.liveProperty)) {
                continue;
            }
            LZModelsPtlbuf.liveProperty property = (LZModelsPtlbuf.liveProperty) item;
            Live live = lives.get(property.getId());
            if (live == null) {
                continue;
            }
            if (property.hasTotalListeners()) {
                live.totalListeners = property.getTotalListeners();
            }
            if (property.hasState()) {
                live.state = property.getState();
            }
            if (property.hasName()) {
                live.name = property.getName();
            }
            if (property.hasStartTime()) {
                live.startTime = property.getStartTime();
            }
            if (property.hasEndTime()) {
                live.endTime = property.getEndTime();
            }
        }
    }

    /**
     * Takes the entered room's properties into the held live, as updateProperties does.
     */
    public void updateEnterData(LZModelsPtlbuf.liveProperty enterData) {
        if (enterData != null) {
            updateProperties(Collections.singletonList(enterData));
        }
    }

    /**
     * The performance id the live was entered with; null when none is kept.
     */
    public String getUrl(long liveId) {
        return urls.get(liveId);
    }

    public void cacheUrl(long liveId, String performanceId) {
        if (performanceId == null) {
            urls.remove(liveId);
        } else {
            urls.put(liveId, performanceId);
        }
    }

    public void removeUrl(long liveId) {
        urls.remove(liveId);
    }

    /**
     * Binds the live to the user as the user's latest live.
     */
    public void bindLive(long userId, LZModelsPtlbuf.live protoLive) {
        if (protoLive != null && protoLive.hasId()) {
            boundLives.put(userId, protoLive.getId());
        }
    }

    public void unbind(long userId) {
        boundLives.remove(userId);
    }

    /**
     * The id of the live bound to the user; 0 when none is.
     */
    public long getBoundId(long userId) {
        Long liveId = boundLives.get(userId);
        return liveId != null ? liveId : 0L;
    }
}
