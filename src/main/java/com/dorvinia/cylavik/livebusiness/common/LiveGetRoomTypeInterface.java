/*
 * Declares a room-type lookup by live id, answered through LiveRoomTypeCallback.
 */
package com.dorvinia.cylavik.livebusiness.common;

public interface LiveGetRoomTypeInterface {
    void getRoomType(String ptLiveId, LiveRoomTypeCallback callback);
}
