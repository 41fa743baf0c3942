package app.user2;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserInfoResponse;
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService;
import com.zentezo.hy.live.service.roomMember.network.contract.LiveIUserInfoNetworkService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/**
 * The live room's users by id, as the room's user info requests returned them. Users not held yet
 * are fetched for the current room and kept; the cache is cleared when the room closes.
 */
public class LiveUserCache {

    public static final LiveUserCache instance = new LiveUserCache();

    private final ConcurrentHashMap<Long, LiveUser> users = new ConcurrentHashMap<>();
    private LiveIUserInfoNetworkService networkService;

    public static LiveUserCache getInstance() {
        return instance;
    }

    /**
     * Null when the user is not held.
     */
    public LiveUser getUser(long userId) {
        return users.get(userId);
    }

    public LiveUser getLiveUser(long userId) {
        return getUser(userId);
    }

    public void cacheUser(LiveUser user) {
        if (user != null && user.id > 0) {
            users.put(user.id, user);
        }
    }

    public void cacheUsers(List<LiveUser> userList) {
        if (userList == null) {
            return;
        }
        for (LiveUser user : userList) {
            cacheUser(user);
        }
    }

    public void clearCache() {
        users.clear();
    }

    /**
     * A held user is handed back at once; otherwise it is fetched for the live room, kept, and
     * handed back (null when the room did not return it).
     */
    public void fetchUser(long liveId, long userId, LiveIDataCallback<LiveUser> callback) {
        LiveUser user = getUser(userId);
        if (user != null) {
            if (callback != null) {
                callback.onResponse(user);
            }
            return;
        }
        fetchUsers(liveId, Collections.singletonList(userId), users -> {
            if (callback != null) {
                callback.onResponse(getUser(userId));
            }
        });
    }

    /**
     * Fetches the users for the live room, keeps them and hands back those returned (an empty list
     * when the request brought none).
     */
    public void fetchUsers(long liveId, List<Long> userIds, LiveIDataCallback<List<LiveUser>> callback) {
        if (userIds == null || userIds.isEmpty()) {
            if (callback != null) {
                callback.onResponse(new ArrayList<>());
            }
            return;
        }
        getNetworkService().fetchLiveUserInfo(liveId, LivePlayerHelper.getInstance().getChannelId(), userIds,
                (LiveUserInfoResponse response) -> {
                    List<LiveUser> fetched = response != null ? response.getUserList() : new ArrayList<>();
                    cacheUsers(fetched);
                    if (callback != null) {
                        callback.onResponse(fetched);
                    }
                    return Unit.INSTANCE;
                });
    }

    private synchronized LiveIUserInfoNetworkService getNetworkService() {
        if (networkService == null) {
            networkService = new LiveUserInfoNetworkService();
        }
        return networkService;
    }
}
