/*
 * Describes one chat emotion, built by one of two null-tolerant factories: from the protobuf
 * liveEmotion message or from an Emotion object, both returning null for null input. Only the
 * second factory fills svgaUrl, and it forces svgaPackageId to 0; hasSvgaUrl tests exactly that
 * pairing.
 */
package com.zentezo.hy.live.service.roomChat.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class LiveEmotion {

    public long emotionId;

    public String image;

    public String name;

    public float aspect;

    public float factor;

    public long svgaPackageId;

    public int repeatCount;

    /**
     * Starts as an empty list, so the protobuf factory leaves it non-null when no stop images are
     * sent.
     */
    public List<String> repeatStopImages = new ArrayList<>();

    public String svgaUrl;

    @Nullable
    public static LiveEmotion from(LZModelsPtlbuf.liveEmotion emotionPPt) {
        MethodTracer.i(16825);
        if (emotionPPt != null) {
            LiveEmotion emotion = new LiveEmotion();
            if (emotionPPt.hasEmotionId()) {
                emotion.emotionId = emotionPPt.getEmotionId();
            }
            if (emotionPPt.hasImage()) {
                emotion.image = emotionPPt.getImage();
            }
            if (emotionPPt.hasName()) {
                emotion.name = emotionPPt.getName();
            }
            if (emotionPPt.hasAspect()) {
                emotion.aspect = emotionPPt.getAspect();
            }
            if (emotionPPt.hasFactor()) {
                emotion.factor = emotionPPt.getFactor();
            }
            if (emotionPPt.hasSvgaPackageId()) {
                emotion.svgaPackageId = emotionPPt.getSvgaPackageId();
            }
            if (emotionPPt.hasRepeatCount()) {
                emotion.repeatCount = emotionPPt.getRepeatCount();
            }

            // Copied into a fresh ArrayList so the emotion holds a mutable list independent of the
            // protobuf message's list.
            if (emotionPPt.getRepeatStopImagesCount() > 0) {
                List<String> list = new ArrayList<>();
                for (String repeatStopImages : emotionPPt.getRepeatStopImagesList()) {
                    list.add(repeatStopImages);
                }
                emotion.repeatStopImages = list;
            }
            MethodTracer.o(16825);
            return emotion;
        }
        MethodTracer.o(16825);
        return null;
    }

    @Nullable
    public static LiveEmotion from(Emotion emotionPPt) {
        MethodTracer.i(16826);
        if (emotionPPt != null) {
            LiveEmotion emotion = new LiveEmotion();
            emotion.emotionId = emotionPPt.id;
            emotion.image = emotionPPt.imageUrl;
            emotion.name = emotionPPt.name;
            emotion.aspect = emotionPPt.aspect;
            emotion.factor = emotionPPt.factor;
            emotion.svgaPackageId = 0;
            emotion.repeatCount = emotionPPt.repeatCount;
            emotion.repeatStopImages = emotionPPt.repeatStopImages;
            emotion.svgaUrl = emotionPPt.svgaUrl;
            MethodTracer.o(16826);
            return emotion;
        }
        MethodTracer.o(16826);
        return null;
    }

    /**
     * 是否有适配好的svga的url
     */
    public boolean hasSvgaUrl() {
        MethodTracer.i(16827);
        // Needs both no package id and a non-empty url: id 0 with a url gives true, id 5 with a
        // url gives false, and id 0 with a null or empty url gives false.
        boolean result = svgaPackageId == 0 && !TextUtils.isEmpty(svgaUrl);
        MethodTracer.o(16827);
        return result;
    }

}
