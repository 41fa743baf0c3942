/*
 * Wraps an EditText and a counter label, limiting input by UTF-8 byte size rather than by
 * character count. Limits come from XML attributes read in init. setup then attaches a text
 * watcher that recomputes the remaining budget on each change, reverts any insertion that goes
 * over it and refreshes the counter. The watcher is attached before the default text is applied,
 * so that text is measured too.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationVoteViewEditTextBinding

class LiveRoomOperationVoteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        LiveRoomOperationVoteViewEditTextBinding.inflate(LayoutInflater.from(context), this, true)

    // 剩余可输入字数
    private var remainingCount = 20

    //输入框提示文本
    private var hint = ""

    // 最大字数
    private var maxCount = 20

    // 默认显示文本
    private var defaultText = ""

    // 最大字节数，按每个字3字节计算
    private var maxBytes = maxCount * 3

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LiveRoomOperationVoteEditText)
        hint = typedArray.getString(R.styleable.LiveRoomOperationVoteEditText_hint) ?: ""
        maxCount = typedArray.getInt(
            R.styleable.LiveRoomOperationVoteEditText_maxCount,
            20
        )
        defaultText =
            typedArray.getString(R.styleable.LiveRoomOperationVoteEditText_defaultText) ?: ""
        // Recomputed here because the field initializer ran with the default maxCount of 20 before
        // the attribute was read.
        maxBytes = maxCount * 3
        typedArray.recycle()
        setup()
    }

    /**
     * 清空文字
     */
    fun clearText() {
        // Goes through the text watcher like any edit, so the counter is refreshed for the empty
        // text.
        binding.editText.setText("")
    }


    fun getEditText(): EditText {
        return binding.editText
    }

    fun getText(): String {
        return binding.editText.text.toString()
    }

    private fun setup() {
        updateCounter()
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example with maxCount 20 (60 bytes): five CJK characters take 15 bytes, giving
                // readCount 45 and remainingCount 15, while four ASCII letters take 4 bytes,
                // giving 56/3 = 18. Over budget, readCount -2 would become 0 under integer
                // division, so subtracting 3 first gives -5/3 = -1, which triggers the revert.
                val byteSize = s.toString().toByteArray(Charsets.UTF_8)
                val readCount = maxBytes - byteSize.size
                remainingCount = (if (readCount < 0) {
                    if (readCount % 3 != 0) readCount - 3 else readCount
                } else {
                    readCount
                }) / 3


                // 超出字节上限时截断为本次输入之前的内容
                if (remainingCount < 0) {
                    try {
                        // Removes the count characters just inserted at start. setText re-enters
                        // this watcher with the shorter text, and any exception thrown by the
                        // substrings is ignored.
                        val txt = s.toString().substring(0, start) + s.toString().substring(start + count)
                        binding.editText.setText(txt)
                        // Posted so the cursor lands at the insertion point after setText has
                        // reset the selection.
                        post {
                            this@LiveRoomOperationVoteEditText.moveCursorToEnd(txt.substring(0, start))
                        }
                    } catch (t: Throwable) {

                    }
                }
                updateCounter()
            }

            override fun afterTextChanged(s: Editable?) {
            }

            private fun LiveRoomOperationVoteEditText.moveCursorToEnd(txt: String) {
                binding.editText.setSelection(txt.length)
            }
        })
        binding.editText.hint = hint
        if (defaultText.isNotEmpty()) {
            // Set after the watcher is attached, so a default longer than the budget is cut back
            // like typed input.
            binding.editText.setText(defaultText)
        }
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            focusListener?.invoke(hasFocus)
            //根据焦点设置Hint值
            if (hasFocus) {
                // Saves the current hint before blanking it, so the unfocused branch can restore
                // it.
                hint = binding.editText.hint.toString()
                binding.editText.hint = ""
            } else {
                binding.editText.hint = hint
            }
        }
    }

    private var focusListener: ((Boolean) -> Unit)? = null

    fun setFocusListener(listener: ((Boolean) -> Unit)?) {
        focusListener = listener
    }


    /**
     * Shows units used as maxCount minus remainingCount; for example, 15 remaining of 20 shows
     * "5/20", and a negative result shows 0.
     */
    private fun updateCounter() {
        val remaining = maxCount - remainingCount
        val remainingText = if (remaining < 0){
            "0"
        } else {
            remaining.toString()
        }

        binding.limitText.text = "$remainingText/$maxCount"
    }

    companion object
}
