/*
 * Holds a banned user's id, name, portrait, manager id and ban tip, copied from the protobuf
 * liveBanUserInfo message. Fields the message does not carry keep Java defaults: 0 for the ids and
 * null for the strings.
 */
package com.zentezo.hy.live.service.roomMember.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class LiveBanUserInfo {
    public long userId;
    public String name;
    public String portrait;
    public long managerId;
    public String banTips;

    public LiveBanUserInfo() {
    }

    /**
     * Static factory that delegates to the protobuf constructor.
     */
    public static LiveBanUserInfo create(LZModelsPtlbuf.liveBanUserInfo pBUser) {
        MethodTracer.i(17083);
        LiveBanUserInfo bean = new LiveBanUserInfo(pBUser);
        MethodTracer.o(17083);
        return bean;
    }

    public String getBanTips() {
        return banTips;
    }

    public long getManagerId() {
        return managerId;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public long getUserId() {
        return userId;
    }

    public LiveBanUserInfo(LZModelsPtlbuf.liveBanUserInfo pBUser) {
        // A null message yields an object with every field at its default rather than throwing.
        if (pBUser != null) {
            if (pBUser.hasUserId()) {
                userId = pBUser.getUserId();
            }
            if (pBUser.hasName()) {
                name = pBUser.getName();
            }
            if (pBUser.hasPortrait()) {
                portrait = pBUser.getPortrait();
            }
            if (pBUser.hasManagerId()) {
                managerId = pBUser.getManagerId();
            }
            if (pBUser.hasBanTips()) {
                banTips = pBUser.getBanTips();
            }
        }
    }
}
