/*
 * Code entry view built entirely in code. It is a weighted row of bordered TextViews with a
 * transparent, cursorless EditText stretched over it, and the EditText is what receives the
 * digits. A length filter caps its text at BOX_COUNT, and its TextWatcher sends every change to
 * onCodeChanged, which copies one character into each box and calls the listeners. Tapping the
 * view focuses the EditText and asks for the soft keyboard. setContent and the clear methods
 * change the code only by setting the EditText's text, so they reach the same listeners.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of square boxes for a numeric code (sign-in SMS codes, room passwords), one digit a box.
 * The digits are typed into one transparent EditText laid over the boxes, which show them. Every
 * change tells OnCodeValidListener whether the code is complete; reaching the last box hands the
 * code to OnCodeFinishListener.
 */
class PasswordInputBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnCodeFinishListener {
        fun onComplete(code: String)
    }

    interface OnCodeValidListener {
        fun isValid(valid: Boolean)
    }

    private val boxCount = BOX_COUNT
    private val boxRow = LinearLayout(context)
    private val boxes = ArrayList<TextView>()
    private val input = EditText(context)
    private var onCodeFinishListener: OnCodeFinishListener? = null
    private var onCodeValidListener: OnCodeValidListener? = null

    /**
     * The digits typed so far.
     */
    val result: String
        get() = input.text?.toString() ?: ""

    init {
        boxRow.orientation = LinearLayout.HORIZONTAL
        boxRow.gravity = Gravity.CENTER
        for (i in 0 until boxCount) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            box.setTextColor(Color.BLACK)
            box.background = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setStroke(dp(1f), Color.LTGRAY)
                cornerRadius = dp(6f).toFloat()
            }
            // Boxes share the row width equally through weight 1, with 8 dp gaps between them,
            // until setBoxSize gives them fixed sizes.
            val lp = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            if (i > 0) {
                lp.leftMargin = dp(8f)
            }
            boxRow.addView(box, lp)
            boxes.add(box)
        }
        addView(boxRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        input.inputType = InputType.TYPE_CLASS_NUMBER
        // The filter refuses characters beyond the box count, so onCodeChanged never sees more
        // than BOX_COUNT of them.
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(boxCount))
        // The EditText's own text and background are invisible, so only the boxes show the digits.
        // Turning off long click keeps the selection and paste actions from appearing over them.
        input.setTextColor(Color.TRANSPARENT)
        input.setBackgroundColor(Color.TRANSPARENT)
        input.isCursorVisible = false
        input.isLongClickable = false
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onCodeChanged(s?.toString() ?: "")
            }
        })
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { showKeyboard() }
    }

    private fun onCodeChanged(code: String) {
        for (i in boxes.indices) {
            // Boxes past the end of the code are emptied, so deleting a digit clears its box.
            boxes[i].text = if (i < code.length) code[i].toString() else ""
        }
        val complete = code.length == boxCount
        // isValid is called on every change and is true only at exactly BOX_COUNT characters.
        // onComplete runs each time the text becomes a full code, including when setContent writes
        // one.
        onCodeValidListener?.isValid(complete)
        if (complete) {
            onCodeFinishListener?.onComplete(code)
        }
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener?) {
        onCodeFinishListener = listener
    }

    fun setOnCodeValidListener(listener: OnCodeValidListener?) {
        onCodeValidListener = listener
    }

    /**
     * Each box gets this width and height.
     */
    fun setBoxSize(width: Int, height: Int) {
        for (box in boxes) {
            val lp = box.layoutParams as LinearLayout.LayoutParams
            lp.width = width
            lp.height = height
            // Weight is reset to 0 so that the given width applies instead of a share of the row.
            lp.weight = 0f
            box.layoutParams = lp
        }
    }

    fun setSize(width: Int, height: Int) {
        setBoxSize(width, height)
    }

    /**
     * Fills the boxes with a code, e.g. one read from the SMS; at most as many digits as boxes.
     */
    fun setContent(code: String?) {
        val text = code ?: ""
        // A longer code keeps its first BOX_COUNT characters. Moving the selection to the end
        // makes further typing append.
        input.setText(if (text.length > boxCount) text.substring(0, boxCount) else text)
        input.setSelection(input.text.length)
    }

    fun clear() {
        // Setting empty text runs the watcher, which empties the boxes and reports isValid(false).
        input.setText("")
    }

    fun clearCode() {
        clear()
    }

    fun clearInput() {
        clear()
    }

    fun reset() {
        clear()
    }

    fun focusInput() {
        // Makes the EditText focusable, including in touch mode, before asking for focus, so the
        // request can succeed.
        input.isFocusable = true
        input.isFocusableInTouchMode = true
        input.requestFocus()
    }

    fun showKeyboard() {
        focusInput()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // SHOW_IMPLICIT is only a request, and the input method may decline to show.
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Converts dp to whole pixels by truncating: 1 dp at density 2.75 gives 2 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        /**
         * Sign-in codes have six digits; the callers size the boxes for six.
         */
        const val BOX_COUNT = 6
    }
}
