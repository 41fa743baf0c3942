/*
 * Carries a GIF chat message whose payload is a JSON string describing the GIF. The raw string is
 * kept in gifMessageString and parsed on demand into an LZBQMMGif by getBqmmGif. encode nests that
 * raw string under the jsonGif key of an outer UTF-8 JSON object, alongside extra, user and
 * mention info, and the byte[] constructor reverses this. writeToParcel and the Parcel
 * constructor, reached through CREATOR, pass the same four values in a fixed order. The GIF JSON
 * itself is parsed only in getBqmmGif, not during encoding or decoding.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZBQMMGif;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云自定GIF消息实体
 */
@MessageTag(flag = 3, value = "Lizhi:GifMsg")
public class GifMessage extends MessageContent {
    public static final Parcelable.Creator<GifMessage> CREATOR = new GifMessageCreator();
    /**
     * Json数据
     */
    private String gifMessageString;

    /**
     * 扩展字段
     */
    private String extra;

    /**
     * 由Json数据解析出的GIF，懒加载
     */
    private LZBQMMGif bqmmGif;

    /**
     * 创建GifMessage实例
     * @param gifMessageString json
     * @return GifMessage实例
     */
    public static GifMessage obtain(String gifMessageString) {
        MethodTracer.i(22756);
        GifMessage object = new GifMessage(gifMessageString);
        MethodTracer.o(22756);
        return object;
    }

    public GifMessage(String gifMessageString) {
        this.gifMessageString = gifMessageString;
    }

    /**
     * Parses and caches the GIF on the first successful call. Any exception from JSON parsing or
     * from the LZBQMMGif constructor returns null without caching, so a later call tries again.
     */
    public LZBQMMGif getBqmmGif() {
        MethodTracer.i(22757);
        if (bqmmGif == null) {
            try {
                JSONObject jsonObject = new JSONObject(this.gifMessageString);
                bqmmGif = new LZBQMMGif(jsonObject);
            } catch (Exception e) {
                MethodTracer.o(22757);
                return null;
            }
        }
        LZBQMMGif lzbqmmGif = bqmmGif;
        MethodTracer.o(22757);
        return lzbqmmGif;
    }

    @Override
    public byte[] encode() {
        MethodTracer.i(22758);
        JSONObject jsonObj = new JSONObject();
        try {
            // The GIF JSON is stored as a string value, not as a nested object, so it is escaped
            // inside the outer JSON and read back with getString.
            jsonObj.put("jsonGif", this.gifMessageString);
            if (!TextUtils.isEmpty(this.extra)) {
                jsonObj.put("extra", this.extra);
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("metioned", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            Logz.e(e);
        }
        try {
            // Null is returned only when UTF-8 conversion fails. JSON errors above are just
            // logged, and the partial object is still returned as bytes.
            byte[] bytes = jsonObj.toString().getBytes("UTF-8");
            MethodTracer.o(22758);
            return bytes;
        } catch (UnsupportedEncodingException e2) {
            Logz.e(e2);
            MethodTracer.o(22758);
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in writeToParcel's order: GIF string, extra, user info, mention info.
     */
    public GifMessage(Parcel in) {
        this.gifMessageString = ParcelUtils.readFromParcel(in);
        this.extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Missing keys leave their fields null, and empty or non-JSON input only logs. bqmmGif is not
     * filled here; getBqmmGif parses the decoded string later.
     */
    public GifMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logz.e(e);
        }
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("jsonGif")) {
                    this.gifMessageString = jsonObject.getString("jsonGif");
                }
                if (jsonObject.has("extra")) {
                    this.extra = jsonObject.getString("extra");
                }
                if (jsonObject.has("user")) {
                    setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
                }
                if (jsonObject.has("metioned")) {
                    setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("metioned")));
                }
            } catch (JSONException e2) {
                Logz.e(e2);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(22759);
        ParcelUtils.writeToParcel(dest, this.gifMessageString);
        ParcelUtils.writeToParcel(dest, this.extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        MethodTracer.o(22759);
    }

    /**
     * Does not clear a cached bqmmGif. Once getBqmmGif has succeeded, it keeps returning the GIF
     * parsed from the earlier string.
     */
    public void setGifMessageString(String gifMessageString) {
        this.gifMessageString = gifMessageString;
    }

    public String getGifMessageString() {
        return this.gifMessageString;
    }

    @Override
    public void setExtra(String extra2) {
        this.extra = extra2;
    }

    @Override
    public String getExtra() {
        return this.extra;
    }

    public static class GifMessageCreator implements Parcelable.Creator<GifMessage> {
        @Override
        public GifMessage createFromParcel(Parcel source) {
            MethodTracer.i(22753);
            GifMessage gifMessage = new GifMessage(source);
            MethodTracer.o(22753);
            return gifMessage;
        }

        @Override
        public GifMessage[] newArray(int size) {
            MethodTracer.i(22754);
            GifMessage[] gifMessageArr = new GifMessage[size];
            MethodTracer.o(22754);
            return gifMessageArr;
        }
    }
}
