package app.user2;

import com.zentezo.hy.live.component.common.bean.UserStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signed-in user's own status in live rooms (talk ban, kick), as the server last sent it for
 * each room.
 */
public class StatusManager {
    public static final StatusManager instance = new StatusManager();

    public final LiveStatus liveStatus = new LiveStatus();

    public static StatusManager getInstance() {
        return instance;
    }

    public LiveStatus getLiveStatus() {
        return liveStatus;
    }

    /**
     * Replaces the stored status of the room the status names; a null status changes nothing.
     */
    public void updateUserStatus(UserStatus status) {
        if (status != null) {
            liveStatus.statusByRoom.put(status.targetId, status);
        }
    }

    /**
     * Statuses by room id.
     */
    public static class LiveStatus {
        public final Map<Long, UserStatus> statusByRoom = new ConcurrentHashMap<>();

        /**
         * False only while the stored status of roomId says the user is banned from talking; a
         * room with no status allows talking.
         */
        public boolean canTalk(long roomId) {
            UserStatus status = statusByRoom.get(roomId);
            return status == null || !status.isBannedTalk();
        }

        /**
         * Forgets every room's status, e.g. when the user leaves the live room.
         */
        public void reset() {
            statusByRoom.clear();
        }
    }
}
