/*
 * Turns a protobuf liveFunData message into a LiveFunTeamWar bean through the shared INSTANCE,
 * choosing between the teamWarNew and teamWar sub-messages by the fun mode type.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public final class FunTeamWarConverter {

    public static final FunTeamWarConverter INSTANCE = new FunTeamWarConverter();

    public final LiveFunTeamWar convert(LZModelsPtlbuf.liveFunData rawData) {
        MethodTracer.i(6835);
        // Returns null unless the message, its fun switch, the switch's mode type and at least one
        // of the two team war fields are all present.
        if (rawData != null && rawData.hasFunSwitch() && rawData.getFunSwitch().hasFunModeType() && (rawData.hasTeamWar() || rawData.hasTeamWarNew())) {
            LZModelsPtlbuf.liveFunTeamWar rawTeamWar;
            int status = rawData.getFunSwitch().getFunModeType();
            // Mode types 6 and 7 read teamWarNew and every other type reads teamWar. If the chosen
            // field is absent, from() is handed null even though the guard passed, e.g. mode 6
            // with only teamWar set.
            if (status == 6 || status == 7) {
                rawTeamWar = rawData.hasTeamWarNew() ? rawData.getTeamWarNew() : null;
            } else {
                rawTeamWar = rawData.hasTeamWar() ? rawData.getTeamWar() : null;
            }
            LiveFunTeamWar data = LiveFunTeamWar.from(rawTeamWar);
            MethodTracer.o(6835);
            return data;
        }
        MethodTracer.o(6835);
        return null;
    }
}
