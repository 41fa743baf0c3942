/*
 * Game container that forces its measured width and height up to the next multiple of 4 pixels
 * before FrameLayout measures its children. The incoming measure modes are discarded, and both
 * sizes are always passed on as EXACTLY.
 */
package com.zentezo.hy.small.game.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil

/**
 * <p>
 * 游戏容器试图
 * </p>
 * @className: HYFenvaNiaContainerView
 */
class HYFenvaNiaContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MethodTracer.i(40114)
        // 先调整宽高，再设置给父类
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // Rounds up by adding 3 and then truncating. For example, 1081 gives 1084 / 4 * 4 = 1084,
        // while 1080 stays 1080. An UNSPECIFIED spec of size 0 yields 0.
        val targetWidth = (width + 3) / 4 * 4
        val targetHeight = (height + 3) / 4 * 4
        // This logs at error level on every measure pass.
        HYFenvaNiaLogUtil.getLogProvider().e(
            "HYFenvaNiaContainerView",
            "onMeasure",
            "game measure W:${width}, adjust W To:${targetWidth}, measure H:${height}, adjust H To:${targetHeight}"
        )
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY)
        )
        MethodTracer.o(40114)
    }

    companion object
}
