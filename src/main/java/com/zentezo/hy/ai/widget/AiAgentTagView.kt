/*
 * Shows an agent's tags as a row of AiAgentTagItemView chips inside llAgentTag. bindAgent turns
 * the agent into a list of tag beans, gender and age first and then one per comma-separated tag,
 * and hands it to showTags. showTags clears the row and adds one chip per bean, so each call
 * replaces the previous chips.
 */
package com.zentezo.hy.ai.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.heiye.ai.R
import com.zentezo.heiye.ai.databinding.AiViewAgentTagBinding
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AiAgentTagBean
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString

/**
 * 标签
 */
class AiAgentTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: AiViewAgentTagBinding

    init {
        binding = AiViewAgentTagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 展示数据
     *
     * @param list List<AiAgentTagBean>
     */
    fun showTags(list: List<AiAgentTagBean>) {
        binding.llAgentTag.removeAllViews()
        // An empty list becomes null and skips the loop, leaving the row empty after the clear.
        list.ifEmpty { null }?.forEach { tag ->
            val lp = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                // Every chip, the last one included, gets the 8dp end margin.
                marginEnd = 8.dp
            }
            val view = AiAgentTagItemView(context)
            view.bindTag(tag)
            binding.llAgentTag.addView(view, lp)
        }
    }

    /**
     * 绑定数据
     *
     * @param agent AIAgentData
     */
    fun bindAgent(agent: AIAgentData) {
        val list = ArrayList<AiAgentTagBean>()
        // Gender 0 picks the ic_male icon string and any other value picks ic_female; for example
        // gender 1 with age 25 gives the female icon with content 25.
        list.add(
            if (agent.gender == 0) {
                AiAgentTagBean(
                    getString(R.string.ic_male),
                    agent.age.toString()
                )
            } else {
                AiAgentTagBean(
                    getString(R.string.ic_female),
                    agent.age.toString(),
                )
            }
        )
        if (!TextUtils.isEmpty(agent.tag)) {
            agent.tag?.split(",")?.ifEmpty { null }?.forEach { value ->
                list.add(AiAgentTagBean(content = value))
            }
        }
        showTags(list)
    }

}
