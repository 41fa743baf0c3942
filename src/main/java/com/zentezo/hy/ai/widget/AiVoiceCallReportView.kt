/*
 * Shows a button that files a report about the current AI voice call and then calls the dismiss
 * listener. setConfigInfo must be called first to supply the call id and target user. Without that
 * config, a click only logs an error, but it still dismisses and still sends the click event. The
 * tracking event reads AiVoiceCallManager's own config rather than the one stored here.
 */
package com.zentezo.hy.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.ai.databinding.AiViewVoiceCallReportBinding
import com.zentezo.hy.ai.AiLanvoTixServiceManager
import com.zentezo.hy.ai.bean.AiVoiceCallConfigInfo
import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.zentezo.hy.ai.utils.AiVoiceCallLogUtil
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.report.CommonReportUtil

/**
 * ai语音通话举报通话页面
 */
class AiVoiceCallReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var configInfo: AiVoiceCallConfigInfo? = null
    private var dismissListener: ((View) -> Unit)? = null

    private val binding = AiViewVoiceCallReportBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initListeners()
    }

    private fun initListeners() {
        MethodTracer.i(39418)
        binding.llReport.limitClick {

            // runCatching stops a throwing report call from skipping the dismissal and tracking
            // that follow; failures are only logged.
            runCatching {
                configInfo?.run {
                    // A missing target user is sent as user id 0.
                    CommonReportUtil.reportCallRequest(context, callId, targetUser?.userId ?: 0)
                } ?: AiVoiceCallLogUtil.get().logError("report action string is empty, action=${configInfo?.report}")
            }.onFailure {
                AiVoiceCallLogUtil.get().logError("report action parse error, action=${configInfo?.report}")
            }

            // Runs whether or not the report succeeded, passing this view to the listener.
            dismissListener?.invoke(this@AiVoiceCallReportView)

            // 2. ai语音通话_呼叫中界面_举报按钮_点击次数
            AiVoiceCallManager.get().configInfo?.apply {
                // Skipped entirely when the manager holds no config; missing agent or target ids
                // are sent as 0.
                AiLanvoTixServiceManager.get().getAiLanvoTixService()
                    .voiceCallingReportBtnAppClick(AiVoiceCallManager.get().getAgentData()?.agentId ?: 0L,
                        userIdentity, targetUser?.userId ?: 0L
                    )
            }
        }
        MethodTracer.o(39418)
    }

    fun setConfigInfo(data: AiVoiceCallConfigInfo) {
        MethodTracer.i(39419)
        this.configInfo = data
        MethodTracer.o(39419)
    }

    fun setDismissListener(listener: ((View) -> Unit)?) {
        this.dismissListener = listener
    }
}
