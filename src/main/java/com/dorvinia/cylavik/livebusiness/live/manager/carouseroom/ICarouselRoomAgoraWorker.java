/*
 * Declares two operations: join using a room's fun data and live id, and leave.
 */
package com.dorvinia.cylavik.livebusiness.live.manager.carouseroom;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;

public interface ICarouselRoomAgoraWorker {

    void joinAgora(LiveFunData liveFunData, long liveId);

    void leaveAgora();
}
