/*
 * Mutable wrapper around one HomeRoomFeedHeartbeatSoundItemBean, exposed both as a public field
 * and through a getter.
 */
package heartbeat.sound.bean;

import com.zentezo.heiye.home.room.feed.heartbeatSound.bean.HomeRoomFeedHeartbeatSoundItemBean;

import org.jetbrains.annotations.Nullable;

public final class HeartbeatSoundItemHolder {
    public HomeRoomFeedHeartbeatSoundItemBean heartbeatSoundItem;

    /**
     * Accepts null, so getHeartbeatSoundItem may return null.
     */
    public HeartbeatSoundItemHolder(@Nullable HomeRoomFeedHeartbeatSoundItemBean homeRoomFeedHeartbeatSoundItemBean) {
        this.heartbeatSoundItem = homeRoomFeedHeartbeatSoundItemBean;
    }

    public final HomeRoomFeedHeartbeatSoundItemBean getHeartbeatSoundItem() {
        return this.heartbeatSoundItem;
    }
}
