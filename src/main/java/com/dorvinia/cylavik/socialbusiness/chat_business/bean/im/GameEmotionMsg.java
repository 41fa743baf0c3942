/*
 * Models a game emotion chat message whose payload is one logicalGameEmotion string plus an
 * optional extra string. encode and the byte[] constructor move it through UTF-8 JSON, and
 * writeToParcel and the Parcel constructor, reached through CREATOR, move it through a Parcel.
 * Both forms also carry the base class's user and mention info. Only the sending path through
 * obtain gives the message a random UUID id. The play-state fields hadPlay, startTime and
 * svgaDrawable go into neither form, so they exist only on the local object.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.SVGADrawable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

@MessageTag(flag = 3, value = "Lizhi:GameEmotionMsg")
public class GameEmotionMsg extends MessageContent {
    public static final Parcelable.Creator<GameEmotionMsg> CREATOR = new GameEmotionMsgCreator();
    private String extra;
    private String id;
    private String logicalGameEmotion;
    /**
     * Local play state, changed by callers through setHadPlay. Neither encode nor writeToParcel
     * writes it, so a decoded copy starts as false.
     */
    private boolean hadPlay = false;
    private long startTime;
    private SVGADrawable svgaDrawable;

    /**
     * This is the only place id is set, and each call makes a new random UUID. Two obtain calls
     * with the same emotion still get distinct ids, while messages built from bytes or a Parcel
     * keep id null.
     */
    private GameEmotionMsg(String logicalGameEmotion) {
        this.logicalGameEmotion = logicalGameEmotion;
        this.id = UUID.randomUUID().toString();
    }

    public static GameEmotionMsg obtain(String logicalGameEmotion) {
        MethodTracer.i(22749);
        GameEmotionMsg gameEmotionMsg = new GameEmotionMsg(logicalGameEmotion);
        MethodTracer.o(22749);
        return gameEmotionMsg;
    }

    public boolean isHadPlay() {
        return this.hadPlay;
    }

    public void setHadPlay(boolean value) {
        this.hadPlay = value;
    }

    public void setLogicalGameEmotion(String value) {
        this.logicalGameEmotion = value;
    }

    @Override
    public String getExtra() {
        return this.extra;
    }

    @Override
    public void setExtra(String value) {
        this.extra = value;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public byte[] encode() {
        MethodTracer.i(22750);
        JSONObject json = new JSONObject();
        try {
            json.put("logicalGameEmotion", this.logicalGameEmotion);
            if (!StringUtils.isEmpty(this.extra)) {
                json.put("extra", this.extra);
            }
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                json.putOpt("metioned", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            Logger2.d(e);
        }
        try {
            byte[] bytes = json.toString().getBytes("UTF-8");
            MethodTracer.o(22750);
            return bytes;
        } catch (UnsupportedEncodingException e2) {
            Logger2.d(e2);
            MethodTracer.o(22750);
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must mirror writeToParcel: emotion, extra, user info, mention info.
     */
    public GameEmotionMsg(Parcel in) {
        this.logicalGameEmotion = ParcelUtils.readFromParcel(in);
        this.extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Each key is read only if present, so an extra that encode left out stays null here. Empty
     * input or malformed JSON keeps the fields set so far and only logs the error.
     */
    public GameEmotionMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.d(e);
        }
        if (!StringUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (json.has("logicalGameEmotion")) {
                    this.logicalGameEmotion = json.getString("logicalGameEmotion");
                }
                if (json.has("extra")) {
                    this.extra = json.getString("extra");
                }
                if (json.has("user")) {
                    setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
                }
                if (json.has("metioned")) {
                    setMentionedInfo(parseJsonToMentionInfo(json.getJSONObject("metioned")));
                }
            } catch (JSONException e) {
                Logger2.d(e);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(22751);
        ParcelUtils.writeToParcel(dest, this.logicalGameEmotion);
        ParcelUtils.writeToParcel(dest, this.extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        MethodTracer.o(22751);
    }

    @Override
    public String toString() {
        MethodTracer.i(22752);
        // The text shows id and startTime but leaves out user info, mention info and the play
        // flag.
        String text = "GameEmotionMsg{logicalGameEmotion='" + this.logicalGameEmotion + '\'' + ", extra='" + this.extra + '\'' + ", id='" + this.id + '\'' + ", startTime=" + this.startTime + '}';
        MethodTracer.o(22752);
        return text;
    }

    public static class GameEmotionMsgCreator implements Parcelable.Creator<GameEmotionMsg> {
        @Override
        public GameEmotionMsg createFromParcel(Parcel source) {
            MethodTracer.i(22746);
            GameEmotionMsg gameEmotionMsg = new GameEmotionMsg(source);
            MethodTracer.o(22746);
            return gameEmotionMsg;
        }

        @Override
        public GameEmotionMsg[] newArray(int size) {
            MethodTracer.i(22747);
            GameEmotionMsg[] messages = new GameEmotionMsg[size];
            MethodTracer.o(22747);
            return messages;
        }
    }
}
