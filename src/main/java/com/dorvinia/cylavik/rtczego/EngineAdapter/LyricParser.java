/*
 * Turns a JSON array of timed lyric lines into an ordered list, then tracks which line playback
 * progress falls in. When progress moves on to the next line, it reports the line just left to the
 * registered callback. parse fills lines, appends a trailing open-ended line and resets
 * currentLine. onProgress then calls updateCurrentLine, which uses findLineIndex against that same
 * list. The list and currentLine are shared state, so parse must run before progress updates, and
 * each new parse discards the previous lyric's lines.
 */
package com.dorvinia.cylavik.rtczego.EngineAdapter;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import logging.RtcLogger;
import org.json.JSONArray;
import org.json.JSONObject;

public class LyricParser {
    public static final String TAG = "LyricParser";

    public final List<LyricLine> lines = new ArrayList<>();

    public int currentLine = 0;

    public ILyricParserCallback callback;

    public interface ILyricParserCallback {
        void onLyricLineFinished(int lineIndex);
    }

    public static class LyricLine {

        public int index;

        public String content;

        public int beginTime;

        public List<Object> items = new ArrayList<>();

        /**
         * Derived in parseJson as beginTime + duration, e.g. 184 + 2058 = 2242; findLineIndex
         * compares progress against this field only.
         */
        public int endTime;

        public int duration;
    }

    public final void notifyLineFinished(int lineIndex) {
        MethodTracer.i(82593);
        if (callback != null) {
            callback.onLyricLineFinished(lineIndex);
        }
        MethodTracer.o(82593);
    }

    public final void clear() {
        MethodTracer.i(82595);
        lines.clear();
        currentLine = 0;
        MethodTracer.o(82595);
    }

    /**
     * Needs a non-empty list, since it reads the first element without a check; onProgress guards
     * this before calling in.
     */
    public final int findLineIndex(int progress) {
        MethodTracer.i(82594);
        if (progress <= lines.get(0).endTime) {
            MethodTracer.o(82594);
            return 0;
        }
        // 顺序查找时间戳
        for (int i = 1; i < lines.size(); i++) {
            LyricLine line = lines.get(i);

            // 进度落在上一行结束时间之后、当前行结束时间之内，则返回当前index
            LyricLine last = lines.get(i - 1);
            if (line.endTime >= progress && last.endTime < progress) {
                MethodTracer.o(82594);
                return i;
            }
        }
        MethodTracer.o(82594);
        // Reached only when no window matches, which the loop allows if endTimes do not rise from
        // one line to the next.
        return -1;
    }

    public void parse(String lyric_json) {
        MethodTracer.i(82590);
        clear();
        // An empty or null input leaves the list empty, without even the trailing open-ended line.
        if (TextUtils.isEmpty(lyric_json)) {
            MethodTracer.o(82590);
            return;
        }
        parseJson(lyric_json);
        MethodTracer.o(82590);
    }

    /**
     * 解析json格式的歌词，每行包含 begin_time、content、duration，如:
     * [{"begin_time":184,"content":"...","duration":2058}, ...]
     *
     * @param lyric_json
     */
    public final void parseJson(String lyric_json) {
        MethodTracer.i(82596);
        try {
            JSONArray array = new JSONArray(lyric_json);
            // 歌词行
            for (int i = 0; i < array.length(); i++) {
                LyricLine line = new LyricLine();
                JSONObject jsonObject = array.getJSONObject(i);
                // The index is the entry's position in the JSON array.
                line.index = i;
                // 歌词内容
                line.content = jsonObject.getString("content");
                // 歌词开始时间
                line.beginTime = jsonObject.getInt("begin_time");
                // 歌词持续时间
                line.duration = jsonObject.getInt("duration");
                // 歌词结束时间
                line.endTime = line.beginTime + line.duration;

                lines.add(line);
            }
            RtcLogger.debug(TAG, "parseLyricJson success, lines count: " + lines.size());
        } catch (Exception e) {
            // A malformed entry stops the loop. The lines read before it stay in the list, and the
            // sentinel below still follows them.
            RtcLogger.error(TAG, "parseLyricJson failed, e: " + e.getMessage());
        }
        // 当前行已经是最后一行时，index + 1 = lines.size()
        // 补全最后一行数据，歌词结束时间修正为int最大值
        LyricLine lastLine = new LyricLine();
        lastLine.content = "";
        // The extra line starts where the last real line ends, or at 0 when nothing was parsed, so
        // progress past the lyrics still lands inside the list.
        lastLine.beginTime = lines.isEmpty() ? 0 : lines.get(lines.size() - 1).endTime;
        lastLine.endTime = Integer.MAX_VALUE;
        // For a last real line ending at 2242, this is Integer.MAX_VALUE - 2242.
        lastLine.duration = lastLine.endTime - lastLine.beginTime;
        lines.add(lastLine);
        MethodTracer.o(82596);
    }

    /**
     * 用户添加回调
     * @param callback 回调
     */
    public void setCallback(ILyricParserCallback callback) {
        this.callback = callback;
    }

    public void onProgress(int progress) {
        MethodTracer.i(82591);
        // 如果歌词为空、或进度小于等于0，均无需处理歌词
        if (lines.isEmpty()) {
            MethodTracer.o(82591);
            return;
        }
        // Zero or negative progress is ignored, so currentLine keeps its value.
        if (progress <= 0) {
            MethodTracer.o(82591);
            return;
        }
        updateCurrentLine(progress);
        MethodTracer.o(82591);
    }

    public final void updateCurrentLine(int progress) {
        MethodTracer.i(82592);
        int notifyLineIndex = findLineIndex(progress);
        if (notifyLineIndex == currentLine) {
            MethodTracer.o(82592);
            return;
        }

        // Only a step of exactly one line reports the line just left; a forward jump of several
        // lines, or any move backward, changes currentLine without a callback.
        if (notifyLineIndex == currentLine + 1) {
            notifyLineFinished(currentLine);
        }

        currentLine = notifyLineIndex;

        MethodTracer.o(82592);
    }
}
