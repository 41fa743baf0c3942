/*
 * Builds an AudioStateMessage from a protobuf msg by parsing its raw data as JSON and reading
 * type, uploadId and label from it.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioStateMessage {
    public int type;
    public long uploadId;
    public String label;

    public static AudioStateMessage copyFrom(LZModelsPtlbuf.msg from) {
        MethodTracer.enter(79888);
        AudioStateMessage ret = new AudioStateMessage();
        String msgRawData = from.getRawData().toStringUtf8();

        // Without raw data the message keeps its defaults: type 0, uploadId 0 and label null.
        if (from.hasRawData()) {
            copyFromMsgRawData(ret, msgRawData);
        }
        MethodTracer.exit(79888);
        return ret;
    }

    /**
     * Missing keys become 0 or an empty string through optInt, optLong and optString. If the
     * string is not a valid JSON object, the error is logged and every field is left unchanged.
     */
    public static void copyFromMsgRawData(AudioStateMessage audioStateMessage, String jsonData) {
        MethodTracer.enter(79889);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            audioStateMessage.type = jsonObject.optInt("type");
            audioStateMessage.uploadId = jsonObject.optLong("uploadId");
            audioStateMessage.label = jsonObject.optString("label");
        } catch (JSONException e) {
            Logger2.error(e);
        }
        MethodTracer.exit(79889);
    }
}
