/*
 * Builds a SpannableStringBuilder from rich-text items and sets it as the TextView's text. Text
 * items are appended with color, size, bold or typeface spans, and are shortened first when an
 * estimated width passes their limit. Image items are appended as a run of spaces whose first
 * character carries an image span. A running `start` offset marks where each item begins in the
 * builder. If any step throws, the builder is cleared and empty text is shown. After the text is
 * set, a posted check trims it to maxLines with an ellipsis once layout exists.
 */
package com.zentezo.hy.basic.common.richText.ext

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.BasicTypefaceSpan
import com.zentezo.hy.basic.common.richText.bean.BasicCommonRichTextMultiContent
import com.zentezo.hy.basic.common.richText.provider.BasicCommonRichTextCenterImageSpanProvider
import com.zentezo.hy.basic.common.richText.provider.TextImageLoader
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.goAction
import app.ui.FontManager

/**
 * JvmOverloads makes Java overloads for the default parameters; imageSize is used as both the
 * width and the height of every image.
 */
@JvmOverloads
fun TextView.setRichText(
        multiContentList: List<BasicCommonRichTextMultiContent>?,
        imageSize: Int = getDp(18),
        whitespaceCount: Int = 1,
        checkMaxLine: Boolean = true,
        isClickable: Boolean = true
) {
    MethodTracer.i(46135)
    SpannableStringBuilder().apply {
        runCatching {
            // `start` must equal the builder's length before each append, so both branches advance
            // it by exactly the number of characters they appended.
            var start = 0
            multiContentList?.forEach {
                // A new span is built for each item so that a tap runs that item's own
                // clickAction.
                val clickSpanned = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        MethodTracer.i(46134)
                        it.clickAction.goAction(context)
                        MethodTracer.o(46134)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        MethodTracer.i(46133)
                        super.updateDrawState(ds)
                        // Only text items whose textStyle has the underline bit set are
                        // underlined; images and other styles get no underline.
                        if (it.textStyle and RichTextStyle.underlineStyle() != 0
                                && it.contentType == BasicCommonRichTextMultiContent.COMMENT_LIST_TYPE_TEXT
                        ) {
                            //设置文本有下划线
                            ds.isUnderlineText = true
                        } else {
                            //设置文本没有下划线
                            ds.isUnderlineText = false
                        }
                        MethodTracer.o(46133)
                    }
                }
                when (it.contentType) {
                    BasicCommonRichTextMultiContent.COMMENT_LIST_TYPE_TEXT -> {
                        var tempText = it.text
                        if (it.textMaxWidth > 0) {
                            // Width is estimated at 14 units per character. For example, 10
                            // characters give 140, which is more than a textMaxWidth of 100, so
                            // maxLength = 100/14 - 1 = 6 and the text becomes 6 characters plus
                            // "…".
                            val textSize = 14
                            val tempTextLength = tempText.length * textSize
                            if (tempTextLength > it.textMaxWidth) {
                                //需要省略
                                val endText = tempText.trimEnd().toString()
                                // Removing the trimmed text leaves only the trailing whitespace,
                                // which is put back after the ellipsis.
                                val startText = tempText.replace(endText, "")
                                val maxLength = it.textMaxWidth / textSize - 1
                                tempText = tempText.substring(0, maxLength) + "…" + startText
                            }
                        }
                        // `end` is taken from the possibly shortened text, so the spans cover
                        // exactly what was appended.
                        val end = start + tempText.length
                        append(tempText)
                        if (isClickable) setSpan(clickSpanned, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        // A null or blank color falls back to white.
                        val textColor =
                                if (it.textColor.isNullOrBlank()) "#FFFFFF" else it.textColor
                        // An unparsable color string makes parseColor throw, and this inner catch
                        // means only the color span is skipped while the item keeps its other
                        // spans.
                        runCatching {
                            setSpan(
                                    ForegroundColorSpan(Color.parseColor(textColor)),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        if (it.textFontSize > 0) {
                            // The `true` flag makes textFontSize count as dp rather than pixels.
                            setSpan(
                                    AbsoluteSizeSpan(it.textFontSize, true),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        var typeFace: Typeface? = null
                        // fontType 3 adds a bold style span, while 4 to 6 pick a typeface from
                        // FontManager; any other value adds no font span.
                        if (it.fontType != 0) {
                            when (it.fontType) {
                                3 -> {
                                    setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            start,
                                            end,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                4 -> {
                                    typeFace = FontManager.getProductSansTypeface()
                                }
                                5 -> {
                                    typeFace = FontManager.getProductSansBoldTypeface()
                                }
                                6 -> {
                                    typeFace = FontManager.getProductSansBoldItalicTypeface()
                                }
                                else -> {
                                }
                            }
                            // The typeface span is added only when one of cases 4 to 6 picked a
                            // typeface.
                            typeFace?.apply {
                                setSpan(
                                        BasicTypefaceSpan("", typeFace),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        start += tempText.length
                    }
                    BasicCommonRichTextMultiContent.COMMENT_LIST_TYPE_IMAGE -> {
                        val imageSpan = BasicCommonRichTextCenterImageSpanProvider(
                                TextImageLoader(context, this@setRichText)
                                        .createDrawable(it.imageUrl, imageSize, imageSize)
                        )
                        var tempText = ""
                        // For example, a whitespaceCount of 3 appends three spaces; the image
                        // covers the first one and the other two act as a gap after it.
                        repeat(whitespaceCount) {
                            tempText = "$tempText "
                        }
                        // 图片只占第一个空白字符
                        val end = start + 1
                        append(tempText)
                        setSpan(
                                imageSpan,
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (isClickable) setSpan(clickSpanned, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        // The offset moves past the whole run of spaces, not just the one
                        // character the image covers.
                        start += tempText.length
                    }
                    else -> {
                    }
                }
            }
        }.onFailure {
            // Clearing throws away any partly built text, so the view is given an empty string
            // instead of half-styled content.
            clear()
        }
        // ClickableSpan only receives taps when LinkMovementMethod is set on the view.
        if (isClickable) movementMethod = LinkMovementMethod.getInstance()
        // 去掉点击时背景色
        highlightColor = getColor(android.R.color.transparent)
        text = this@apply
        runCatching {
            if (checkMaxLine) {
                // Posting waits until the view has been laid out, so lineCount and layout reflect
                // the new text.
                post {
                    if (maxLines > 0 && lineCount > maxLines) {
                        // This takes the end of the last allowed line. For example, if maxLines is
                        // 2 and line index 1 ends at 40, everything from index 39 on is deleted
                        // and "…" is appended, leaving 39 characters plus the ellipsis.
                        val endPos = layout.getLineVisibleEnd(maxLines - 1)
                        val delLen = 1
                        delete(endPos - delLen, this@apply.length).append("…")
                        // The builder is assigned again so that the view shows the trimmed text.
                        text = this@apply
                    }
                }
            }
        }
    }
    MethodTracer.o(46135)
}
