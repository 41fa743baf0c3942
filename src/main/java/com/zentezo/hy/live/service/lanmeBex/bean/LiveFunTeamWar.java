/*
 * Converts a protobuf team-war message into a serializable bean that holds the war's state, its
 * timing and the info for both teams, each team built by LiveFunTeamWarTeamInfo.from.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

public class LiveFunTeamWar implements Serializable {
    public int state;
    public long startTime;
    public long remainingTime;
    public LiveFunTeamWarTeamInfo aTeamInfo;
    public LiveFunTeamWarTeamInfo bTeamInfo;

    /**
     * Returns null only for a null message; each absent field keeps its default, so a missing team
     * leaves aTeamInfo or bTeamInfo null.
     */
    @Nullable
    public static LiveFunTeamWar from(LZModelsPtlbuf.liveFunTeamWar liveFunTeamWar) {
        MethodTracer.i(17375);
        if (liveFunTeamWar != null) {
            LiveFunTeamWar liveFunTeamWarData = new LiveFunTeamWar();
            if (liveFunTeamWar.hasState()) {
                liveFunTeamWarData.state = liveFunTeamWar.getState();
            }
            if (liveFunTeamWar.hasStartTime()) {
                liveFunTeamWarData.startTime = liveFunTeamWar.getStartTime();
            }
            if (liveFunTeamWar.hasRemainingTime()) {
                liveFunTeamWarData.remainingTime = liveFunTeamWar.getRemainingTime();
            }
            if (liveFunTeamWar.hasATeamInfo()) {
                liveFunTeamWarData.aTeamInfo = LiveFunTeamWarTeamInfo.from(liveFunTeamWar.getATeamInfo());
            }
            if (liveFunTeamWar.hasBTeamInfo()) {
                liveFunTeamWarData.bTeamInfo = LiveFunTeamWarTeamInfo.from(liveFunTeamWar.getBTeamInfo());
            }
            MethodTracer.o(17375);
            return liveFunTeamWarData;
        }
        MethodTracer.o(17375);
        return null;
    }

    /**
     * Only state 1 counts as playing; the default 0 from an absent state, or any other value,
     * gives false.
     */
    public boolean isPlaying() {
        return state == 1;
    }

}
