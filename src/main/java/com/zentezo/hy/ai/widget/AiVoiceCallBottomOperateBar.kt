/*
 * Bottom bar of the call screen, with a mic toggle backed by AiVoiceCallEngine and a hang-up
 * button backed by AiVoiceCallManager. render sets the mic's selected state from the engine and
 * attaches both click handlers through limitClick, so the bar has no behaviour until render runs.
 */
package com.zentezo.hy.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.ai.databinding.AiViewVoiceCallBottomOperateBarBinding
import com.zentezo.hy.ai.engine.AiVoiceCallEngine
import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone

/**
 * 通话中底部操作栏：麦克风开关与一键挂断。
 */
class AiVoiceCallBottomOperateBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = AiViewVoiceCallBottomOperateBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 按当前通话状态渲染：麦克风按钮反映麦克风是否开启，点击切换；挂断只在有通话配置时生效。
     */
    fun render() {
        // The unread message label is always hidden on this bar.
        binding.tvUnreadMsg.setGone()
        refreshMic()
        binding.tvMic.limitClick {
            // The click only calls pause on the engine; the selected state is then read back from
            // isReady rather than toggled locally.
            AiVoiceCallEngine.get().pause()
            refreshMic()
        }
        binding.tvHangUp.limitClick {
            // Hang-up clicks are ignored while the manager has no configInfo.
            if (AiVoiceCallManager.get().configInfo != null) {
                AiVoiceCallManager.get().hangUpVoiceCall()
            }
        }
    }

    private fun refreshMic() {
        // Selected whenever the engine reports it is not ready.
        binding.tvMic.isSelected = !AiVoiceCallEngine.get().isReady()
    }
}
