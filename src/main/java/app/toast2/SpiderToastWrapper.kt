/*
 * Adapts a ready-made Toast behind the Toast type: every overridden setter and getter reads or
 * writes the wrapped toast, so the wrapper's own inherited Toast state goes unused. show() runs
 * the library's view fix and applies the centered animation style to the wrapped toast before
 * showing it. Setting text first tries the platform call and, if that throws, writes the text
 * straight into the view's first TextView.
 */
package app.toast2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.zentezo.spider.toast.R
import com.zentezo.spider.toast.util.SpiderToastAndroidNUtil
import com.zentezo.spider.toast.util.SpiderToastInnerUtil

class SpiderToastWrapper(context: Context, val toast: Toast) : Toast(context) {

    /**
     * Only direct children of a ViewGroup are searched, and only the first TextView gets the text;
     * a null sequence, a view that is not a group, or no TextView child leaves the view unchanged.
     */
    private fun fillTextViews(view: View?, sequence: CharSequence?) {
        try {
            sequence?.let {
                if (view is ViewGroup) {
                    val viewGroup = view
                    for (index in 0 until viewGroup.childCount) {
                        val child = viewGroup.getChildAt(index)
                        if (child is TextView) {
                            child.text = it
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        SpiderToastAndroidNUtil.fix(this.toast.view)
        SpiderToastInnerUtil.applyAnimStyle(
            this.toast,
            com.zentezo.spider.toast.R.style.spider_toast_center_anim_style
        )
        this.toast.show()
    }

    /**
     * Toast.setText throws when the toast has no standard text view, for example one given a
     * custom view rather than built by makeText, and that is when the fallback below runs.
     */
    override fun setText(sequence: CharSequence?) {
        try {
            this.toast.setText(sequence)
        } catch (e: Exception) {
            e.printStackTrace()
            this.fillTextViews(this.toast.view, sequence)
        }
    }

    override fun setDuration(durationMillis: Int) {
        this.toast.duration = durationMillis
    }

    override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.toast.setGravity(gravity, xOffset, yOffset)
    }

    override fun setMargin(horizontalMargin: Float, verticalMargin: Float) {
        this.toast.setMargin(horizontalMargin, verticalMargin)
    }

    override fun setView(view: View?) {
        this.toast.view = view
    }

    /**
     * The resource is resolved to text first, so resource ids take the same fallback path as plain
     * text.
     */
    override fun setText(resId: Int) {
        this.setText(SpiderToastInnerUtil.getText(resId))
    }

    override fun getHorizontalMargin(): Float {
        return this.toast.horizontalMargin
    }

    override fun getVerticalMargin(): Float {
        return this.toast.verticalMargin
    }

    override fun getDuration(): Int {
        return this.toast.duration
    }

    override fun getGravity(): Int {
        return this.toast.gravity
    }

    override fun getXOffset(): Int {
        return this.toast.xOffset
    }

    override fun getYOffset(): Int {
        return this.toast.yOffset
    }

    override fun getView(): View? {
        return this.toast.view
    }
}
