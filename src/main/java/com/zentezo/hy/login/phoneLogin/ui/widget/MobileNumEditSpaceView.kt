/*
 * Edit field for an eleven-digit mobile number that, while spacing is on, keeps it grouped 3-4-4
 * as "123 4567 8901", with spaces at indexes 3 and 8 and 13 chars in all, and accepts only digits
 * and spaces. All regrouping happens in the one TextWatcher set up in the constructor. That
 * watcher edits the Editable in place, compares against the previous length to tell typing from
 * deleting, and then forwards each callback to the optional listener. Turning spacing off caps
 * input at 11 plain digits and clears the text. getRealMobileNumText strips whitespace in either
 * mode.
 */
package com.zentezo.hy.login.phoneLogin.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.FontManager
import java.util.regex.Pattern

class MobileNumEditSpaceView : AppCompatEditText {

    //当前输入框文本长度
    private var textLength = 0

    private var inputListener: OnEditTextInputListener? = null
    private var spacingEnabled: Boolean = true

    fun setInputListener(inputListener: OnEditTextInputListener?) {
        this.inputListener = inputListener
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        typeface = FontManager.getProductSansBoldTypeface()
        filters = arrayOf(InputFilter.LengthFilter(13))
        inputType = InputType.TYPE_CLASS_NUMBER
        keyListener = DigitsKeyListener.getInstance("0123456789 ")

        // Scratch copy of the text, reused by every afterTextChanged call and cleared at the start
        // of each.
        val StringBuilder = StringBuilder()
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isSpacingEnabled().not()) {
                    textLength = s?.length ?: 0
                    inputListener?.afterTextChanged(s)
                    return
                }

                StringBuilder.clear()
                StringBuilder.append(s?.toString())
                s?.apply {
                    // 删除末尾的空格
                    if (isNotEmpty() && last() == ' ') s.delete(s.length - 1, s.length)
                    // 如果光标不在输入字符串的最后一位，则动态增加空格
                    if (selectionEnd != s.length) {
                        // 如果是删除字符，且删除在第1、2个空格的后一位，向后删除
                        if (s.length < textLength && (selectionEnd == 4 || selectionEnd == 9)) {
                            // When deleting leaves the cursor at 4 or 9, the character before it
                            // (the space at index 3 or 8 in a 3-4-4 layout) is dropped from the
                            // copy and the cursor steps back one, before the copy is regrouped
                            // below.
                            StringBuilder.delete(selectionEnd - 1, selectionEnd)
                            setSelection(selectionEnd - 1)
                        }
                        // 格式化指定位置空格
                        val format = formatAtCursor(selectionEnd, StringBuilder)
                        // Replacing the Editable inside afterTextChanged runs this watcher again,
                        // so the replace is done only when the regrouped text differs; once the
                        // text is grouped the nested pass makes no change.
                        if (s.toString() != format.trim().toString()) {
                            replace(0, s.length, format.trim())
                        }
                    }

                    // 如果是添加字符，且输入到手机号第3、第7位时，向后增加一个空格
                    if (s.length > textLength && selectionEnd != s.length) {
                        // 第一个空格为第4位后面的空格，因索引从0开始，所以为3
                        if (selectionEnd == 4 || selectionEnd == 9) {
                            // Typing in the middle that leaves the cursor at 4 or 9 puts a space
                            // just before the digit typed, so that digit starts the next group.
                            s.insert(selectionEnd - 1, " ")
                        }
                        // 光标后一位为空格时，光标后移一位
                        if (s.subSequence(selectionEnd, selectionEnd + 1).toString() == " ") {
                            // When the cursor sits right before a space it is moved past it, so
                            // the next digit lands after the space; the enclosing check keeps
                            // selectionEnd below s.length for this one-char read.
                            setSelection(selectionEnd + 1)
                        }
                    }
                }

                // 第一个空格为第4位后面的空格，因索引从0开始，所以为3
                if (s != null && selectionEnd == s.length && (s.length == 4 || s.length == 9)) {
                    val length = s.length
                    s.insert(length - 1, " ")
                }
                // Recorded after all edits, so the next call compares against the formatted
                // length.
                textLength = s?.length ?: 0

                inputListener?.afterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                inputListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputListener?.onTextChanged(s, start, before, count)
            }
        })
    }

    fun isSpacingEnabled(): Boolean {
        return spacingEnabled
    }

    @Suppress("MemberVisibilityCanBePrivate", "SameParameterValue")
    fun setSpacingEnabled(enabled: Boolean) {
        // Does nothing when the mode is unchanged; otherwise it swaps the length filter and
        // allowed keys and clears the text, so no text formatted for the old mode is kept.
        if (spacingEnabled == enabled) return
        spacingEnabled = enabled
        updateFilters()
        text?.clear()
    }

    private fun updateFilters() {
        if (spacingEnabled) {
            // 13 is 11 digits plus the two group spaces; without spacing only the 11 digits fit.
            filters = arrayOf(InputFilter.LengthFilter(13))
            keyListener = DigitsKeyListener.getInstance("0123456789 ")
        } else {
            filters = arrayOf(InputFilter.LengthFilter(11))
            keyListener = DigitsKeyListener.getInstance("0123456789")
        }
    }

    /**
     * 指定位置格式化输入。在光标处增加或删除空格
     */
    private fun formatAtCursor(cursor: Int, s: StringBuilder): StringBuilder {
        // Text left of the cursor is kept as it is; right of it, spaces are stripped and put back
        // at offsets relative to the cursor, so they land at absolute indexes 3 and 8.
        val left: StringBuilder = StringBuilder(s.substring(0, cursor))
        val right: StringBuilder = StringBuilder(s.substring(cursor, s.length).replace(" ", ""))
        println(left)
        println(right)
        // For cursor 4 or cursor 9 and above, neither branch matches and right is appended with no
        // spaces.
        if (right.isNotEmpty()) {
            // 只允许处理第一个或第二个空格
            if (cursor in 5..8) {
                // 8 - cursor puts the space at absolute index 8, e.g. cursor 6 inserts it at right
                // index 2.
                val insert = 4 - (cursor - 4)
                if (right.length >= insert) {
                    right.insert(insert, " ")
                }
            }
            if (cursor in 0..3) {
                val insert = 3 - cursor
                if (right.length >= insert) {
                    // The later space is inserted first at 7 - cursor, so the earlier insert at 3
                    // - cursor shifts it to absolute 8; e.g. cursor 2 and right "345678901" give
                    // "34567 8901", then "3 4567 8901", making "123 4567 8901".
                    val insert2 = 7 - cursor
                    if (right.length >= insert2) {
                        right.insert(insert2, " ")
                    }
                    right.insert(insert, " ")
                }
            }
        }
        left.append(right)
        return left
    }

    /**
     * 返回格式化的手机号文本，如 123 4567 8901
     */
    fun getFormatMobileNumText(): String {
        // Returns the text as shown, so it has no spaces while spacing is off.
        return text.toString()
    }

    /**
     * 返回真正的手机号格式数字，如 12345678901
     */
    fun getRealMobileNumText(): String {
        return deleteSpace(text.toString())
    }

    /**
     * 去除字符串中所有空格
     */
    private fun deleteSpace(input: CharSequence): String {
        // Removes every whitespace character matched by \s, not only spaces; empty input yields
        // "".
        if (TextUtils.isEmpty(input)) return ""
        val p = Pattern.compile("\\s")
        val m = p.matcher(input)
        return m.replaceAll("")
    }
}
