/*
 * Parses word-timed lyric text into a HYKTVLyricBean of lines and words. parseLyric splits the
 * text into lines and passes each one to parseLine, which walks LYRIC_PATTERN matches to build
 * timed words and derive the line duration. parseLineStartTime reuses the same pattern to read
 * only a line's start time.
 */
package app.lyric

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricLineBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricWordBean
import java.util.regex.Pattern

object LyricParser2 {

    /**
     * Each match is an optional [begin] line time, then a (start,length) word timing, then the
     * word text taken lazily up to the next timing pair, bracket or end. For
     * [123456](100,203)Fan(303,493)rap, the first match gives 123456, 100, 203 and Fan.
     */
    val LYRIC_PATTERN: Pattern = Pattern.compile("(?:\\[(\\d+)\\])?\\((\\d+),(\\d+)\\)(.*?)(?=\\(\\d+,\\d+\\)|\\[\\d+\\]|$)")

    fun parseLyric(songID: String, songName: String?, lyricString: String): HYKTVLyricBean {
        MethodTracer.onMethodEnter(41152)
        // 去除\r
        val strLyricLines: List<String> = lyricString.replace("\r", "").split("\n")
        // Only zero-length lines are dropped. A line of spaces still reaches parseLine and comes
        // back with no words and a duration of 0.
        val lyricLines: ArrayList<HYKTVLyricLineBean> = strLyricLines
                .filter { it.isNotEmpty() }
                .map { parseLine(it) } as ArrayList<HYKTVLyricLineBean>
        val result = HYKTVLyricBean(songID, songName, lyricLines)
        MethodTracer.onMethodExit(41152)
        return result
    }

    /**
     * 解析一行歌词
     *
     * /    [123456](100,203)Fan(303,493)rap(796,624)of(1220,282)America(1502,2889)
     */
    fun parseLine(lyricLineString: String): HYKTVLyricLineBean {
        MethodTracer.onMethodEnter(41153)
        val words = ArrayList<HYKTVLyricWordBean>()
        // 也是要知道 这一行歌词到底是唱到哪个地方的 也就是 持续时间
        var duration: Long? = null
        val matcher = LYRIC_PATTERN.matcher(lyricLineString)
        val line = HYKTVLyricLineBean()
        while (matcher.find()) {
            if (matcher.group(1) != null) {
                // If a line holds several [begin] tags, the last one wins.
                line.beginTime = matcher.group(1).toLong()
            }
            val beginTimeWord = if (matcher.group(2) == null) 0L else matcher.group(2).toLong()
            val durationWord = if (matcher.group(3) == null) 0L else matcher.group(3).toLong()
            val content = matcher.group(4)
            words.add(HYKTVLyricWordBean(beginTimeWord, durationWord, content))
        }
        for (word in words) {
            // duration is the latest word end, not a sum: (1502,2889) ends at 4391, later than any
            // earlier word, so the line gets 4391.
            val endTime = word.beginTime + word.duration
            if (duration == null || duration < endTime) {
                duration = endTime
            }
        }
        line.duration = duration ?: 0
        line.words = words
        MethodTracer.onMethodExit(41153)
        return line
    }

    fun parseLineStartTime(line: String): Long? {
        MethodTracer.onMethodEnter(41151)
        val matcher = LYRIC_PATTERN.matcher(line)
        if (matcher.find()) {
            // Only the first match is read, so a line whose first timing pair lacks a [begin] tag
            // returns null.
            val result = if (matcher.group(1) != null) matcher.group(1).toLong() else null
            MethodTracer.onMethodExit(41151)
            return result
        }
        MethodTracer.onMethodExit(41151)
        return null
    }
}
