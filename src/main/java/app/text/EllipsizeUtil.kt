package app.text

import android.view.View
import android.widget.TextView
import java.text.BreakIterator

object EllipsizeUtil {

    /**
     * 设置带省略号的文本，支持 emoji
     */
    fun setEllipsizedText(
        textView: TextView,
        text: String?,
        maxLines: Int = 2,
        textEllipsis: String = "\u2026"
    ) {
        if (text.isNullOrEmpty()) {
            textView.text = ""
            return
        }

        // Set original text then measure
        textView.text = text
        // Measuring needs a current layout. Before the first layout, or while one is pending, the
        // work goes to a one-shot listener.
        if (textView.isLaidOut && !textView.isLayoutRequested) {
            // View is laid out, measure immediately
            if (textView.text.toString() == text) {
                textView.layout?.let { layout ->
                    if (layout.lineCount > maxLines) {
                        // Find the end of the last line that fits
                        val lastLineStart = layout.getLineEnd(maxLines - 1)
                        // Trimming walks back from the end offset of the last allowed line.
                        var result = text.take(lastLineStart) + textEllipsis
                        var end = lastLineStart
                        while (end > 0) {
                            // Set truncated text and measure
                            result = text.take(end) + textEllipsis
                            textView.text = result
                            // Width is exact and height unspecified, so the line count depends
                            // only on wrapping.
                            textView.measure(
                                View.MeasureSpec.makeMeasureSpec(textView.width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            // Check if it fits
                            if (textView.layout?.lineCount != null && textView.layout.lineCount <= maxLines) {
                                // Fits, break and set the final text
                                break
                            }
                            // Step back one unit, then to a character boundary, so a cut never
                            // splits an emoji.
                            end--
                            end = previousBoundary(text, end)
                        }
                        // If no prefix fits before end reaches 0, the last attempt is kept.
                        textView.text = result
                        textView.requestLayout()
                        textView.invalidate()
                    }
                }
            }
        } else {
            // View not laid out, wait
            textView.addOnLayoutChangeListener(EllipsizeListener(textView, text, maxLines, textEllipsis))
        }
    }
    /**
     * 设置带书名号的文本，支持 maxLines
     */
    fun setQuotedText(
        textView: TextView,
        text: String?,
        maxLines: Int = 2,
        textEllipsis: String = "\u2026"
    ) {
        if (text.isNullOrEmpty()) {
            textView.text = "\u300a\u300b"
            return
        }
        // Set the text with quotes and apply ellipsis if needed
        setEllipsizedText(textView, "\u300a$text\u300b", maxLines, textEllipsis + "\u300b")
    }

    fun previousBoundary(text: String, index: Int): Int {
        if (index <= 0) return 0
        if (index >= text.length) return text.length
        // Last character boundary at or before index
        val it = BreakIterator.getCharacterInstance()
        it.setText(text)
        // preceding(index + 1) gives the last boundary at or below index. For a pair at 3 and 4,
        // index 4 returns 3.
        val preceding = it.preceding(index + 1)
        return if (preceding != BreakIterator.DONE) preceding else 0
    }


}
