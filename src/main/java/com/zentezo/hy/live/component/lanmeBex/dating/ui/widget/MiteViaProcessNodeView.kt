/*
 * Shows one titled step of the dating process and restyles it as finished, in progress or not
 * started. The title is read once from the dpn_title XML attribute. After that, only setSelect
 * changes the node, by swapping its background, side icons and alpha.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaProcessNodeViewBinding

class MiteViaProcessNodeView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: MiteViaProcessNodeViewBinding =
        MiteViaProcessNodeViewBinding.inflate(LayoutInflater.from(context), this, true)

    // node 内容
    private var title: String? = ""

    /**
     * States accepted by setSelect. Any other value only resets the background to the processing
     * drawable.
     */
    companion object {
        // node 状态
        const val NODE_FINISHED = 1
        const val NODE_PROCESSING = 2
        const val NODE_NOT_STARTED = 3
    }


    init {
        // 默认背景
        setBackgroundResource(R.drawable.live_bg_dating_process_node_processing)
        // If the title attribute is absent, the text becomes null. The typed array is recycled
        // once it has been read.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.MiteViaProcessNodeView
        ).apply {
            title = getString(R.styleable.MiteViaProcessNodeView_dpn_title)
            binding.tvTitle.text = title
            recycle()
        }
    }

    /** 选中 */
    @SuppressLint("ResourceAsColor")
    fun setSelect(select: Int) {
        // node 控件状态
        setBackgroundResource(R.drawable.live_bg_dating_process_node_processing)
        // The processing background is applied first, so NOT_STARTED overrides it and FINISHED
        // keeps it at 0.6 alpha. The title colour is set only for PROCESSING, so other states keep
        // the last colour applied.
        when (select) {
            // 未开始
            NODE_NOT_STARTED -> {
                binding.ivLeft.setGone()
                binding.ivRight.setGone()
                setBackgroundResource(R.drawable.live_bg_dating_process_node_not_started)
                alpha = 1f
            }

            // 进行中
            NODE_PROCESSING -> {
                binding.ivLeft.setVisible()
                binding.ivRight.setVisible()
                binding.tvTitle.setTextColor(getColor(R.color.standard_white))
                alpha = 1f
            }

            // 已完成
            NODE_FINISHED -> {
                binding.ivLeft.setGone()
                binding.ivRight.setGone()
                alpha = 0.6f
            }
        }
    }
}
