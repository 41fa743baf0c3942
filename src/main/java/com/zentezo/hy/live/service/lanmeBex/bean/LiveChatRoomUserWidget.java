/*
 * Holds one user's avatar widget copied from a chatRoomUserWidget protobuf message, plus addTime,
 * a local timestamp the caller sets on receipt. copyFrom copies only the fields that are set.
 * getPlayUrl picks the URL to play, and isExpire compares the entry's age against expireDuration.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.social.bean.GameEmotion;
import com.dorvinia.cylavik.games.protocol.LZGamePtlbuf;

public class LiveChatRoomUserWidget {
    public long userId;
    public String preAnimation;
    public GameEmotion widget;
    /**
     * In seconds, since isExpire multiplies it by 1000 before comparing with millisecond times.
     */
    public long expireDuration;
    /**
     * Milliseconds from System.currentTimeMillis; copyFrom leaves it 0, so isExpire on an
     * unstamped entry measures age from the epoch.
     */
    public long addTime;
    public String dissappearMsg;

    public static LiveChatRoomUserWidget copyFrom(LZGamePtlbuf.chatRoomUserWidget chatRoomUserWidget) {
        MethodTracer.i(17360);
        LiveChatRoomUserWidget widget = new LiveChatRoomUserWidget();
        if (chatRoomUserWidget.hasUserId()) {
            widget.userId = chatRoomUserWidget.getUserId();
        }
        if (chatRoomUserWidget.hasPreAnimation()) {
            widget.preAnimation = chatRoomUserWidget.getPreAnimation();
        }
        if (chatRoomUserWidget.hasWidget()) {
            widget.widget = GameEmotion.copyFrom(chatRoomUserWidget.getWidget(), 4172);
        }
        if (chatRoomUserWidget.hasExpireDuration()) {
            widget.expireDuration = chatRoomUserWidget.getExpireDuration();
        }
        if (chatRoomUserWidget.hasDisappearMsg()) {
            widget.dissappearMsg = chatRoomUserWidget.getDisappearMsg();
        }
        MethodTracer.o(17360);
        return widget;
    }

    /**
     * Returns an empty string when there is no widget. In test mode a non-empty thumbUrl wins;
     * otherwise effectUrl is returned.
     */
    public String getPlayUrl(boolean testMode) {
        MethodTracer.i(17361);
        if (widget == null) {
            MethodTracer.o(17361);
            return "";
        }
        if (testMode && !TextUtils.isEmpty(widget.thumbUrl)) {
            MethodTracer.o(17361);
            return widget.thumbUrl;
        } else {
            MethodTracer.o(17361);
            return widget.effectUrl;
        }

    }

    public boolean isExpire() {
        MethodTracer.i(17363);
        // Example: expireDuration 10 and addTime 12,000 ms ago give 12,000 >= 10,000, so the entry
        // is expired. An expireDuration of 0 makes an entry count as expired at once.
        boolean z = (System.currentTimeMillis() - addTime) >= (expireDuration * 1000);
        MethodTracer.o(17363);
        return z;
    }

    @Override
    public String toString() {
        MethodTracer.i(17362);
        // dissappearMsg is left out of this text.
        String string = "ChatRoomUserWidget{" +
                "userId=" + userId +
                ", preAnimation='" + preAnimation + '\'' +
                ", widget='" + widget + '\'' +
                ", expireDuration=" + expireDuration +
                ", addTime=" + addTime +
                '}';
        MethodTracer.o(17362);
        return string;
    }
}
