/*
 * Shows the waiting screen for an outgoing AI voice call, or its timeout screen, depending on the
 * status in the config passed to bindData. Status 1 shows the matching state with rolling pre-call
 * text. Status 3 shows the timeout state with a retry button. Both click handlers read the agent
 * and config stored by bindData, so bindData should run before the buttons are used. Retry asks
 * AiVoiceCallManager to create a call and forwards the resulting order to the create listener.
 * Cancel on a timed-out call goes to the cancel listener, and showWithAnimation and animateHide
 * slide and fade the view in and out.
 */
package com.zentezo.hy.ai.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.text.JsonUtils2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.ai.R
import com.zentezo.heiye.ai.databinding.AiViewVoiceCallCreatingTimeoutBinding
import com.zentezo.hy.ai.AiLanvoTixServiceManager
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AiVoiceCallConfigInfo
import com.zentezo.hy.ai.bean.AiVoiceCallOrderInfo
import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.zentezo.hy.ai.utils.AiVoiceCallLogUtil
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * 创建ai语音通话中动画等待视图
 * 1.等待中
 * 2.超时中
 */
class AiVoiceCallCreating2TimeoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = AiViewVoiceCallCreatingTimeoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var agentData: AIAgentData? = null
    private var configInfo: AiVoiceCallConfigInfo? = null
    /**
     * Receives the order produced by a retry; it may be null, in which case voiceCallCreated drops
     * the result.
     */
    private var createListener: ((AiVoiceCallOrderInfo) -> Unit)? = null
    /**
     * Invoked only when cancel is clicked while the stored status is 3.
     */
    private var matchCancelListener:(() -> Unit)? = null

    /**
     * Listeners are attached once at construction but read agentData and configInfo at click time,
     * so later bindData calls take effect without re-registering.
     */
    init {
        initListeners()
    }

    /**
     * Slides the description block down from 10dp above its resting place while fading it from 0.3
     * to full opacity over 300 ms; showWithAnimation schedules it 300 ms after the portrait
     * animation starts.
     */
    private fun startEntryAnimation() {
        MethodTracer.i(39331)
        binding.llVoiceCallDesc.setVisible()
        val animatorSet = AnimatorSet()
        val translationYAnim = ObjectAnimator.ofFloat(
            binding.llVoiceCallDesc, "translationY", -getDp(10).toFloat(), 0f
        )
        val alphaAnim = ObjectAnimator.ofFloat(binding.llVoiceCallDesc, "alpha", 0.3f, 1f)
        // 设置动画时长
        translationYAnim.duration = 300
        alphaAnim.duration = 300
        animatorSet.play(translationYAnim).with(alphaAnim)
        animatorSet.start()
        MethodTracer.o(39331)
    }

    private fun onCreated() {
    }

    fun animateHide() {
        MethodTracer.i(39326)
        // Returns early when the view is already gone or invisible, so a repeated call does not
        // replay the fade.
        if (visibility != VISIBLE) {
            MethodTracer.o(39326)
            return
        }
        val alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.7f)
        alphaAnim.duration = 300
        alphaAnim.start()
        // On end the view is set gone and alpha is reset to 1, so the next showWithAnimation
        // starts from full opacity rather than 0.7.
        alphaAnim.addListener(animationEnd = {
            this.setGone()
            this.alpha = 1f
        })
        MethodTracer.o(39326)
    }

    private fun initListeners() {
        MethodTracer.i(39323)
        binding.tvCancel.limitClick {
            AiVoiceCallLogUtil.get().logDebug("click cancel ai voice call")
            // 3. ai语音通话_呼叫等待界面_取消按钮_点击次数
            agentData?.apply {
                AiLanvoTixServiceManager.get().getAiLanvoTixService()
                    .voiceCallCreatingCancelBtnAppClick(agentId)
            }
            // The stored status picks the branch: 3 hands off to the cancel listener, 1 asks the
            // manager for the call state, and any other status only logs and reports the click.
            val status = configInfo?.status
            if (status != null && status == 3) {// 超时时
                AiVoiceCallLogUtil.get().logDebug("click cancel ai voice call，status=timeout")
                matchCancelListener?.invoke()
            } else if (configInfo?.status == 1) {// 查询通话状态
                configInfo?.apply {
                    AiVoiceCallManager.get().queryCallStatus(callId) {
                        this@AiVoiceCallCreating2TimeoutView.onCreated()
                    }
                }
            }
        }
        // 点击重试
        binding.tvTryAgain.limitClick {
            // Retry needs both agent and config; if either is null no call is created, but the
            // click is still reported below.
            agentData?.let { agent ->
                configInfo?.let { config ->
                    AiVoiceCallManager.get().createVoiceCall(agent.agentId, config.targetUserId, ::voiceCallCreated, null)
                }
            }
            // 4. ai语音通话_呼叫超时界面_确定按钮_点击次数
            agentData?.apply {
                AiLanvoTixServiceManager.get().getAiLanvoTixService()
                    .voiceCallTimeoutSureBtnAppClick(agentId)
            }
        }
        MethodTracer.o(39323)
    }

    /**
     * Lets outside code run the same cancel path as a tap on the button, including the click
     * tracking.
     */
    fun clickCancel() {
        MethodTracer.i(39330)
        binding.tvCancel.performClick()
        MethodTracer.o(39330)
    }

    fun bindData(agentData: AIAgentData?, voiceCallConfigInfo: AiVoiceCallConfigInfo) {
        MethodTracer.i(39327)
        this.configInfo=voiceCallConfigInfo
        this.agentData = agentData
        AiVoiceCallLogUtil.get().logDebug("voiceCall waiting page，agentData=${JsonUtils2.toJson(this.agentData)}, voiceCallConfigInfo=${JsonUtils2.toJson(voiceCallConfigInfo)}")
        // Statuses other than 1 and 3 only store the data and leave the view as it was.
        when (voiceCallConfigInfo.status) {
            1 -> {// 匹配中（正在响铃）
                AiVoiceCallLogUtil.get().logDebug("voiceCall waiting page，renderView")
                // The agent id for tracking comes from AiVoiceCallManager, not from the agentData
                // argument, and falls back to 0.
                AiLanvoTixServiceManager.get().getAiLanvoTixService()
                    .voiceCallWaitingAppViewScreen(AiVoiceCallManager.get().getAgentData()?.agentId ?: 0)
                showMatchingView()
            }
            3 -> {// 超时
                AiVoiceCallLogUtil.get().logDebug("voiceCall waiting timeout，renderView")
                AiLanvoTixServiceManager.get().getAiLanvoTixService()
                    .voiceCallMatchTimeoutAppViewScreen(AiVoiceCallManager.get().getAgentData()?.agentId ?: 0)
                showTimeoutView()
            }
        }
        MethodTracer.o(39327)
    }

    private fun showTimeoutView() {
        MethodTracer.i(39328)
        // Stops the rolling text before hiding it, so the timeout state shows the retry button and
        // the extra block in its place.
        binding.tvVerticalRoll.stopRoll()
        binding.tvVerticalRoll.setGone()
        binding.tvTryAgain.setVisible()
        binding.llPs.setVisible()
        agentData?.let {
            binding.tvVoiceCallingDesc.text = string(R.string.ai_voice_call_timeout_agent_desc, it.nickname.toString())
            // 展示头像
            GlideImageLoader.loadImage(context, it.avatar.toString(), binding.ivAgentPortrait)
        }

        MethodTracer.o(39328)
    }

    private fun showMatchingView() {
        MethodTracer.i(39329)
        agentData?.let { agent ->
            if (!binding.tvVerticalRoll.isRunning()) {
                agent.preCallDeclaration?.takeIf { it.isNotEmpty() }?.split("\n")?.takeIf { it.isNotEmpty() }?.let {
                    binding.tvVerticalRoll.setVisible()
                    binding.tvVerticalRoll.playRollText(it)
                } ?: binding.tvVerticalRoll.setGone()
            }

            binding.tvVoiceCallingDesc.text = string(R.string.ai_voice_call_matching_agent_desc, agent.nickname.toString())
            // 展示头像
            GlideImageLoader.loadImage(context, agent.avatar.toString(), binding.ivAgentPortrait)
        }
        // Retry and the extra block are hidden even when agentData is null.
        binding.tvTryAgain.setGone()
        binding.llPs.setGone()
        MethodTracer.o(39329)
    }

    fun showWithAnimation() {
        MethodTracer.i(39325)
        // The portrait slides down 30dp and fades from 0.3 to 1 over 1000 ms; the description
        // follows 300 ms later through startEntryAnimation, so the two animations overlap.
        setVisible()
        val animatorSet = AnimatorSet()
        val translationYAnim = ObjectAnimator.ofFloat(
            binding.flAgentPortraitRoot, "translationY", -getDp(30).toFloat(), 0f
        )
        val alphaAnim = ObjectAnimator.ofFloat(binding.flAgentPortraitRoot, "alpha", 0.3f, 1f)
        // 设置动画时长
        translationYAnim.duration = 1000
        alphaAnim.duration = 1000
        animatorSet.play(translationYAnim).with(alphaAnim)
        animatorSet.start()
        binding.llVoiceCallDesc.postDelayed({
            startEntryAnimation()
        }, 300)
        MethodTracer.o(39325)
    }

    /**
     * Passed as a function reference to createVoiceCall in the retry handler.
     */
    private fun voiceCallCreated(orderInfo: AiVoiceCallOrderInfo) {
        MethodTracer.i(39324)
        createListener?.invoke(orderInfo)
        MethodTracer.o(39324)
    }

    fun setVoiceCallCreateListener(listener: ((AiVoiceCallOrderInfo) -> Unit)?) {
        this.createListener = listener
    }

    fun setVoiceCallMatchCancelListener(listener: (() -> Unit)?) {
        this.matchCancelListener = listener
    }
}
