/*
 * A view that plays SVGA animations and sets its height from its measured width times aspectRatio.
 * The ratio comes from the aspect XML attribute, or stays 1.0 if that is absent. onMeasure
 * measures twice: first to settle the width, then with both sides fixed to that width and the
 * derived height.
 */
package com.zentezo.hy.basic.ui.widget.svga

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.common.R

/**
 * 自带比例调节的SVGAImageView
 *
 */
@SuppressLint("HYResourceError")
class AspectSVGAImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {
  @JvmField
  var aspectRatio = 1.0f

  init {
    // The typed array must be recycled once the ratio is read, which the next lines do.
    val ta = context.obtainStyledAttributes(attrs, R.styleable.AspectSVGAImageView, defStyleAttr, 0)
    aspectRatio = ta.getFloat(R.styleable.AspectSVGAImageView_aspect, 1.0f)
    ta.recycle()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    MethodTracer.enter(55811)
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // getDefaultSize takes the spec size for AT_MOST and EXACTLY but gives 0 for UNSPECIFIED, so
    // the width here follows the parent's limit, not the content.
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
    val childWidthSize = measuredWidth

    // The height is the width times aspectRatio, truncated. For example, width 300 with ratio 0.5
    // gives exactly 300 by 150.
    super.onMeasure(
      MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec((childWidthSize * aspectRatio).toInt(), MeasureSpec.EXACTLY)
    )
    MethodTracer.exit(55811)
  }
}
