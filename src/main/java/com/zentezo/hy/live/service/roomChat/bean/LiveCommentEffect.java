/*
 * Holds a chat message's text colour and bubble effect id. The protobuf constructor copies each
 * only when present and otherwise leaves 0, and the empty constructor backs
 * LiveComment.setBubbleEffectId.
 */
package com.zentezo.hy.live.service.roomChat.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

/**
 * 消息外部特效
 */
public class LiveCommentEffect {

    // 文字颜色
    public long textColor;

    // 特效id
    public long bubbleEffectId;


    public LiveCommentEffect(LZModelsPtlbuf.liveCommentEffect liveCommentEffectPPt) {
        if (liveCommentEffectPPt.hasTextColor()) {
            textColor = liveCommentEffectPPt.getTextColor();
        }
        if (liveCommentEffectPPt.hasBubbleEffectId()) {
            bubbleEffectId = liveCommentEffectPPt.getBubbleEffectId();
        }
    }

    public LiveCommentEffect() {
    }
}
