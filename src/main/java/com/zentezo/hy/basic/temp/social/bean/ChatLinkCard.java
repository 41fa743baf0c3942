/*
 * Chat message body made of text plus an optional card, converted to and from JSON. parseJson
 * keeps the raw string, reads text and card, and returns null on any parse failure. toJson always
 * writes text, and writes the card only when one is present. CardEntity handles the card the same
 * way, with its action nested as a JSON string rather than an object.
 */
package com.zentezo.hy.basic.temp.social.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

public class ChatLinkCard {

    /**
     * Stays "" when the JSON has no text key.
     */
    public String text = "";  //内容文字
    public CardEntity card;  //卡片，如果为null，表示不展示卡片
    /**
     * The exact string given to parseJson; toJson does not use it and rebuilds the JSON from the
     * fields.
     */
    public String rawData;

    public ChatLinkCard() {

    }

    /**
     * json串转换成card
     */
    public static ChatLinkCard parseJson(String string) {
        MethodTracer.i(48844);
        ChatLinkCard chatLinkCard = new ChatLinkCard();
        chatLinkCard.rawData = string;
        // Any failure, such as a malformed string or a bad card, discards the partly filled object
        // and yields null, so callers must check for null.
        try {
            JSONObject object = new JSONObject(string);
            if (object.has("text")) chatLinkCard.text = object.getString("text");
            if (object.has("card")) chatLinkCard.card = CardEntity.parseJson(object.getJSONObject("card"));
        } catch (Exception e) {
            // The tracer exit call is repeated before this early return so every entry call gets a
            // matching exit.
            MethodTracer.o(48844);
            return null;
        }
        MethodTracer.o(48844);
        return chatLinkCard;
    }

    public JSONObject toJson() {
        MethodTracer.i(48845);
        JSONObject object = new JSONObject();
        try {
            object.put("text", text);
            if (null != card) {
                object.put("card", card.toJson());
            }
        } catch (Exception e) {
            Logger2.d(e);
        }
        MethodTracer.o(48845);
        return object;
    }


    public static class CardEntity {
        /**
         * type defaults to 0, which equals LINK_TYPE_CARD, when the JSON has no type key.
         */
        public static final int LINK_TYPE_CARD = 0;
        public static final int LINK_TYPE_IMG = 1;

        public int type;  //字段跳转类型，目前只支持两种type，0：表示卡片，1：表示图片
        public double aspect;  //宽高比
        public String imageUrl = ""; //背景图
        public String tag = ""; //标签
        public String title = ""; //标题
        public String subtitle = ""; //副标题
        public Action action; //跳转的action

        public CardEntity() {
        }

        /**
         * Fields missing from the JSON keep their defaults, 0 or "", and a null object gives an
         * all-default entity. Bad values, such as a non-numeric type, throw JSONException;
         * ChatLinkCard.parseJson turns that into null.
         */
        public static CardEntity parseJson(JSONObject object) throws JSONException {
            MethodTracer.i(48842);
            CardEntity entity = new CardEntity();
            if (null != object) {
                if (object.has("type")) entity.type = object.getInt("type");
                if (object.has("aspect")) entity.aspect = object.getDouble("aspect");
                if (object.has("imageUrl")) entity.imageUrl = object.getString("imageUrl");
                if (object.has("tag")) entity.tag = object.getString("tag");
                if (object.has("title")) entity.title = object.getString("title");
                if (object.has("subtitle")) entity.subtitle = object.getString("subtitle");
                if (object.has("action")) {
                    // The action arrives as a string and is parsed again as JSON, which matches
                    // toJson storing action.toJsonString() as a string value.
                    entity.action = Action.parseJson(new JSONObject(object.getString("action")), "");
                }
            }
            MethodTracer.o(48842);
            return entity;
        }

        public JSONObject toJson() {
            MethodTracer.i(48843);
            JSONObject object = new JSONObject();
            try {
                object.put("type", type);
                object.put("aspect", aspect);
                // Null fields are left out, so a round trip through parseJson brings them back as
                // "" rather than null.
                if (null != imageUrl) object.put("imageUrl", imageUrl);
                if (null != tag) object.put("tag", tag);
                if (null != title) object.put("title", title);
                if (null != subtitle) object.put("subtitle", subtitle);
                if (null != action) object.put("action", action.toJsonString());
            } catch (Exception e) {
                Logger2.d(e);
            }
            MethodTracer.o(48843);
            return object;
        }

    }

}
