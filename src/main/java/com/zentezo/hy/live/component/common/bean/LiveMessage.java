/*
 * Parses a protobuf message's raw data, read as UTF-8 JSON, into a live state, live id and message
 * type.
 */
package com.zentezo.hy.live.component.common.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

public class LiveMessage {
    public static final int TYPE_FOR_STATE = 1;
    public int state;
    public long id;
    public int type;

    public static LiveMessage copyFrom(LZModelsPtlbuf.msg msgPtl) {
        MethodTracer.onMethodEnter(13357);
        LiveMessage liveMessage = new LiveMessage();
        // Without raw data, every field stays 0.
        if (msgPtl.hasRawData()) {
            try {
                // The "live" entry is read as a string and parsed again as its own JSON object. On
                // a parse error the exception is logged and fields set before it are kept.
                JSONObject json = new JSONObject(msgPtl.getRawData().toStringUtf8());
                if (json.has("live")) {
                    JSONObject live = new JSONObject(json.getString("live"));
                    if (live.has("state")) {
                        liveMessage.state = live.getInt("state");
                    }

                    if (live.has("id")) {
                        liveMessage.id = live.getLong("id");
                    }
                }
                if (json.has("type")) {
                    liveMessage.type = json.getInt("type");
                }
            } catch (JSONException e) {
                Logger2.d(e);
            }
        }
        MethodTracer.onMethodExit(13357);
        return liveMessage;
    }
}
