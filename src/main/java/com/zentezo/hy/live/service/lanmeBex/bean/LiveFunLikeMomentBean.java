/*
 * Turns a protobuf like-moment message into a serializable bean that holds the moment's state, its
 * start time and the per-guest results, each result built by LiveFunGuestLikeMoment.from.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveFunLikeMomentBean implements Serializable {

    /** 心动时刻状态 */
    public int likeMomentState;

    /** 心动时刻开始时间 */
    public long likeMomentStartTime;

    /** 心动时刻结果 */
    public List<LiveFunGuestLikeMoment> likeMomentResults;

    /**
     * Returns null only for a null message; an absent state or start time leaves that field at 0.
     */
    @Nullable
    public static LiveFunLikeMomentBean from(LZModelsPtlbuf.liveFunLikeMoment liveFunLikeMoment) {
        MethodTracer.i(17369);
        if (liveFunLikeMoment != null) {
            LiveFunLikeMomentBean liveFunLikeMomentBean = new LiveFunLikeMomentBean();
            if (liveFunLikeMoment.hasLikeMomentState()) {
                liveFunLikeMomentBean.likeMomentState = liveFunLikeMoment.getLikeMomentState();
            }
            if (liveFunLikeMoment.hasLikeMomentStartTime()) {
                liveFunLikeMomentBean.likeMomentStartTime = liveFunLikeMoment.getLikeMomentStartTime();
            }
            // likeMomentResults stays null, not empty, when the message carries no results, so
            // readers must check for null before iterating.
            if (liveFunLikeMoment.getLikeMomentResultCount() > 0) {
                liveFunLikeMomentBean.likeMomentResults = new ArrayList<>();
                for (LZModelsPtlbuf.liveFunGuestLikeMoment guestLikeMoment : liveFunLikeMoment.getLikeMomentResultList()) {
                    LiveFunGuestLikeMoment result = LiveFunGuestLikeMoment.from(guestLikeMoment);
                    liveFunLikeMomentBean.likeMomentResults.add(result);
                }
            }
            // Each return path closes the MethodTracer span opened at entry with the same id, so a
            // new early return needs its own o call.
            MethodTracer.o(17369);
            return liveFunLikeMomentBean;
        }
        MethodTracer.o(17369);
        return null;
    }

}
