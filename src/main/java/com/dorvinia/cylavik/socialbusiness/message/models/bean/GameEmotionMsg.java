/*
 * Carries a game emotion chat message whose payload is one JSON string. The string moves with an
 * optional extra and the inherited user and mentioned info, through encode and the byte[]
 * constructor for the wire, or through writeToParcel and the Parcel constructor inside the
 * process. getLogicalGameEmotion parses the string once into a cached GameLogicalEmotion.
 * showGameEmotionResult relies on that cache to load the SVGA animation, play it, and show the
 * first result image once the animation's length has passed. The loaded drawable and its start
 * time stay on the message, so later calls choose between animation and image without reloading.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zentezo.hy.basic.temp.social.bean.GameEmotion;
import com.dorvinia.cylavik.common.base.models.bean.social.GameLogicalEmotion;
import com.dorvinia.cylavik.common.base.utils.SVGAUtil;
import com.dorvinia.cylavik.library.LZImageLoader;
import app.common.Logger2;
import common.StringUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "Lizhi:GameEmotionMsg", flag = 3)
public class GameEmotionMsg extends MessageContent {

    private static final String TAG = GameEmotionMsg.class.getSimpleName();
    public static final Parcelable.Creator<GameEmotionMsg> CREATOR = new GameEmotionMsgCreator();
    /**
     * Raw JSON text of the emotion; getLogicalGameEmotion parses it, and it is sent under the key
     * logicalGameEmotion.
     */
    private String logicalGameEmotion;
    private String extra;
    /**
     * Kept only in memory: neither encode nor writeToParcel writes it, so every copy rebuilt from
     * bytes or a Parcel starts at false.
     */
    private boolean hadPlay = false;
    /**
     * A random UUID is assigned only by the String constructor; instances built from a Parcel or
     * from bytes keep it null.
     */
    private String id;
    /**
     * Parsed cache of logicalGameEmotion. setLogicalGameEmotion does not clear it, so a new string
     * is parsed only while nothing is cached yet.
     */
    private GameLogicalEmotion gameLogicalEmotion;
    /**
     * Set by the SVGA load callback together with startTime, which holds the epoch milliseconds at
     * which loading finished and playback began.
     */
    private SVGADrawable svgaDrawable;
    private long startTime;

    private GameEmotionMsg(String logicalGameEmotion) {
        this.logicalGameEmotion = logicalGameEmotion;
        this.id = UUID.randomUUID().toString();

    }

    public static GameEmotionMsg obtain(String logicalGameEmotion) {
        return new GameEmotionMsg(logicalGameEmotion);
    }

    /**
     * Puts logicalGameEmotion every time, extra only when it is non-empty, and user and metioned
     * only when present. A JSONException is logged and the partly filled object is still encoded;
     * null comes back only if UTF-8 is unsupported.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("logicalGameEmotion", logicalGameEmotion);
            if (!StringUtils.isNullOrEmpty(extra)) {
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

    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    /**
     * Parses logicalGameEmotion on the first call and caches the result. Aspect ratios are read
     * with getString and then parsed, so both 1.5 and "1.5" give 1.5f, and absent keys keep the
     * defaults. Any failure, including a null or malformed string, clears the cache and returns
     * null, so the next call tries again.
     */
    public GameLogicalEmotion getLogicalGameEmotion() {
        if (null == gameLogicalEmotion) {
            try {
                gameLogicalEmotion = new GameLogicalEmotion();
                JSONObject jsonObject = new JSONObject(logicalGameEmotion);
                if (jsonObject.has("emotionAspectRatio")) {
                    gameLogicalEmotion.emotionAspectRatio = Float
                            .parseFloat(jsonObject.getString("emotionAspectRatio"));
                }

                if (jsonObject.has("resultImgsAspectRatio")) {
                    gameLogicalEmotion.resultImgsAspectRatio = Float
                            .parseFloat(jsonObject.getString("resultImgsAspectRatio"));
                }

                if (jsonObject.has("gameEmotion")) {
                    gameLogicalEmotion.gameEmotion = GameEmotion.parse(jsonObject.getJSONObject("gameEmotion"));
                }

                if (jsonObject.has("resultImgs")) {
                    JSONArray resultImgs = jsonObject.getJSONArray("resultImgs");
                    // Replaced by a fresh list holding each array element as a string, in array
                    // order; the result branch below displays element 0.
                    gameLogicalEmotion.resultImgs = new ArrayList<>();
                    for (int i = 0; i < resultImgs.length(); i++) {
                        gameLogicalEmotion.resultImgs.add(resultImgs.getString(i));
                    }
                }
            } catch (Exception e) {
                Logger2.logException(e);
                gameLogicalEmotion = null;
                return null;
            }
        }
        return gameLogicalEmotion;
    }


    public boolean isHadPlay() {
        return hadPlay;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHadPlay(boolean hadPlay) {
        this.hadPlay = hadPlay;
    }

    public void setLogicalGameEmotion(String logicalGameEmotion) {
        this.logicalGameEmotion = logicalGameEmotion;
    }

    /**
     * getLogicalGameEmotion must already have succeeded, because the SVGA url and the result
     * images are read from the cached gameLogicalEmotion. The first call loads the drawable
     * asynchronously and continues only on success; later calls reuse the drawable at once.
     */
    public void showGameEmotionResult(final SVGAImageView gameEmotionView,
            final ImageView gameEmotionResult) {
        if (svgaDrawable == null) {
            SVGAUtil.loadDrawable(gameEmotionView.getContext(),
                    gameLogicalEmotion.gameEmotion.materialSvgaUrl,
                    new SVGAUtil.OnSvgaDrawableLoadListener() {
                        @Override
                        public void onLoadSuccess(SVGADrawable svgaDrawable, SVGAVideoEntity svgaVideoEntity) {
                            Logger2.log("game emation item start play");
                            // Timing starts when the load finishes, not when the message arrived,
                            // so the result image appears one animation length after that moment.
                            startTime = System.currentTimeMillis();
                            GameEmotionMsg.this.svgaDrawable = svgaDrawable;
                            if (GameEmotionMsg.this.svgaDrawable != null) {
                                showGameEmotionResultPrivate(gameEmotionView,
                                        gameEmotionResult);
                            }
                        }

                        @Override
                        public void onLoadFailed() {

                        }
                    });
        } else {
            showGameEmotionResultPrivate(gameEmotionView, gameEmotionResult);
        }
    }

    private void showGameEmotionResultPrivate(final SVGAImageView gameEmotionView,
            final ImageView gameEmotionResult) {
        // Acts only if the view's tag is still this message, so a view that has since been bound
        // to another message is left untouched.
        if (gameEmotionView.getTag() == this) {
            // once the animation's full duration has passed, show the result image instead
            if ((System.currentTimeMillis() - startTime) > (svgaDrawable.getVideoItem().getFrames()
                    * 1.0f / svgaDrawable.getVideoItem().getFPS()) * 1000) {
                // Example: 60 frames at 30 FPS give 2.0 s, so once more than 2000 ms have passed
                // since startTime the result image replaces the animation; at exactly 2000 ms the
                // animation branch still runs.
                gameEmotionResult.setVisibility(View.VISIBLE);
                gameEmotionView.setVisibility(View.GONE);
                // Needs resultImgs to hold at least one URL.
                LZImageLoader.getInstance().displayImage(
                        gameLogicalEmotion.resultImgs.get(0),
                        gameEmotionResult);
                Logger2.log("game emation item play image------end");
            } else {
                Logger2.log("game emation item play emotion----start");
                gameEmotionView.setVisibility(View.VISIBLE);
                gameEmotionResult.setVisibility(View.GONE);
                gameEmotionView.d();

                gameEmotionView.setImageDrawable(svgaDrawable);
                gameEmotionView.c();
            }
        }
    }

    @Override
    public String toString() {
        return "GameEmotionMsg{" +
                "logicalGameEmotion='" + logicalGameEmotion + '\'' +
                ", extra='" + extra + '\'' +
                ", id='" + id + '\'' +
                ", gameLogicalEmotion=" + gameLogicalEmotion +
                ", startTime=" + startTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes logicalGameEmotion, extra, user info and mentioned info in this order; the Parcel
     * constructor reads the same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, logicalGameEmotion);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    /**
     * Mirrors writeToParcel. id, the parsed cache, hadPlay and the drawable are not restored.
     */
    public GameEmotionMsg(Parcel in) {
        logicalGameEmotion = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Decodes what encode produced: UTF-8 text, then JSON. Missing keys leave their fields null,
     * and a JSONException is logged, keeping any fields that were already set before it.
     */
    public GameEmotionMsg(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.logException(e);
        }

        if (!StringUtils.isNullOrEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);

                if (jsonObject.has("logicalGameEmotion")) {
                    logicalGameEmotion = jsonObject.getString("logicalGameEmotion");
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
     * Parcelable factory exposed as CREATOR; it rebuilds each message through the Parcel
     * constructor.
     */
    static class GameEmotionMsgCreator implements Parcelable.Creator<GameEmotionMsg> {

        @Override
        public GameEmotionMsg createFromParcel(Parcel source) {
            return new GameEmotionMsg(source);
        }

        @Override
        public GameEmotionMsg[] newArray(int size) {
            return new GameEmotionMsg[size];
        }
    }
}
