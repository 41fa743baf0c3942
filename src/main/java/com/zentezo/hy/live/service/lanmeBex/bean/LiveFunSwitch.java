/*
 * Holds whether a live room is in a fun mode, which mode type it uses, its call channel and its
 * voice modes, all parsed from a protobuf switch message by from. from never touches liveId,
 * isSlideRoomHandleClose or isFirstAssistRequest, so callers must set those.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.common.bean.CallChannel;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

public class LiveFunSwitch implements Serializable {

    public long liveId;

    public boolean isFunMode;

    public int funModeType;

    public boolean isSlideRoomHandleClose;

    @Nullable
    public CallChannel callChannel;
    public int uniqueId;
    //角色声音模式
    public int joinVoiceMode;
    //抢麦声音模式
    public int pushVoiceMode;

    public boolean isFirstAssistRequest = false;

    @Nullable
    public static LiveFunSwitch from(LZModelsPtlbuf.liveFunSwitch liveFunSwitch) {
        MethodTracer.i(17374);
        if (liveFunSwitch != null) {
            LiveFunSwitch liveFunSwitchData = new LiveFunSwitch();
            // Both presence and value must be true; an absent flag gives false without the getter
            // being called.
            liveFunSwitchData.isFunMode = liveFunSwitch.hasIsFunMode() && liveFunSwitch.getIsFunMode();

            // callChannel stays null when the message has none, so readers must null-check it;
            // when present, the app key, channel id and new uid are copied into a fresh
            // CallChannel.
            if (liveFunSwitch.hasCallChannel() && liveFunSwitch.getCallChannel() != null) {
                liveFunSwitchData.callChannel = new CallChannel();
                liveFunSwitchData.callChannel.appKey = liveFunSwitch.getCallChannel().getAppKey();
                liveFunSwitchData.callChannel.channelId = liveFunSwitch.getCallChannel().getChannelId();
                liveFunSwitchData.callChannel.uidNew = liveFunSwitch.getCallChannel().getUidNew();
            }
            if (liveFunSwitch.hasUniqueId()) {
                // The long unique id is cast to int, keeping only its low 32 bits.
                liveFunSwitchData.uniqueId = (int) liveFunSwitch.getUniqueId();
            }
            if (liveFunSwitch.hasFunModeType()) {
                liveFunSwitchData.funModeType = liveFunSwitch.getFunModeType();
            }

            // Each voice mode stays 0 when absent from the message.
            if (liveFunSwitch.hasJoinVoiceMode()) {
                liveFunSwitchData.joinVoiceMode = liveFunSwitch.getJoinVoiceMode();
            }

            if (liveFunSwitch.hasPushVoiceMode()) {
                liveFunSwitchData.pushVoiceMode = liveFunSwitch.getPushVoiceMode();
            }

            MethodTracer.o(17374);
            return liveFunSwitchData;
        }

        MethodTracer.o(17374);
        return null;
    }

    /**
     * Logs only six fields; the voice modes and isSlideRoomHandleClose do not appear.
     */
    @Override
    public String toString() {
        MethodTracer.i(17373);
        String string = "LiveFunSwitch{"
                + "liveId=" + liveId
                + ", isFunMode=" + isFunMode
                + ", funModeType=" + funModeType
                + ", uniqueId=" + uniqueId
                + ", callChannel=" + callChannel
                + ", isFirstAssistRequest=" + isFirstAssistRequest
                + '}';
        MethodTracer.o(17373);
        return string;
    }

}
