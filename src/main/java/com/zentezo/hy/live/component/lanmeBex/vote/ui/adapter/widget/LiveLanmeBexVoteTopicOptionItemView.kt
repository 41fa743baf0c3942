/*
 * Shows one voting option at full size, with a check box, a title, a progress bar for the option's
 * share of all votes, and a capped vote count. bind sets alpha and check box visibility from the
 * vote state, then hands the bar's current progress and the new percentage to animateProgress. The
 * bar's own progress value is the only state kept between binds, so rebinding with unchanged
 * counts starts no animation.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.FontManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteTopicOptionBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteTopicOptionItemBinding

class LiveLanmeBexVoteTopicOptionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    private val binding = LiveLanmeBexVoteTopicOptionItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(option: LiveLanmeBexVoteTopicOptionBizModel) {
        MethodTracer.i(10599)
        FontManager.applyProductSansBoldTypeface(binding.tvCount)
        // Full opacity and a visible check box apply when the user has not voted yet or when this
        // option is the one they picked.
        if (!option.hasVoted || option.isSelected){ // 如果用户投过票，且该选项不是用户的选项，则将其设置为半透明，并隐藏勾选框
            binding.pbProgress.alpha = 1f
            binding.tvTitle.alpha = 1f
            binding.cbCheckBox.setVisible()
        }else{
            binding.pbProgress.alpha = 0.5f
            binding.tvTitle.alpha = 0.5f
            binding.cbCheckBox.setInVisible()
        }
        binding.cbCheckBox.setCheckStatus(option.isSelected)
        binding.tvTitle.text = option.optionTitle.toString()
        // Percentage share, truncated later by toInt: 3 of 8 votes gives 37.5, which is drawn as
        // 37. If both votes and totalVotes are 0, the float division gives NaN, and toInt turns
        // that into 0.
        val voteRatio = option.votes.toFloat() / option.totalVotes * 100
        // The bar's present value is the start point, so the animation continues from whatever is
        // drawn now.
        animateProgress(binding.pbProgress.progress, voteRatio.toInt())

        val voteCount = option.votes.toString()
        val formatVoteCount = if (option.votes > 9999) "9999+" else voteCount // 大于9999时显示为9999+
        binding.tvCount.text = formatVoteCount
        MethodTracer.o(10599)
    }

    /**
     * Returns early when the bar already shows the target, or sets the target directly when origin
     * equals it. Every exit path closes the tracer call opened on entry.
     */
    private fun animateProgress(origin: Int, target: Int) {
        MethodTracer.i(10600)
        if (binding.pbProgress.progress == target) {
            MethodTracer.o(10600)
            return
        }

        if (origin == target) {
            binding.pbProgress.setProgress(target)
            MethodTracer.o(10600)
            return
        }

        // Animates the bar's progress property over 200 ms, for example from 20 to 45. The bar is
        // not set at once, so reading its progress right after bind still gives the old value.
        ObjectAnimator.ofInt(binding.pbProgress, "progress", origin, target).apply {
            setDuration(200)
        }.start()
        MethodTracer.o(10600)
    }

    companion object
}
