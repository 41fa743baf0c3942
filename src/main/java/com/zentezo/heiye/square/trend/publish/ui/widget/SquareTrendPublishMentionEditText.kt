/*
 * Keeps user mentions inside an editable text as spanned ranges and treats each mention as a
 * single unit. insertMention inserts the formatted mention text and attaches a MentionSpan plus a
 * colour span, and getMentionUsers later reads the current positions back from those spans. A
 * TextWatcher takes a snapshot of the mentions before each outside edit, strips colour spans and
 * zero-width characters from newly added text, and reports any mention whose user ID is gone. The
 * delete key, selection changes and touch-up events are intercepted so that whole mentions are
 * removed, snapped around or clicked. The view sets isInternalChange around each edit it makes
 * itself, so the watcher, the selection snapping and the length filter's trimming skip that edit.
 */
package com.zentezo.heiye.square.trend.publish.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.ArrowKeyMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishLogUtil
import com.zentezo.heiye.square.trend.publish.util.TrendMentionFormatter
import app.text.TextLimiter
import java.lang.ref.WeakReference

/**
 * Square trend 发布时 @ 提及编辑器。
 */
class SquareTrendPublishMentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * One mention, with end exclusive. start and end hold the positions at insertion time, or the
     * current span positions when the value comes from getMentionUsers.
     */
    data class MentionUser(
        val userID: Long,
        val userName: String,
        val start: Int,
        val end: Int
    )

    /**
     * Caps the length in TextLimiter units, counted over the real text only, so mention spans and
     * zero-width characters do not use up the limit. Because it is an inner class, it reads the
     * view's current text and its isInternalChange flag. For example, with maxLength 10, 8 units
     * already present and nothing replaced, 2 units remain; a 5-unit paste is cut down to 2 units.
     */
    private inner class MaxLengthInputFilter(private val maxLength: Int) : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning null keeps the input as it is.
            if (source == null || dest == null) return null

            // The range being replaced is subtracted, measured by the same rule as getTextLength,
            // so that overwriting a selection frees its room before the check.
            val currentLength = getTextLength() - countRealChars(dest, dstart, dend)
            val inputText = source.subSequence(start, end).toString()

            SquareTrendPublishLogUtil.getLogProvider().log(
                "SquareTrendPublishMentionEditText",
                "filter",
                "currentLength = $currentLength, maxLength = $maxLength, inputText = $inputText mIsInternalChange = $isInternalChange"
            )

            // Insertions the view makes itself that carry zero-width markers are never trimmed,
            // even when the text is already at the limit.
            if (isInternalChange && (inputText.contains('\u200B') || inputText.contains('\u200C'))) {
                // 放行，不执行裁剪
                return null
            }

            if (currentLength >= maxLength) {
                SquareTrendPublishLogUtil.getLogProvider().log(
                    "SquareTrendPublishMentionEditText",
                    "filter",
                    "已超出限制，currentLength = $currentLength, maxLength = $maxLength"
                )
                // An empty result rejects the whole insertion.
                return ""
            }

            val remaining = maxLength - currentLength
            val inputCount = TextLimiter.countChars(inputText)

            return if (inputCount > remaining) {
                // The markers are stripped before truncating, so the kept part is plain text.
                val cleanInput = inputText.replace("\u200B", "")
                    .replace("\u200C", "")
                TextLimiter.truncate(cleanInput, remaining)
            } else {
                null
            }
        }
    }

    /**
     * Holds the view only through a WeakReference, so the span stored in the text keeps no strong
     * reference to the view. Clicks are passed to the view's mention click listener, if one is
     * set.
     */
    internal class MentionSpan(
        val mention: MentionUser, private val editTextRef: WeakReference<SquareTrendPublishMentionEditText>
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            runCatching {
                val et = editTextRef.get() ?: return
                et.onMentionClickListener?.invoke(mention)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // super is not called, so ClickableSpan's link colour and underline are not applied;
            // the mention colour comes from the separate ForegroundColorSpan.
            ds.isUnderlineText = false
        }
    }

    private class MentionMovementMethod : ArrowKeyMovementMethod() {
        companion object {
            /**
             * Created lazily on first access and shared by every instance of the view.
             */
            private var sInstance: MentionMovementMethod? = null
            val instance: MovementMethod
                get() {
                    if (sInstance == null) {
                        sInstance = MentionMovementMethod()
                    }
                    return sInstance!!
                }
        }

        /**
         * Handles clicks only on ACTION_UP and hands every other event to ArrowKeyMovementMethod,
         * so cursor movement and selection keep working.
         */
        override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
            if (event != null && widget != null && buffer != null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    runCatching {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        // The touch point is converted to layout coordinates by removing padding
                        // and adding scroll, then mapped to a character offset.
                        var newX = x - widget.totalPaddingLeft
                        var newY = y - widget.totalPaddingTop
                        newX += widget.scrollX
                        newY += widget.scrollY

                        val layout = widget.layout ?: return@runCatching
                        val line = layout.getLineForVertical(newY)
                        val off = layout.getOffsetForHorizontal(line, newX.toFloat())

                        val links = buffer.getSpans(off, off, ClickableSpan::class.java)
                        if (links.isNotEmpty()) {
                            // Only the first span at the offset is clicked, and returning true
                            // consumes the event so the default handling does not move the cursor.
                            links[0].onClick(widget)
                            return true
                        }
                    }
                }
            }
            return super.onTouchEvent(widget, buffer, event)
        }
    }

    private var onMentionClickListener: ((MentionUser) -> Unit)? = null
    private var onMentionDeleteListener: ((MentionUser) -> Unit)? = null
    /**
     * Snapshot of the mentions taken before an outside edit, which checkDeletedMentions compares
     * with the mentions after the edit.
     */
    private var previousMentionUsers: List<MentionUser> = emptyList()
    /**
     * 0 means no limit; see setMaxLength.
     */
    internal var maxLength = 0
    /**
     * Set while the view edits its own text or selection. Under this flag the watcher, the
     * selection snapping and the filter's trimming all skip the change.
     */
    private var isInternalChange = false
    /**
     * Stays true only for the duration of insertMention, so callers can tell that kind of edit
     * apart.
     */
    private var insertingMention = false

    /** True while the input method holds a composing span in the text. */
    val isComposing: Boolean
        get() = text?.let { BaseInputConnection.getComposingSpanStart(it) != -1 } ?: false

    // 本次文本变更的起点与新增长度
    private var changeStart = 0
    /**
     * Number of characters added at changeStart, which clearChangedRange reads and then resets to
     * 0.
     */
    private var changeCount = 0

    fun setOnMentionClickListener(listener: ((MentionUser) -> Unit)?) {
        onMentionClickListener = listener
    }

    fun setOnMentionDeleteListener(listener: ((MentionUser) -> Unit)?) {
        onMentionDeleteListener = listener
    }

    fun isInsertingMention(): Boolean {
        return insertingMention
    }

    /**
     * Skips every change made under isInternalChange, so only typed or pasted text is cleaned and
     * checked for removed mentions.
     */
    private val mentionTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (!isInternalChange) {
                previousMentionUsers = getMentionUsers()
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (isInternalChange) return
            // 记录本次变更范围，供后续处理
            changeStart = start
            // before is not stored, because only the newly added range is cleaned afterwards.
            changeCount = count
        }

        override fun afterTextChanged(s: Editable?) {
            if (isInternalChange) return
            // Cleaning runs before the deletion check. Its own edits run under the flag, so they
            // do not re-enter this watcher.
            clearChangedRange(s)
            checkDeletedMentions()
        }
    }

    init {
        // Needed for MentionSpan clicks to reach the view through touch events.
        movementMethod = MentionMovementMethod.instance
        addTextChangedListener(mentionTextWatcher)
    }

    fun setOnSelectionChangedListener(listener: (selStart: Int, selEnd: Int) -> Unit) {
        onSelectionChangedListener = listener
    }

    /**
     * 获取真实文本（移除所有用户名标记）
     * 只移除 @用户名 部分，保留其他部分（如换行符等）
     * @return 不包含用户名标记的真实文本内容
     */
    private fun getRealText(): String {
        // A return inside runCatching leaves the method directly. If an exception is thrown, the
        // whole raw text of the view is returned instead.
        return runCatching {
            val editable = editableText ?: return ""
            val text = editable.toString()
            if (text.isEmpty()) return ""

            // 获取所有 MentionSpan，记录每个 span 的位置
            val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)

            if (spans.isEmpty()) {
                // 没有 mention，直接移除标记后返回
                return text.replace("\u200B", "")
                    .replace("\u200C", "")
            }

            // 按位置从后往前删除，避免位置偏移
            val spanRanges =
                spans.mapNotNull { span ->
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)
                    // Detached or empty spans are dropped, and ends past the text are clamped to
                    // its length.
                    if (start >= 0 && end > start && start < text.length) {
                        start to end.coerceAtMost(text.length)
                    } else {
                        null
                    }
                }.sortedByDescending { it.first }

            val result = StringBuilder(text)
            // Example: in a 9-character text with span [3,7), deleting [3,7) leaves 5 characters,
            // and zero-width markers are then removed from those.
            for ((start, end) in spanRanges) {
                if (start < result.length && end <= result.length) {
                    result.delete(start, end)
                }
            }
            result.toString().replace("\u200B", "")
                .replace("\u200C", "")
        }.getOrDefault(text?.toString() ?: "")
    }

    /**
     * 获取文本长度
     */
    fun getTextLength(): Int {
        // Because mention text is removed first, mentions never count toward maxLength.
        val realText = getRealText()
        return TextLimiter.countChars(realText)
    }

    /**
     * Uses the same rule as getRealText (no zero-width characters and no characters covered by a
     * MentionSpan), applied only to the range [from, to). This keeps the filter's subtraction in
     * the same units as getTextLength.
     */
    private fun countRealChars(text: Spanned, from: Int, to: Int): Int {
        val sb = StringBuilder()
        for (i in from until to) {
            val c = text[i]
            if (c == '\u200B' || c == '\u200C') continue
            if (text.getSpans(i, i + 1, MentionSpan::class.java).isNotEmpty()) continue
            sb.append(c)
        }
        return TextLimiter.countChars(sb.toString())
    }

    /**
     * Positions are read from the spans instead of the stored MentionUser, because edits shift the
     * spans but not the stored values. Spans collapsed to zero length are left out, and any
     * exception gives an empty list.
     */
    fun getMentionUsers(): List<MentionUser> {
        return runCatching {
            val editable = editableText ?: return emptyList()
            val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)
            spans.mapNotNull { span ->
                val start = editable.getSpanStart(span)
                val end = editable.getSpanEnd(span)
                if (start >= 0 && end >= 0 && start < end) {
                    span.mention.copy(
                        start = start,
                        end = end
                    )
                } else null
            }
        }.getOrElse { emptyList() }
    }

    private fun checkDeletedMentions() {
        runCatching {
            val currentMentionUsers = getMentionUsers()
            // The comparison is by user ID alone. If a user is mentioned twice and only one copy
            // is deleted, nothing is reported; if several previous entries share an ID and all of
            // them are gone, the listener fires once for each entry.
            val currentUserIds =
                currentMentionUsers.map {
                    it.userID
                }.toSet()
            val deletedUsers =
                previousMentionUsers.filter {
                    it.userID !in currentUserIds
                }
            deletedUsers.forEach {
                SquareTrendPublishLogUtil.getLogProvider().log(
                    "SquareTrendPublishMentionEditText",
                    "checkDeletedMentions",
                    "userName = ${it.userName}"
                )
                onMentionDeleteListener?.invoke(it)
            }
        }
    }

    /**
     * Works on the range [changeStart, changeStart + changeCount) clamped to the text. When no
     * characters were added, for example a pure deletion, it returns at once.
     */
    private fun clearChangedRange(editable: Editable?) {
        val safeEditable = editable ?: return
        runCatching {
            val start = changeStart.coerceAtLeast(0)
            val end = (changeStart + changeCount).coerceAtMost(safeEditable.length)
            if (start >= end) return

            // The deletions below would otherwise fire the watcher again and overwrite the stored
            // range.
            isInternalChange = true

            // 移除此范围内的 ForegroundColorSpan
            safeEditable.getSpans(start, end, Any::class.java).forEach { span ->
                if (span is ForegroundColorSpan) {
                    safeEditable.removeSpan(span)
                }
            }

            // 移除零宽字符
            for (i in end - 1 downTo start) {
                val char = safeEditable[i]
                if (char == '\u200B' || char == '\u200C') {
                    safeEditable.delete(i, i + 1)
                }
            }

            changeStart = 0
            changeCount = 0
            isInternalChange = false
        }
    }

    /**
     * 按用户 ID 删除 mention（连同其后的一个字符）
     * @return 是否成功删除了 span
     */
    fun removeMention(userId: Long, triggerListener: Boolean): Boolean {
        // Only the first span in getSpans order with a matching ID is removed. The internal flag
        // stops the watcher from reporting it again, so the delete listener fires only when
        // triggerListener is true.
        return runCatching {
            val editable = editableText ?: return false
            val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)

            for (span in spans) {
                if (span.mention.userID == userId) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    if (spanStart >= 0 && spanEnd >= 0) {
                        isInternalChange = true
                        if (triggerListener) {
                            onMentionDeleteListener?.invoke(span.mention)
                        }
                        // Also removes the one character after the span. For example, span [4,9)
                        // in a 12-character text deletes [4,10); at the end of the text the clamp
                        // limits it to [4,9).
                        editable.delete(spanStart.coerceAtLeast(0), (spanEnd + 1).coerceAtMost(editable.length))
                        isInternalChange = false
                        return true
                    }
                }
            }

            false
        }.getOrElse { false }
    }

    /**
     * If a mention was removed, the key event is consumed; otherwise the default backspace runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            val deleted = deleteMentionBeforeCursor()
            if (deleted) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 删除光标前的第一个 span
     * @return 是否成功删除了 span
     */
    private fun deleteMentionBeforeCursor(): Boolean {
        return runCatching {
            val editable = editableText ?: return false
            val selectionStart = selectionStart
            // When the cursor is at 0 there is nothing before it, so the default delete runs.
            if (selectionStart <= 0) return false

            // 获取所有 span，查找光标前的第一个 span
            val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)

            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                if (spanStart >= 0 && spanEnd >= 0) {
                    // Fires when the cursor is inside a mention, just after it, or just after its
                    // trailing character. For example, with span [4,9), a cursor at 5 to 10 deletes [4,10)
                    // and moves the cursor to 4. A non-empty selection is left to the default delete.
                    val tail = if (spanEnd < editable.length && editable[spanEnd] == '\u200C') 1 else 0
                    if (selectionStart == selectionEnd && selectionStart > spanStart && selectionStart <= spanEnd + tail) {
                        isInternalChange = true
                        // The listener runs before the text is deleted, while the internal flag
                        // keeps the watcher from reporting the same mention a second time.
                        onMentionDeleteListener?.invoke(span.mention)
                        editable.delete(spanStart.coerceAtLeast(0), (spanEnd + tail).coerceAtMost(editable.length))
                        setSelection(spanStart.coerceAtLeast(0).coerceAtMost(editable.length))
                        isInternalChange = false
                        return true
                    }
                }
            }

            false
        }.getOrElse { false }
    }

    /**
     * Moves any selection end that falls inside a mention to the nearer edge of that mention.
     * Changes made under the internal flag only reach super.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        runCatching {
            if (isInternalChange) return super.onSelectionChanged(selStart, selEnd)
            val editable = editableText ?: return super.onSelectionChanged(selStart, selEnd)
            if (editable.isEmpty()) return super.onSelectionChanged(selStart, selEnd)

            val start = minOf(selStart, selEnd)
            val end = maxOf(selStart, selEnd)
            val isReverseSelection = selStart > selEnd

            val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)
            var adjusted = false
            var newStart = start
            var newEnd = end

            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                if (spanStart >= 0 && spanEnd >= 0) {
                    // Positions at spanStart and spanEnd are already on a boundary and are never
                    // moved.
                    val contentStart = spanStart + 1
                    val contentEnd = spanEnd
                    val contentMid = (spanStart + spanEnd) / 2
                    if (contentStart <= start && start < contentEnd) {
                        // Ties go to the start. For example, with span [4,10) the midpoint is 7,
                        // so 5 to 7 snap to 4 and 8 or 9 snap to 10.
                        newStart = if (start <= contentMid) spanStart else spanEnd
                        adjusted = true
                    }
                    if (contentStart <= end && end < contentEnd) {
                        newEnd = if (end <= contentMid) spanStart else spanEnd
                        adjusted = true
                    }
                }
            }

            if (adjusted) {
                isInternalChange = true
                // A backward selection keeps its direction: the adjusted ends are passed back in
                // the original anchor and focus order.
                if (isReverseSelection) {
                    setSelection(newEnd, newStart)
                } else {
                    setSelection(newStart, newEnd)
                }
                isInternalChange = false
                // The nested setSelection call runs under the internal flag, so the external
                // listener is told about the adjusted selection here.
                onSelectionChangedListener?.invoke(selectionStart, selectionEnd)
                // The return skips the super call for the unadjusted range, because the nested
                // setSelection already passed the adjusted one to super.
                return
            }

            onSelectionChangedListener?.invoke(selStart, selEnd)
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    /**
     * Receives the selection after any snapping; changes made under the internal flag are not
     * reported.
     */
    private var onSelectionChangedListener: ((Int, Int) -> Unit)? = null

    /**
     * 设置最大长度限制
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // The whole filter array is replaced, so any filter set earlier is dropped, and a value of
        // 0 or less removes every filter.
        filters = if (maxLength > 0) arrayOf(MaxLengthInputFilter(maxLength)) else arrayOf()
    }

    /**
     * Blank names are ignored, and the position is clamped into the text. The watcher is skipped
     * under the flag, so the new colour span survives and the insertion is not treated as a
     * deletion check.
     */
    fun insertMention(userId: Long, userName: String, insertPosition: Int = selectionStart) {
        if (userName.isBlank()) return
        runCatching {
            val editable = editableText ?: return
            val safePosition = insertPosition.coerceIn(0, editable.length)
            val mention = TrendMentionFormatter.formatMention(userName)
            isInternalChange = true
            insertingMention = true
            editable.insert(safePosition, mention)
            val start = safePosition
            val end = start + mention.length
            val containerStart = start
            // The last character of the formatted text stays outside the span. That is the extra
            // character removeMention deletes. For example, 6 characters inserted at 3 give a span
            // [3,8) and put the cursor at 9.
            val containerEnd = end - 1
            applyMentionSpan(editable, MentionUser(userId, userName, containerStart, containerEnd), containerStart, containerEnd)
            setSelection(end)
        }
        // Both flags are reset outside runCatching, so they are cleared even when the insertion
        // throws.
        isInternalChange = false
        insertingMention = false
    }

    private fun applyMentionSpan(editable: Editable, mentionUser: MentionUser, start: Int, end: Int) {
        runCatching {
            // Overlapping MentionSpans are removed first, so one range never holds two mentions.
            editable.getSpans(start, end, MentionSpan::class.java).forEach { span ->
                editable.removeSpan(span)
            }
            val mentionSpan = MentionSpan(mentionUser, WeakReference(this))
            val foregroundSpan = ForegroundColorSpan(MENTION_COLOR)
            // EXCLUSIVE_EXCLUSIVE stops text typed at either edge from joining the mention.
            editable.setSpan(mentionSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            editable.setSpan(foregroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        /**
         * The literal is larger than Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps the
         * low 32 bits as a colour int.
         */
        private const val MENTION_COLOR = 0xFF3377FF.toInt()
    }
}
