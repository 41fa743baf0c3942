/*
 * Wraps an inner two-sided progress view with a label under each side and an optional animated
 * indicator that follows the split point. The init block reads styled attributes. Some go into
 * fields that later calls keep using: the dynamic indicator flag, its file path and the indicator
 * size. The rest are passed to updateContent, which reconfigures the inner view through
 * initProgressView and then styles the two labels. The inner view holds the progress: the getter
 * reads it, and setProgress writes it and replays the indicator animation.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.color
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteDoubleProgressLayoutBinding
import effect2.EffectState

class LiveLanmeBexVoteDoubleProgressLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: LiveLanmeBexVoteDoubleProgressLayoutBinding =
        LiveLanmeBexVoteDoubleProgressLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Defaults to true when the attribute is absent. It decides both whether the indicator tracks
     * progress changes and whether playIndicatorAnim plays anything.
     */
    private var showDynamicIndicator: Boolean = false
    /**
     * Null or blank means playIndicatorAnim falls back to the bundled svga asset path.
     */
    private var dynamicIndicatorFilePath: String? = null
    /**
     * Indicator size in pixels, 24dp by 31dp unless styled. The size is applied to the indicator's
     * layout params only when both values are positive.
     */
    private var indicatorWidth: Int = 0
    private var indicatorHeight: Int = 0
    /**
     * Kept on this layout rather than on the inner view. The relay in initProgressView reads the
     * field at click time, so a listener set before or after construction is used.
     */
    private var onProgressClickListener: ((Boolean) -> Unit)? = null

    /**
     * Reads through to the inner view on each access; this layout keeps no copy of the progress.
     */
    val progress: Float
        get() {
            MethodTracer.i(10675)
            val progress = binding.subProgressView.getProgress()
            MethodTracer.o(10675)
            return progress
        }

    init {
// 获取自定义属性
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LiveLanmeBexVoteDoubleProgressLayout
        )

        // 从 TypedArray 中获取属性值
        val leftBgDraw =
            typedArray.getDrawable(R.styleable.LiveLanmeBexVoteDoubleProgressLayout_leftDrawableRes)
        val rightBgDraw =
            typedArray.getDrawable(R.styleable.LiveLanmeBexVoteDoubleProgressLayout_rightDrawableRes)
        // valuePercent defaults to 0 when unset, while showText, showStaticIndicator and
        // showDynamicIndicator default to true.
        val progress =
            typedArray.getFloat(R.styleable.LiveLanmeBexVoteDoubleProgressLayout_valuePercent, 0f)
        val leftText =
            typedArray.getString(R.styleable.LiveLanmeBexVoteDoubleProgressLayout_leftText)
        val rightText =
            typedArray.getString(R.styleable.LiveLanmeBexVoteDoubleProgressLayout_rightText)
        val showText =
            typedArray.getBoolean(R.styleable.LiveLanmeBexVoteDoubleProgressLayout_showText, true)
        showDynamicIndicator =
            typedArray.getBoolean(
                R.styleable.LiveLanmeBexVoteDoubleProgressLayout_showDynamicIndicator,
                true
            )
        dynamicIndicatorFilePath =
            typedArray.getString(
                R.styleable.LiveLanmeBexVoteDoubleProgressLayout_dynamicIndicatorFilePath
            )
        indicatorWidth = typedArray.getDimensionPixelSize(
            R.styleable.LiveLanmeBexVoteDoubleProgressLayout_indicatorWidth,
            24.dp
        )
        indicatorHeight = typedArray.getDimensionPixelSize(
            R.styleable.LiveLanmeBexVoteDoubleProgressLayout_indicatorHeight,
            31.dp
        )
        val textColor = typedArray.getColor(
            R.styleable.LiveLanmeBexVoteDoubleProgressLayout_textColor,
            R.color.standard_white.color
        )
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.LiveLanmeBexVoteDoubleProgressLayout_textSize,
            SpiderUiUtil.dpToPxInt(10)
        )
        val showStaticIndicator =
            typedArray.getBoolean(
                R.styleable.LiveLanmeBexVoteDoubleProgressLayout_showStaticIndicator,
                true
            )
        val staticIndicatorDrawableRes =
            typedArray.getDrawable(
                R.styleable.LiveLanmeBexVoteDoubleProgressLayout_staticIndicatorDrawableRes
            )

        // updateContent runs before recycle, and every value it needs has already been read out of
        // the TypedArray.
        updateContent(
            leftBgDraw,
            rightBgDraw,
            staticIndicatorDrawableRes,
            progress,
            leftText,
            rightText,
            showText,
            showStaticIndicator,
            textColor,
            textSize
        )
        // 回收 TypedArray 对象
        typedArray.recycle()
    }

    /**
     * Applies the indicator size, wires the dynamic indicator and the click relay, then configures
     * the inner view. Because updateContent calls this on every restyle, each call installs the
     * listeners on the inner view again.
     */
    private fun initProgressView(
        leftBgDraw: Drawable?,
        rightBgDraw: Drawable?,
        indicatorDraw: Drawable?, progress: Float, leftText: String?, rightText: String?,
        textColor: Int,
        textSize: Int,
        showIndicator: Boolean,
    ) {
        MethodTracer.i(10680)

        if (indicatorWidth > 0 && indicatorHeight > 0) {
            // 通知父布局重新测量子视图
            binding.effectIndicator.layoutParams.apply {
                width = indicatorWidth
                height = indicatorHeight
            }.let {
                binding.effectIndicator.layoutParams = it
            }
        }

        if (showDynamicIndicator) {
            binding.subProgressView.setProgressChangedListener { progressCurrent ->
                MethodTracer.i(10671)
                // Centres the indicator on the split point and clamps it inside this layout. With
                // width 300 and an indicator 24 wide, progress 0.5 gives 150 - 12 = 138. Progress
                // 0.02 gives -6, clamped to 0. Progress 0.99 gives 285, clamped to 300 - 24 = 276.
                var currentX = progressCurrent * width - binding.effectIndicator.width / 2
                if (currentX < 0) {
                    currentX = 0f
                }

                if (binding.effectIndicator.width + currentX > width) {
                    currentX = (width - binding.effectIndicator.width).toFloat()
                }

                binding.effectIndicator.translationX = currentX
                MethodTracer.o(10671)
            }
            // Starts the indicator animation only after the progress listener is in place.
            playIndicatorAnim()
        }
        binding.subProgressView.setOnProgressClickListener {
            MethodTracer.i(10673)
            onProgressClickListener?.invoke(it)
            MethodTracer.o(10673)
        }
        // The inner view draws no text; the static indicator drawable and its
        // visibility flag are passed through.
        binding.subProgressView.configure(
            leftBgDraw,
            rightBgDraw,
            indicatorDraw,
            indicatorWidth,
            indicatorHeight,
            progress,
            leftText,
            rightText,
            showText = false,
            textColor = textColor,
            textSize = textSize,
            showStaticIndicator = showIndicator,
        )
        MethodTracer.o(10680)
    }

    /**
     * Public entry for restyling after construction. Everything except showText goes to
     * initProgressView. showText only toggles this layout's two labels, and hidden labels are gone
     * rather than invisible, so they give up their space.
     */
    fun updateContent(
        leftBgDraw: Drawable?,
        rightBgDraw: Drawable?,
        indicatorDraw: Drawable?, progress: Float, leftText: String?, rightText: String?,
        showText:Boolean,
        showIndicator: Boolean,
        textColor: Int,
        textSize: Int) {
        MethodTracer.i(10679)
        initProgressView(
            leftBgDraw,
            rightBgDraw,
            indicatorDraw,
            progress,
            leftText,
            rightText,
            textColor,
            textSize,
            showIndicator)

        binding.apply {
            if(showText){
                leftProgressDesc.setVisible()
                rightProgressDesc.setVisible()
            }else{
                leftProgressDesc.setGone()
                rightProgressDesc.setGone()
            }
            // Both labels get the same colour and size. The size is applied as raw pixels,
            // matching the pixel value read with getDimensionPixelSize in init.
            textColor.let {
                leftProgressDesc.setTextColor(it)
            }
            textSize.let {
                leftProgressDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
            }
            leftProgressDesc.text = leftText
            textColor.let {
                rightProgressDesc.setTextColor(it)
            }
            textSize.let {
                rightProgressDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
            }
            rightProgressDesc.text = rightText
        }
        MethodTracer.o(10679)
    }

    /**
     * Does nothing while showDynamicIndicator is false. Otherwise it builds a new EffectState from
     * the styled file path, or from the bundled asset when that path is null or blank. It then
     * clears the state's repeat count and plays it on the indicator view.
     */
    fun playIndicatorAnim() {
        MethodTracer.i(10681)
        if (showDynamicIndicator) {
            val effectState =
                EffectState(
                    if (dynamicIndicatorFilePath.isNullOrBlank()) "svga/live_room_seating_vote_anim_double_progress_indicator.svga" else dynamicIndicatorFilePath.orEmpty()
                )
            effectState.clearRepeatCount()
            binding.effectIndicator.playAnim(
                effectState
            )
        }
        MethodTracer.o(10681)
    }

    /**
     * Updates both the inner view and this layout's own label, so the two texts stay in step
     * whichever one is shown.
     */
    fun setLeftText(text: String) {
        MethodTracer.i(10677)
        binding.subProgressView.setLeftText(text)
        binding.leftProgressDesc.text = text
        MethodTracer.o(10677)
    }

    fun setRightText(text: String) {
        MethodTracer.i(10678)
        binding.subProgressView.setRightText(text)
        binding.rightProgressDesc.text = text
        MethodTracer.o(10678)
    }

    /**
     * The also block runs after the inner view has taken the new value, so every call replays the
     * indicator animation, even when the progress is unchanged.
     */
    fun setProgress(progress: Float) {
        MethodTracer.i(10676)
        binding.subProgressView.setProgress(progress).also {
            playIndicatorAnim()
        }
        MethodTracer.o(10676)
    }

    /**
     * Passing null stops relaying clicks. Otherwise the Boolean from the inner view is forwarded
     * unchanged.
     */
    fun setOnProgressClickListener(listener: ((Boolean) -> Unit)?) {
        this.onProgressClickListener = listener
    }

    companion object
}
