/*
 * A FrameLayout that inflates a text input, a word counter and a copy TextView used only for
 * measuring. applyWordLimit installs an input filter and fills the copy view with placeholder text
 * as long as the limit; after the first layout pass, adjustLayout reads the copy's line count and
 * measured height to move the counter and to size the input to that height. The text watcher keeps
 * the counter showing typed length over the limit. Because the layout listener runs only once,
 * applyWordLimit and setContent must be called before the first layout for their text to affect
 * sizing.
 */
package com.zentezo.spider.dialog.common.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.base.SpiderDialogInputFilter
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil

/**
 * 弹窗中带字数统计的输入框
 *
 */
class SpiderDialogContentEditText
@JvmOverloads
constructor(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {

    // When null, the counter uses raw text length and the input gets a LengthFilter instead.
    private var inputFilter: SpiderDialogInputFilter? = null

    // Zero or less means no limit: the counter is hidden and adjustLayout skips resizing the
    // input.
    private var wordLimit = 0

    // Converted once at construction; when the copy view's measured height reaches it, the input
    // container is anchored to the parent top.
    private val copyMaxHeight = SpiderDialogUtil.intDpToPx(200)

    init {
        // Inflating with this as root attaches the children, so every findViewById below can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.spider_dialog_content_edit_text, this)
        initListeners()
    }

    /**
     * 适配编辑框内容超过一行时，UI的定位
     */
    private fun adjustLayout() {
        val tvWordCount = findViewById<TextView>(R.id.tvWordCount)
        val tvWordCountLayParams = tvWordCount.layoutParams as? ConstraintLayout.LayoutParams
        val copyTv = findViewById<TextView>(R.id.tvContentCopy)
        // With two or more lines the counter is detached from the top and pinned to the parent
        // bottom with a 9dp margin.
        if (copyTv.lineCount >= 2) {
            tvWordCountLayParams?.let {
                it.topToTop = ConstraintLayout.LayoutParams.UNSET
                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                it.bottomMargin = SpiderDialogUtil.intDpToPx(9)
            }
        }

        if (copyTv.measuredHeight >= copyMaxHeight) {
            findViewById<FrameLayout>(R.id.inputContent)
                .layoutParams?.let { it as? ConstraintLayout.LayoutParams }?.let {
                    it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    // Reassigning layoutParams makes the view request a new layout so the
                    // constraint change takes effect.
                    findViewById<FrameLayout>(R.id.inputContent).layoutParams = it
                }

            // For tall content the counter is placed below the input container; these params are
            // written back just after.
            tvWordCountLayParams?.apply {
                topToBottom = R.id.inputContent
                topMargin = SpiderDialogUtil.intDpToPx(6)
                bottomMargin = SpiderDialogUtil.intDpToPx(5)
            }

        }

        tvWordCountLayParams?.let {
            findViewById<TextView>(R.id.tvWordCount).layoutParams = it
        }

        // The input takes the copy view's measured height, so it reserves room for the placeholder
        // or preset text.
        if (wordLimit > 0) {
            val editTv = findViewById<EditText>(R.id.etContentInput)
            val editTextLp = editTv.layoutParams
            val targetHeight = findViewById<TextView>(R.id.tvContentCopy).measuredHeight
            editTextLp?.let { it as? FrameLayout.LayoutParams }?.let {
                it.height = targetHeight
                findViewById<EditText>(R.id.etContentInput).layoutParams = it
            }
        }
    }

    /**
     * 设置占位文案
     */
    private fun setWordCountPlaceholder(wordLimit: Int) {
        // Example: wordLimit 25 gives 2 blocks and 5 remainder; block 0 adds 10 characters, block
        // 1 adds 4, a line break and 6, then 5 single characters follow, so the placeholder has 25
        // characters on two lines.
        val everyEightCount = wordLimit / 10
        val reminderCount = wordLimit % 10
        val sb = StringBuffer()
        for (index in 0 until everyEightCount) {
            if (index == 1) {
                sb.append("占位占位")
                sb.append("\n")
                sb.append("占位占位占位")
            } else {
                sb.append("占位占位占位占位占位")
            }
        }

        for (index in 0 until reminderCount) {
            sb.append("占")
        }
        findViewById<TextView>(R.id.tvContentCopy).text = sb.toString()
    }


    /**
     * 设置监听
     */
    private fun initListeners() {
        findViewById<EditText>(R.id.etContentInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // A custom filter decides what counts as one unit; e.g. 3 units with limit 50
                // shows "3/50". This runs even with no limit, while the counter stays hidden.
                val inputCount = inputFilter?.getInputLength(
                    findViewById<EditText>(R.id.etContentInput).text
                ) ?: findViewById<EditText>(R.id.etContentInput).text.length
                findViewById<TextView>(R.id.tvWordCount).text = "$inputCount/$wordLimit"
            }
        })

        // One-shot listener: it removes itself before adjusting, so adjustLayout runs once, after
        // measurement, when lineCount and measuredHeight are valid.
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustLayout()
            }

        })
    }

    /**
     * 获取输入的内容
     * @return String
     */
    fun getContent(): String {
        val etContentInput = findViewById<EditText>(R.id.etContentInput)
        // Returns an empty string when nothing has been entered.
        return etContentInput.text.toString()
    }

    /**
     * 赋予EditText 限制输入的文字数量
     * @param wordLimit Int
     * @param inputFilter SpiderDialogInputFilter?
     */
    fun applyWordLimit(wordLimit: Int, inputFilter: SpiderDialogInputFilter?) {
        // A limit of zero or less only hides the counter; filters, the stored limit and the copy
        // text stay as they were.
        if (wordLimit > 0) {
            findViewById<TextView>(R.id.tvWordCount).visibility = View.VISIBLE
            this.wordLimit = wordLimit
            findViewById<TextView>(R.id.tvWordCount).text = "0/$wordLimit"
            if (inputFilter != null) {
                this.inputFilter = inputFilter
                // The custom filter replaces the whole filter array, so no LengthFilter is added
                // and the custom filter alone governs length.
                findViewById<EditText>(R.id.etContentInput).filters =
                    arrayOf(inputFilter)
            } else {
                this.inputFilter = null
                findViewById<EditText>(R.id.etContentInput).filters =
                    arrayOf(
                        InputFilter.LengthFilter(wordLimit)
                    )
            }
            // The placeholder is set after the limit so the copy view measures the height the full
            // limit needs.
            setWordCountPlaceholder(wordLimit)
        } else {
            findViewById<TextView>(R.id.tvWordCount).visibility = View.GONE
        }
    }

    /**
     * 设置文字内容
     * @param content CharSequence?
     */
    fun setContent(content: CharSequence?) {
        findViewById<EditText>(R.id.etContentInput).setText(content)
        // The same text replaces the placeholder in the copy view, so a later adjustLayout sizes
        // the layout by the real content.
        findViewById<TextView>(R.id.tvContentCopy).text = content
    }
}
