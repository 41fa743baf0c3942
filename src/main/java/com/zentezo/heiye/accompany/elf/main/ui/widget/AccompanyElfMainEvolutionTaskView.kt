/*
 * Shows one evolution task as a row: its titles, remaining value, start and end counts and
 * progress bar, plus a button that opens a private chat with the other user. bindTaskInfo sets the
 * button state, and the click handler reads that state, so binding a finished task turns the
 * button into a dimmed no-op.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.ResourceStrings
import app.ui.FontManager
import chat.route.PrivateChatRouter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainItemEvolutionTaskBinding
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainTaskInfoBizModel
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible

class AccompanyElfMainEvolutionTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var binding: AccompanyElfMainItemEvolutionTaskBinding

    /**
     * Set by bindTaskInfo from the task status and checked on each click; it is true until the
     * first bind.
     */
    private var gotoEnabled: Boolean

    init {
        // Passing true attaches the inflated layout inside this FrameLayout.
        binding = AccompanyElfMainItemEvolutionTaskBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        gotoEnabled = true
        initView()
    }

    private fun initView() {
        MethodTracer.i(34608)
        binding.status.click {
            MethodTracer.i(34605)
            if (!gotoEnabled) {
                MethodTracer.o(34605)
                return@click
            }
            val otherUserId = AccompanyElfMainDataManager.get().getOtherUserId()
            // A zero id skips routing, so the click does nothing.
            if (otherUserId != 0L)
                PrivateChatRouter(context, otherUserId, 0).send()
            MethodTracer.o(34605)
        }
        MethodTracer.o(34608)
    }

    fun bindTaskInfo(taskInfo: AccompanyElfMainTaskInfoBizModel) {
        MethodTracer.i(34607)
        FontManager.applyProductSansBoldItalicTypeface(binding.taskValue)
        binding.taskTitle.text = taskInfo.taskTitle
        binding.taskSubTitle.text = taskInfo.taskSubTitle
        binding.desc.text = taskInfo.hint

        // The remaining value shows only when it and the upper bound are both positive. For
        // example, diff 3 with max 10 shows 3, while diff 3 with max 0 hides it.
        if (taskInfo.diffValue > 0 && taskInfo.maxValue > 0L) {
            binding.taskValue.setVisible()
            binding.taskValue.text = taskInfo.diffValue.toString()
        } else {
            binding.taskValue.setGone()
        }

        // 前去完成
        if (taskInfo.status == 1) {
            binding.status.text = ResourceStrings.getString(R.string.accompany_elf_main_task_status_done)
            binding.status.alpha = 0.4f
            gotoEnabled = false
        } else {
            binding.status.text = ResourceStrings.getString(R.string.accompany_elf_main_task_status_goto_done)
            binding.status.alpha = 1f
            gotoEnabled = true
        }

        // Values above 99999999 are capped as text, so 123456789 shows as 99999999+.
        binding.startCount.text =
            if (taskInfo.currentValue > 99999999) "99999999+" else taskInfo.currentValue.toString()
        // A max of zero or less hides the end label and leaves only the start count.
        if (taskInfo.maxValue <= 0) {
            // 当前任务只显示起始数据，不显示边界值
            binding.endCount.setGone()
        } else {
            binding.endCount.setVisible()
            binding.endCount.text =
                if (taskInfo.maxValue > 99999999) "99999999+" else taskInfo.maxValue.toString()
        }

        binding.progressBar.progress = taskInfo.progress
        MethodTracer.o(34607)
    }

    companion object

}
