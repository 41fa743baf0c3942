/*
 * Rebuilds lyrics sent as JSON messages, where each lyric line arrives as numbered Base64 packets,
 * and reports results to a LyricsObserver. parseLyrics accepts either a top-level object with
 * lyrType or a sci array whose single element holds the real message under ext, and both routes
 * end in parseMessage. Type 0 packets accumulate in one LyricsSession per sid until every line is
 * complete, then the full text is reported once; type 1 reports playback progress and the current
 * line's text. The session and the delivered flag persist across calls, and a packet with a
 * different sid resets them.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.util.Base64;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LyricsParser {
    public LyricsObserver observer; // 解析回调接口

    public LyricsSession session;  // 当前解析会话
    public boolean lyricsDelivered = false; // 标记是否已交付歌词

    /**
     * A line is complete when the number of distinct packet numbers stored equals packetCount;
     * text stays empty until then.
     */
    public static class LyricsLine {
        public int packetCount;                 // 总包数
        public String text = "";                // 还原后的歌词文本

        public Map<Integer, String> packets = new HashMap<>();  // Map<packetSeq, base64String>
    }


    /**
     * Holds one sid at a time; lines is keyed by lineSeq and cleared when a packet with another
     * sid arrives.
     */
    public static class LyricsSession {
        public String sessionId = "";         // 会话ID
        public long uid = 0;                  // 用户UID
        public int lineCount = 0;              // 歌词总行数
        public Map<Integer, LyricsLine> lines = new HashMap<Integer, LyricsLine>();      // Map<lineSeq, LyricsLine>
    }


    /**
     * 解析入口：处理歌词类型消息
     * @param jsonObject 外层JSON
     */
    public final void parseMessage(JSONObject jsonObject) {
        MethodTracer.i(68402);
        // Messages without lyrType are ignored, and lyrType values other than 0 and 1 only create
        // the session.
        if (!jsonObject.has("lyrType")) {
            MethodTracer.o(68402);
            return;
        }

        int lyrType = jsonObject.optInt("lyrType");

        // Created here before dispatch so parseLyricPacket can reset its fields in place for a new
        // sid.
        if (session == null) {
            session = new LyricsSession();
        }
        // 2. 处理歌词分包
        if (lyrType == 0) {
            parseLyricPacket(jsonObject);
        } else if (lyrType == 1) {

            // 3. 处理播放进度
            handleLyricSync(jsonObject);
        }
        MethodTracer.o(68402);
    }

    /**
     * 解析歌词分包
     * @param jsonObject 内层ext JSON对象
     */
    public final void parseLyricPacket(JSONObject jsonObject) {
        MethodTracer.i(68404);
        // 2.1 解析字段
        long uid = jsonObject.optLong("uid");
        String sessionId = jsonObject.optString("sid");
        int lineCount = jsonObject.optInt("lineCnt");
        int lineSeq = jsonObject.optInt("lineSeq");
        int packetCount = jsonObject.optInt("pktCnt");
        int packetSeq = jsonObject.optInt("pktSeq");
        String packetBase64 = jsonObject.optString("lyr");

        // 2.2 初始化会话和行数据
        if (session == null || !session.sessionId.equals(sessionId)) {
            // lineCount and uid are taken only from the first packet of a sid; later packets of
            // the same sid do not change them.
            lyricsDelivered = false;
            session.sessionId = sessionId;
            session.uid = uid;
            session.lines.clear();
            session.lineCount = lineCount;
        }

        // 2.3 存储分包到对应行
        LyricsLine line = session.lines.get(lineSeq);
        if (line == null) {
            line = new LyricsLine();
            session.lines.put(lineSeq, line);
        }
        // packetCount is overwritten by every packet, and a repeated packetSeq replaces the
        // earlier string without growing the map, so duplicates cannot complete a line early.
        line.packetCount = packetCount;
        line.packets.put(packetSeq, packetBase64);

        // 2.4 检查当前行是否收齐分包
        if (line.packets.size() == packetCount) {
            // Base64解码还原文本
            StringBuilder fullBase64Builder = new StringBuilder();
            // Packets are joined by number from 0 to packetCount - 1, so numbering is expected to
            // start at zero.
            for (int i = 0; i < packetCount; i++) {
                fullBase64Builder.append(line.packets.get(i));
            }
            String fullBase64 = fullBase64Builder.toString();

            // 清理替换不合法的字符,并补足长度问题
            fullBase64 = fullBase64.replaceAll("[^A-Za-z0-9+/=]", "");

            // Characters outside the Base64 alphabet were stripped just above, then '=' is
            // appended until the length is a multiple of 4; for example 10 characters become 12
            // with "==".
            StringBuilder sb = new StringBuilder(fullBase64);
            while(sb.length() % 4 != 0) {
                sb.append("=");
            }
            byte[] decodedBytes = Base64.decode(sb.toString(), Base64.DEFAULT);
            // A line whose packets arrive again after completion is decoded again and its text
            // replaced.
            line.text = new String(decodedBytes, StandardCharsets.UTF_8);

            // 2.5 检查所有行是否收齐
            if (session.lines.size() == lineCount && allLinesComplete()) {
                // 汇总完整歌词
                if (observer != null && !lyricsDelivered) {
                    // The flag is set before building so full lyrics go out once per sid; lines
                    // are joined by lineSeq from 0 upward, each followed by "\n\r", and reported
                    // as type 1 with lineCount as pos and 0 as pts.
                    lyricsDelivered = true;
                    StringBuilder sbAllLyrLine = new StringBuilder();
                    for (int i = 0; i < session.lines.size(); i++) {
                        LyricsLine allLines = session.lines.get(i);
                        sbAllLyrLine.append(allLines.text).append("\n\r");
                    }
                    // 1: 完整歌词
                    observer.onLyricsParsed(session.uid, 1, lineCount, 0, sessionId,sbAllLyrLine.toString());
                }
            }
        }
        MethodTracer.o(68404);
    }

    private boolean allLinesComplete() {
        for (LyricsLine l : session.lines.values()) {
            if (l.packets.size() != l.packetCount) {
                return false;
            }
        }
        return true;
    }

    /**
     * 处理播放进度
     * @param jsonObject 内层ext JSON对象
     */
    public final void handleLyricSync(JSONObject jsonObject) {
        // The type 2 progress callback fires before any session check, so it is sent even for an
        // unknown sid. The type 0 callback needs a matching sid and a stored line; a line still
        // missing packets reports its empty text. offsetMs is narrowed to int in both callbacks.
        MethodTracer.i(68405);
        // 3.1 解析字段
        String sessionId = jsonObject.optString("sid");
        int currentLineSeq = jsonObject.optInt("lineNum");
        long offsetMs = jsonObject.optLong("offsetMs");
        long uid = jsonObject.optLong("uid");

        if (observer != null) {
            // 2: 播放进度
            observer.onLyricsParsed(uid, 2, currentLineSeq, (int) offsetMs,
                    sessionId, "");
        }

        // 3.2 校验Session
        if (session == null || !session.sessionId.equals(sessionId)) {
            MethodTracer.o(68405);
            return;
        }

        // 3.3 获取当前行歌词
        LyricsLine currentLine = session.lines.get(currentLineSeq);
        if (currentLine == null || currentLine.text == null) {
            MethodTracer.o(68405);
            return;
        }

        // 3.4 回调当前歌词
        if (observer != null) {
            // 0: 当前行歌词
            observer.onLyricsParsed(uid, 0, currentLineSeq, (int) offsetMs, sessionId, currentLine.text);
        }
        MethodTracer.o(68405);
    }

    /**
     *
     * 入口方法
     * @param jsonString 原始JSON
     * @param lyricsObserver 解析回调
     * @return 是否解析成功
     */
    public boolean parseLyrics(String jsonString, LyricsObserver lyricsObserver) {
        // Returns false for null or empty input or a null observer. Returns true once a message
        // reaches parseMessage, even if that message has no lyrType and is then ignored.
        MethodTracer.i(68403);
        if (jsonString == null || jsonString.isEmpty() || lyricsObserver == null) {
            MethodTracer.o(68403);
            return false;
        }

        observer = lyricsObserver;

        // 1. 解析外层JSON
        try {

            // If this parse throws, the exception is logged and the sci route below parses the
            // same text again, which then fails and returns false.
            JSONObject outerObj = new JSONObject(jsonString);
            if (outerObj.has("lyrType")) {
                parseMessage(outerObj);
                MethodTracer.o(68403);
                return true;
            }
        } catch (JSONException e) {
            AudioLogger.logError("LyricsParser", "lyrics parse json error:" + e);
        } catch (RuntimeException runExp) {
            AudioLogger.logError("LyricsParser", "lyrics parse runtime error:" + runExp);
        }

        try {
            // 支持 sci/ext 格式的歌词
            JSONObject outerObj = new JSONObject(jsonString);
            JSONArray sci = null;
            JSONObject sciObj = null;
            if (outerObj.has("sci") && outerObj.getJSONArray("sci").length() != 0) {
                // 1.1 提取"ext"字段（JSON字符串）
                sci = outerObj.getJSONArray("sci");
                if (sci.length() == 1) {
                    sciObj = sci.getJSONObject(0);
                    if (sciObj.has("ext")) {
                        // ext may hold either a JSON string or a nested object; toString yields
                        // JSON text for either, which is then parsed again.
                        String extJsonStr = sciObj.get("ext").toString();
                        if (extJsonStr.isEmpty()) {
                            MethodTracer.o(68403);
                            return false;
                        }
                        JSONObject extJson = new JSONObject(extJsonStr);
                        parseMessage(extJson);
                    } else {
                        MethodTracer.o(68403);
                        return false;
                    }
                } else {
                    MethodTracer.o(68403);
                    return false;
                }
            } else {
                MethodTracer.o(68403);
                return false;
            }
        } catch (Exception e) {
            AudioLogger.logError("LyricsParser", "lyrics parse json error:" + e);
            MethodTracer.o(68403);
            return false;
        }

        MethodTracer.o(68403);
        return true;
    }





    /**
     * type is 0 for the current line, 1 for the full lyrics and 2 for progress; pos is the line
     * number, or the line count for type 1, and pts is the offset in milliseconds, or 0 for type
     * 1.
     */
    public interface LyricsObserver {
        void onLyricsParsed(long uid, int type, int pos, int pts, String sessionid, String lyrics);
    }

}
