/*
 * Shows an agent's introduction and quotes in an inflated layout, and opens an
 * AiAgentIntroduceDialog for that agent when the more view is tapped. bindAgent stores the agent
 * that the click handler reads later, so a tap before any bind opens nothing. The dialog also
 * needs a live FragmentActivity from ActivityStack.
 */
package com.zentezo.hy.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.manager.ActivityStack
import com.zentezo.heiye.ai.databinding.AiViewAgentIntroduceBinding
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.ui.dialog.AiAgentIntroduceDialog
import com.zentezo.hy.basic.ext.limitClick

/**
 * AI 介绍
 */
class AiAgentIntroduceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Null until bindAgent runs, and replaced by each later bind.
     */
    private var agent: AIAgentData? = null
    private val binding: AiViewAgentIntroduceBinding

    init {
        binding = AiViewAgentIntroduceBinding.inflate(LayoutInflater.from(context), this, true)
        initListener()
    }

    @Suppress("DEPRECATION")
    private val activity: FragmentActivity?
        get() {
            val activity = ActivityStack.getInstance().currentActivity
            // If the current activity is not a FragmentActivity, or is finishing or destroyed,
            // this yields null and the tap is ignored.
            if (activity !is FragmentActivity || activity.isFinishing || activity.isDestroyed) {
                return null
            }
            return activity
        }

    private fun initListener() {
        binding.viewMore.limitClick {
            activity?.let {
                agent?.let { data ->
                    AiAgentIntroduceDialog(it, data).showIfActive()
                }
            }
        }
    }

    /**
     * 展示数据
     *
     * @param agent AIAgentData
     */
    fun bindAgent(agent: AIAgentData) {
        this.agent = agent
        binding.tvAgentIntroduceContent.text = agent.agentIntroduce
        binding.tvAgentQuotesContent.text = agent.agentQuotes
    }

}
