/*
 * Parses a protobuf list of users waiting in a live room into user ids plus anonymous-user info,
 * and lets callers find the anonymous info for a given user id. Both lists start empty, so after
 * from neither one is null, even when the message has no entries.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class LiveFunWaitingUsersBean {
    public long liveId;
    public long timestamp;
    public List<Long> userIds = new ArrayList<>();

    /** 匿名观众信息 */
    public List<LiveLanmeBexAnonymousUserInfoBean> anonymousUserInfoBeans = new ArrayList<>();

    @Nullable
    public static LiveFunWaitingUsersBean from(LZModelsPtlbuf.liveFunWaitingUsers liveFunWaitingUsers) {
        MethodTracer.i(17377);
        if (liveFunWaitingUsers != null) {
            LiveFunWaitingUsersBean liveFunWaitingUsersNode = new LiveFunWaitingUsersBean();
            if (liveFunWaitingUsers.hasLiveId()) {
                liveFunWaitingUsersNode.liveId = liveFunWaitingUsers.getLiveId();
            }
            if (liveFunWaitingUsers.hasTimestamp()) {
                liveFunWaitingUsersNode.timestamp = liveFunWaitingUsers.getTimestamp();
            }
            // Zero ids are dropped, so ids 5, 0, 7 end up as 5 and 7; duplicate ids are kept.
            if (liveFunWaitingUsers.getUserIdsCount() > 0) {
                liveFunWaitingUsersNode.userIds = new ArrayList<>();
                for (Long userId : liveFunWaitingUsers.getUserIdsList()) {
                    if (userId.longValue() != 0L) {
                        liveFunWaitingUsersNode.userIds.add(userId);
                    }
                }
            }
            if (liveFunWaitingUsers.getAnonymousUserListCount() > 0) {
                liveFunWaitingUsersNode.anonymousUserInfoBeans.clear();
                for (LZModelsPtlbuf.LiveAnonymousUserInfo liveAnonymousUserInfo : liveFunWaitingUsers
                        .getAnonymousUserListList()) {
                    // Null entries are skipped; each remaining entry is mapped through the
                    // companion from method, in message order.
                    if (liveAnonymousUserInfo != null) {
                        liveFunWaitingUsersNode.anonymousUserInfoBeans
                                .add(LiveLanmeBexAnonymousUserInfoBean.Companion.from(liveAnonymousUserInfo));
                    }
                }
            }
            MethodTracer.o(17377);
            return liveFunWaitingUsersNode;
        }
        MethodTracer.o(17377);
        return null;
    }

    /**
     * Scans the anonymous list in order and returns the first bean whose user id matches, or null
     * if none does.
     */
    public LiveLanmeBexAnonymousUserInfoBean getAnonymousInfo(long userId) {
        MethodTracer.i(17378);
        for (LiveLanmeBexAnonymousUserInfoBean bean : anonymousUserInfoBeans) {
            if (bean.getUserId() == userId) {
                MethodTracer.o(17378);
                return bean;
            }
        }
        MethodTracer.o(17378);
        return null;
    }
}
