/*
 * Forwards seat lock, unlock, mic-mode and layout requests for a live room to SeatApi and hands
 * back the asynchronous Deferred result untouched. Every method builds a fresh SeatApi through
 * createService, passes the room id and an int argument, and returns that service call's Deferred.
 * Lock and unlock are wrapped in MethodTracer entry and exit markers with matching ids.
 */
package com.zentezo.hy.live.service.lanmeBex.mvvm.repository;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository;
import com.zentezo.zalnera.ZalneRaBusiness;
import kotlinx.coroutines.Deferred;
import seat.SeatApi;

public final class LanmeBexRepository extends BaseRepository {
    /**
     * Returns a new SeatApi on every call; no instance is kept, so each request method works on
     * its own service object.
     */
    public SeatApi createService() {
        MethodTracer.i(12831);
        SeatApi seatApi = new SeatApi();
        MethodTracer.o(12831);
        return seatApi;
    }

    /**
     * 麦位锁定
     *
     * @param liveId       当前房间id
     * @param positionName 麦位位置
     */
    public final Deferred lockSeat(long liveId, int positionName) {
        MethodTracer.i(12833);
        Deferred deferred = createService().lockSeat(liveId, positionName);
        MethodTracer.o(12833);
        return deferred;
    }


    /**
     * 麦位解锁
     *
     * @param liveId       当前房间id
     * @param positionName 麦位位置
     */
    public final Deferred unlockSeat(long liveId, int positionName) {
        MethodTracer.i(12834);
        Deferred deferred = createService().unlockSeat(liveId, positionName);
        MethodTracer.o(12834);
        return deferred;
    }

    /**
     * 直播间麦位模式操作
     *
     * @param liveId  当前房间id
     * @param micMode 麦位模式
     */
    public final Deferred<ZalneRaBusiness.ResponseRoomMicModeOperate.Builder> fetchSeatInfo(long liveId, int micMode) {
        // Calls roomMicModeOperate, so the result is the mic-mode operation response builder, not
        // a seat list.
        return createService().roomMicModeOperate(liveId, micMode);
    }

    /**
     * 直播间麦位布局操作
     *
     * @param liveId 当前房间id
     * @param layout 麦位布局
     */
    public final Deferred<ZalneRaBusiness.ResponseRoomLayoutOperate.Builder> fetchSeatList(long liveId, int layout) {
        // Calls roomLayoutOperate with the layout value; the Deferred completes with the layout
        // operation response builder.
        return createService().roomLayoutOperate(liveId, layout);
    }
}
