/*
 * Square check box view whose image follows the private checked flag. setCheckStatus stores the
 * flag and redraws. A tap on the image redraws from the current flag and passes that same value to
 * the listener, so the reported value is whatever setCheckStatus last set, or false before any
 * call. The listener is optional, and taps made before one is set only redraw.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.click
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteTopicCheckBoxViewBinding

/**
 * 题目多选框组件
 */
class LiveLanmeBexVoteTopicCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {}

    private val binding: LiveLanmeBexVoteTopicCheckBoxViewBinding =
        LiveLanmeBexVoteTopicCheckBoxViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        initView()
    }

    private fun initView() {
        binding.ivCheckBox.click {
            updateCheckImage()
            onSelectedListener?.onSelected(checked)
        }
    }

    private fun updateCheckImage() {
        if (checked) {
            binding.ivCheckBox.setImageResource(0)
            binding.ivCheckBox.setImageResource(R.drawable.live_room_seating_vote_bg_topic_check_box_selected)
            checked = true
        } else {
            binding.ivCheckBox.setImageResource(0)
            binding.ivCheckBox.setImageResource(R.drawable.live_room_seating_vote_bg_topic_check_box)
            checked = false
        }
    }

    private var onSelectedListener: IOnSelectedListener? = null


    /**
     * Read by updateCheckImage and reported on tap; only setCheckStatus assigns it from outside.
     */
    private var checked = false

    fun setOnSelectedListener(listener: IOnSelectedListener) {
        this.onSelectedListener = listener
    }

    fun setCheckStatus(selected: Boolean) {
        this.checked = selected
        updateCheckImage()
    }

    /**
     * 选中监听
     */
    interface IOnSelectedListener {
        /**
         * Receives the flag value as it stands at the time of the tap.
         */
        fun onSelected(selected: Boolean)
    }
}
