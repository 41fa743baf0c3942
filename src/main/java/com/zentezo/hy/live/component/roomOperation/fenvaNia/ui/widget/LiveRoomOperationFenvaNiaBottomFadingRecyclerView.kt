/*
 * A RecyclerView whose vertical fading edge, 20 dp long, shows only at the bottom: the top
 * strength is forced to zero, and the bottom keeps the default strength.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.getDp

/**
 *
 * 小互动-底部带渐变效果的列表
 *
 */
class LiveRoomOperationFenvaNiaBottomFadingRecyclerView : RecyclerView {

    /**
     * Both shorter constructors chain into the three-argument one, so the fade setup runs however
     * the view is built.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 设置渐变效果
        isVerticalFadingEdgeEnabled = true

        // 设置渐变长度
        fadingEdgeLength = 20.getDp()
    }

    /**
     * 去除顶部渐变效果
     *
     * @return Float
     */
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return super.getBottomFadingEdgeStrength()
    }

}
