/*
 * Carries a gift notice in a chat. content holds a JSON string that is encoded, parceled and
 * decoded like the other message payloads, and getLiveGiftEffect turns it into a LiveGiftEffect
 * describing the gift animation. Whether the effect was already shown is kept in the local
 * Message's extra rather than in content: isEffectPlay reads it, and setEffectPlay writes it and
 * also passes it to RongYunManager.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvinia.cylavik.common.base.models.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftRepeatEffect;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;
import common.StringUtils;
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

/**
 * 礼物提示消息
 */
@MessageTag(value = "PP:ImGift", flag = 3)
public class IMGiftMsg extends MessageContent {

    public static final String TAG = "IMGiftMsg";

    public static final Parcelable.Creator<IMGiftMsg> CREATOR = new IMGiftMsgCreator();
    /**
     * JSON text expected to contain a gift object with giftEffect and liveGiftEffectResource
     * inside it.
     */
    private String content;

    private IMGiftMsg(final String content) {
        this.content = content;
    }

    /**
     * Returns true only when the message extra parses as JSON with played set to true. For example
     * {"played":true} gives true, while a null, empty or non-JSON extra, or a missing key, gives
     * false.
     */
    public static boolean isEffectPlay(final Message message) {
        String extra = message.getExtra();
        if (!StringUtils.isNullOrEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                return jsonObject.optBoolean("played", false);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static IMGiftMsg obtain(String content) {
        return new IMGiftMsg(content);
    }

    /**
     * Replaces the whole extra with {"played":true}, dropping any other keys it held. It then sets
     * it on the in-memory message and hands the same string and the message id to
     * RongYunManager.setMessageExtra2.
     */
    public static void setEffectPlay(final Message message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("played", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String extra = jsonObject.toString();
        message.setExtra(extra);
        RongYunManager.getInstance().setMessageExtra2(message.getMessageId(), extra, null);
    }

    /**
     * content is always put, and user and metioned only when set. A JSONException is logged and
     * the partly filled object is still encoded; null comes back only if UTF-8 is unsupported.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObject.putOpt("metioned", getJsonMentionInfo());
            }
        } catch (JSONException je) {
            Logger2.logException(je);
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.logException(e);
            return null;
        }
    }


    public String getContent() {
        return content;
    }

    /**
     * Returns null when content is empty, when gift or giftEffect is missing or content is not
     * JSON (getJSONObject throws and the exception is printed), or when liveGiftEffectResource is
     * absent. Otherwise it returns a new effect on each call; nothing is cached.
     */
    public LiveGiftEffect getLiveGiftEffect() {

        if (!StringUtils.isNullOrEmpty(getContent())) {

            Logz.tag(TAG).d("getLiveGiftEffect %s", getContent());
            try {
                JSONObject jsonObject = new JSONObject(getContent());
                JSONObject gift = jsonObject.getJSONObject("gift");
                if (gift != null) {
                    JSONObject effectJson = gift.getJSONObject("giftEffect");
                    // Example: giftAmount 5 sets the repeat, base and total counts below to 5;
                    // without the key all three are 1.
                    int giftAmount = gift.optInt("giftAmount", 1);
                    if (effectJson != null) {
                        LiveGiftEffect liveGiftEffect = new LiveGiftEffect();
                        liveGiftEffect.setReceiverId(effectJson.optLong("receiverId", 0L));
                        liveGiftEffect.setSenderId(effectJson.optLong("senderId", 0L));
                        liveGiftEffect.setWeight(effectJson.optInt("weight", 1));
                        // timestamp and transactionId fall back to the current time when missing,
                        // so two parses of the same content can differ in these values.
                        liveGiftEffect
                                .setTimestamp(effectJson.optLong("timestamp", System.currentTimeMillis()));
                        liveGiftEffect.setSenderId(effectJson.optLong("senderId", 0L));
                        liveGiftEffect.setTransactionId(effectJson.optLong("transactionId", System.currentTimeMillis()));
                        JSONObject liveGiftEffectResourceJson = effectJson.optJSONObject("liveGiftEffectResource");
                        if (liveGiftEffectResourceJson == null) {
                            return null;
                        }
                        // Missing resource fields become empty strings or 0. nativeSvgaPackageIdV2
                        // is read as a long and stored as its decimal string, so a missing key
                        // yields "0".
                        LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource
                                = LZModelsPtlbuf.liveGiftEffectResource
                                .newBuilder()
                                .setImage(liveGiftEffectResourceJson.optString("image", "")) // 动画图片url
                                .setSenderName(liveGiftEffectResourceJson.optString("senderName", "")) // 赠送者名称
                                .setSenderCover(liveGiftEffectResourceJson.optString("senderCover", "")) // 赠送者头像
                                .setReceiverName(liveGiftEffectResourceJson.optString("receiverName", "")) // 接收者名称
                                .setGiftName(liveGiftEffectResourceJson.optString("giftName", "")) // 礼物名称
                                .setWebPackageId(liveGiftEffectResourceJson.optLong("webPackageId", 0L)) // h5礼物特效包id
                                .setQuery(liveGiftEffectResourceJson.optString("query", "")) // 礼物特效包参数
                                .setSvgaPackageId(liveGiftEffectResourceJson.optLong("svgaPackageId", 0L)) // svga礼物特效包id
                                .setMp4PackageId(liveGiftEffectResourceJson.optLong("mp4PackageId", 0L)) // mp4礼物特效包ID
                                .setNativeSvgaPackageIdV2(String.valueOf(liveGiftEffectResourceJson.optLong("nativeSvgaPackageIdV2", 0L)))
                                .build();
                        liveGiftEffect.setLiveGiftEffectResource(liveGiftEffectResource);
                        // The repeat effect is stored twice: as the protobuf itself and as the
                        // LiveGiftRepeatEffect built from it.
                        LZModelsPtlbuf.liveGiftRepeatEffect pbLiveGiftRepeatEffect
                                = LZModelsPtlbuf.liveGiftRepeatEffect
                                .newBuilder()
                                .setRepeatCount(giftAmount)
                                .setBaseCount(giftAmount)
                                .setTotalCount(giftAmount)
                                .build();
                        LiveGiftRepeatEffect liveGiftRepeatEffect = LiveGiftRepeatEffect.from(pbLiveGiftRepeatEffect);
                        liveGiftEffect.setLiveGiftRepeatEffect(liveGiftRepeatEffect);
                        liveGiftEffect.setPbLiveGiftRepeatEffect(pbLiveGiftRepeatEffect);
                        return liveGiftEffect;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes content, user info and mentioned info in this order; the Parcel constructor must read
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public IMGiftMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Reads content, user and metioned from the UTF-8 JSON produced by encode. Missing keys leave
     * fields null, and a JSONException is logged, keeping any fields already read.
     */
    public IMGiftMsg(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.logException(e);
        }

        if (!StringUtils.isNullOrEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);

                if (jsonObject.has("content")) {
                    content = jsonObject.getString("content");
                }

                if (jsonObject.has("user")) {
                    setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
                }

                if (jsonObject.has("metioned")) {
                    setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("metioned")));
                }
            } catch (JSONException je) {
                Logger2.logException(je);
            }
        }
    }


    /**
     * Parcelable factory exposed as CREATOR; it delegates to the Parcel constructor.
     */
    static class IMGiftMsgCreator implements Parcelable.Creator<IMGiftMsg> {

        @Override
        public IMGiftMsg createFromParcel(Parcel source) {
            return new IMGiftMsg(source);
        }

        @Override
        public IMGiftMsg[] newArray(int size) {
            return new IMGiftMsg[size];
        }
    }
}
