/*
 * One-shot layout listener that, once the TextView has been laid out, shortens the text until it
 * fits maxLines with the ellipsis added. It runs the same loop that
 * EllipsizeUtil.setEllipsizedText runs when the view is already laid out.
 */
package app.text

import android.view.View
import android.widget.TextView

class EllipsizeListener(
    private val textView: TextView,
    private val text: String,
    private val maxLines: Int,
    private val ellipsis: String
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Detaching first makes it run only once, even though the text changes below trigger new
        // layouts.
        v.removeOnLayoutChangeListener(this)
        if (textView.text.toString() == text) {
            textView.layout?.let { layout ->
                if (layout.lineCount > maxLines) {
                    val lastLineStart = layout.getLineEnd(maxLines - 1)
                    var result = text.take(lastLineStart) + ellipsis
                    var end = lastLineStart
                    // If line number maxLines ends at offset 40, it tries 40 characters plus the
                    // ellipsis and re-measures at the current width. It then steps back one
                    // character boundary at a time via previousBoundary until maxLines lines are
                    // enough.
                    while (end > 0) {
                        result = text.take(end) + ellipsis
                        textView.text = result
                        textView.measure(
                            View.MeasureSpec.makeMeasureSpec(textView.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        if (textView.layout?.lineCount != null && textView.layout.lineCount <= maxLines) {
                            break
                        }
                        end--
                        end = EllipsizeUtil.previousBoundary(text, end)
                    }
                    textView.text = result
                    textView.requestLayout()
                    textView.invalidate()
                }
            }
        }
    }
}
