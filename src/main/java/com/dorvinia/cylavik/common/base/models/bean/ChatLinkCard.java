/*
 * Converts a chat message, made of text and an optional link card, between JSON and objects.
 * parseJson keeps the raw string, reads text and card when present, hands the card to
 * CardEntity.parseJson, and returns null if any step throws. toJson works in the other direction,
 * always writing text and writing the card only when it is set. A card's action travels as a JSON
 * string and is parsed back into an Action on read.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import com.zentezo.hy.basic.bean.action.Action;

import logger.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatLinkCard {
    public String text = "";
    public CardEntity card;

    public String rawData;

    public static ChatLinkCard parseJson(String rawData) {
        MethodTracer.enter(653);
        ChatLinkCard result = new ChatLinkCard();
        // rawData is stored before parsing, but on failure the whole result is dropped, so callers
        // must handle a null return.
        result.rawData = rawData;
        try {
            JSONObject jsonObj = new JSONObject(rawData);
            if (jsonObj.has("text"))
                result.text = jsonObj.getString("text");
            if (jsonObj.has("card"))
                result.card = CardEntity.parseJson(jsonObj.getJSONObject("card"));
        } catch (Exception ex) {
            // A malformed body, card or action all end here in null rather than a partial object.
            MethodTracer.exit(653);
            return null;
        }
        MethodTracer.exit(653);
        return result;
    }

    /**
     * Never returns null; a failure while adding fields is logged, and the partly filled object is
     * returned.
     */
    public JSONObject toJson() {
        MethodTracer.enter(657);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text", text);
            if (card != null) {
                jsonObject.put("card", card.toJson());
            }
        } catch (Exception ex) {
            AppLogger.error(ex);
        }
        MethodTracer.exit(657);
        return jsonObject;
    }


    /**
     * String fields default to empty strings and numbers to 0, so a card parsed from an object
     * with missing keys still has non-null text fields.
     */
    public static class CardEntity {
        public static final int LINK_TYPE_CARD = 0;//卡片
        public static final int LINK_TYPE_IMG = 1;
        public int type;
        public double aspect;
        public String imageUrl = "";
        public String tag = "";
        public String title = "";
        public String subtitle = "";
        public Action action;

        /**
         * A null jsonObj returns an all-default card. A present key with a value of the wrong type
         * throws JSONException, which ChatLinkCard.parseJson turns into null.
         */
        public static CardEntity parseJson(JSONObject jsonObj) throws JSONException {
            MethodTracer.enter(75164);
            CardEntity result = new CardEntity();
            if (jsonObj != null) {
                if (jsonObj.has("type"))
                    result.type = jsonObj.getInt("type");
                if (jsonObj.has("aspect"))
                    result.aspect = jsonObj.getDouble("aspect");
                if (jsonObj.has("imageUrl"))
                    result.imageUrl = jsonObj.getString("imageUrl");
                if (jsonObj.has("tag"))
                    result.tag = jsonObj.getString("tag");
                if (jsonObj.has("title"))
                    result.title = jsonObj.getString("title");
                if (jsonObj.has("subtitle"))
                    result.subtitle = jsonObj.getString("subtitle");
                // action is read as a string holding JSON, which matches toJson writing
                // action.toJsonString().
                if (jsonObj.has("action"))
                    result.action = Action.parseJson(new JSONObject(jsonObj.getString("action")), "");
            }
            MethodTracer.exit(75164);
            return result;
        }

        public JSONObject toJson() {
            MethodTracer.enter(75165);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", type);
                // type and aspect are always written, so a default card comes back as type 0 and
                // aspect 0.0.
                jsonObject.put("aspect", aspect);
                if (imageUrl != null)
                    jsonObject.put("imageUrl", imageUrl);
                if (tag != null)
                    jsonObject.put("tag", tag);
                if (title != null)
                    jsonObject.put("title", title);
                if (subtitle != null)
                    jsonObject.put("subtitle", subtitle);
                if (action != null)
                    jsonObject.put("action", action.toJsonString());
            } catch (Exception ex) {
                AppLogger.error(ex);
            }
            MethodTracer.exit(75165);
            return jsonObject;
        }
    }
}
