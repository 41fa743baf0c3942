/*
 * Shrinks a button from 70dp wide down to 48dp while its tip text fades out. A ValueAnimator moves
 * progress from 1 to 0 over 200 ms. Each frame calls applyProgress, which sets the width and the
 * tip's alpha from progress and requests a new layout.
 */
package com.zentezo.heiye.mine.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.databinding.UserViewHomeVideoButtonBinding
import kotlin.math.roundToInt

class UserHomeVideoButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var mBinding: UserViewHomeVideoButtonBinding



    /**
     * The animator is created before progress and the widths are initialised, but its listener
     * reads them only while frames run, which is after construction.
     */
    private val animator = ValueAnimator().apply {
        setFloatValues(1f, 0f)
        duration = 200L
        addUpdateListener { animation ->
            MethodTracer.begin(110377)
            val value = animation.animatedValue as Float
            // also stores the frame value in progress, and applyProgress then stores it again.
            applyProgress(value.also { progress = it })
            MethodTracer.end(110377)
        }
    }

    private var progress = 0f

    // 根据像素密度计算宽度值
    private var collapsedWidth = (48 * resources.displayMetrics.density).roundToInt()   // 折叠后宽度
    private var expandedWidth = (70 * resources.displayMetrics.density).roundToInt()  // 展开后宽度

    init {
        // 初始化ViewBinding
        mBinding = UserViewHomeVideoButtonBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    private fun applyProgress(progress: Float) {
        MethodTracer.begin(110375)
        this.progress = progress

        val widthRange = expandedWidth - collapsedWidth
        // For example, at density 2 the collapsed width is 96 px and the expanded width is 140 px,
        // so progress 0.5 gives 96 + (44 * 0.5).toInt() = 118 px. layoutParams is non-null only
        // once the view has a parent.
        layoutParams.width = collapsedWidth + (widthRange * progress).toInt()

        // 渐变效果
        mBinding.videoTips.alpha = progress

        // 全部缩完，边距设置
        if (progress == 0f){
            (mBinding.videoPlayIcon.layoutParams as LayoutParams).run {
                // Reached on the animator's last frame, where the value is exactly the end value
                // 0.
                leftMargin = (12 * resources.displayMetrics.density).roundToInt()
            }
        }
        requestLayout()
        MethodTracer.end(110375)
    }
}
