/*
 * Banner above the chat for a stealth room entry that is filled by setNotice, fades in and then
 * fades out by itself. show starts from alpha 0, fades to 1 over 500 ms and schedules hide after 5
 * seconds; hide and detaching remove that pending callback.
 */
package com.zentezo.hy.live.component.roomChat.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.live.component.roomChat.main.bean.LiveRoomChatMainStealthEnterRoomNotice
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomChatMainStealthEnterRoomNoticeViewBinding

/**
 * 潜入房间上方提示，带延时消失动画
 * */
class LiveRoomChatMainStealthEnterRoomNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = LiveRoomChatMainStealthEnterRoomNoticeViewBinding.inflate(LayoutInflater.from(context), this, true)

    //自动消失Runnable
    private val hideRunnable = Runnable {
        hide()
    }

    fun setNotice(data: LiveRoomChatMainStealthEnterRoomNotice) {
        binding.tvTitle.setText(data.title)
        binding.tvContent.setText(data.content)
    }

    fun show() {
        alpha = 0f
        // Dropping an earlier pending hide makes a repeated show restart the 5 second countdown
        // instead of hiding early.
        removeCallbacks(hideRunnable)
        animate().apply {
            alpha(1f).setDuration(500).start()
        }
        postDelayed(hideRunnable, 5000)
    }

    fun hide() {
        removeCallbacks(hideRunnable)
        animate().apply {
            // Cancelling stops a fade-in still in progress, so the fade-out starts from the
            // current alpha.
            cancel()
            alpha(0f).setDuration(500).start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps the delayed hide from running after the view has left the window.
        removeCallbacks(hideRunnable)
    }
}
