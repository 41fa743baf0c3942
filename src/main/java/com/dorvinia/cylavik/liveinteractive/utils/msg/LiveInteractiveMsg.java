/*
 * Messages travel as JSON objects whose integer "type" field picks a subclass. fromJson reads that
 * field and hands the parsed object to the matching subclass parser, then attaches the whole
 * object to the result. toString goes the other way: each subclass writes its own fields into
 * json, then this class adds "type" and serializes.
 */
package com.dorvinia.cylavik.liveinteractive.utils.msg;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveInteractiveMsg {
    public enum LZLiveInteractiveMsgType
    {
        kLZMsgSetAiVoiceType
    }

    public LZLiveInteractiveMsgType msgType;
    public long timestamp;
    /**
     * Starts as an empty object so toString also works on messages built in code rather than
     * parsed.
     */
    public JSONObject json = new JSONObject();

    public static LiveInteractiveMsg fromJson(String json)
    {
        MethodTracer.onMethodEnter(68555);
        LiveInteractiveMsg msg = null;

        try {
            JSONObject jsonObject = new JSONObject(json);
            // getInt throws JSONException when "type" is missing or not numeric, and the catch
            // below then returns null.
            int msgType = jsonObject.getInt("type");
            // "type" is an ordinal of LZLiveInteractiveMsgType, so the order of the constants is
            // part of the format. A value outside the enum is not a known message and yields null.
            if (msgType < 0 || msgType >= LZLiveInteractiveMsgType.values().length) {
                MethodTracer.onMethodExit(68555);
                return null;
            }
            switch (LZLiveInteractiveMsgType.values()[msgType]) {
                case kLZMsgSetAiVoiceType:
                    msg = SetAiVoiceMsg.fromJsonObject(jsonObject);
                    break;
            }

            if (msg != null) {
                // Keeps the full parsed object, so fields the subclass parser did not read are
                // still written out by a later toString.
                msg.json = jsonObject;
            }
            MethodTracer.onMethodExit(68555);
            return msg;
        } catch (JSONException e) {
            e.printStackTrace();
            MethodTracer.onMethodExit(68555);
            return null;
        }
    }

    @Override
    public String toString()
    {
        MethodTracer.onMethodEnter(68554);
        try {
            // Writes into the message's own json object, so calling toString changes json;
            // repeated calls overwrite the same key.
            json.put("type", msgType.ordinal());
            String toReturn = json.toString();
            MethodTracer.onMethodExit(68554);
            return toReturn;
        } catch (JSONException e) {
            e.printStackTrace();
            MethodTracer.onMethodExit(68554);
            // On a JSON error the result is an empty string, not null.
            return "";
        }
    }
}
