/*
 * Hosts an optional RealtimeBlurView that fills this frame, reading radius and overlay color from
 * the CommonSmartBlurView styleable. On Android 12 (API 31) and above, when LiveService reports
 * the CPU performance gray hit, the frame is hidden and no blur child is created, so refresh and
 * applyBlurSettings do nothing. Otherwise the child is created with the same attrs and the
 * settings are applied to it.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.github.mmin18.widget.RealtimeBlurView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.dorvinia.cylavik.commonbusiness.R

class CommonRealtimeBlurViewProxyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurView: RealtimeBlurView? = null

    /**
     * 模糊度
     */
    private var blurRadius = 20f

    /**
     * 遮罩颜色
     */
    private var overlayColor = Color.BLACK

    /**
     * 是否命中 CPU 性能优化灰度
     */
    private var hitCpuPerformanceOpt = false

    init {
        // Any exception here is swallowed. If it happens before createBlurView, the frame stays
        // visible with no blur child.
        runCatching {
            // 是否禁用模糊
            hitCpuPerformanceOpt = LiveService.instance.isHitGray4CpuPerformanceOpt()
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.CommonSmartBlurView)
            // getDimension returns pixels, and the 20f fallback is used as pixels with no dp
            // conversion.
            blurRadius = array.getDimension(
                R.styleable.CommonSmartBlurView_realtimeBlurRadius,
                20f
            )
            overlayColor = array.getColor(
                R.styleable.CommonSmartBlurView_realtimeOverlayColor,
                overlayColor
            )
            array.recycle()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hitCpuPerformanceOpt) {
                setGone()
            } else {
                createBlurView(attrs)
                refresh()
            }
        }
    }

    /**
     * 刷新模糊
     */
    fun refresh() {
        MethodTracer.i(43626)
        applyBlurSettings()
        blurView?.setOverlayColor(overlayColor)
        MethodTracer.o(43626)
    }

    /**
     * 应用模糊设置
     */
    fun applyBlurSettings() {
        MethodTracer.i(43627)
        blurView?.apply {
            setBlurRadius(blurRadius)
            setOverlayColor(overlayColor)
        }
        MethodTracer.o(43627)
    }

    /**
     * 创建模糊 View
     */
    fun createBlurView(attrs: AttributeSet?) {
        MethodTracer.i(43625)
        // The child is built from the same attrs as this frame. blurView is set only after
        // addView, and it stays null when init hid the frame.
        val view = RealtimeBlurView(context, attrs)
        view.layoutParams =
            LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(view)
        blurView = view
        MethodTracer.o(43625)
    }
}
