/*
 * Shows one voting option in compact form. The layout is inflated into this view once, at
 * construction. Each bind call writes the option's title and its vote count, and any count above
 * 99 is shown as "99+".
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.FontManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteTopicOptionBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteItemMiniTopicOptionBinding

class LiveLanmeBexVoteTopicMiniOptionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    private val binding = LiveLanmeBexVoteItemMiniTopicOptionBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(option: LiveLanmeBexVoteTopicOptionBizModel) {
        MethodTracer.i(10598)
        FontManager.applyProductSansBoldItalicTypeface(binding.optionCount)
        binding.optionTitle.text = option.optionTitle.toString()
        // The count is written first as the vote number with a trailing space, then overwritten
        // when votes exceed 99. For example, 150 becomes "99+ " and 99 stays "99 ", so both forms
        // keep the trailing space.
        binding.optionCount.text = option.votes.toString() + " "
        if (option.votes > 99) {
            binding.optionCount.text = "99+ "
        }
        MethodTracer.o(10598)
    }

    companion object
}
