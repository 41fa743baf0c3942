/*
 * Copies one team's charm progress and name from a protobuf team-info message into a serializable
 * bean, field by field.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

public class LiveFunTeamWarTeamInfo implements Serializable {
    /**
     * charmValue, teamLevel, nextFullCharm and currentBaseCharm are plain ints copied as sent;
     * nothing here checks how they relate to one another.
     */
    public int charmValue;
    public int teamLevel;
    public int nextFullCharm;
    public int currentBaseCharm;
    /**
     * Filled from the message's topic field; no other source sets it.
     */
    public String campName;

    /**
     * Returns null only for a null message; each numeric field is copied only when present and
     * otherwise stays 0, and campName stays null when there is no topic.
     */
    @Nullable
    public static LiveFunTeamWarTeamInfo from(LZModelsPtlbuf.liveFunTeamWarTeamInfo liveFunTeamWarTeamInfo) {
        MethodTracer.i(17376);
        if (liveFunTeamWarTeamInfo != null) {
            LiveFunTeamWarTeamInfo liveFunTeamWarTeamInfoData = new LiveFunTeamWarTeamInfo();
            if (liveFunTeamWarTeamInfo.hasCharmValue()) {
                liveFunTeamWarTeamInfoData.charmValue = liveFunTeamWarTeamInfo.getCharmValue();
            }
            if (liveFunTeamWarTeamInfo.hasTeamLevel()) {
                liveFunTeamWarTeamInfoData.teamLevel = liveFunTeamWarTeamInfo.getTeamLevel();
            }
            if (liveFunTeamWarTeamInfo.hasNextFullCharm()) {
                liveFunTeamWarTeamInfoData.nextFullCharm = liveFunTeamWarTeamInfo.getNextFullCharm();
            }
            if (liveFunTeamWarTeamInfo.hasCurrentBaseCharm()) {
                liveFunTeamWarTeamInfoData.currentBaseCharm = liveFunTeamWarTeamInfo.getCurrentBaseCharm();
            }
            if (liveFunTeamWarTeamInfo.hasTopic()) {
                liveFunTeamWarTeamInfoData.campName = liveFunTeamWarTeamInfo.getTopic();
            }
            MethodTracer.o(17376);
            return liveFunTeamWarTeamInfoData;
        }
        MethodTracer.o(17376);
        return null;
    }

}
