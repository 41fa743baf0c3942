/*
 * Receives the result of the asynchronous SVGA parse started when an emotion message is first
 * shown, and posts playback of the parsed entity, for the same message and emotion, to the row 100
 * ms later through SvgaPlayRunnable; parse errors are only logged.
 */
package com.dorvinia.cylavik.livebusiness.common.comment.views;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import chat.model.ChatMessage2;
import com.dorvinia.cylavik.livebusiness.common.models.bean.SeatEmotionInfo;
import com.dorvinia.cylavik.lzlogan.Logz;

class SvgaParseCompletion implements SVGAParser.ParseCompletion {
    final LiveChatListItem item;
    final ChatMessage2 chatMessage;
    final SeatEmotionInfo seatInfo;

    SvgaParseCompletion(LiveChatListItem item, ChatMessage2 chatMessage, SeatEmotionInfo seatInfo) {
        this.item = item;
        this.chatMessage = chatMessage;
        this.seatInfo = seatInfo;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        item.postDelayed(new SvgaPlayRunnable(this, videoItem), 100);
    }

    @Override
    public void onError() {
        Logz.tag("LiveChatListItem").i("onError");
    }
}
