/*
 * Builds an audio state value from a protocol message by reading its raw bytes as UTF-8 JSON;
 * copyFrom creates the object and copyFromMsgRawData fills it, logging rather than throwing on bad
 * JSON.
 */
package com.zentezo.hy.basic.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

public class AudioStateMessage {

    public int type;
    public long uploadId;
    public String label;

    public static AudioStateMessage copyFrom(LZModelsPtlbuf.msg msgStruct) {
        MethodTracer.i(47908);
        AudioStateMessage message = new AudioStateMessage();
        // Raw data is decoded before hasRawData is checked; without raw data the result keeps type
        // 0, uploadId 0 and a null label.
        String rawDataStr = msgStruct.getRawData().toStringUtf8();
        if (msgStruct.hasRawData()) {
            copyFromMsgRawData(message, rawDataStr);
        }

        MethodTracer.o(47908);
        return message;
    }

    public static void copyFromMsgRawData(AudioStateMessage message, String rawDataStr) {
        MethodTracer.i(47909);

        try {
            // Invalid JSON throws here before any field is set; missing keys give 0, 0 and an
            // empty label through the opt getters.
            JSONObject obj = new JSONObject(rawDataStr);
            message.type = obj.optInt("type");
            message.uploadId = obj.optLong("uploadId");
            message.label = obj.optString("label");
        } catch (JSONException e) {
            Logger2.logException(e);
        }

        MethodTracer.o(47909);
    }
}
