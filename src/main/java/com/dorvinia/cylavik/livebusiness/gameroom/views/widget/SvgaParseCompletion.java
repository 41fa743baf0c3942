/*
 * Links SVGA parsing to playback for one chat row. It holds the row, message and emotion info
 * captured when loading began, and once parsing succeeds posts SvgaPlayRunnable to the row after
 * 100 ms. Parse errors are ignored, so emotionPlayed stays false.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.widget;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import chat.model.ChatMessage2;
import com.dorvinia.cylavik.livebusiness.common.models.bean.SeatEmotionInfo;

class SvgaParseCompletion implements SVGAParser.ParseCompletion {
    final GameRoomChatListItem item;
    final ChatMessage2 message;
    final SeatEmotionInfo emotionInfo;

    SvgaParseCompletion(GameRoomChatListItem item, ChatMessage2 message, SeatEmotionInfo emotionInfo) {
        this.item = item;
        this.message = message;
        this.emotionInfo = emotionInfo;
    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        item.postDelayed(new SvgaPlayRunnable(this, svgaVideoEntity), 100L);
    }

    @Override
    public void onError() {
    }
}
