/*
 * Holds one animated emoticon built from its protobuf message. copyFrom fills the fields. The list
 * of frames shown after each loop can be turned into a JSON array string with getStopImages and
 * read back with setStopImagesArrary, so the list can be stored as a single string.
 */
package com.zentezo.hy.live.service.roomChat.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

/**
 * @hide 动效表情
 */
public class Emotion {

    public long id;
    public String name;
    public String imageUrl;
    public String svgaUrl;
    public float aspect;//宽高比
    public float factor;//缩放因子
    public int repeatCount;//动效循环次数
    public List<String> repeatStopImages = new ArrayList<>();//动效每次循环后停留的那一帧

    /**
     * Copies only the fields the message has; missing ones keep their defaults of 0, null or an
     * empty list.
     */
    public static Emotion copyFrom(ZalneRaBusiness.emotion proto) {
        MethodTracer.i(16818);
        Emotion emotion = new Emotion();
        if (proto.hasEmotionId()) {
            emotion.id = proto.getEmotionId();
        }
        if (proto.hasImageUrl()) {
            emotion.imageUrl = proto.getImageUrl();
        }

        if (proto.hasName()) {
            emotion.name = proto.getName();
        }

        if (proto.hasSvgaUrl()) {
            emotion.svgaUrl = proto.getSvgaUrl();
        }

        if (proto.hasAspect()) {
            emotion.aspect = proto.getAspect();
        }

        if (proto.hasFactor()) {
            emotion.factor = proto.getFactor();
        }

        if (proto.hasRepeatCount()) {
            emotion.repeatCount = proto.getRepeatCount();
        }

        // An empty repeated field leaves the new empty ArrayList in place; otherwise the message's
        // list object itself is assigned.
        if (proto.getRepeatStopImagesCount() > 0) {
            emotion.repeatStopImages = proto.getRepeatStopImagesList();
        }
        MethodTracer.o(16818);
        return emotion;
    }

    /**
     * Returns a JSON array, e.g. the list a, b gives ["a","b"]; returns null when the list is null
     * or empty, or when Gson throws.
     */
    public String getStopImages() {
        MethodTracer.i(16820);
        try {
            if (null != repeatStopImages && 0 < repeatStopImages.size()) {
                String stopImagesStr = new Gson().toJson(repeatStopImages);
                MethodTracer.o(16820);
                return stopImagesStr;
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(16820);
        return null;
    }

    public void setStopImagesArrary(String jsonStr) {
        MethodTracer.i(16821);
        try {
            // A null or empty string leaves the list unchanged, and so does a parse error, which
            // is only logged.
            if (!TextUtils.isEmpty(jsonStr)) {
                List<String> imageUrls = new Gson().fromJson(jsonStr, new TypeToken<List<String>>() {
                }.getType());
                // The JSON text null parses to null, so this check keeps the existing list in that
                // case.
                if (null != imageUrls) {
                    repeatStopImages = imageUrls;
                    Logz.d("setStopImagesArrary  size = %s", imageUrls.size());
                }
            }

        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(16821);
    }

    @Override
    public String toString() {
        MethodTracer.i(16819);
        String e = "Emotion{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", svgaUrl='" + svgaUrl + '\'' +
                ", aspect=" + aspect +
                ", factor=" + factor +
                ", repeatCount=" + repeatCount +
                ", repeatStopImages=" + repeatStopImages +
                '}';
        MethodTracer.o(16819);
        return e;
    }
}
