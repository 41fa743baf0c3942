/*
 * Lays out text as a vertical column of single-character TextViews for a marquee. setContent
 * clears the column and adds one view per character. For text longer than four characters it then
 * adds two blank rows and a second copy of the text, so scrolling can run into the repeat. The
 * height of the first view measured is cached in itemHeight and reused as the height of every row.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.report2.AppInfoReporter
import com.zentezo.hy.basic.ext.getColor
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz

class LiveMarqueLinearLayout(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) : LinearLayoutCompat(context, attrs, defStyle) {
    private var content: String? = null
    var itemHeight: Int = 0
        private set

    init {
        setVerticalOrientation()
    }

    private fun setVerticalOrientation() {
        orientation = LinearLayoutCompat.VERTICAL
    }

    fun addCharViews(content: String?) {
        content?.toCharArray()?.forEach { c ->
            addView(createCharView(c.toString()))
        }
    }

    fun createCharView(txt: String): TextView {
        return TextView(context).apply {
            textSize = 6.5f
            includeFontPadding = false
            letterSpacing = -0.05f
            text = txt
            setTextColor(R.color.white.getColor())
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the first view created is measured, so every later character is assumed to be
            // as tall as that one.
            if (itemHeight <= 0) {
                itemHeight = measureViewHeight(this)
                Logz.d(
                    "MarqueLinearLayout",
                    "itemHeight = $itemHeight，itemWidth = ${this.measuredWidth}"
                )
            }
        }
    }

    fun measureStandardHeight(): Int {
        // A fresh sample view gives a row height that does not depend on the current content; the
        // view is measured but never added.
        return measureViewHeight(createCharView("正"))
    }

    fun measureViewHeight(tv: TextView): Int {
        // Unspecified specs let the view take its natural size; if measure throws, the error is
        // reported and whatever measuredHeight holds is returned.
        try {
            tv.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        } catch (e: Exception) {
            AppInfoReporter.reportStackTrace(
                "MarqueLinearLayout",
                "method = measureText,exception message = ${e.message}"
            )
        }
        return tv.measuredHeight
    }

    fun getContentLine(): Int {
        // Throws until setContent has been called, because content starts as null; the result
        // counts one copy of the text, not the blank rows or the repeat.
        return content!!.toCharArray().size
    }

    fun setContent(content: String) {
        this.content = content
        removeAllViews()
        addCharViews(content)
        // 内容较长时，空两行后再追加一份内容
        if (content.length > 4) {
            repeat(2) {
                addView(createCharView(""))
            }
            addCharViews(content)
        }
    }
}
