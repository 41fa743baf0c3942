/*
 * Draws the four-step dating progress bar: four MiteViaProcessNodeView nodes joined by three
 * connecting line images. renderStatus takes a step index and restyles every node and line in one
 * pass, so each call fully replaces the previous look. A tap on any node is forwarded to a single
 * optional callback, which receives the tapped node view as its argument.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaProcessNodeView.Companion.NODE_FINISHED
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaProcessNodeView.Companion.NODE_NOT_STARTED
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaProcessNodeView.Companion.NODE_PROCESSING
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaProcessViewBinding
import logging.LogHelper

class MiteViaProcessView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private var binding: MiteViaProcessViewBinding =
        MiteViaProcessViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The node listeners read onItemClickListener only at tap time, so a callback set after
        // construction still takes effect.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.datingProcessNode1.setOnClickListener {
            onItemClickListener?.invoke(it)
        }

        binding.datingProcessNode2.setOnClickListener {
            onItemClickListener?.invoke(it)
        }

        binding.datingProcessNode3.setOnClickListener {
            onItemClickListener?.invoke(it)
        }

        binding.datingProcessNode4.setOnClickListener {
            onItemClickListener?.invoke(it)
        }
    }

    /**
     * Null means taps are ignored; passing null to setOnItemClickListener switches forwarding off.
     */
    private var onItemClickListener: ((View) -> Unit)? = null

    fun setOnItemClickListener(listener: ((View) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * 渲染数据
     */
    fun renderStatus(status: Int) {

        LogHelper.logger.log("render data status=${status}")
        // Node k (counting from 1) is finished when status is at least k and in progress when
        // status equals k-1. Line k is an end line when status is at least k and a processing line
        // when status equals k-1. For example, status 2 gives nodes finished, finished, in
        // progress, not started, and lines end, end, processing.
        when (status) {
            // First step: nothing is finished yet, and only the line leaving node 1 shows
            // progress.
            0 -> {
                // 连接线
                binding.ivConnectLine1.setImageResource(R.drawable.live_dating_process_node_line_processing)
                binding.ivConnectLine2.setImageResource(R.drawable.live_dating_process_node_line_not_started)
                binding.ivConnectLine3.setImageResource(R.drawable.live_dating_process_node_line_not_started)
                // 配对节点
                binding.datingProcessNode1.setSelect(NODE_PROCESSING)
                binding.datingProcessNode2.setSelect(NODE_NOT_STARTED)
                binding.datingProcessNode3.setSelect(NODE_NOT_STARTED)
                binding.datingProcessNode4.setSelect(NODE_NOT_STARTED)
            }
            1 -> {
                // 连接线
                binding.ivConnectLine1.setImageResource(R.drawable.live_dating_process_node_line_end)
                binding.ivConnectLine2.setImageResource(R.drawable.live_dating_process_node_line_processing)
                binding.ivConnectLine3.setImageResource(R.drawable.live_dating_process_node_line_not_started)
                // 配对节点
                binding.datingProcessNode1.setSelect(NODE_FINISHED)
                binding.datingProcessNode2.setSelect(NODE_PROCESSING)
                binding.datingProcessNode3.setSelect(NODE_NOT_STARTED)
                binding.datingProcessNode4.setSelect(NODE_NOT_STARTED)
            }
            2 -> {
                // 连接线
                binding.ivConnectLine1.setImageResource(R.drawable.live_dating_process_node_line_end)
                binding.ivConnectLine2.setImageResource(R.drawable.live_dating_process_node_line_end)
                binding.ivConnectLine3.setImageResource(R.drawable.live_dating_process_node_line_processing)
                // 配对节点
                binding.datingProcessNode1.setSelect(NODE_FINISHED)
                binding.datingProcessNode2.setSelect(NODE_FINISHED)
                binding.datingProcessNode3.setSelect(NODE_PROCESSING)
                binding.datingProcessNode4.setSelect(NODE_NOT_STARTED)
            }
            // Last step: all three lines are complete and node 4 is in progress; no status marks
            // all four nodes finished.
            3 -> {
                // 连接线
                binding.ivConnectLine1.setImageResource(R.drawable.live_dating_process_node_line_end)
                binding.ivConnectLine2.setImageResource(R.drawable.live_dating_process_node_line_end)
                binding.ivConnectLine3.setImageResource(R.drawable.live_dating_process_node_line_end)
                // 配对节点
                binding.datingProcessNode1.setSelect(NODE_FINISHED)
                binding.datingProcessNode2.setSelect(NODE_FINISHED)
                binding.datingProcessNode3.setSelect(NODE_FINISHED)
                binding.datingProcessNode4.setSelect(NODE_PROCESSING)
            }
            else -> {
                // 连接线
                binding.ivConnectLine1.setImageResource(R.drawable.live_dating_process_node_line_not_started)
                binding.ivConnectLine2.setImageResource(R.drawable.live_dating_process_node_line_not_started)
                binding.ivConnectLine3.setImageResource(R.drawable.live_dating_process_node_line_not_started)
                // 配对节点
                binding.datingProcessNode1.setSelect(NODE_NOT_STARTED)
                binding.datingProcessNode2.setSelect(NODE_NOT_STARTED)
                binding.datingProcessNode3.setSelect(NODE_NOT_STARTED)
                binding.datingProcessNode4.setSelect(NODE_NOT_STARTED)
            }
        }
    }
}
