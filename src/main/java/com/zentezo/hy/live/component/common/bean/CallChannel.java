/*
 * Call-channel model whose fields map to JSON keys via Gson. It can be built from the protobuf
 * CallChannel, copying only fields the message marks as present. isActiveChannel reports whether
 * all three fields are filled.
 */
package com.zentezo.hy.live.component.common.bean;

import com.google.gson.annotations.SerializedName;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.ObjectUtils;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class CallChannel {

    @SerializedName("appKey") public String appKey;
    @SerializedName("uidNew")public long uidNew;
    @SerializedName("channelId")public String channelId;

    public CallChannel(){

    }

    /**
     * Absent fields keep their defaults, null for strings and 0 for uidNew.
     */
    public CallChannel(LZModelsPtlbuf.CallChannel callChannel){
        if (callChannel.hasAppKey()){
            appKey = callChannel.getAppKey();
        }
        if (callChannel.hasChannelId()){
            channelId = callChannel.getChannelId();
        }
        if (callChannel.hasUidNew()){
            uidNew = callChannel.getUidNew();
        }
    }

    public boolean isActiveChannel(){
        MethodTracer.onMethodEnter(13355);
        // Example: uidNew 5 with a non-empty appKey but an empty channelId gives false; any zero
        // or empty field fails the check.
        boolean active = uidNew!=0&&ObjectUtils.isNotEmpty(appKey)&&ObjectUtils.isNotEmpty(channelId);
        MethodTracer.onMethodExit(13355);
        return active;
    }

    @Override
    public String toString() {
        MethodTracer.onMethodEnter(13356);
        String val = "CallChannel{" +
                "appKey='" + appKey + '\'' +
                "uidNew='" + uidNew + '\'' +
                ", channelId='" + channelId + '\''+
                '}';
        MethodTracer.onMethodExit(13356);
        return val;
    }
}
