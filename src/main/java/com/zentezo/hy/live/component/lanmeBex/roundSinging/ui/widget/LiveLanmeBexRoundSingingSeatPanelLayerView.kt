package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexRoundSingingViewSeatPanelLayerBinding

/**
 * 一轮唱麦位面板弹层视图容器
 */
class LiveLanmeBexRoundSingingSeatPanelLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 数据绑定
    private val binding =
        LiveLanmeBexRoundSingingViewSeatPanelLayerBinding.inflate(
            LayoutInflater.from(context),
            this
        )
}
