/*
 * Drives @-mention entry in a mention edit text. A text watcher detects a typed or pasted @, shows
 * the mention view, and keeps the text between the @ and the cursor as its search keyword. Both
 * listeners share state: mentionActive and atPosition say where the current @ sits, searchActive
 * and searchText hold the live query, and textChanged lets the selection listener tell cursor
 * moves caused by typing from manual ones. Nothing runs until attachTextWatchers is called. A
 * space or newline after the @, deleting the @, or moving the cursor by hand ends the search.
 */
package com.zentezo.heiye.square.trend.main.useCase

import android.text.Editable
import android.text.TextWatcher
import com.zentezo.heiye.square.trend.main.util.SquareTrendMainLogUtil
import com.zentezo.heiye.square.trend.publish.ui.widget.SquareTrendPublishMentionEditText
import com.zentezo.heiye.square.trend.publish.ui.widget.SquareTrendPublishMentionView

class SquareTrendMainAtUserUseCase(
    private val editText: SquareTrendPublishMentionEditText, // 编辑框
    private val atUserView: SquareTrendPublishMentionView, // @用户视图
    private val textChangeCallback: (() -> Unit)? // 文本变化回调
) {
    /**
     * True from the moment an @ is detected until hideAtView, deleteLastAtMention, resetState or a
     * caught error clears it.
     */
    private var mentionActive = false
    private var searchActive = false
    /**
     * Index of the current @, or -1 when no mention is active; the keyword starts at atPosition +
     * 1.
     */
    private var atPosition = -1
    private var searchText = ""
    private var lastSelectionStart = -1
    private var lastSelectionEnd = -1
    private var textChanged = false  // 跟踪文本变化状态，防止textChange conflict with selectionCallback

    /**
     * Keeps the local copy and the view's keyword in step; updateSearchText compares against this
     * copy to skip repeated searches.
     */
    fun setSearchText(text: String) {
        this.searchText = text
        atUserView.setSearchKeyword(text)
    }

    /**
     * 设置TextWatcher监听文本变化
     */
    fun attachTextWatchers() {
        editText.addTextChangedListener(object : TextWatcher {
            private var lastText = ""
            private var lastSelection = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Saves the old text so onTextChanged can read the characters a deletion removed,
                // which are no longer in s.
                lastText = s?.toString() ?: ""
                lastSelection = editText.selectionStart
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Set before the composing check, so the selection event that follows a
                    // composing change is also treated as text-driven.
                    textChanged = true
                    // While editText reports composing, all mention handling for this change is
                    // skipped.
                    if (editText.isComposing) return
                    val fullText = s?.toString() ?: ""
                    // Example: typing 'a' at index 3 gives start 3, count 1 and insertedText 'a';
                    // a pure deletion has count 0 and yields an empty string.
                    val insertedText = if (count > 0 && start < fullText.length) {
                        fullText.substring(start, start + count)
                    } else
                        ""

                    // @状态下输入空格或换行时结束@
                    if (mentionActive && atPosition != -1 && insertedText.isNotEmpty()) {
                        // Example: with the @ at 5 and the cursor at 9, inserting a space ends the
                        // mention; the cursor must be past the @.
                        if (editText.selectionStart > atPosition &&
                            (insertedText.contains(" ") || insertedText.contains("\n"))
                        ) {
                            hideAtView(start)
                            return
                        }
                    }

                    // Only insertions longer than one character, such as a paste, reach this
                    // check; if they contain an @, the paste path handles them and the rest of
                    // this callback is skipped.
                    if (isMultiCharInput(count, insertedText)) {
                        if (handlePasteText(insertedText, start, fullText)) return
                    }

                    if (count > 0 && start < fullText.length && !mentionActive) {
                        val insertedChar =
                            fullText.substring(start, start + count)
                        if (insertedChar == "@") {
                            // indexOf on the single inserted '@' is 0, so this passes start; the
                            // view is shown here, and startAtMention below records the position.
                            resetAtView(insertedChar.indexOf("@") + start)
                        }
                    }

                    // Only a deletion of exactly the @ character ends the mention; deleting the @
                    // together with other characters does not match.
                    if (before > 0 && start < lastText.length && mentionActive) {
                        val deletedChar = lastText.substring(start, start + before)
                        if (deletedChar == "@") {
                            hideAtView(start)
                        }
                    }

                    // Records start as atPosition for a single typed @; does nothing while a
                    // mention is already active.
                    startAtMention(insertedText, fullText, start)

                    // Runs last, so it sees the mention state as the steps above left it.
                    updateSearchText(fullText, start, count, before)
                } catch (e: Throwable) {
                    // Any exception drops the mention state but leaves the view visible, and the
                    // error is logged.
                    resetState()
                    SquareTrendMainLogUtil.getMainLogProvider().logError(
                        "SquareTrendMainAtUserUseCase",
                        "onTextChanged",
                        "onTextChanged error = ${e.message}"
                    )
                }
            }

            // Runs after every change, including composing ones and those where onTextChanged
            // returned early.
            override fun afterTextChanged(s: Editable?) {
                // 文本变化回调
                textChangeCallback?.invoke()
            }
        })

        // 监听选择变化
        editText.setOnSelectionChangedListener { selStart, selEnd ->
            onSelectionChanged(selStart,  selEnd)
        }
    }

    /**
     * 处理删除@用户的情况
     */
    fun deleteLastAtMention() {
        try {
            if (!mentionActive || atPosition == -1) return
            // 确保位置有效
            if (editText.text == null || atPosition >= editText.text.toString().length) return
            val spannable = editText.editableText
            if (spannable == null) return

            // 确保起始位置有效，对atPosition做边界检查
            if (atPosition >= spannable.length) return

            // Removes everything from the @ up to the cursor, e.g. @ at 4 and cursor at 8 deletes
            // indices 4 to 7; if the cursor is at or before the @, nothing is deleted.
            if (atPosition < editText.selectionStart) {
                spannable.delete(atPosition, editText.selectionStart)
            }

            // 设置光标位置
            editText.setSelection(editText.selectionStart)
            // State is reset even when nothing was deleted; the view is not hidden here.
            resetState()
        } catch (e: Throwable) {
            resetState()
            SquareTrendMainLogUtil.getMainLogProvider().logError(
                "SquareTrendMainAtUserUseCase",
                "deleteLastAtMention",
                "deleteLastAtMention error = ${e.message}"
            )
        }

    }

    /**
     * 更新搜索文本
     */
    private fun updateSearchText(fullText: String, start: Int, count: Int, before: Int) {
        // Outside a mention, an active search is closed by clearing the keyword; the view itself
        // stays as it is.
        if (!mentionActive || atPosition == -1) {
            // 非@状态下，如果搜索处于激活状态，关闭搜索
            if (searchActive) {
                searchActive = false
                setSearchText("")
            }
            return
        }

        // 计算@位置之后到光标结束的文本
        val searchEnd = editText.selectionStart
        // Example: @ at 2 and cursor at 6 gives the keyword fullText[3..5]; with the cursor at 3,
        // right after the @, the keyword is empty.
        val newSearchText = if (atPosition + 1 < searchEnd) {
            fullText.substring(atPosition + 1, searchEnd)
        } else {
            ""
        }

        // 如果光标在@之后，更新搜索
        if (searchEnd > atPosition) {
            // First activation only sets the keyword without calling fuzzySearch; later real
            // changes both set it and search.
            if (!searchActive) {
                // 激活搜索状态
                searchActive = true
                setSearchText(newSearchText)
            } else if (searchText != newSearchText) {
                // 短路机制：只有当文本真正变化时才更新搜索
                setSearchText(newSearchText)
                atUserView.fuzzySearch(newSearchText)
            }
        }
    }

    /**
     * 处理粘贴文本，确保在数据加载完成后触发搜索
     */
    private fun handlePasteText(pastedText: String, start: Int, fullText: String): Boolean {
        if (pastedText.contains("@")) {
            // 检测到粘贴内容包含@，激活mention模式
            mentionActive = true
            // 找到最后一个@的位置
            val lastAtIndex = start + pastedText.lastIndexOf('@')
            atPosition = lastAtIndex
            // 初始化@逻辑
            startAtMention("@", fullText)

            // 先确保视图可见
            atUserView.show()

            // 设置回调，等待数据加载完成后执行搜索
            atUserView.setDataLoadCallback {
                // 数据加载完成后执行模糊搜索
                val searchText = if (pastedText.contains("@")) {
                    // Keyword is everything after the last @ in the pasted text, e.g. 'hi @bob'
                    // gives 'bob'; a trailing @ gives an empty keyword.
                    val lastAtIndex = pastedText.lastIndexOf('@')
                    if (lastAtIndex != -1 && lastAtIndex < pastedText.length - 1) {
                        pastedText.substring(lastAtIndex + 1)
                    } else {
                        ""
                    }
                } else {
                    ""
                }

                atUserView.fuzzySearch(searchText) // 执行模糊搜索
                atUserView.setDataLoadCallback(null) // 清除回调，防止重复调用
                searchActive = true
                // 同步searchText
                setSearchText(searchText)
            }
            // Returning true makes onTextChanged skip its remaining steps for this change,
            // including updateSearchText.
            return true
        }
        return false
    }

    fun isSearchActive(): Boolean = searchActive

    private fun isMultiCharInput(count: Int, insertedText: String): Boolean {
        return count > 1 && insertedText.length > 1
    }

    private fun hideAtView(start: Int) {
        // Hides the view and drops mention state, but only while a mention is active.
        if (!mentionActive) return
        atUserView.hide()
        resetState()
    }

    /**
     * Only shows the view; the mention state is set separately by startAtMention.
     */
    private fun resetAtView(start: Int) {
        atUserView.show()
    }

    private fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // runCatching swallows any failure here without logging it.
        runCatching {
            // 只有选择真正变化时才处理
            if (lastSelectionStart != selStart || lastSelectionEnd != selEnd) {
                // 如果当前是文本改变，不会重新更新start造成查询的searchText重新更新为空
                if (!textChanged) {
                    // 如果光标移动到@位置之前或之后的非搜索文本，清除搜索状态
                    if (searchActive) {
                        searchActive = false
                        setSearchText("")
                        atUserView.hide()
                    }
                }

                lastSelectionStart = selStart
                lastSelectionEnd = selEnd
            }
            // Cleared on every callback, whether or not the selection moved, so only the first
            // selection event after a text change is exempt.
            textChanged = false
        }
    }

    /**
     * searchText and the view's visibility are left untouched.
     */
    fun resetState() {
        mentionActive = false
        searchActive = false
        atPosition = -1
    }

    private fun startAtMention(insertedText: String, fullText: String, start: Int = 0) {
        // Only the exact string '@' starts a mention, and a second @ while one is active does not
        // move atPosition.
        if (insertedText == "@" && !mentionActive) {
            mentionActive = true
            atPosition = start
        }
    }
}
