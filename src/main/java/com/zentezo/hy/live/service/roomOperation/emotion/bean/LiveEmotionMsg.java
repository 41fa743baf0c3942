/*
 * Converts a protobuf emotion message into this plain holder. Each field is copied only when the
 * message marks it as present, so an absent field keeps its Java default of 0.
 */
package com.zentezo.hy.live.service.roomOperation.emotion.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

/**
 * 表情消息体
 */
public class LiveEmotionMsg {

    /**
     * 表情id
     */
    public long emotionId;

    /**
     * 表示停在哪一帧
     */
    public int repeatStopImageIndex;


    @Nullable
    public static LiveEmotionMsg from(LZModelsPtlbuf.liveEmotionMsg msg) {
        MethodTracer.i(17210);
        // A null message yields null rather than an empty holder, which is why the result is
        // annotated Nullable.
        if (msg != null) {
            LiveEmotionMsg liveEmotionMsg = new LiveEmotionMsg();
            if (msg.hasEmotionId()) {
                liveEmotionMsg.emotionId = msg.getEmotionId();
            }
            if (msg.hasRepeatStopImageIndex()) {
                liveEmotionMsg.repeatStopImageIndex = msg.getRepeatStopImageIndex();
            }
            MethodTracer.o(17210);
            return liveEmotionMsg;
        }
        MethodTracer.o(17210);
        return null;

    }
}
