/*
 * Caps an EditText's length counted in user-perceived characters from BreakIterator rather than
 * UTF-16 units, so an emoji made of several code units counts once. limitLength lets an edit land
 * and then cuts the Editable back, while addLengthFilter trims insertions before they reach the
 * text. Both report (over limit, length) through onChange, and each call adds a new watcher or
 * filter beside any earlier ones.
 */
package app.text

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import java.text.BreakIterator

/**
 * 文本长度限制工具类
 * 提供两种限制方式：
 * 1. 输入监听（TextWatcher）
 * 2. 输入过滤（InputFilter）
 */
object TextLimiter {

    /**
     * 使用 TextWatcher 限制文本长度
     * @param editText 输入框
     * @param maxLength 最大长度限制
     * @param onChange 回调，参数: (是否超限, 当前长度)
     */
    @JvmStatic
    fun limitLength(
        editText: EditText,
        maxLength: Int,
        onChange: ((isOverLimit: Boolean, currentLength: Int) -> Unit)?
    ) {
        editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing here
            }

            override fun afterTextChanged(s: Editable) {
                val newText = s.toString()
                val currentLength = countChars(newText)

                if (currentLength > maxLength) {
                    val limitedText = truncate(newText, maxLength)

                    // Replace the current text with the truncated text
                    s.replace(0, s.length, limitedText)
                    // Replacing the Editable above fires this watcher again with the shortened
                    // text. That nested call takes the else branch and reports (false, maxLength)
                    // before this call reports (true, maxLength).
                    onChange?.invoke(true, maxLength)
                } else {
                    onChange?.invoke(false, currentLength)
                }

            }
        })
    }

    /**
     * 使用 InputFilter 在输入阶段直接过滤超限字符
     * @param editText 输入框
     * @param maxLength 最大长度限制
     * @param onChange 回调，参数: (是否超限, 当前长度)
     */
    @JvmStatic
    fun addLengthFilter(
        editText: EditText,
        maxLength: Int,
        onChange: ((isOverLimit: Boolean, currentLength: Int) -> Unit)?
    ) {
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            filter(maxLength,source, start, end, dest, dstart, dend)
        }

        // 在原有的 filters 基础上增加一个过滤器
        val oldFilters = editText.filters.toMutableList()
        oldFilters.add(filter)
        editText.filters = oldFilters.toTypedArray()

        // 长度回调
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val currentLength = countChars(s.toString())
                // Because the test is >=, reaching exactly maxLength already reports true, unlike
                // limitLength, which reports true only after a cut.
                val isOverLimit = currentLength >= maxLength
                onChange?.invoke(isOverLimit, currentLength)
            }
        })
    }


    @JvmStatic
    fun filter(
        maxLength: Int,
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val destLen = countChars(dest.toString())
        val replaceLen = countChars(dest.subSequence(dstart, dend).toString())
        val addLen = countChars(source.subSequence(start, end).toString())
        // This is the length the field would have after the edit: for dest "abcd" with nothing
        // selected and source "xyz", it is 4 - 0 + 3 = 7.
        val newLen = destLen - replaceLen + addLen

        val result = if (newLen > maxLength) {
            // This is the room left beside the kept text; with maxLength 5 the example gets remain
            // 1 and inserts only "x". Returning null accepts the source unchanged, and "" drops
            // it.
            val remain = maxLength - (destLen - replaceLen)
            if (remain <= 0) ""
            else truncate(source.subSequence(start, end).toString(), remain)
        } else null

        return result
    }

    /**
     * 计算文本长度（按字符边界统计）
     */
    @JvmStatic
    fun countChars(text: String?): Int {
        if (text.isNullOrEmpty()) return 0
        var count = 0
        val it = BreakIterator.getCharacterInstance()
        it.setText(text)
        it.first()
        // Each boundary after the start closes one character, so "e" plus a combining accent
        // followed by "a" counts 2.
        while (it.next() != BreakIterator.DONE) {
            count++
        }
        return count
    }

    /**
     * 截取指定长度的文本
     */
    @JvmStatic
    fun truncate(text: String?, maxLength: Int): String {
        if (text.isNullOrEmpty() || maxLength <= 0) return ""

        if (countChars(text) <= maxLength) return text

        val it = BreakIterator.getCharacterInstance()
        it.setText(text)
        it.first()

        var count = 0
        var lastIndex = 0

        // lastIndex ends at the UTF-16 offset of the maxLength-th boundary; for "abcdef" and 3
        // that offset is 3, giving "abc".
        while (count < maxLength && it.next() != BreakIterator.DONE) {
            lastIndex = it.current()
            count++
        }

        return text.take(lastIndex)
    }
}
