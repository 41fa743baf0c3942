/*
 * Carries a GIF sticker chat message whose payload is a JSON string sent under the key jsonGif,
 * along with optional extra text and the inherited user and mentioned info. The same fields move
 * through encode and the byte[] constructor for the wire, and through writeToParcel and the Parcel
 * constructor inside the process. getBqmmGif turns the stored string into an LZBQMMGif on demand
 * and caches it.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZBQMMGif;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "Lizhi:GifMsg", flag = 3)
public class GifMessage extends MessageContent {

    private static final String TAG = GifMessage.class.getSimpleName();
    public static final Parcelable.Creator<GifMessage> CREATOR = new GifMessageCreator();
    private String gifMessageString;
    private String extra;
    /**
     * Cached parse of gifMessageString. setGifMessageString does not clear it, so once an
     * LZBQMMGif is built it is returned even after the string changes.
     */
    private LZBQMMGif bqmmGif;

    public GifMessage(String gifMessageString) {
        this.gifMessageString = gifMessageString;
    }

    public static GifMessage obtain(String gifMessageString) {
        return new GifMessage(gifMessageString);
    }

    /**
     * jsonGif is always put, extra only when TextUtils.isEmpty says it is non-empty, and user and
     * metioned only when set. A JSONException is logged and the partly filled object is still
     * encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("jsonGif", gifMessageString);
            if (!TextUtils.isEmpty(extra)) {
                jsonObject.put("extra", extra);
            }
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

    /**
     * Parses on first use. Any exception returns null without caching anything, so each later call
     * tries the parse again.
     */
    public LZBQMMGif getBqmmGif() {
        if (bqmmGif == null) {
            try {
                JSONObject jsonObject = new JSONObject(gifMessageString);
                bqmmGif = new LZBQMMGif(jsonObject);
            } catch (Exception e) {
                return null;
            }
        }
        return bqmmGif;
    }

    public String getExtra() {
        return extra;
    }

    public String getGifMessageString() {
        return gifMessageString;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGifMessageString(String gifMessageString) {
        this.gifMessageString = gifMessageString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes gifMessageString, extra, user info and mentioned info in this order, which the Parcel
     * constructor must read back identically.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, gifMessageString);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public GifMessage(Parcel in) {
        gifMessageString = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Reads the keys encode writes. Absent keys leave fields null, and malformed JSON is logged,
     * keeping any fields already read.
     */
    public GifMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.logException(e);
        }

        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);

                if (jsonObject.has("jsonGif")) {
                    gifMessageString = jsonObject.getString("jsonGif");
                }

                if (jsonObject.has("extra")) {
                    extra = jsonObject.getString("extra");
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
    static class GifMessageCreator implements Parcelable.Creator<GifMessage> {

        @Override
        public GifMessage createFromParcel(Parcel source) {
            return new GifMessage(source);
        }

        @Override
        public GifMessage[] newArray(int size) {
            return new GifMessage[size];
        }
    }
}
