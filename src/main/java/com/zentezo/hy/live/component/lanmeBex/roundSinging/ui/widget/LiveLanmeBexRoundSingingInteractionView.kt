/*
 * Inflates its layout into itself and, once at construction, gives the interaction area a
 * brand-new view model. After that the class holds no reference to the model and sets nothing
 * more.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundInteractionAreaViewModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexRoundSingingPreInteractionViewBinding

/**
 * 互动界面 - 抢演唱互动显示视图
 */
class LiveLanmeBexRoundSingingInteractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    val binding = LiveLanmeBexRoundSingingPreInteractionViewBinding
        .inflate(LayoutInflater.from(context), this)
    
    /**
     * Each instance of this view creates its own view model here, and since no field keeps it,
     * this class cannot update it later.
     */
    init {
        // 初始化交互区域视图模型
        binding.interactionAreaView.bindViewModel(DolphinRoundInteractionAreaViewModel())
    }
}
