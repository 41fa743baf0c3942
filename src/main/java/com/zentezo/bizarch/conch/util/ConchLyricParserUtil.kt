/*
 * Reads a lyric file and builds a ConchLyricDataModel from it: timed lines, optional per-character
 * or per-word timings, header tags, the raw file text and a map of flagged lines. parseLyric
 * checks the file and then dispatches on the type. The LRC and QRC parsers walk the text one line
 * at a time, collect header tags into local variables and lines into a list, then sort by begin
 * time and fill in end times from the next line. QRC text may first be pulled out of an XML
 * attribute through extractLyricContentFromXML and decodeXMLEntities. Word timings come from
 * parseQRCWordTimestamps for the "(start,duration)" form, or from parseWordTimestamps and its
 * even-spread fallback for the angle-bracket form. Each parser's exceptionalLines map is passed by
 * reference into these helpers, which add their own keys to it.
 */
package com.zentezo.bizarch.conch.util

import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchLyricExceptionReason
import com.zentezo.bizarch.conch.constants.ConchLyricType
import com.zentezo.bizarch.conch.model.ConchLyricDataModel
import com.zentezo.bizarch.conch.model.ConchLyricLineModel
import com.zentezo.bizarch.conch.model.ConchLyricWordModel
import java.io.File

/**
 * 歌词解析工具类
 *
 * 按功能区块组织：
 * 1. 公开 API - parseLyric
 * 2. LRC 解析 - parseLRC
 * 3. QRC 解析 - parseQRC
 * 4. TXT 解析 - parseTXT
 * 5. 辅助方法 - parseTimestamp / parseWordTimestamps / extractLyricContentFromXML / decodeXMLEntities
 */
object ConchLyricParserUtil {

    private const val TAG = "ConchLyricParserUtil"

    // LRC 正则
    private val LRC_TIME_TAG_REGEX = Regex("""\[(\d{2}):(\d{2})\.(\d{2,3})\](.*)""")

    // QRC 正则
    private val QRC_NEW_FORMAT_REGEX = Regex("""\[(\d+),(\d+)\](.*)""")
    /**
     * Matches each "(start,duration)" pair that follows a word in the bracketed-millisecond QRC
     * form; both numbers are read as absolute milliseconds.
     */
    private val QRC_WORD_TIME_PAIR_REGEX = Regex("""\((\d+),(\d+)\)""")
    /**
     * Both groups are lazy, so group 4 is the text up to the first '<' and group 5 runs to the
     * first '>' after it. find is not anchored, and any text after '>' is ignored.
     */
    private val QRC_TIME_TAG_WITH_WORDS_REGEX = Regex("""\[(\d{2}):(\d{2})\.(\d{2,3})\](.*?)<(.+?)>""")
    /**
     * Same shape as the LRC time pattern. In parseQRC it keeps timed lines out of header handling
     * and is the fallback when a line has no angle-bracket section.
     */
    private val QRC_TIME_TAG_SIMPLE_REGEX = Regex("""\[(\d{2}):(\d{2})\.(\d{2,3})\](.*)""")

    // 通用元数据正则
    private val METADATA_REGEX = Regex("""\[(\w+):(.+)\]""")

    // region 公开 API

    /**
     * 解析歌词文件
     *
     * 根据歌词类型调用对应的解析方法，解析结果包含歌词行列表和异常行索引
     *
     * @param file 歌词文件
     * @param type 歌词类型
     * @param traceID 用于日志追踪的ID
     * @return 解析后的歌词数据模型，如果文件不存在或解析失败则返回 null
     */
    fun parseLyric(
        file: File,
        type: ConchLyricType,
        traceID: String = ""
    ): ConchLyricDataModel? {
        // Each of these cases returns null before any parser reads the file, so the parsers never
        // see a missing, non-regular, unreadable or zero-length file.
        if (!file.exists() || !file.isFile || !file.canRead() || file.length() == 0L) {
            logE(
                TAG,
                "[TraceID:$traceID] parseLyric: unexpected lyrics file | errorCode=${ConchErrorCode.LYRIC_PARSE_FAILED.value}, file=$file, type=$type, exists=${file.exists()}, isFile=${file.isFile}, canRead=${file.canRead()}, length=${file.length()}"
            )
            return null
        }
        // The when has no else branch, so these four entries must cover the enum; the type picks
        // the parser and is also passed on to it.
        return when (type) {
            ConchLyricType.QRC -> parseQRC(file, type, traceID)
            ConchLyricType.LRC -> parseLRC(file, type, traceID)
            ConchLyricType.TXT -> parseTXT(file, type, traceID)
            // parseTXT ignores its type argument, so an UNKNOWN file comes back labelled TXT.
            ConchLyricType.UNKNOWN -> parseTXT(file, type, traceID)
        }
    }

    // endregion

    // region LRC 解析

    // LRC 解析
    private fun parseLRC(lrcFile: File, type: ConchLyricType, traceID: String = ""): ConchLyricDataModel? {
        return try {
            // readText decodes as UTF-8 by default, and lines() splits on "\n", "\r\n" and "\r"
            // alike.
            val content = lrcFile.readText()
            val lines = content.lines()

            val parsedLines = mutableListOf<ConchLyricLineModel>()
            // Keys are raw line indices as strings and values are reason codes. Blank lines are
            // not skipped until after indexing, so an index still points at the same line of the
            // file.
            val exceptionalLines = mutableMapOf<String, Int>()
            var ti: String? = null
            var ar: String? = null
            var al: String? = null
            var by: String? = null
            var offset: String? = null

            lines.forEachIndexed { index, line ->
                val trimmed = line.trim()
                if (trimmed.isEmpty()) return@forEachIndexed

                var hasTimeTag = false
                // Only the first time tag in a line is used. For "[00:01.00][00:05.00]text" this
                // yields one line at 1000 ms whose text is "[00:05.00]text".
                LRC_TIME_TAG_REGEX.find(trimmed)?.let { match ->
                    hasTimeTag = true
                    // Minutes are limited to two digits by the pattern, but seconds are not
                    // range-checked: "[00:75.00]" gives 75000 ms.
                    val min = match.groupValues[1].toInt()
                    val sec = match.groupValues[2].toInt()
                    val msOrCs = match.groupValues[3].toInt()
                    val lyricText = match.groupValues[4].trim()

                    // A tag with no text after it adds no line but is not flagged either, because
                    // hasTimeTag is already true.
                    if (lyricText.isNotEmpty()) {
                        // Two-digit fractions are scaled as centiseconds, three-digit ones taken as
                        // milliseconds. For example, [01:02.34] gives 60000 + 2000 + 340 = 62340,
                        // and [01:02.345] gives 62345.
                        val beginTime =
                            min * 60 * 1000L + sec * 1000L + if (match.groupValues[3].length == 2) msOrCs * 10L else msOrCs.toLong()
                        // The 5000 ms end is provisional; the loop after sorting replaces it on
                        // every line but the last.
                        val endTime = beginTime + 5000

                        parsedLines.add(
                            ConchLyricLineModel(beginTime, endTime, lyricText, null)
                        )
                    }
                }

                // This also matches timed lines, since "[01:02.34]text" fits the pattern with key
                // "01", and such keys fall through the when. Any line that matches returns before
                // the flag check, so an unknown "[key:value]" line is dropped without being
                // flagged.
                METADATA_REGEX.find(trimmed)?.let { match ->
                    val key = match.groupValues[1].lowercase()
                    val value = match.groupValues[2].trim()

                    // The key is lowercased, so "[TI:...]" counts as well. A repeated key keeps
                    // its last value.
                    when (key) {
                        "ti" -> ti = value
                        "ar" -> ar = value
                        "al" -> al = value
                        "by" -> by = value
                        "offset" -> offset = value
                    }
                    return@forEachIndexed
                }

                // Only a line matching neither pattern reaches this point unflagged so far, for
                // example a bare text line.
                if (!hasTimeTag) {
                    exceptionalLines[index.toString()] = ConchLyricExceptionReason.UNMATCHED_FORMAT.value
                }
            }

            // sortBy is stable, so lines sharing a begin time keep their file order.
            parsedLines.sortBy { it.beginTime ?: 0L }
            // This runs in time order, after sorting. Each line's end time becomes the begin time
            // of the next line in time. The last line keeps its begin time plus 5000.
            for (i in 0 until parsedLines.size - 1) {
                val next = parsedLines[i + 1]
                if (next.beginTime != null) {
                    parsedLines[i] = parsedLines[i].copy(endTime = next.beginTime)
                }
            }

            logI(TAG, "[TraceID:$traceID] parseLRC: parsed lines | size=${parsedLines.size}")
            // content is the whole file text, kept as read.
            ConchLyricDataModel(type, ti, ar, al, by, offset, parsedLines, content, exceptionalLines)
        } catch (e: Exception) {
            logE(
                TAG,
                "[TraceID:$traceID] parseLRC: failed | errorCode=${ConchErrorCode.LYRIC_PARSE_FAILED.value}",
                e
            )
            // Any exception discards the lines parsed so far and yields null rather than a partial
            // result.
            null
        }
    }
    // endregion

    // region QRC 解析

    private fun parseQRC(lrcFile: File, type: ConchLyricType, traceID: String = ""): ConchLyricDataModel? {
        return try {
            val content = lrcFile.readText()

            val trimmedContent = content.trimStart()
            // Any text whose first non-whitespace character is '<' counts as XML, so the first
            // check adds nothing beyond the second.
            val isXML = trimmedContent.startsWith("<?xml") || trimmedContent.startsWith("<")

            val lyricContentText = if (isXML) {
                // If no LyricContent value can be pulled out, the whole file text is parsed line
                // by line instead.
                extractLyricContentFromXML(content) ?: content
            } else {
                content
            }

            // When XML was unwrapped, the indices used below count lines of the extracted text,
            // not of the file.
            val lines = lyricContentText.lines()

            val parsedLines = mutableListOf<ConchLyricLineModel>()
            val exceptionalLines = mutableMapOf<String, Int>()
            var ti: String? = null
            var ar: String? = null
            var al: String? = null
            var by: String? = null
            var offset: String? = null

            lines.forEachIndexed { index, line ->
                val trimmed = line.trim()
                if (trimmed.isEmpty()) return@forEachIndexed

                // 检查元数据标签
                METADATA_REGEX.find(trimmed)?.takeIf { !QRC_TIME_TAG_SIMPLE_REGEX.containsMatchIn(trimmed) }?.let { match ->
                    val key = match.groupValues[1].lowercase()
                    // Every line containing a [key:value] pair and no time tag returns here. Keys other than the
                    // five listed are dropped, and the line is not flagged.
                    val value = match.groupValues[2].trim()

                    when (key) {
                        "ti" -> ti = value
                        "ar" -> ar = value
                        "al" -> al = value
                        "by" -> by = value
                        "offset" -> offset = value
                    }
                    return@forEachIndexed
                }

                // 尝试新 QRC 格式：[startMs,durationMs]word(startMs,durationMs)word...
                QRC_NEW_FORMAT_REGEX.find(trimmed)?.let { match ->
                    val startMs = match.groupValues[1].toLong()
                    // startMs is absolute, and so are the word times inside the parentheses; they
                    // are not offsets from the line start.
                    val durationMs = match.groupValues[2].toLong()
                    val content = match.groupValues[3]
                    val beginTime = startMs
                    // For example, "[1000,2500]..." gives a begin of 1000 and an end of 3500.
                    val endTime = startMs + durationMs

                    val lineExceptionalWords = mutableMapOf<Int, Int>()
                    // For example, the body "你(1000,300)好(1300,400)" yields the words 你 1000–1300
                    // and 好 1300–1700 with the text "你好".
                    val parseResult = parseQRCWordTimestamps(content, index, exceptionalLines)
                    val lyricText = parseResult.first
                    val words = parseResult.second

                    // A line whose text comes out empty is dropped, yet the return below still
                    // fires, so it is not flagged.
                    if (lyricText.isNotEmpty()) {
                        parsedLines.add(
                            ConchLyricLineModel(
                                beginTime = beginTime,
                                endTime = endTime,
                                lyricText = lyricText,
                                words = words,
                                lineExceptionalWords = lineExceptionalWords
                            )
                        )
                    }
                    // Returning here keeps the mm:ss patterns from trying a line already handled
                    // as the bracketed-millisecond form.
                    return@forEachIndexed
                }

                // 尝试旧 QRC 格式：[mm:ss.ms]lyric<word timestamps>
                val matchedLine = QRC_TIME_TAG_WITH_WORDS_REGEX.find(trimmed)
                // matchedLine stays non-null only for the angle-bracket form; that decides below
                // whether group 5 exists and whether word timings are parsed.
                val match = matchedLine ?: QRC_TIME_TAG_SIMPLE_REGEX.find(trimmed)

                if (match != null) {
                    // 提取时间标签和歌词文本
                    val min = match.groupValues[1].toInt()
                    val sec = match.groupValues[2].toInt()
                    val msOrCs = match.groupValues[3].toInt()
                    // With the angle-bracket match, this is the text before '<'; with the simple
                    // match, it is the rest of the line.
                    val bracketText = match.groupValues[4].trim()

                    if (bracketText.isNotEmpty()) {
                        var beginTime =
                            min * 60 * 1000L + sec * 1000L + if (match.groupValues[3].length == 2) msOrCs * 10L else msOrCs.toLong()

                        // 如果是旧 QRC 格式（带 <> 标签），解析字级时间戳
                        val words = if (matchedLine != null) {
                            // Group 5 holds the comma-separated timestamps found between the angle
                            // brackets.
                            val wordTimestampsText = match.groupValues[5]
                            parseWordTimestamps(wordTimestampsText, bracketText, beginTime, index, exceptionalLines)
                        } else {
                            null
                        }

                        // 计算行结束时间
                        val endTime = if (words != null && words.isNotEmpty()) {
                            // The end comes from the last word's parsed time, and the loop after
                            // sorting leaves lines with words alone, so this value is final.
                            words.last().endTime
                        } else {
                            beginTime + 5000
                        }

                        parsedLines.add(
                            ConchLyricLineModel(beginTime, endTime, bracketText, words)
                        )
                    }
                } else {
                    // Lines with no recognised tag, such as plain text or "[00:05.5]text" with a
                    // single fraction digit, are flagged by index.
                    exceptionalLines[index.toString()] = ConchLyricExceptionReason.UNMATCHED_FORMAT.value
                }
            }

            // 按开始时间排序; lines with a null begin time sort as 0.
            parsedLines.sortBy { it.beginTime ?: 0L }
            // 没有字级时间戳的行，endTime 更新为下一行的开始时间
            for (i in 0 until parsedLines.size - 1) {
                // As in LRC parsing, "next" means the next line in time, since sorting happens
                // first.
                val next = parsedLines[i + 1]
                val current = parsedLines[i]

                val words = current.words
                // Lines with word timings keep their own end time even if it runs past the next
                // line. A bracketed-millisecond line with no "(start,duration)" pairs has null
                // words, so its duration-based end is replaced here.
                if (words == null || words.isEmpty()) {
                    val nextBeginTime = next.beginTime
                    if (nextBeginTime != null) {
                        parsedLines[i] = current.copy(endTime = nextBeginTime)
                    }
                }
            }

            logI(TAG, "[TraceID:$traceID] parseQRC: parsed lines | size=${parsedLines.size}")
            ConchLyricDataModel(type, ti, ar, al, by, offset, parsedLines, content, exceptionalLines)
        } catch (e: Exception) {
            logE(
                TAG,
                "[TraceID:$traceID] parseQRC: failed | errorCode=${ConchErrorCode.LYRIC_PARSE_FAILED.value}",
                e
            )
            null
        }
    }

    /**
     * Splits the body of a bracketed-millisecond line into words: each "(start,duration)" pair
     * closes the run of text since the previous pair, and that run becomes one word timed from
     * start to start+duration. It returns the text with the pairs removed, plus the words or null.
     */
    private fun parseQRCWordTimestamps(
        contentWithTimestamps: String,
        lineIndex: Int,
        exceptionalLines: MutableMap<String, Int>
    ): Pair<String, List<ConchLyricWordModel>?> {
        return try {
            val wordList = mutableListOf<ConchLyricWordModel>()
            val lyricTextBuilder = StringBuilder()
            var lastPos = 0

            QRC_WORD_TIME_PAIR_REGEX.findAll(contentWithTimestamps).forEach { match ->
                val textBefore = contentWithTimestamps.substring(lastPos, match.range.first)
                val startMs = match.groupValues[1].toLong()
                val durationMs = match.groupValues[2].toLong()
                val endMs = startMs + durationMs

                if (textBefore.isNotEmpty()) {
                    wordList.add(ConchLyricWordModel(startMs, endMs, textBefore))
                    lyricTextBuilder.append(textBefore)
                } else {
                    // An empty run, as with two adjacent pairs or a body that opens with a pair,
                    // is recorded under "line-offset", where the offset is the position of the run
                    // in the body, so several can exist per line.
                    val lineKey = "$lineIndex-$lastPos"
                    exceptionalLines[lineKey] = ConchLyricExceptionReason.EMPTY_WORD_SEGMENT.value
                }

                // range.last is inclusive, so adding 1 moves past the closing ')'.
                lastPos = match.range.last + 1
            }

            // 处理尾随文本（最后一个时间戳之后的文本）
            if (lastPos < contentWithTimestamps.length) {
                // Trailing text is added to the line text but gets no word of its own, so the
                // joined word texts can be shorter than the line text.
                val trailingText = contentWithTimestamps.substring(lastPos)
                if (trailingText.isNotEmpty()) {
                    lyricTextBuilder.append(trailingText)
                }
            }

            val lyricText = if (wordList.isEmpty()) {
                // This removes every parenthesised group, not only numeric ones: "hello (live)"
                // becomes "hello ".
                contentWithTimestamps.replace(Regex("""\([^\)]+\)"""), "")
            } else {
                lyricTextBuilder.toString()
            }

            // An empty word list is turned into null, so the caller sees no words rather than an
            // empty list.
            return lyricText to wordList.ifEmpty { null }
        } catch (e: Exception) {
            logE(TAG, "parseQRCWordTimestamps: failed", e)
            // For example, a digit run too long for a Long makes toLong throw; the words are then
            // dropped and only the stripped text is kept.
            val lyricText = contentWithTimestamps.replace(Regex("""\([^\)]+\)"""), "")
            return lyricText to null
        }
    }

    // endregion

    // region TXT 解析

    // TXT 解析
    private fun parseTXT(lrcFile: File, type: ConchLyricType, traceID: String = ""): ConchLyricDataModel? {
        return try {
            val content = lrcFile.readText()
            // No lines or header tags are extracted; the result carries only the file text.
            ConchLyricDataModel(
                ConchLyricType.TXT,
                null,
                null,
                null,
                null,
                null,
                emptyList(),
                content
            )
        } catch (e: Exception) {
            logE(
                TAG,
                "[TraceID:$traceID] parseTXT: failed | errorCode=${ConchErrorCode.LYRIC_PARSE_FAILED.value}",
                e
            )
            null
        }
    }

    // endregion

    // region 辅助方法

    // XML 解析
    private fun extractLyricContentFromXML(xmlContent: String): String? {
        // Looks for the first occurrence of "LyricContent" anywhere in the text, then takes the
        // next quoted value after it. For example, <Lyric_1 LyricContent="[0,100]a(0,100)"/>
        // yields "[0,100]a(0,100)".
        return try {
            val lyricContentKey = "LyricContent"
            val startIndex = xmlContent.indexOf(lyricContentKey, 0)
            if (startIndex == -1) return null

            val quoteStart = xmlContent.indexOf('"', startIndex)
            if (quoteStart == -1) {
                // Single quotes are tried only when no double quote follows the key anywhere in
                // the text, so a later double quote wins even if this attribute is single-quoted.
                val singleQuoteStart = xmlContent.indexOf('\'', startIndex)
                if (singleQuoteStart == -1) return null

                val quoteEnd = xmlContent.indexOf('\'', singleQuoteStart + 1)
                if (quoteEnd == -1) return null

                val contentEncoded = xmlContent.substring(singleQuoteStart + 1, quoteEnd)
                return decodeXMLEntities(contentEncoded)
            }

            var contentStart = quoteStart + 1
            var contentEnd = contentStart
            var found = false
            while (contentEnd < xmlContent.length) {
                val quoteIndex = xmlContent.indexOf('"', contentEnd)

                if (quoteIndex != -1) {
                    // A quote preceded by a backslash is skipped and the search resumes after it;
                    // the first quote without a backslash before it ends the value.
                    if (quoteIndex == 0 || xmlContent[quoteIndex - 1] != '\\') {
                        contentEnd = quoteIndex
                        found = true
                        break
                    }
                    contentEnd = quoteIndex + 1
                } else {
                    // This is reached only when every remaining double quote has a backslash
                    // before it. The value then runs up to the next "/>", and if there is none,
                    // extraction returns null.
                    val slashIndex = xmlContent.indexOf("/>", contentEnd)
                    if (slashIndex != -1) {
                        contentEnd = slashIndex
                        found = true
                        break
                    }
                    break
                }
            }

            if (!found) return null

            val contentEncoded = xmlContent.substring(contentStart, contentEnd)
            // Backslashes in front of quotes stay in the returned text, because decodeXMLEntities
            // does not touch them.
            decodeXMLEntities(contentEncoded)
        } catch (e: Exception) {
            logE(TAG, "extractLyricContentFromXML: failed", e)
            null
        }
    }

    private fun decodeXMLEntities(content: String): String {
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<". Entities other
        // than these eight, such as "&#39;", are left as they are.
        return content
            .replace("&quot;", "\"")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&#10;", "\n")
            .replace("&#13;", "\r")
            .replace("&#xa;", "\n")
            .replace("&#xd;", "\r")
            .replace("&amp;", "&")
    }

    /**
     * Parses the angle-bracket timestamps: two entries per non-whitespace character, a start then
     * an end, in order. For example, "AB" with "100,200,200,350" gives A 100–200 and B 200–350.
     * Whitespace characters get no word, and entries beyond two per character are ignored.
     */
    private fun parseWordTimestamps(
        timeStampsStr: String,
        lyricText: String,
        lineStartTime: Long,
        lineIndex: Int,
        exceptionalLines: MutableMap<String, Int>
    ): List<ConchLyricWordModel>? {
        return try {
            val timestamps = timeStampsStr.split(",").map { it.trim() }

            val charList = lyricText.mapIndexedNotNull { idx, char ->
                if (char.isWhitespace()) null else Pair(char, idx)
            }

            if (timestamps.isEmpty() || charList.isEmpty()) {
                return null
            }

            // For example, "A B" has two non-whitespace characters, so it needs at least 4
            // entries.
            val expectedTimestampCount = charList.size * 2

            if (timestamps.size < expectedTimestampCount) {
                logE(
                    TAG,
                    "parseWordTimestamps: timestamp count mismatch | errorCode=${ConchErrorCode.LYRIC_PARSE_FAILED.value}, expected=$expectedTimestampCount, actual=${timestamps.size}"
                )
                // A shortfall flags the line under its index and switches to spreading the time
                // evenly. For example, "ABC" with 4 entries falls short of the 6 it needs.
                exceptionalLines[lineIndex.toString()] = ConchLyricExceptionReason.TIMESTAMP_MISMATCH.value
                return parseWordTimestampsWithFallback(timestamps, charList, lineStartTime)
            }

            val wordList = mutableListOf<ConchLyricWordModel>()

            charList.forEachIndexed { charIndex, (char, _) ->
                val startIdx = charIndex * 2
                val endIdx = startIdx + 1

                if (endIdx < timestamps.size) {
                    val startTimeStr = timestamps[startIdx]
                    val endTimeStr = timestamps[endIdx]

                    // Each entry may be plain milliseconds or mm:ss.xx; an entry that is neither
                    // takes the line's start time.
                    val startTime = parseTimestamp(startTimeStr, lineStartTime)
                    val endTime = parseTimestamp(endTimeStr, lineStartTime)
                    wordList.add(ConchLyricWordModel(startTime, endTime, char.toString()))
                }
            }

            wordList
        } catch (e: Exception) {
            logE(TAG, "parseWordTimestamps: failed", e)
            null
        }
    }

    /**
     * Spreads time evenly across the non-whitespace characters when there are too few timestamps.
     */
    private fun parseWordTimestampsWithFallback(
        timestamps: List<String>,
        charList: List<Pair<Char, Int>>,
        lineStartTime: Long
    ): List<ConchLyricWordModel>? {
        if (timestamps.isEmpty() || charList.isEmpty()) return null

        return try {
            val wordList = mutableListOf<ConchLyricWordModel>()
            if (timestamps.size >= 2) {
                val startTime = parseTimestamp(timestamps[0], lineStartTime)
                val endTime = parseTimestamp(timestamps.last(), lineStartTime)
                // For example, "ABC" with "100,200,400,700" spans 100 to 700, giving 200 per
                // character: A 100–300, B 300–500, C 500–700.
                val totalDuration = endTime - startTime

                // Integer division drops the remainder: 10 ms over 3 characters gives 3 each, so
                // the last character ends at start+9.
                val timePerChar = totalDuration / charList.size

                charList.forEachIndexed { index, (char, _) ->
                    val charStart = startTime + index * timePerChar
                    val charEnd = startTime + (index + 1) * timePerChar
                    wordList.add(ConchLyricWordModel(charStart, charEnd, char.toString()))
                }
            } else {
                // With a single entry its value is ignored. "AB" at a line start of 5000 gives A
                // 5000–5500 and B 5500–6000.
                charList.forEachIndexed { index, (char, _) ->
                    val charStart = lineStartTime + index * 500L
                    val charEnd = lineStartTime + (index + 1) * 500L
                    wordList.add(ConchLyricWordModel(charStart, charEnd, char.toString()))
                }
            }

            wordList
        } catch (e: Exception) {
            logE(TAG, "parseWordTimestampsWithFallback: failed", e)
            null
        }
    }

    /**
     * A string of digits, optionally signed, is taken as absolute milliseconds. Otherwise the
     * first mm:ss.xx found inside the string is used, so "01:02.50" gives 62500. Anything else
     * returns baseTime.
     */
    private fun parseTimestamp(timeStr: String, baseTime: Long): Long {
        return try {
            timeStr.toLongOrNull() ?: run {
                val timeMatch = Regex("""(\d{2}):(\d{2})\.(\d{2,3})""").find(timeStr)
                if (timeMatch != null) {
                    val min = timeMatch.groupValues[1].toInt()
                    val sec = timeMatch.groupValues[2].toInt()
                    val msOrCs = timeMatch.groupValues[3].toInt()
                    min * 60 * 1000L + sec * 1000L + if (timeMatch.groupValues[3].length == 2) msOrCs * 10L else msOrCs.toLong()
                } else {
                    baseTime
                }
            }
        } catch (e: Exception) {
            logE(
                TAG,
                "parseTimestamp: failed to parse | errorCode=${ConchErrorCode.LYRIC_PARSE_FAILED.value}, timeStr=$timeStr",
                e
            )
            baseTime
        }
    }

    // endregion
}
