/*
 * Builds a list item with comment, like and share counts, text and a time from a protobuf message
 * whose raw data holds a UTF-8 JSON payload. The factory returns null when the message has no raw
 * data or the payload fails to parse, so callers must check for null.
 */
package com.zentezo.hy.basic.temp.trend.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.Logger2;

import me.drakeet.multitype.Item;

import org.json.JSONObject;

public class TrendMessageUpdate implements Item {
    public int commentMsgCount;
    public int likeMsgCount;
    public int shareMsgCount;
    public String text;
    public int time;

    public static TrendMessageUpdate copyFrom(LZModelsPtlbuf.msg rawTrendMessageUpdate) {
        MethodTracer.enter(99749);
        if (rawTrendMessageUpdate.hasRawData()) {
            try {
                TrendMessageUpdate trendMessageUpdate = new TrendMessageUpdate();
                JSONObject payload = new JSONObject(rawTrendMessageUpdate.getRawData().toStringUtf8());
                // optInt gives 0 for a missing or non-numeric count, and optString gives an empty
                // string for missing text, so a partial payload still yields an item.
                trendMessageUpdate.commentMsgCount = payload.optInt("commentCount");
                trendMessageUpdate.shareMsgCount = payload.optInt("shareCount");
                trendMessageUpdate.likeMsgCount = payload.optInt("likeCount");
                trendMessageUpdate.text = payload.optString("text");
                // A non-positive time in the message is replaced by the local wall-clock time in
                // seconds.
                trendMessageUpdate.time = rawTrendMessageUpdate.getTime() > 0 ? (int) rawTrendMessageUpdate.getTime() : (int) (System.currentTimeMillis() / 1000);
                MethodTracer.exit(99749);
                return trendMessageUpdate;
            } catch (Exception e) {
                // Any parse failure is logged here and falls through to the shared null return, so
                // the tracer exit still runs.
                Logger2.error(e);
            }
        }
        MethodTracer.exit(99749);
        return null;
    }
}
