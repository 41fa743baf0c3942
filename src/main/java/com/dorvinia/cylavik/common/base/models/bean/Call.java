/*
 * Call model with call-state constants, a constructor that copies from the protobuf Call, and
 * static builders for notification keys that embed an id.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class Call {
    public static final int CALL_STATE_NOTHING = 0;                       // 什么都没干
    public static final int CALL_STATE_CALLING = 1;                       // 正在呼叫对方
    public static final int CALL_STATE_CONNECT_IN_CALL = 2;               // 连接通话
    public static final int CALL_STATE_IN_CALL = 3;                       // 正在通话

    /**
     * notificationSyncKey(42) returns "updateLiveSyncKey=42"; the handle-on and handle-off keys
     * follow the same pattern with their own prefixes.
     */
    public static String notificationSyncKey(long id) {
        MethodTracer.enter(74116);
        String stringBuilder = String.format("updateLiveSyncKey=%d", id);
        MethodTracer.exit(74116);
        return stringBuilder;
    }

    public static String notificationHandleOnKey(long id) {
        MethodTracer.enter(74118);
        String stringBuilder = String.format("updateLiveHandleOnKey=%d", id);
        MethodTracer.exit(74118);
        return stringBuilder;
    }

    public static String notificationHandleOffKey(long id) {
        MethodTracer.enter(74119);
        String stringBuilder = String.format("updateLiveHandleOffKey=%d", id);
        MethodTracer.exit(74119);
        return stringBuilder;
    }

    public long id;
    public int media;
    public int callState;

    public String exId;
    public long startTime;

    public Call() {
    }
    /**
     * Copies id, media, state and exId only when each is present. This constructor never sets
     * startTime, so it stays 0.
     */
    public Call(LZModelsPtlbuf.Call protoCall) {
        if (protoCall.hasId()) {
            id = protoCall.getId();
        }
        if (protoCall.hasMedia()) {
            media = protoCall.getMedia();
        }
        if (protoCall.hasState()) {
            callState = protoCall.getState();
        }
        if (protoCall.hasExId()) {
            exId = protoCall.getExId();
        }
    }
}
