/*
 * Defines a gift chat message whose single content field holds a JSON string. encode and the
 * byte[] constructor move it through UTF-8 JSON, and writeToParcel and the Parcel constructor move
 * it through a Parcel; both forms include the base class's user and mention info.
 * getLiveGiftEffect turns that content into a LiveGiftEffect for playback, building protobuf
 * resource and repeat-effect objects from the nested gift data. The static isEffectPlay and
 * setEffectPlay track, through a stored Message's extra field, whether the effect was already
 * played. setEffectPlay also saves that flag through RongYunManager.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftRepeatEffect;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

@MessageTag(flag = 3, value = "PP:ImGift")
public class IMGiftMsg extends MessageContent {
    public static final String TAG = "IMGiftMsg";
    public static final Parcelable.Creator<IMGiftMsg> CREATOR = new IMGiftMsgCreator();
    private String content;

    private IMGiftMsg(String contentJson) {
        this.content = contentJson;
    }

    public static IMGiftMsg obtain(String contentJson) {
        MethodTracer.i(22763);
        IMGiftMsg giftMsg = new IMGiftMsg(contentJson);
        MethodTracer.o(22763);
        return giftMsg;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String contentJson) {
        this.content = contentJson;
    }

    /**
     * JSON errors while building are only logged, and the bytes of whatever was added are
     * returned. The result is null only when UTF-8 conversion fails.
     */
    @Override
    public byte[] encode() {
        MethodTracer.i(22764);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", this.content);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("metioned", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            Logger2.d(e);
        }
        try {
            byte[] bytes = jsonObj.toString().getBytes("UTF-8");
            MethodTracer.o(22764);
            return bytes;
        } catch (UnsupportedEncodingException e2) {
            Logger2.d(e2);
            MethodTracer.o(22764);
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads content, user and metioned only when each key is present. Empty input or malformed
     * JSON is logged and leaves the fields unset.
     */
    public IMGiftMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.d(e);
        }
        if (!StringUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("content")) {
                    this.content = jsonObject.getString("content");
                }
                if (jsonObject.has("user")) {
                    setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
                }
                if (jsonObject.has("metioned")) {
                    setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("metioned")));
                }
            } catch (JSONException e2) {
                Logger2.d(e2);
            }
        }
    }

    /**
     * Reads content, user info and mention info in exactly the order writeToParcel writes them.
     */
    public IMGiftMsg(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(22768);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        MethodTracer.o(22768);
    }

    public static class IMGiftMsgCreator implements Parcelable.Creator<IMGiftMsg> {
        @Override
        public IMGiftMsg createFromParcel(Parcel source) {
            MethodTracer.i(22760);
            IMGiftMsg imGiftMsg = new IMGiftMsg(source);
            MethodTracer.o(22760);
            return imGiftMsg;
        }

        @Override
        public IMGiftMsg[] newArray(int size) {
            MethodTracer.i(22761);
            IMGiftMsg[] messages = new IMGiftMsg[size];
            MethodTracer.o(22761);
            return messages;
        }
    }

    /**
     * Returns the played flag stored in the message's extra JSON. An empty extra, an extra that is
     * not a JSON object, or a missing played key all give false. A message therefore counts as
     * unplayed until setEffectPlay marks it.
     */
    public static boolean isEffectPlay(Message message) {
        MethodTracer.i(22766);
        String extra = message.getExtra();
        if (!StringUtils.isEmpty(extra)) {
            try {
                boolean played = new JSONObject(extra).optBoolean("played", false);
                MethodTracer.o(22766);
                return played;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.o(22766);
        return false;
    }

    /**
     * Replaces the whole extra with {"played":true}, dropping any other keys it held. It updates
     * the in-memory Message first, then saves the same string by message id through RongYunManager
     * without passing a callback.
     */
    public static void setEffectPlay(Message message) {
        MethodTracer.i(22767);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("played", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String storeJson = jsonObj.toString();
        message.setExtra(storeJson);
        RongYunManager.getInstance().setMessageExtra2(message.getMessageId(), storeJson, null);
        MethodTracer.o(22767);
    }

    /**
     * Expects content to be an object with a gift object that holds giftAmount and a giftEffect
     * object, which may contain liveGiftEffectResource. Returns null when content is empty, when
     * gift or giftEffect is missing, or when the JSON is malformed (the JSONException is printed).
     * It also returns null when liveGiftEffectResource is absent, even though the effect was
     * partly built.
     */
    public LiveGiftEffect getLiveGiftEffect() {
        MethodTracer.i(22765);
        String dataString = getContent();
        LiveGiftEffect giftEffect = null;
        if (!StringUtils.isEmpty(dataString)) {
            Logz.tag("IMGiftMsg").d("getLiveGiftEffect %s", dataString);
            try {
                JSONObject giftJson = new JSONObject(dataString).getJSONObject("gift");
                // A missing giftAmount counts as one gift. The amount later feeds the repeat
                // effect.
                int amount = giftJson.optInt("giftAmount", 1);
                JSONObject giftEffectJson = giftJson.getJSONObject("giftEffect");
                if (giftEffectJson == null) {
                    MethodTracer.o(22765);
                    return null;
                }
                LiveGiftEffect effect = new LiveGiftEffect();
                // Absent ids default to 0 and an absent weight to 1. timestamp and transactionId
                // fall back to the current time in milliseconds, so two parses of the same content
                // without them give different values.
                effect.setReceiverId(giftEffectJson.optLong("receiverId", 0));
                effect.setSenderId(giftEffectJson.optLong("senderId", 0));
                effect.setWeight(giftEffectJson.optInt("weight", 1));
                effect.setTimestamp(giftEffectJson.optLong("timestamp", System.currentTimeMillis()));
                effect.setSenderId(giftEffectJson.optLong("senderId", 0));
                effect.setTransactionId(giftEffectJson.optLong("transactionId", System.currentTimeMillis()));
                JSONObject resourceJson = giftEffectJson.optJSONObject("liveGiftEffectResource");
                if (resourceJson != null) {
                    // Every resource field has a default of an empty string or 0.
                    // nativeSvgaPackageIdV2 is read as a number and stored as its decimal string:
                    // 12345 becomes "12345", and a missing value becomes "0".
                    LZModelsPtlbuf.liveGiftEffectResource pbLiveGiftEffectResource = LZModelsPtlbuf.liveGiftEffectResource.newBuilder().setImage(resourceJson.optString("image", "")).setSenderName(resourceJson.optString("senderName", "")).setSenderCover(resourceJson.optString("senderCover", "")).setReceiverName(resourceJson.optString("receiverName", "")).setGiftName(resourceJson.optString("giftName", "")).setWebPackageId(resourceJson.optLong("webPackageId", 0)).setQuery(resourceJson.optString("query", "")).setSvgaPackageId(resourceJson.optLong("svgaPackageId", 0)).setMp4PackageId(resourceJson.optLong("mp4PackageId", 0)).setNativeSvgaPackageIdV2(String.valueOf(resourceJson.optLong("nativeSvgaPackageIdV2", 0))).build();
                    effect.setLiveGiftEffectResource(pbLiveGiftEffectResource);
                    // Count, base and sum all equal the gift amount, so giftAmount 5 gives count
                    // 5, base 5 and sum 5. The same protobuf is kept on the effect both as is and
                    // converted to LiveGiftRepeatEffect.
                    LZModelsPtlbuf.liveGiftRepeatEffect pbLiveGiftRepeatEffect = LZModelsPtlbuf.liveGiftRepeatEffect.newBuilder().setCount(amount).setBase(amount).setSum(amount).build();
                    LiveGiftRepeatEffect liveGiftRepeatEffect = LiveGiftRepeatEffect.from(pbLiveGiftRepeatEffect);
                    effect.setLiveGiftRepeatEffect(liveGiftRepeatEffect);
                    effect.setPbLiveGiftRepeatEffect(pbLiveGiftRepeatEffect);
                    MethodTracer.o(22765);
                    return effect;
                }
                MethodTracer.o(22765);
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.o(22765);
        return giftEffect;
    }
}
