/*
 * Measures how many lines a TextView's text occupies at a given width by rebuilding a StaticLayout
 * from the view's own paint, spacing, padding and ellipsize settings. getMaxVisibleLines takes the
 * Builder path on API 23 and above and the constructor path below that, then clamps the count to
 * the view's maxLines.
 */
package ui.util

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.widget.TextView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object TextLayoutHelper {

    @SuppressLint("WrongConstant", "ObsoleteSdkInt")
    fun createStaticLayout(textView: TextView, textWidth: Int): StaticLayout {
        MethodTracer.i(47813)
        // The constructor has no max-lines setting, so getMaxVisibleLines clamps the count
        // afterwards.
        val layout = StaticLayout(
            textView.text,
            0,
            textView.text.length,
            textView.paint,
            textWidth,
            Layout.Alignment.ALIGN_NORMAL,
            textView.lineSpacingMultiplier,
            textView.lineSpacingExtra,
            textView.includeFontPadding,
            textView.ellipsize,
            textWidth
        )
        MethodTracer.o(47813)
        return layout
    }

    @SuppressLint("WrongConstant", "ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.M)
    fun createBuilderLayout(textView: TextView, textWidth: Int): StaticLayout {
        MethodTracer.i(47812)
        // A maxLines of -1 is mapped to Integer.MAX_VALUE so that a view without a limit is not
        // capped.
        val builder = StaticLayout.Builder.obtain(
            textView.text,
            0,
            textView.text.length,
            textView.paint,
            textWidth
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .setBreakStrategy(textView.breakStrategy)
            .setHyphenationFrequency(textView.hyphenationFrequency)
            .setMaxLines(if (textView.maxLines == -1) Integer.MAX_VALUE else textView.maxLines)
        // Justification mode exists only from API 26, so it is copied only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.justificationMode)
        }
        // Ellipsizing is applied only when ellipsize is set and the view has no key listener.
        if (textView.ellipsize != null && textView.keyListener == null) {
            builder.setEllipsize(textView.ellipsize)
                .setEllipsizedWidth(textWidth)
        }
        val layout = builder.build()
        MethodTracer.o(47812)
        return layout
    }

    @SuppressLint("WrongConstant", "ObsoleteSdkInt")
    fun getMaxVisibleLines(textView: TextView, width: Int): Int {
        MethodTracer.i(47811)
        // Compound paddings are subtracted so that lines wrap at the width the text actually gets;
        // for example, a width of 300 with paddings of 10 and 10 is laid out at 280.
        val layoutWidth = width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            createBuilderLayout(textView, layoutWidth)
        } else {
            createStaticLayout(textView, layoutWidth)
        }
        val totalLines = layout?.lineCount ?: 0
        val maxLines = textView.maxLines
        // For example, 5 laid-out lines with maxLines 3 returns 3, while maxLines -1 or 8 returns
        // 5.
        if (maxLines == -1 || maxLines > totalLines) {
            MethodTracer.o(47811)
            return totalLines
        }
        MethodTracer.o(47811)
        return maxLines
    }
}
