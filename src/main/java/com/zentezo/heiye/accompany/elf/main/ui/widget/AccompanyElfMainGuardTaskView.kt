/*
 * Shows one task row. bindTaskInfo copies the title, subtitle, hint, counts and progress from a
 * task model into the inflated layout and sets whether the status button reacts to taps. The
 * clickable flag is the only state shared between binding and the click handler set up at
 * construction. A tap while clickable opens a private chat with the other user id from the data
 * manager.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import chat.route.PrivateChatRouter
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainItemGuardTaskBinding
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainTaskInfoBizModel
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import app.common.ResourceStrings
import app.ui.FontManager

class AccompanyElfMainGuardTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = AccompanyElfMainItemGuardTaskBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Written by bindTaskInfo and read by the status click handler. It starts true, so a tap
     * before the first bind still opens the chat.
     */
    private var clickable: Boolean = true

    init {
        initView()
    }

    private fun initView() {
        binding.status.also {
            it.click {
                if (clickable) {
                    AccompanyElfMainDataManager.get().getOtherUserId().let { userId ->
                        if (userId != 0L) {
                            PrivateChatRouter(context, userId, 0).send()
                        }
                    }
                }
            }
        }
    }

    fun bindTaskInfo(taskInfo: AccompanyElfMainTaskInfoBizModel) {
        FontManager.applyProductSansBoldItalicTypeface(binding.taskValue)
        binding.taskTitle.text = taskInfo.taskTitle
        binding.taskSubTitle.text = taskInfo.taskSubTitle
        binding.desc.text = taskInfo.hint
        // A diff of zero or below hides the value instead of showing "0".
        if (taskInfo.diffValue <= 0) {
            binding.taskValue.setGone()
        } else {
            binding.taskValue.setVisible()
            binding.taskValue.text = "${taskInfo.diffValue}"
        }
        // 完成
        if (taskInfo.status == 1) {
            binding.status.text = ResourceStrings.getString(R.string.accompany_elf_main_task_status_done)
            binding.status.alpha = 0.4f
            clickable = false
        } else {
            binding.status.text = ResourceStrings.getString(R.string.accompany_elf_main_task_status_goto_done)
            binding.status.alpha = 1f
            clickable = true
        }
        // Counts above 99999999 are capped, so 123456789 shows "99999999+", while 99999999 itself
        // shows in full.
        binding.startCount.text = if (taskInfo.currentValue > 99999999L) {
            "99999999+"
        } else {
            "${taskInfo.currentValue}"
        }
        // A max of zero or below hides the end count, and the same cap applies when it is shown.
        if (taskInfo.maxValue <= 0L) {
            binding.endCount.setGone()
        } else {
            binding.endCount.setVisible()
            binding.endCount.text = if (taskInfo.maxValue > 99999999L) {
                "99999999+"
            } else {
                "${taskInfo.maxValue}"
            }
        }
        // Progress is passed unscaled, so its meaning depends on the progress bar's max.
        binding.progressBar.progress = taskInfo.progress
    }

    companion object
}
