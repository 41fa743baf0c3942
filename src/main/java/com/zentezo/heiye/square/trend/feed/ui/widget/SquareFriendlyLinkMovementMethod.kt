/*
 * Handles touches on a TextView that contains ClickableSpans. It turns each touch point into a
 * character offset. It fires the first span found there on ACTION_UP and highlights that span's
 * range on ACTION_DOWN. Touches that land on no link clear the selection and return false, so the
 * event is not consumed. One instance is created lazily and shared through the companion, and
 * every return path closes the MethodTracer call that was opened on entry.
 */
package com.zentezo.heiye.square.trend.feed.ui.widget

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class SquareFriendlyLinkMovementMethod : LinkMovementMethod() {

    companion object {
        /**
         * Null until the first read of instance, then reused, so every caller gets the same
         * object.
         */
        private var cachedInstance: SquareFriendlyLinkMovementMethod? = null

        val instance: SquareFriendlyLinkMovementMethod
            get() {
                MethodTracer.i(36940)
                if (cachedInstance == null) {
                    cachedInstance = SquareFriendlyLinkMovementMethod()
                }
                val instance = cachedInstance!!
                MethodTracer.o(36940)
                return instance
            }
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        MethodTracer.i(36941)
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates into layout coordinates by removing padding and adding
            // scroll. For example, a touch at x=50 with totalPaddingLeft 12 and scrollX 0 becomes
            // x=38 in the layout.
            var x = event.x.toInt()
            var y = event.y.toInt()

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            // Before the TextView has been laid out there is no text to hit, so the touch is left
            // unhandled.
            val layout = widget.layout ?: run {
                MethodTracer.o(36941)
                return false
            }
            // A touch above the first line or below the last line clears any highlight and falls
            // through.
            if (y < 0 || y > layout.height) {
                Selection.removeSelection(buffer)
                MethodTracer.o(36941)
                return false
            }
            // Here y already lies in 0..layout.height, so the min only guards the upper bound.
            val line =
                layout.getLineForVertical(Math.min(y, layout.height))
            val end = layout.getLineEnd(line)
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                // Line doesn't have text under tap, ignoring
                Selection.removeSelection(buffer)
                MethodTracer.o(36941)
                return false
            }
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // A tap right of the line's last glyph maps to the line end, so this check stops a
            // span that ends at that line end from firing on empty space.
            if (off >= end && x.toFloat() > layout.getPrimaryHorizontal(end - 1)) {
                Selection.removeSelection(buffer)
                MethodTracer.o(36941)
                return false
            }
            // getSpans(off, off) returns the spans covering that offset; when spans overlap, only
            // the first one returned is used.
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (links.size != 0) {
                // ACTION_UP triggers the click, while ACTION_DOWN only selects the span's range,
                // which gives the pressed highlight.
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget)
                } else {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0])
                    )
                }
                MethodTracer.o(36941)
                return true
            } else {
                Selection.removeSelection(buffer)
                MethodTracer.o(36941)
                return false
            }

        } else if (action == MotionEvent.ACTION_CANCEL) {
            Selection.removeSelection(buffer)
        }
        // Other actions, such as ACTION_MOVE, keep the current selection and are not consumed.
        MethodTracer.o(36941)
        return false
    }
}
