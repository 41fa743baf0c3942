/*
 * Carries one seat's speaking-state change, with the seat, user, status, source of the change and
 * volume, and prints these for logs.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveSpeakerStateBean {

    /**
     * 轮播房默认座位号
     */
    public static final int CAROUSEL_ROOM_DEF_SEAT = 99;

    // 麦位uniqueId
    public long uniqueId;
    // 座位号
    public int seat;
    // 用户ID
    public long userId;
    // 麦位状态
    public int status;
    // 改变状态的来源
    public int source;
    // 音量，默认-1
    public int volume = -1;


    /**
     * Prints every instance field; volume shows -1 when no level was set.
     */
    @Override
    public String toString() {
        MethodTracer.i(17380);
        String info = "LiveSpeakerStateBean{"
                + "uniqueId=" + uniqueId
                + ", seat=" + seat
                + ", userId=" + userId
                + ", status=" + status
                + ", source=" + source
                + ", volume=" + volume
                + '}';
        MethodTracer.o(17380);
        return info;

    }
}
