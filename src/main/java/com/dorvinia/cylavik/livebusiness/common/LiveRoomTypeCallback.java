/*
 * Receives the new integer room type whenever an implementation reports it.
 */
package com.dorvinia.cylavik.livebusiness.common;

public interface LiveRoomTypeCallback {
    //房间类型变化时回调
    void onRoomTypeChanged(int newRoomType);
}
