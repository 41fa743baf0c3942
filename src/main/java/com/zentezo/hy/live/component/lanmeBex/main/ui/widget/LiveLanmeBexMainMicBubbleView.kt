/*
 * Shows a text bubble with an arrow above a seat rectangle on the screen. renderView sets the text
 * chosen by resolveText and waits for the view to be measured. It then calls positionBubble and
 * starts the show animation through the lazily created animation use case. positionBubble reads
 * measuredWidth and measuredHeight, so it must run after measurement. onDetachedFromWindow
 * releases the animation use case.
 */
package com.zentezo.hy.live.component.lanmeBex.main.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.afterMeasured
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.component.lanmeBex.main.useCase.LiveLanmeBexMainMicBubbleAnimUseCase
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexViewMicBubbleBinding
import app.display.DisplayUtils

class LiveLanmeBexMainMicBubbleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this
     * ConstraintLayout, so iconArrowView's layout params are ConstraintLayout params, as
     * positionBubble's casts expect.
     */
    var binding = LiveLanmeBexViewMicBubbleBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * Types 3 and 4 always return msg unchanged. Other types replace msg with the fixed text only
     * for seat 100 in mode 0 or seat 1 in modes 6 and 7. A null msg becomes an empty string.
     * Example: type 1, mode 6, seat 1 gives the fixed text, while seat 2 gives msg.
     */
    fun resolveText(
        seat: Int,
        msg: String?,
        type: Int
    ): String {
        // Each MethodTracer.i id is closed by an o call with the same id before return, so any
        // early return added here needs its own o call.
        MethodTracer.i(8832)
        val mode = LiveRoomSeatManager.getInstance().getLiveMode()
        val text =
            if (3 == type ||
                4 == type
            ) {
                msg ?: ""
            } else {
                when {
                    (0 == mode && 100 == seat) ||
                            (6 == mode && 1 == seat) ||
                            (7 == mode && 1 == seat) -> {
                        "我在这里"
                    }
                    else -> msg ?: ""
                }
            }
        MethodTracer.o(8832)
        return text
    }

    /**
     * Render view
     *
     * @param seat 座位号
     * @param remindText 提示消息
     * @param type 提示消息类型
     * @param rect 气泡定位参照的矩形区域
     */
    fun renderView(seat: Int, remindText: String?, type: Int, rect: Rect) {
        MethodTracer.i(8830)

        binding.remindTextView.text = resolveText(seat, remindText, type)
        // This step is deferred because the new text can change the bubble's size, and
        // positionBubble depends on the measured size.
        afterMeasured { _, _ ->
            MethodTracer.i(8826)
            positionBubble(seat, rect)
            mLiveLanmeBexMainMicBubbleAnimUseCase.show(this)
            MethodTracer.o(8826)
        }
        MethodTracer.o(8830)
    }

    fun positionBubble(seat: Int, rect: Rect) {
        MethodTracer.i(8831)
        val idealX = when {
            // 模式6下的1号座位,气泡从座位左侧开始摆放
            LiveRoomSeatManager.getInstance()
                .getLiveMode() == 6 && seat == 1 -> rect.left.toFloat() + getDp(
                2
            )
            else -> {
                // Centres the bubble on rect. Example: left 100, width 60 and measuredWidth 200
                // give 100 - (100 - 30) = 30.
                val ox = rect.left - (measuredWidth / 2 - rect.width() / 2)
                ox.toFloat()
            }
        }
        val screenWidth = DisplayUtils.getScreenWidth(context)
        // The bubble's bottom sits 4dp below rect.top, so it overlaps the top of the rectangle
        // slightly.
        val idealY = rect.top - measuredHeight + getDp(4).toFloat()
        y = idealY

        // 水平方向与屏幕边缘的间距
        val islandOffset = if (LiveRoomOperationFenvaNiaInfoCacheManager.get().isShowing()) {
            getDp(2)
        } else {
            getDp(18)
        }

        when {
            // Clamped to the left edge. The margin start keeps binding.iconArrowView under the centre of rect,
            // measured from the bubble's new x, and stays at least 4dp inside both bubble edges.
            idealX < 0 -> {
                // 越左边界
                x = islandOffset.toFloat()
                val layoutParams =
                    this.binding.iconArrowView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET
                // Example at density 1: rect.left 10, width 40 and islandOffset 18 give 30 - 18 -
                // 4 = 8, which falls inside [4, measuredWidth - 4].
                layoutParams.setMarginStart(
                    (rect.left + rect.width() / 2 - islandOffset - getDp(4)).coerceIn(
                        minimumValue = getDp(4),
                        maximumValue = measuredWidth - getDp(4)
                    )
                )
                layoutParams.setMarginEnd(getDp(0))
                this.binding.iconArrowView.layoutParams = layoutParams
            }
            // This branch is only reached when idealX is not negative. It checks whether the
            // bubble's right edge would pass the screen width.
            idealX + measuredWidth > screenWidth -> {
                // 越右边界
                x = (screenWidth - measuredWidth - islandOffset).toFloat()
                val layoutParams =
                    this.binding.iconArrowView.layoutParams as ConstraintLayout.LayoutParams
                // leftToLeft is unset so that only the right constraint and its end margin place
                // binding.iconArrowView.
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.setMarginStart(getDp(0))
                // Example: screen 1080, islandOffset 18 and rect centre 1070 give -8, which is
                // raised to the 4dp minimum.
                layoutParams.setMarginEnd(
                    (screenWidth - islandOffset - (rect.left + rect.width() / 2)).coerceIn(
                        minimumValue = getDp(4),
                        maximumValue = measuredWidth - getDp(4)
                    )
                )
                this.binding.iconArrowView.layoutParams = layoutParams
            }
            else -> {
                x = idealX
                // 不越左右边界
                val layoutParams =
                    this.binding.iconArrowView.layoutParams as ConstraintLayout.LayoutParams
                // Constraining both sides with zero margins centres binding.iconArrowView, which matches the
                // centred idealX.
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.setMarginStart(getDp(0))
                layoutParams.setMarginEnd(getDp(0))
                this.binding.iconArrowView.layoutParams = layoutParams
            }
        }

        MethodTracer.o(8831)
    }

    // 麦位气泡动画管理用例类
    private val mLiveLanmeBexMainMicBubbleAnimUseCase by lazy {
        LiveLanmeBexMainMicBubbleAnimUseCase()
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(8829)
        // The animation is released before super.onDetachedFromWindow, while the view is still
        // attached.
        mLiveLanmeBexMainMicBubbleAnimUseCase.release()
        super.onDetachedFromWindow()
        MethodTracer.o(8829)
    }

    companion object
}
