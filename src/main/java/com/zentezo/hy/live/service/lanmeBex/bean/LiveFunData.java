/*
 * Converts a liveFunData protobuf message into a bean holding the room's switch, like-moment, seat
 * list, team-war and carousel data, handing each part to its own converter. It then finds the
 * signed-in user's seat among those seats and tells whether that seat has a valid call client.
 * Parts the message lacks stay null, and seats stays null, not empty, when the message has no
 * seats.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.teamWar.util.FunTeamWarConverter;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面功能：实体对应LZModelsPtlbuf.liveFunData
 *
 */
public class LiveFunData {

    public long liveId;                    // 直播间ID
    public long timestamp;                 //时间戳
    public LiveFunSwitch funSwitch;        //房间开关
    public LiveFunLikeMomentBean likeMoment;
    public List<LiveFunSeat> seats;
    public LiveFunTeamWar liveFunTeamWar;
    public LiveCarouselRoom liveCarouselRoom;
    /**
     * A null message returns null. Seats for which LiveFunSeat.from returns null are left out, so
     * seats can end up as an empty list. The team-war part is built from the whole message and
     * kept only when non-null.
     */
    public static LiveFunData from(LZModelsPtlbuf.liveFunData liveFunData) {
        MethodTracer.i(17364);
        LiveFunData liveFunDataBean = new LiveFunData();
        if (liveFunData == null) {
            MethodTracer.o(17364);
            return null;
        }

        if (liveFunData.hasFunSwitch()) {
            liveFunDataBean.funSwitch = LiveFunSwitch.from(liveFunData.getFunSwitch());
        }
        if (liveFunData.hasLiveId()) {
            liveFunDataBean.liveId = liveFunData.getLiveId();
        }
        if (liveFunData.hasTimestamp()) {
            liveFunDataBean.timestamp = liveFunData.getTimestamp();
        }
        if (liveFunData.hasLikeMoment()) {
            liveFunDataBean.likeMoment = LiveFunLikeMomentBean.from(liveFunData.getLikeMoment());
        }

        if (liveFunData.getSeatsCount() > 0) {
            liveFunDataBean.seats = new ArrayList<>();
            for (LZModelsPtlbuf.liveFunSeat seat : liveFunData.getSeatsList()) {
                LiveFunSeat liveFunSeat = LiveFunSeat.from(seat);
                if (liveFunSeat != null) {
                    liveFunDataBean.seats.add(liveFunSeat);
                }
            }
        }

        LiveFunTeamWar liveFunTeamWar = FunTeamWarConverter.INSTANCE.convert(liveFunData);
        if (liveFunTeamWar != null) {
            liveFunDataBean.liveFunTeamWar = liveFunTeamWar;
        }
        if (liveFunData.hasCarouselRoom()) {
            liveFunDataBean.liveCarouselRoom = LiveCarouselRoom.parse(liveFunData.getCarouselRoom());
        }
        MethodTracer.o(17364);
        return liveFunDataBean;
    }

    /**
     * 获取自己的麦位信息
     */
    @Nullable
    public LiveFunSeat getMySeat() {
        // When signed in, a uid of 0 returns null at once. When signed out, userId stays 0 and the
        // loop can match a seat whose userId is 0. Otherwise the first seat whose userId equals
        // the session uid is returned, or null if none does.
        MethodTracer.i(17366);
        long userId = 0L;
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            userId = SessionManager.getSessionHelper().getUid();
            if (userId == 0) {
                MethodTracer.o(17366);
                return null;
            }
        }
        if (seats == null || seats.isEmpty()) {
            MethodTracer.o(17366);
            return null;
        }
        for (LiveFunSeat seat : seats) {
            if (userId == seat.userId) {
                MethodTracer.o(17366);
                return seat;
            }
        }
        MethodTracer.o(17366);
        return null;
    }

    /**
     * 自己的麦位是否为有效的连麦客户端
     */
    public boolean isValidCallClient() {
        // False when no seat matches the user; otherwise the seat's own check decides.
        MethodTracer.i(17365);
        LiveFunSeat mySeat = getMySeat();
        boolean result = mySeat != null && mySeat.isValidCallClient();
        MethodTracer.o(17365);
        return result;
    }

    @Override
    public String toString() {
        MethodTracer.i(17367);
        String result = "LiveFunData{" +
                "liveId=" + liveId +
                ", timestamp=" + timestamp +
                ", funSwitch=" + funSwitch +
                ", likeMoment=" + likeMoment +
                ", seats=" + seats +
                ", liveFunTeamWar=" + liveFunTeamWar +
                ", liveCarouselRoom=" + liveCarouselRoom +
                '}';
        MethodTracer.o(17367);
        return result;
    }
}
