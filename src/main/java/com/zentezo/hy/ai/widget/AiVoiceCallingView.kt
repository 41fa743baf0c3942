/*
 * Full-screen voice-call view that inflates its layout, fills it with agent and call-config data,
 * and runs fade and slide-in animations. render picks the tag or introduce panel, loads images and
 * sets the remind text. showWithFade makes the view visible, fades it in and reports a screen
 * view; when the fade ends, it plays staggered slide-ins on the child views. hideWithFade fades
 * the view out and hides it, and the setVisibility override then stops the countdown. The view is
 * its own LifecycleOwner, moving between STARTED and CREATED as it is attached and detached.
 */
package com.zentezo.hy.ai.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.text.JsonUtils2
import com.bumptech.glide.Glide
import com.zentezo.heiye.ai.databinding.AiViewVoiceCallingBinding
import com.zentezo.hy.ai.AiLanvoTixServiceManager
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AiVoiceCallConfigInfo
import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.zentezo.hy.ai.ui.dialog.AiVoiceCallReportPopWindow
import com.zentezo.hy.ai.utils.AiVoiceCallLogUtil
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.glide.GlideImageLoader

class AiVoiceCallingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleOwner {

    private var agentData: AIAgentData? = null
    /**
     * Internal so that HangUpCallback in this package can check it; it stays null until render
     * runs.
     */
    internal var configInfo: AiVoiceCallConfigInfo? = null
    private val lifecycleRegistryLazy = lazy { LifecycleRegistry(this) }
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child; as a
     * property initializer above init, it is ready before init runs.
     */
    private val binding = AiViewVoiceCallingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        adjustBackMarginTop()
        initListeners()
        initExtra()
    }

    private fun initExtra() {
    }

    private fun initListeners() {
        AiVoiceCallLogUtil.get().logDebug(" 通话创建成功，初始化通话中页面... ")
        binding.iconMore.limitClick {
            // Passes the current configInfo, which is still null if render has not run yet.
            AiVoiceCallReportPopWindow(context,configInfo).showAtLocation(this, Gravity.TOP, 0, 0)
        }
        binding.ivBack.limitClick {
        }
    }

    /**
     *  调整回退按钮的顶部边距，以适应系统状态栏的高度
     */
    private fun adjustBackMarginTop() {
        val systemStatusBarHeight = StatusBarUtils.getSystemStatusBarHeight(context)
        //动态调整回退按钮的顶部边距
        binding.ivBack.layoutParams = (binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Example: a 72px status bar at density 3 gives 72 + 42 = 114px. The cast requires the
            // back button's parent to supply margin layout params.
            topMargin = systemStatusBarHeight + 14.getDp()
        }
    }

    /**
     * 标签视图上滑动画
     */
    private fun slideInCView(view: AiVoiceCallingView) {
        // Starts 20dp below its resting place and returns to 0 over 500ms; slideInBView and
        // slideInJView do the same for their own views.
        val animator = ObjectAnimator.ofFloat(
            view.binding.aiAgentTagView,
            "translationY",
            20.getDp().toFloat(),
            0f
        ).apply {
            duration = 500L
        }
        animator.start()
    }

    /**
     * 介绍视图上滑动画
     */
    private fun slideInBView(view: AiVoiceCallingView) {
        val animator = ObjectAnimator.ofFloat(
            view.binding.aiAgentIntroduceView,
            "translationY",
            20.getDp().toFloat(),
            0f
        ).apply {
            duration = 500L
        }
        animator.start()
    }

    /**
     * 提醒文本上滑动画
     */
    private fun slideInJView(view: AiVoiceCallingView) {
        val animator = ObjectAnimator.ofFloat(
            view.binding.tvVoiceCallRemindView,
            "translationY",
            20.getDp().toFloat(),
            0f
        ).apply {
            duration = 500L
        }
        animator.start()
    }

    /**
     * Properties initialize in declaration order, so this delegate is assigned after the init
     * block and lifecycle must not be read from init; the registry itself is created on first
     * read.
     */
    private val mLifecycleRegistry by lifecycleRegistryLazy

    override val lifecycle: Lifecycle get() = mLifecycleRegistry

    /**
     * 触发回退按钮的点击事件
     */
    fun clickBack() {
        // Runs whatever listener ivBack holds, the one set in initListeners.
        binding.ivBack.performClick()
    }

    /**
     * 开始倒计时视图动画
     */
    fun startAgentAnimation() {
        binding.countDownView.startAnim()
    }

    /**
     * 页面渲染
     * @param data 智能体数据
     */
    fun render(data: AIAgentData?,info: AiVoiceCallConfigInfo?) {
        agentData = data
        configInfo = info
        AiVoiceCallLogUtil.get().logDebug(" 渲染通话中页面，agentData=${JsonUtils2.toJson(data)}, configInfo=${JsonUtils2.toJson(info)}")
        // Only identities 1 and 2 change visibility; null or any other value leaves the tag,
        // introduce and remind views as they were. Example: userIdentity 2 hides the tag view and
        // shows the introduce view.
        val userIdentity = info?.userIdentity
        if(userIdentity!=null){
            if(userIdentity == 1){
                //展示标签视图， 隐藏介绍视图
                binding.aiAgentTagView.setVisible()
                binding.tvVoiceCallRemindView.setVisible()
                binding.aiAgentIntroduceView.setGone()
                binding.aiAgentIntroduceView.clearAnimation()
            }else if(userIdentity == 2){
                //展示介绍视图，隐藏标签视图
                binding.aiAgentTagView.setGone()
                binding.aiAgentTagView.clearAnimation()
                binding.aiAgentIntroduceView.setVisible()
                binding.tvVoiceCallRemindView.setVisible()
            }
        }
        // With null data the earlier images and bindings remain; with null info the bottom bar and
        // remind text stay unchanged.
        if(data!=null){
            // 渲染代理背景图
            Glide.with(context)
                .load("${data.callBackground}")
                .into(binding.ivBg)
            // 渲染代理昵称图片
            GlideImageLoader.loadImage(context,"${data.nicknameImg}",binding.ivAgentNickname)
            // 标签视图渲染
            binding.aiAgentTagView.bindAgent(data)
            // 介绍视图渲染
            binding.aiAgentIntroduceView.bindAgent(data)
        }
        if(info!=null){
            binding.bottomOperateBar.render()
            binding.tvVoiceCallRemindView.text = info.remind
        }
    }

    /**
     * 通话心跳轮询到新数据：按最新剩余时间重新开始倒计时（不可见时不处理）
     */
    fun onLooping() {
        // Pairs with setVisibility, which stops the countdown whenever the view leaves VISIBLE.
        if (visibility == VISIBLE) {
            binding.countDownView.startAnim()
        }
    }

    /**
     * 渐显动画
     */
    fun showWithFade() {
        //先设置为可见
        this.setVisible()
        // Fades from 0.7, the value hideWithFade ends on; the slide-ins start only after this
        // 300ms fade ends.
        val animator = ObjectAnimator.ofFloat(
            this,
            "alpha",
            0.7f,
            1f
        ).apply {
            duration = 300L
        }
        animator.addListener(animationEnd = {
            onShowAnimationEnd(this)
        })
        animator.start()

        // 埋点数据上报
        val info = AiVoiceCallManager.get().configInfo
        if(info!=null){
            val role = info.userIdentity
            val userId = info.targetUser?.userId ?:0L
            val agentId = AiVoiceCallManager.get().getAgentData()?.agentId ?: 0L
            AiLanvoTixServiceManager.get().getAiLanvoTixService().voiceCallingAppViewScreen(agentId,role,userId)
        }

    }

    /**
     * 显示动画结束后调用
     */
    private fun onShowAnimationEnd(view: AiVoiceCallingView) {
        view.playEntranceAnimations()
    }

    /**
     * 播放入场动画
     */
    fun playEntranceAnimations(){
        //代理昵称动画
        val nicknameTransY = binding.ivAgentNickname.translationY
        val nicknameAnimator = ObjectAnimator.ofFloat(
            binding.ivAgentNickname,
            "translationY",
            20.getDp().toFloat(),
            0f
        ).apply {
            duration = 500L
        }
        nicknameAnimator.start()

        //倒计时视图动画
        val buttonAnimator = ObjectAnimator.ofFloat(
            binding.countDownView,
            "translationY",
            20.getDp().toFloat(),
            0f
        ).apply {
            duration = 500L
        }
        buttonAnimator.start()

        //标签视图动画,100ms被执行
        binding.aiAgentTagView.postDelayed({
            slideInCView(this)}, 100L
        )
        //介绍视图动画,200ms被执行
        binding.aiAgentIntroduceView.postDelayed({
            slideInBView(this)},200L
        )
        //提醒文本动画,300ms被执行
        binding.tvVoiceCallRemindView.postDelayed({
            slideInJView(this)},300L
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lifecycle follows window attachment: STARTED on attach, CREATED on detach.
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * 渐隐动画
     */
    fun hideWithFade() {
        // Returns early when the view is not visible, so the fade does not run again on a view
        // that is already hidden.
        if (visibility != VISIBLE) return
        val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.7f).apply {
            duration = 300L
        }
        animator.addListener(animationEnd = {
            this.setGone()
        })
        animator.start()
    }

    /**
     * 当视图可见性变化时，非可见状态，停止动画
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != VISIBLE) {
            // Either INVISIBLE or GONE stops the countdown, whatever path hid the view.
            binding.countDownView.stopAnim()
        }
    }
}
