/*
 * Drives per-item tab animation: on entering, the animated width grows from normalWidth to
 * selectedWidth while the indicator fades in and the title fades out, and on leaving the reverse
 * runs. onOtherItemLeave blends the title colour of unselected items. All callers share one
 * instance via get(), and otherTabColor is shared by every view.
 */
package com.zentezo.hy.basic.ui.widget.tab.util

import android.graphics.Color
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabItemView
import com.dorvinia.cylavik.common.R
import app.text.JsonUtils2
import od.ArgbEvaluator2 as ArgbEvaluator

/**
 *
 * 动效帮助类
 *
 */
class SpiderPageTabItemViewAnimatorHelper {

    companion object {
        /**
         * Created on the first get() call, so defaultTitleColor is resolved only once.
         */
        private val instance by lazy {
            SpiderPageTabItemViewAnimatorHelper()
        }

        fun get() = instance

        /**
         * Colour stored at the last full leave; it is the start colour for the next partial blend
         * in any view.
         */
        var otherTabColor: String? = ""
    }

    var defaultTitleColor =  getColor(R.color.black)

    /**
     * 出现时的动效
     *
     */
    fun onEnter(
        view: SpiderIPageTabItemView,
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
        // index, totalCount and leftToRight are only logged; the animation depends on enterPercent
        // alone.
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs("SpiderPageTabItemViewAnimatorHelper", "itemView onEnter","index = $index, totalCount = $totalCount, enterPercent = $enterPercent, leftToRight = $leftToRight")
        // 变化 宽度 enterPercent 0 => 1 normalWidth => selectedWidth
        view.scaleAnimView.layoutParams?.apply {
            // With normalWidth 40, selectedWidth 80 and enterPercent 0.25 this gives 40 + 10 = 50;
            // when layoutParams is null this step is skipped.
            val targetWidth =
                view.normalWidth + ((view.selectedWidth - view.normalWidth) * enterPercent).toInt()
            // Reassigning layoutParams requests a layout, so it happens only when the width
            // actually changes.
            if (width != targetWidth) {
                width = targetWidth
                view.scaleAnimView.layoutParams = this
            }
        }
        // 显示 indicator
        view.indicatorContainer.setVisible()
        // 变化 indicatorContainer alpha 0 => 1
        view.indicatorContainer.alpha = enterPercent
        // 变化 title alpha 1 => 0
        view.title.alpha = 1 - enterPercent
    }

    /**
     * 消失的动效
     */
    fun onLeave(
        view: SpiderIPageTabItemView,
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {

        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs("SpiderPageTabItemViewAnimatorHelper", "itemView onLeave","index = $index, totalCount = $totalCount, leavePercent = $leavePercent, leftToRight = $leftToRight")

        view.title.setVisible()

        // 变化 宽度 leavePercent 0 => 1 selectedWidth => normalWidth
        view.scaleAnimView.layoutParams?.apply {
            // Mirror of onEnter: with the same widths and leavePercent 0.25 the width is 80 - 10 =
            // 70, reaching normalWidth at 1.
            val targetWidth =
                view.selectedWidth - ((view.selectedWidth - view.normalWidth) * leavePercent).toInt()
            if (width != targetWidth) {
                width = targetWidth
                view.scaleAnimView.layoutParams = this
            }
        }

        // 变化 indicatorContainer alpha 1 => 0
        view.indicatorContainer.alpha = 1 - leavePercent

        // 变化 title alpha 0 => 1
        view.title.alpha = leavePercent

        // 隐藏 indicator
        if (leavePercent == 1f) {
            // Only a complete leave hides the indicator; partial values keep it visible at reduced
            // alpha.
            view.indicatorContainer.setInVisible()
        }
    }

    /**
     * 其他item 消失
     */
    fun onOtherItemLeave(view: SpiderIPageTabItemView, leavePercent: Float, bean : SpiderAbsPageTabItemBean?) {
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs("SpiderPageTabItemViewAnimatorHelper", "onLeave", "其他未选中 item 回调 onLeave, 做渐变动画, leavePercent= $leavePercent")
        bean?.let {
            SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs("SpiderPageTabItemViewAnimatorHelper", "onLeave", " 当前选中的 item 数据 = ${JsonUtils2.toJson(it)}")
            val result = kotlin.runCatching {
                // At full leave the bean's colour is stored and applied directly; in between, the
                // title blends from the stored colour toward the bean's colour by leavePercent, so
                // 0.5 gives the midpoint.
                if (leavePercent == 1f) {
                    otherTabColor = it.otherTabColor
                    view.title.setTextColor(Color.parseColor(it.otherTabColor))
                } else {
                    view.title.setTextColor(
                        ArgbEvaluator.evaluate(
                            leavePercent,
                            Color.parseColor(otherTabColor),
                            Color.parseColor(it.otherTabColor)
                        )
                    )
                }
            }
            // If either colour string fails to parse, the title falls back to defaultTitleColor; a
            // null bean changes nothing.
            result.onFailure {
                    view.title.setTextColor(defaultTitleColor)
            }
        }
    }
}
