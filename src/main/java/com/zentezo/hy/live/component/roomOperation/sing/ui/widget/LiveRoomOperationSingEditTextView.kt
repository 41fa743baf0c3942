/*
 * A compound view that wraps an EditText and a label showing how many characters have been typed
 * against a maximum. Hint, maximum and default text come from XML attributes. A TextWatcher
 * recounts the text with countCharacters on every change. When the count exceeds the maximum it
 * cuts back the newly inserted span and resets the text, which re-enters the watcher; otherwise it
 * refreshes the label and notifies the text listener. The focus listener clears the hint while the
 * field is focused and puts it back when focus leaves.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.countCharacters
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingViewEditSongBinding

/**
 * 点歌输入框，超出最大字数时截断输入，并显示 已输入字数/最大字数
 */
class LiveRoomOperationSingEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * maxCount minus the counted length of the current text, written only by the watcher; a
     * negative value means the text is over the limit.
     */
    private var remainingCount = 20
    private var hint = ""
    private var maxCount = 20
    private var defaultText = ""

    private var maxLength = maxCount * 3

    /**
     * Property initializers and init blocks run in declaration order, so the layout is inflated
     * and attached before init calls initEditText.
     */
    private val binding = LiveRoomOperationSingViewEditSongBinding.inflate(LayoutInflater.from(context), this, true)

    private var focusListener: ((hasFocus: Boolean) -> Unit)? = null
    private var textChangedListener: ((text: String) -> Unit)? = null

    companion object {}

    init {
        // Attributes must be read before initEditText, which uses hint, maxCount and defaultText;
        // a missing singMaxCount falls back to 20.
        context.obtainStyledAttributes(attrs, R.styleable.LiveRoomOperationSingEditText).run {
            hint = getString(R.styleable.LiveRoomOperationSingEditText_singHint) ?: ""
            maxCount = getInt(R.styleable.LiveRoomOperationSingEditText_singMaxCount, 20)
            defaultText = getString(R.styleable.LiveRoomOperationSingEditText_singDefaultText) ?: ""
            maxLength = maxCount * 3
            remainingCount = maxCount
            recycle()
        }

        initEditText()
    }

    private fun initEditText() {
        // remainingCount still equals maxCount here, so the label starts as "0/maxCount".
        updateCountText()
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // For example, with maxCount 20, an edit that brings the count to 23 leaves
            // remainingCount at -3, and the trim branch runs.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputContent = s?.toString() ?: ""
                val length = inputContent.countCharacters()
                remainingCount = maxCount - length
                if (remainingCount < 0) {
                    // 超出最大字数，截掉本次输入
                    try {
                        // Keeps the text around this edit and as much of the new input as still
                        // fits; setText runs this watcher again with the shorter text.
                        val text = s.toString()
                        val suffix = text.substring(start + count)
                        var inserted = text.substring(start, start + count)
                        // Drops the last character of the inserted text and recounts the whole
                        // string each time, until it fits or nothing is left of the insertion.
                        while (inserted.isNotEmpty() && (text.substring(0, start) + inserted + suffix).countCharacters() > maxCount) {
                            inserted = inserted.dropLast(1)
                        }
                        val editable = text.substring(0, start) + inserted + suffix
                        // The reentrant call sees the trimmed text, updates the label and notifies
                        // textChangedListener; the return keeps the over-limit text from being
                        // reported.
                        binding.editText.setText(editable)
                        // Deferred until setText has finished, so the cursor lands right after the
                        // part of the insertion that was kept.
                        post {
                            binding.editText.setSelection(start + inserted.length)
                        }
                        return
                    } catch (e: Throwable) {
                    }
                }

                updateCountText()
                textChangedListener?.invoke(s.toString())
            }
        })

        binding.editText.hint = hint
        // The watcher is already attached, so default text is counted and trimmed like typed text;
        // textChangedListener is still null at this point.
        if (defaultText.isNotEmpty()) {
            binding.editText.setText(defaultText)
        }

        binding.editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            focusListener?.invoke(hasFocus)

            if (hasFocus) {
                // Saving the hint on focus gain means a hint set through setHintText is the one
                // restored when focus leaves.
                hint = binding.editText.hint.toString()
                binding.editText.hint = ""
            } else {
                binding.editText.hint = hint
            }
        }
    }

    fun getEditText(): EditText {
        return binding.editText
    }

    fun getText(): String {
        return binding.editText.text.toString()
    }

    private fun updateCountText() {
        val maxCount = this.maxCount
        // maxCount minus remainingCount is the counted length; for example, remainingCount 5 with
        // maxCount 20 shows "15/20", and a negative result shows as 0.
        val remaining = maxCount - this.remainingCount
        val current = if (remaining < 0) 0 else remaining
        binding.limitText.text = "$current/$maxCount"
    }

    fun setContentText(content: String) {
        // Runs through the watcher, so content over the limit is trimmed and the listener is
        // notified.
        binding.editText.setText(content)
    }

    fun setFocusListener(listener: ((hasFocus: Boolean) -> Unit)?) {
        focusListener = listener
    }

    fun setHintText(hintContent: String) {
        binding.editText.hint = hintContent
    }

    fun setTextChangedListener(listener: ((text: String) -> Unit)?) {
        textChangedListener = listener
    }
}
