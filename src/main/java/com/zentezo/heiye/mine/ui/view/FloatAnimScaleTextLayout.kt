/*
 * Shows a speech-bubble background image with a caption of up to two lines centred over it. The
 * caption is taken from the remark of one card in a list. setTitles replaces the list and shows
 * the first card. showRemark shows a given card and hides the whole layout when that card's remark
 * is empty. onMeasure stores the measured size, and drawChild uses that size as the pivot when it
 * scales each child by the scale factor.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserRelationCard
import com.dorvinia.cylavik.library.LZImageLoader
import ui.util.ScreenUtils

@StabilityInferred(parameters = 0)
class FloatAnimScaleTextLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    companion object {}

    /**
     * Private copies of the measured size, filled in by onMeasure and read by drawChild; these
     * names shadow the ones inherited from View.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * 缩放比例
     */
    private var scale = 1f
    /**
     * 当前显示的位置
     */
    private var currentPosition = 0

    /**
     * Owns its own copy of the cards, so a later change to the caller's list has no effect here.
     */
    private val dataList = ArrayList<structPPUserRelationCard>()

    private var paint: Paint? = null
    private var titleView: TextView? = null
    private var imageView: ImageView? = null

    private fun setImageBg(url: String) {
        MethodTracer.i(28867)
        imageView?.let {
            LZImageLoader.getInstance().displayImage(url, it)
        }
        MethodTracer.o(28867)

    }

    /**
     * The position must be a valid index into dataList. A null or empty remark hides the whole
     * layout rather than just the caption.
     */
    fun showRemark(position: Int) {
        MethodTracer.i(28864)

        if (TextUtils.isEmpty(dataList[position].remark)) {
            this.setGone()
        } else {
            this.setVisible()
        }
        titleView?.text = dataList[position].remark.toString()

        currentPosition = position
        MethodTracer.o(28864)

    }

    fun initViews() {
        MethodTracer.i(28861)
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = ContextCompat.getColor(context, R.color.bar_grey_90)
        }
        imageView = ImageView(context)

        // The image is added before the caption, so the caption is drawn above it.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imageView?.setImageResource(R.drawable.user_bg_user_relation_bubble)

        titleView = TextView(context)
        val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }

        // The extra 6dp of bottom padding lifts the centred text a little above the middle.
        titleView?.setPadding(ScreenUtils.dpToPx(8f), 0, ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(6f))
        titleView?.maxLines = 2
        titleView?.ellipsize = TextUtils.TruncateAt.END
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        titleView?.setTextColor(ContextCompat.getColor(context, R.color.white_70))

        addView(titleView, textParams)
        MethodTracer.o(28861)

    }



    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        MethodTracer.i(28866)

        // save and restore keep one child's scale from carrying over to the next child. With scale
        // 0.5 in a view of 100 by 60, the pivot is (50, 60), so each child shrinks toward the
        // bottom centre.
        canvas.save()
        //以底部中心点缩放
        canvas.scale(scale, scale, (measuredWidth / 2).toFloat(), measuredHeight.toFloat())
        val drawChild = super.drawChild(canvas, child, drawingTime)
        canvas.restore()
        MethodTracer.o(28866)

        return drawChild

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MethodTracer.i(28862)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()
        MethodTracer.o(28862)

    }

    /**
     * An empty list leaves the previous caption and visibility as they were.
     */
    fun setTitles(data: List<structPPUserRelationCard>) {
        MethodTracer.i(28868)

        dataList.clear()
        dataList.addAll(data)

        if (dataList.isNotEmpty()) {
            showRemark(0)
        }
        MethodTracer.o(28868)

    }

}
