/*
 * Holds how a gift effect is laid out: image scaling mode, text position, image size and a set of
 * image keys. fromJsonObject fills these from a JSON object, and toString prints all four fields
 * for logging.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.bean;

import androidx.collection.ArraySet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.Logger2;

public class LiveGiftEffectLayoutBean {

    public final static String KEY_CONTENTMODE = "contentMode";
    public final static String KEY_TEXTPOSITION = "textPosition";
    public final static String KEY_IMAGEKEYS = "imageKeys";
    public static final String IMAGESIZE = "imageSize";

    //图片缩放类型=0
    public final static int CONTENTMODE_FITWIDTH_CENTER = 0;
    //图片缩放类型=1
    public final static int CONTENTMODE_FITWIDTH_TOP = 1;
    //图片缩放类型=2
    public final static int CONTENTMODE_FITWIDTH_BOTTOM = 2;
    //图片缩放类型=3
    public final static int CONTENTMODE_FITHEIGHT_CENTER = 3;

    /**
     * Only these two text positions are named here; fromJsonObject stores whatever integer arrives
     * without checking it against them.
     */
    public final static int TEXTPOSITON_BELOW_SVGA = 0;
    public final static int TEXTPOSITON_HIDE = 5;

    // 文本位置，取值见 TEXTPOSITON_*
    public int textPosition;
    // 图片缩放类型，取值见 CONTENTMODE_*
    public int contentMode;
    // 图片宽高，默认 80
    public int imageSize = 80;
    // 图片key
    public Set<String> imageKeys;

    /**
     * Each key is read only when present, so missing keys keep their defaults: 0 for contentMode
     * and textPosition, 80 for imageSize and null for imageKeys. Any error is logged, and the
     * partly filled bean is still returned. For example, contentMode 2 followed by a non-numeric
     * textPosition yields contentMode 2, imageKeys null and imageSize 80, because the later keys
     * are never reached. A null object ends up as an all-default bean.
     */
    public static LiveGiftEffectLayoutBean  fromJsonObject(JSONObject jsonObject) {
        MethodTracer.i(14980);
        LiveGiftEffectLayoutBean bean = new LiveGiftEffectLayoutBean();
        try {
            if (jsonObject.has(KEY_CONTENTMODE)) {
                bean.contentMode = jsonObject.getInt(KEY_CONTENTMODE);
            }

            if (jsonObject.has(KEY_TEXTPOSITION)) {
                bean.textPosition = jsonObject.getInt(KEY_TEXTPOSITION);
            }

            if (jsonObject.has(KEY_IMAGEKEYS)) {
                // The set is created before the array is read, so a key that holds a non-array
                // leaves an empty set, not null. ArraySet drops duplicates: ["a","a","b"] stores
                // two keys.
                bean.imageKeys = new ArraySet<>();
                JSONArray jsonArray = jsonObject.getJSONArray(KEY_IMAGEKEYS);
                for (int i = 0; i < jsonArray.length(); i++) {
                    bean.imageKeys.add(jsonArray.getString(i));
                }
            }

            if (jsonObject.has(IMAGESIZE)) {
                bean.imageSize = jsonObject.getInt(IMAGESIZE);
            }
        } catch (Exception e) {
            Logger2.d(e);
        }
        MethodTracer.o(14980);
        return bean;
    }


    @Override
    public String toString() {
        MethodTracer.i(14981);
        String liveGiftEffectLayoutBean = "LiveGiftEffectLayoutBean{" +
                "contentMode=" + contentMode +
                ", textPosition=" + textPosition +
                ", imageSize=" + imageSize +
                ", imageKeys=" + imageKeys +
                '}';
        MethodTracer.o(14981);
        return liveGiftEffectLayoutBean;
    }
}
