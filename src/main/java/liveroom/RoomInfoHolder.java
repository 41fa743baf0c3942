/*
 * Wraps one possibly null live room info in a holder whose field cannot be reassigned and is read
 * through a getter.
 */
package liveroom;

import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomInfo;

import org.jetbrains.annotations.Nullable;

public final class RoomInfoHolder {

    public final LiveCpRoomInfo roomInfo;

    public final LiveCpRoomInfo getRoomInfo() {
        return this.roomInfo;
    }

    public RoomInfoHolder(@Nullable LiveCpRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

}
