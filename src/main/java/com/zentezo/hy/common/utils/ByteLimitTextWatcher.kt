/*
 * Caps an EditText's content by byte size: when a change pushes the toGBKArraySize count over
 * maxBytes, it shows the tip if one is set, swaps in the subByteString cut and puts the cursor at
 * the end.
 */
package com.zentezo.hy.common.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.zentezo.hy.basic.ext.subByteString
import com.zentezo.hy.basic.ext.toGBKArraySize
import com.zentezo.spider.toast.manager.toastShort

/**
 * 限制输入的字节文本Watcher
 */
abstract class ByteLimitTextWatcher constructor(
    private val editText: EditText,
    private val maxBytes: Int = 20,
    private val tips: String = ""
) :
    TextWatcher {
    private var lastText = ""

    fun setSelectionSafely(editText: EditText, selection: Int) {
        // Skips positions outside 0..text length, which setSelection would reject with an
        // exception.
        if (selection >= 0 && selection <= editText.text.length) {
            editText.setSelection(selection)
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString().toGBKArraySize() > maxBytes) {
            if (tips.isNotEmpty()) {
                tips.toastShort()
            }
            lastText = s.toString().subByteString(maxBytes)
            // setText runs this watcher again; if the cut text fits the limit, that pass takes the
            // else branch.
            editText.setText(lastText)
            setSelectionSafely(editText, lastText.length)
        } else {
            lastText = editText.text.toString()
        }
    }

}
