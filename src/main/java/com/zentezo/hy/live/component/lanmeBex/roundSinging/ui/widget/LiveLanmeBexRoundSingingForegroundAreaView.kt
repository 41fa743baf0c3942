/*
 * Builds a strip that inflates its layout into itself, gives the rule text a rounded translucent
 * background, and sends taps on both the rule text and the vs icon to one handler. That handler
 * asks the config manager for the round-singing config of the current live id. If a rule action
 * comes back, it runs that action. It then reports a rule click event with the live id and channel
 * id.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.roundSinging.lanvoTix.LiveLanmeBexRoundSingingLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingConfigManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexRoundSingingForegroundAreaViewBinding
import shape.ShapeUtils

/**
 * 前景区域视图 - 规则入口
 */
class LiveLanmeBexRoundSingingForegroundAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    val binding = LiveLanmeBexRoundSingingForegroundAreaViewBinding
        .inflate(LayoutInflater.from(context), this)
    

    /**
     * Built once on first use, which is the init block below, and reused after that.
     */
    private val ruleEntranceBackground by lazy {
        ShapeUtils.getShape(0)
            .solidColor(R.color.white_20)
            .cornerRadius(20f)
            .build()
    }

    private fun getRuleEntranceBackgroundDrawable() = this.ruleEntranceBackground

    init {
        binding.ruleText.background = getRuleEntranceBackgroundDrawable()
        // The rule text and the vs icon both lead to the same handler, so either one opens the
        // rules.
        binding.ruleText.limitClick {
            goPlayRuleAction()
        }
        binding.vsIcon.limitClick {
            goPlayRuleAction()
        }
    }

    fun goPlayRuleAction() {
        // The config arrives through a callback, and a null model or a null ruleAction skips the
        // action.
        LiveLanmeBexRoundSingingConfigManager.get().getRoundSingingConfig(LivePlayerHelper.getInstance().liveId) { model->
            (model)?.ruleAction?.let {
                it.goAction(context)
            }
        }
        // This runs right after the request and not inside the callback, so the click is reported
        // even when no action runs.
        LiveLanmeBexRoundSingingLanvoTixService.get().onRoundSingingRuleAppClickEvent(
            liveId = LivePlayerHelper.getInstance().liveId,
            jockeyId = LivePlayerHelper.getInstance().channelId
        )
    }
}
