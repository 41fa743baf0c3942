/*
 * Carries one string, voiceName, under the kLZMsgSetAiVoiceType message type. The parent's
 * fromJson calls fromJsonObject when "type" selects this class. toString adds voiceName to json
 * and then defers to the parent, which adds "type" and serializes.
 */
package com.dorvinia.cylavik.liveinteractive.utils.msg;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class SetAiVoiceMsg extends LiveInteractiveMsg{
    public String voiceName;

    public SetAiVoiceMsg()
    {
        // Sets msgType here because the parent's toString reads msgType.ordinal() for the "type"
        // field.
        msgType = LZLiveInteractiveMsgType.kLZMsgSetAiVoiceType;
    }

    public static SetAiVoiceMsg fromJsonObject(JSONObject jsonObject)
    {
        MethodTracer.onMethodEnter(68557);
        try {
            // With org.json, a missing "voiceName" makes getString throw, so that case ends in the
            // catch and returns null.
            if (jsonObject.getString("voiceName") != null) {
                SetAiVoiceMsg msg = new SetAiVoiceMsg();
                msg.voiceName = jsonObject.getString("voiceName");

                MethodTracer.onMethodExit(68557);
                return msg;
            }
            MethodTracer.onMethodExit(68557);
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            MethodTracer.onMethodExit(68557);
            return null;
        }
    }

    @Override
    public String toString()
    {
        MethodTracer.onMethodEnter(68556);
        try {
            // The field goes in before super.toString runs, so the serialized text holds both
            // voiceName and type.
            json.put("voiceName", voiceName);
            String toReturn = super.toString();
            MethodTracer.onMethodExit(68556);
            return toReturn;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodTracer.onMethodExit(68556);
        return "";
    }
}
