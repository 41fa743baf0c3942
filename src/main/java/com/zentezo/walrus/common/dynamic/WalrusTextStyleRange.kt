/*
 * Turns style ranges whose index unit is not stated into UTF-16 segments cut on grapheme cluster
 * boundaries, each with a fully merged style. resolveTextStyleSegments builds cluster starts with
 * graphemeCharOffsets and guesses the unit from the largest range end. It then widens each mapped
 * range outward to cluster starts, cuts the text at every mapped edge, and layers the base style
 * and the covering ranges onto each piece.
 */
package com.zentezo.walrus.common.dynamic

import com.zentezo.walrus.common.utils.WalrusLogger

private const val TAG = "WalrusTextStyleRange"

/** 变体选择符范围 */
val VARIATION_SELECTOR_RANGE = 0xFE00..0xFE0F

/** 补充变体选择符范围 */
val VARIATION_SELECTOR_SUPPLEMENT_RANGE = 0xE0100..0xE01EF

/** 地区指示符范围（用于国旗 emoji） */
val REGIONAL_INDICATOR_RANGE = 0x1F1E6..0x1F1FF

/** Emoji modifier 范围 */
val EMOJI_MODIFIER_RANGE = 0x1F3FB..0x1F3FF

/** 零宽连接符（ZWJ） */
const val ZERO_WIDTH_JOINER = 0x200D

/** keycap 标记 */
const val KEYCAP_MARK = 0x20E3

/**
 * Counts code points by stepping one or two UTF-16 units at a time; an unpaired surrogate counts
 * as one.
 */
private fun codePointCountCompat(text: CharSequence): Int {
    var count = 0
    var i = 0
    while (i < text.length) {
        val codePoint = Character.codePointAt(text, i)
        i += Character.charCount(codePoint)
        count++
    }
    return count
}

/**
 * Returns the UTF-16 offset reached after skipping codePointIndex code points, so for a letter, a
 * surrogate pair and a letter, index 2 gives 3; an index past the end stops at text.length.
 */
private fun offsetByCodePointsCompat(text: CharSequence, codePointIndex: Int): Int {
    if (codePointIndex <= 0) return 0
    var i = 0
    var count = 0
    while (i < text.length && count < codePointIndex) {
        val codePoint = Character.codePointAt(text, i)
        i += Character.charCount(codePoint)
        count++
    }
    return i
}

/**
 * Lists the UTF-16 start of each code point followed by length, so a letter then a surrogate pair
 * gives [0, 1, 3]; empty text gives [0].
 */
fun CharSequence.codePointCharOffsets(): IntArray {
    val offsets = ArrayList<Int>(length + 1)
    var i = 0
    while (i < length) {
        offsets.add(i)
        val codePoint = Character.codePointAt(this, i)
        i += Character.charCount(codePoint)
    }
    offsets.add(length)
    return offsets.toIntArray()
}

/**
 * Whether the code point extends the cluster before it: combining marks, variation selectors,
 * emoji modifiers, the zero-width joiner and the keycap mark.
 */
private fun isGraphemeExtend(codePoint: Int): Boolean =
    codePoint in VARIATION_SELECTOR_RANGE || codePoint in VARIATION_SELECTOR_SUPPLEMENT_RANGE ||
        codePoint in EMOJI_MODIFIER_RANGE || codePoint == ZERO_WIDTH_JOINER || codePoint == KEYCAP_MARK ||
        when (Character.getType(codePoint).toByte()) {
            Character.NON_SPACING_MARK, Character.ENCLOSING_MARK, Character.COMBINING_SPACING_MARK -> true
            else -> false
        }

/**
 * 判断指定字符偏移是否为 Grapheme cluster 边界。
 * 边界包括：文本起始、文本结尾、常规字符（不扩展）、国旗 emoji 边界。
 *
 * @param text 输入文本
 * @param charOffset 字符偏移（UTF-16 code unit 索引）
 * @return 是否为 cluster 边界
 */
private fun isClusterBoundary(text: CharSequence, charOffset: Int): Boolean {
    if (charOffset <= 0 || charOffset >= text.length) return true
    val codePoint = Character.codePointAt(text, charOffset)
    // 边界检查：如果当前 code point 是需要与前一个字符组成 cluster 的扩展字符， 则不是边界
    if (isGraphemeExtend(codePoint)) return false
    // 零宽连接符之后的 code point 与前面的字符组成同一个 cluster
    if (Character.codePointBefore(text, charOffset) == ZERO_WIDTH_JOINER) return false
    // 国旗 emoji：当前之前连续的 regional indicator 个数为奇数时， 不是边界（两个 regional indicator 组成一个国旗）
    if (codePoint in REGIONAL_INDICATOR_RANGE) {
        // With four regional indicators in a row, the second sees one before it (odd, so joined)
        // and the third sees two (even, so a new flag starts).
        var riCount = 0
        var j = charOffset
        while (j > 0) {
            val prevCodePoint = Character.codePointBefore(text, j)
            if (prevCodePoint !in REGIONAL_INDICATOR_RANGE) break
            riCount++
            j -= Character.charCount(prevCodePoint)
        }
        if (riCount % 2 == 1) return false
    }
    return true
}

/**
 * 将 UTF-16 字符偏移按 grapheme cluster 边界分段, 返回每个 cluster 的起始字符偏移数组（含末尾 length）。
 */
fun CharSequence.graphemeCharOffsets(): IntArray {
    val offsets = ArrayList<Int>(length + 1)
    val cpOffsets = codePointCharOffsets()
    var i = 0
    // Each outer pass records a cluster start; the inner loop then skips code point offsets that
    // are not boundaries.
    while (i < cpOffsets.size - 1) {
        offsets.add(cpOffsets[i])
        i += 1
        while (i < cpOffsets.size - 1) {
            val boundary = cpOffsets[i]
            if (isClusterBoundary(this, boundary)) break
            i++
        }
    }
    offsets.add(length)
    return offsets.toIntArray()
}

private fun nextClusterStart(clusterOffsets: IntArray, charOffset: Int): Int {
    // Gives the first cluster start at or after the offset; the fallbacks cover an offset past
    // every entry and an empty array.
    return clusterOffsets.firstOrNull { it >= charOffset } ?: clusterOffsets.lastOrNull()
        ?: charOffset
}

/**
 * Gives the last cluster start not above the offset, returning from inside forEach; with starts
 * [0, 1, 3, 4], offset 2 yields 1.
 */
private fun previousClusterStart(clusterOffsets: IntArray, charOffset: Int): Int {
    var previous = 0
    clusterOffsets.forEach { offset ->
        if (offset > charOffset) return previous
        previous = offset
    }
    return previous
}

private fun charOffsetAt(clusterOffsets: IntArray, index: Int): Int {
    if (clusterOffsets.isEmpty()) return 0
    val safeIndex = index.coerceIn(0, clusterOffsets.size - 1)
    return clusterOffsets[safeIndex]
}

private fun resolveIndexToCharOffset(
    text: CharSequence,
    clusterOffsets: IntArray,
    unit: WalrusRangeUnit,
    index: Int
): Int {
    return when (unit) {
        WalrusRangeUnit.UTF16 -> index.coerceIn(0, text.length)
        WalrusRangeUnit.CODE_POINT -> offsetByCodePointsCompat(text, index)
        WalrusRangeUnit.GRAPHEME_CLUSTER -> charOffsetAt(clusterOffsets, index)
    }
}

private fun detectRangeUnit(
    text: CharSequence,
    ranges: List<TextStyleRange>,
    clusterCount: Int
): WalrusRangeUnit {
    // Picks the smallest unit whose count still covers the largest end, trying clusters first; for
    // a letter, a surrogate pair and a letter (3 clusters, 3 code points, 4 units), end 4 selects
    // UTF16 and end 3 selects clusters.
    val maxEnd = ranges.maxOfOrNull { it.end } ?: 0
    val totalCodePoints = codePointCountCompat(text)
    return when {
        maxEnd <= clusterCount -> WalrusRangeUnit.GRAPHEME_CLUSTER
        maxEnd <= totalCodePoints -> WalrusRangeUnit.CODE_POINT
        else -> WalrusRangeUnit.UTF16
    }
}

private fun isAmbiguousUnit(
    text: CharSequence,
    ranges: List<TextStyleRange>,
    clusterCount: Int
): Boolean {
    val totalCodePoints = codePointCountCompat(text)
    val totalUtf16 = text.length
    if (clusterCount == totalCodePoints && totalCodePoints == totalUtf16) return false
    val maxEnd = ranges.maxOfOrNull { it.end } ?: 0
    return maxEnd > 0 && maxEnd < clusterCount
}

private fun resolveRange(
    range: TextStyleRange,
    text: CharSequence,
    clusterOffsets: IntArray,
    unit: WalrusRangeUnit
): Pair<Int, Int>? {
    // The start is checked against the UTF-16 length whatever the unit; a negative or too large
    // start drops the range.
    if (range.start < 0 || range.start >= text.length) return null
    val startOffset = resolveIndexToCharOffset(text, clusterOffsets, unit, range.start)
    val endOffset = resolveIndexToCharOffset(text, clusterOffsets, unit, range.end)
    if (endOffset <= startOffset) return null
    // Widening to the enclosing cluster starts keeps a style from splitting an emoji, or a base
    // letter from its combining mark.
    val startClusterStart = previousClusterStart(clusterOffsets, startOffset)
    val endClusterStart = nextClusterStart(clusterOffsets, endOffset)
    if (endClusterStart <= startClusterStart) return null
    return startClusterStart to endClusterStart
}

fun resolveTextStyleSegments(
    text: CharSequence,
    ranges: List<TextStyleRange>,
    baseStyle: WalrusTextStyle
): List<TextStyleRange> {
    val clusterOffsets = text.graphemeCharOffsets()
    val clusterCount = (clusterOffsets.size - 1).coerceAtLeast(0)
    val range = detectRangeUnit(
        text = text,
        ranges = ranges,
        clusterCount = clusterCount
    )
    if (range == WalrusRangeUnit.GRAPHEME_CLUSTER && isAmbiguousUnit(
            text = text,
            ranges = ranges,
            clusterCount = clusterCount
        )
    ) {
        WalrusLogger.logWarn(
            TAG,
            "styleRanges 坐标系不明确，已按字素簇解释: maxEnd=${ranges.maxOfOrNull { it.end }} cluster=$clusterCount codePoint=${
                codePointCountCompat(text)
            } utf16=${text.length}"
        )
    }
    // Null results are kept so positions stay aligned with ranges, letting the merge loop read the
    // source style by index.
    val mappedRanges = ranges.map { resolveRange(it, text, clusterOffsets, range) }
    val boundaries = sortedSetOf<Int>()
    mappedRanges.forEach { pair ->
        if (pair == null) return@forEach
        boundaries.add(pair.first)
        boundaries.add(pair.second)
    }
    if (boundaries.isEmpty()) return emptyList()
    // Mapped ranges (0, 4) and (2, 6) give segments (0, 2), (2, 4), (4, 6); a gap between disjoint
    // ranges also becomes a segment with only the base style.
    val segments = boundaries.zipWithNext()
    return segments.map { (segStart, segEnd) ->
        var color = baseStyle.color
        var fontSize = baseStyle.fontSize
        var fontBold = baseStyle.bold
        var font = baseStyle.font
        mappedRanges.forEachIndexed { index, mapped ->
            if (mapped == null) return@forEachIndexed
            // Segments are cut at every range edge, so each lies wholly inside or outside each
            // range; later ranges override earlier ones on each field they set.
            if (segStart < mapped.first || segEnd > mapped.second) return@forEachIndexed
            val styleRange = ranges[index]
            color = styleRange.textColor ?: color
            fontSize = styleRange.fontSize ?: fontSize
            fontBold = styleRange.fontBold ?: fontBold
            font = styleRange.font ?: font
        }
        TextStyleRange(
            start = segStart,
            end = segEnd,
            textColor = color,
            fontSize = fontSize,
            fontBold = fontBold,
            font = font
        )
    }
}
