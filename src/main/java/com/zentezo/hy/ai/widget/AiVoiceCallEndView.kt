/*
 * Shows the end-of-call summary for an AI voice call, filling the header from bindCallData and the
 * duration and income lines from settle info. show() fades the view in, asks the activity-scoped
 * AiVoiceCallViewModel for settle info by call id and reports a page view. The view model's
 * LiveData then reaches showSettleInfo through an observer registered at construction. The view is
 * its own LifecycleOwner, so that observer delivers only while the view is attached. bindCallData
 * must run before settle info arrives, because showSettleInfo does nothing while agentData is
 * null. Closing is left to the listener set through setCloseListener.
 */
package com.zentezo.hy.ai.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.ai.R
import com.zentezo.heiye.ai.databinding.AiViewVoiceCallEndBinding
import com.zentezo.hy.ai.AiLanvoTixServiceManager
import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AiVoiceCallConfigInfo
import com.zentezo.hy.ai.bean.AiVoiceCallSettleInfo
import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.zentezo.hy.ai.mvvm.vm.AiVoiceCallViewModel
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil.SocialService
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.toast.manager.toastShort

import navigation.SocialNavigator

import app.user.LoginGuard

import follow.FollowUtil

class AiVoiceCallEndView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), LifecycleOwner {
    /**
     * Called by the back button, the system back key and the private-chat button; while it is null
     * those actions only do their other work.
     */
    private var closeListener: (() -> Unit)? = null

    /**
     * Starts in INITIALIZED, so observers added in init stay inactive until onAttachedToWindow
     * moves it to STARTED.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * Requires the hosting context to be a FragmentActivity, and the cast throws otherwise.
     * Because the view model is scoped to the activity, this view reads the same settle-info and
     * follow LiveData that other users of that activity's view model write.
     */
    private val viewModel: AiVoiceCallViewModel by lazy {
        ViewModelProviders.of(context as FragmentActivity)
            .get(AiVoiceCallViewModel::class.java)
    }

    /** 视图绑定 */
    private lateinit var binding: AiViewVoiceCallEndBinding

    /**
     * Set by bindCallData; while it is null, showSettleInfo leaves the duration and income text
     * untouched.
     */
    private var agentData: AIAgentData? = null
    /**
     * Supplies the target user for the follow and private-chat buttons and the identity checked in
     * showSettleInfo.
     */
    private var callConfigInfo: AiVoiceCallConfigInfo? = null

    init {
        // Inflation must come first, since every later init step reads views from binding.
        binding = AiViewVoiceCallEndBinding.inflate(LayoutInflater.from(context), this, true)
        adjustTopMargin()
        initClickListeners()
        initObservers()
    }

    /**
     * 调用关闭监听器
     */
    private fun invokeCloseListener() {
        closeListener?.invoke()
    }

    /**
     * 系统返回键：与返回按钮相同，调用关闭监听器
     */
    fun handleBackPress() {
        invokeCloseListener()
    }

    /**
     * 初始化事件
     */
    private fun initClickListeners() {
        //返回按钮
        binding.backView.limitClick {
            invokeCloseListener()
        }

        //进入私聊
        binding.toPrivateChatText.limitClick {
            // With no call config bound, the login check and navigation are skipped, but the
            // tracking and close below still run.
            callConfigInfo?.let { callConfigInfo ->
                if (LoginGuard.checkLoginContext(context)) {
                    return@limitClick
                }
                if (SocialService.service != null) {
                    callConfigInfo.targetUser?.let { targetUser ->
                        SocialNavigator.openSocialDetail(context, targetUser.userId)
                    }
                }
            }

            // 进入私聊按钮点击埋点
            AiVoiceCallManager.get().configInfo?.let { configInfo ->
                val agentId = AiVoiceCallManager.get().getAgentData()?.agentId ?: 0L
                // Tracking reads call data from AiVoiceCallManager rather than the bound
                // callConfigInfo, and a missing agent or target user is sent as 0.
                AiLanvoTixServiceManager.get().getAiLanvoTixService().voiceCallingPrivateChatBtnAppClick(
                    agentId,
                    configInfo.userIdentity,
                    configInfo.targetUser?.userId ?: 0L
                )
            }

            // Closes after every click that passes the login guard, whether or not navigation
            // happened.
            invokeCloseListener()
        }

        //关注
        binding.userFollowLayout.limitClick {
            // The follow state is read from FollowUtil at click time, not from the label; 2 is
            // passed when the user is already followed and 1 otherwise.
            callConfigInfo?.let { callConfigInfo ->
                callConfigInfo.targetUser?.let { targetUser ->
                    if (FollowUtil.isFollowed(targetUser.userId)) {
                        viewModel.followUser(targetUser.userId, 2)
                    } else {
                        viewModel.followUser(targetUser.userId, 1)
                    }
                }
            }
        }
    }

    /**
     * 初始化ViewModel数据观察
     */
    private fun initObservers() {
        viewModel.aiVoiceCallSettleInfoLiveData.run {
            // Drops any observer already tied to this view before adding one, so a single settle
            // value is not handled twice.
            removeObservers(this@AiVoiceCallEndView)
            observe(this@AiVoiceCallEndView) {
                // The !! throws if a null settle value is ever posted.
                showSettleInfo(it!!)
            }
        }

        viewModel.followUserResult.run {
            removeObservers(this@AiVoiceCallEndView)
            observe(this@AiVoiceCallEndView) {
                // The toast follows the posted boolean, while the label below is rebuilt from
                // FollowUtil's current state.
                if (it!!) {
                    toastShort(R.string.ai_user_follow_success)
                } else {
                    toastShort(R.string.ai_user_follow_cancel)
                }
                // Repeats the label logic of bindCallData so the button shows the new follow
                // state.
                callConfigInfo?.let { callConfigInfo ->
                    callConfigInfo.targetUser?.let { targetUser ->
                        if (!FollowUtil.isFollowed(targetUser.userId)) {
                            binding.followText.text = getString(R.string.ai_user_follow)
                            binding.followIcon.text = "\ue905"
                        } else {
                            binding.followText.text = getString(R.string.ai_user_followed)
                            binding.followIcon.text = "\ue90a"
                        }
                    }
                }
            }
        }
    }

    /**
     * 调整顶部边距以适应状态栏高度
     */
    private fun adjustTopMargin() {
        val statusBarHeight = StatusBarUtils.getSystemStatusBarHeight(context)
        val layoutParams = binding.backImage.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the back image below the status bar by adding the bar's height to a fixed 14 dp
        // gap.
        layoutParams.topMargin = getDp(14) + statusBarHeight
        binding.backImage.layoutParams = layoutParams
    }

    /**
     * 格式化时间描述
     */
    private fun formatDuration(time: Int): String {
        val builder = StringBuilder()
        // Splits whole seconds into minutes and seconds and pads each value below 10 with a
        // leading zero, so 125 gives 2 and 5, written as "02:05". Minutes are not capped, so 6000
        // seconds becomes "100:00".
        val minute = (time / 60)
        if (minute < 10) {
            builder.append("0")
        }
        builder.append(minute.toString())
        builder.append(":")
        val second = (time % 60)
        if (second < 10) {
            builder.append("0")
        }
        builder.append(second)
        return builder.toString()
    }

    /**
     * 动画化顶部文本从下往上移动
     */
    private fun animateTopTextIn() {
        val nicknameText = binding.nicknameText ?: return
        // Slides the nickname from 20 dp below its resting place up to it over one second; the
        // other animate methods do the same for their own views.
        val animator = ObjectAnimator.ofFloat(nicknameText, "translationY", getDp(20).toFloat(), 0f)
        animator.duration = 1000
        animator.start()
    }

    /**
     * 动画化秒数描述文本从下往上移动
     */
    private fun animateDurationTextIn() {
        val animator = ObjectAnimator.ofFloat(binding.voiceCallTimeDescText, "translationY", getDp(20).toFloat(), 0f)
        animator.duration = 1000
        animator.start()
    }

    /**
     * 动画化收入文本从下往上移动
     */
    private fun animateIncomeTextIn() {
        val animator = ObjectAnimator.ofFloat(binding.voiceCallEndDescText, "translationY", getDp(20).toFloat(), 0f)
        animator.duration = 1000
        animator.start()
    }

    /**
     * 动画化进入私聊按钮从下往上移动
     */
    private fun animatePrivateChatIn() {
        val animator = ObjectAnimator.ofFloat(binding.toPrivateChatText, "translationY", getDp(20).toFloat(), 0f)
        animator.duration = 1000
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reaching STARTED activates the observers, and LiveData then delivers the latest value it
        // holds, so settle info posted before attachment is still shown.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Moving back to CREATED pauses delivery to the observers registered in initObservers
        // until the view is attached again. When the activity is recreated, the shared ViewModel
        // outlives this view, so DESTROYED removes the observers.
        lifecycleRegistry.currentState = if ((context as FragmentActivity).isChangingConfigurations)
            Lifecycle.State.DESTROYED else Lifecycle.State.CREATED
    }

    fun clickAvatar() {
        // Runs backImage's own click handling as if it had been tapped.
        binding.backImage.performClick()
    }

    fun bindCallData(agentData: AIAgentData?, voiceCallConfigInfo: AiVoiceCallConfigInfo) {
        this.agentData = agentData
        this.callConfigInfo = voiceCallConfigInfo

        // Without a target user, the nickname, portrait and follow label keep whatever they
        // already held.
        voiceCallConfigInfo.targetUser?.let { targetUser ->
            binding.nicknameText.text = targetUser.name
            GlideImageLoader.loadImage(context, targetUser.potrait.toString(), binding.portraitImage)

            if (!FollowUtil.isFollowed(targetUser.userId)) {
                binding.followText.text = getString(R.string.ai_user_follow)
                binding.followIcon.text = "\ue905"
            } else {
                binding.followText.text = getString(R.string.ai_user_followed)
                binding.followIcon.text = "\ue90a"
            }
        }
    }

    /**
     * 显示结算信息
     */
    fun showSettleInfo(aiVoiceCallSettleInfo: AiVoiceCallSettleInfo) {
        agentData?.let { agentData ->
            val durationDesc = formatDuration(aiVoiceCallSettleInfo.duration)
            // The styled range is the last durationDesc.length characters, so it relies on the
            // formatted duration ending the string; for "02:05", bold and colour cover the final
            // five characters.
            val spannableStringBuilder = SpannableStringBuilder(string(R.string.ai_voice_call_end_time_desc, durationDesc))
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), spannableStringBuilder.length - durationDesc.length,
                spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableStringBuilder.setSpan(ForegroundColorSpan(getColor(R.color.ai_color_ffd788)),
                spannableStringBuilder.length - durationDesc.length, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.voiceCallTimeDescText.text = spannableStringBuilder

            // Identity 1 shows an experience line with the agent's nickname; any other identity,
            // including a missing config, shows the income line.
            if (callConfigInfo?.userIdentity == 1) {
                binding.voiceCallEndDescText.text = string(R.string.ai_agent_voice_call_experience, agentData.nickname.toString())
            } else {
                val income = aiVoiceCallSettleInfo.income.toString()
                val incomeDesc = string(R.string.ai_agent_voice_call_income, income)
                // Treats the income as the tail of the string and puts the diamond image over the
                // single character just before it. For income "30" in a 10-character string,
                // incomeIndex is 8, so the image covers index 7 and the colour covers indices 8 to
                // 10.
                val incomeIndex = incomeDesc.length - income.length
                val spannableStringBuilder2 = SpannableStringBuilder(incomeDesc)
                val imageSpan = ImageSpan(context, R.drawable.ai_icon_diamond)
                spannableStringBuilder2.setSpan(imageSpan, incomeIndex - 1, incomeIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannableStringBuilder2.setSpan(ForegroundColorSpan(getColor(R.color.ai_color_ffd788)), incomeIndex, incomeDesc.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                binding.voiceCallEndDescText.text = spannableStringBuilder2
            }
        }
    }

    /**
     * 显示通话结束视图
     */
    fun show() {
        setVisible()

        // 创建一个渐变动画
        val animator = ObjectAnimator.ofFloat(this, "alpha", 0.7f, 1f)
        animator.duration = 300
        animator.start()
        // The listener is added after start but still catches the end, because the animation
        // finishes on a later frame. The entrance animations begin only then.
        animator.addListener(animationEnd = {
            playEntranceAnimations()
        })

        // The result comes back through aiVoiceCallSettleInfoLiveData to showSettleInfo, not as a
        // return value.
        AiVoiceCallManager.get().configInfo?.let { configInfo ->
            viewModel.fetchVoiceCallSettleInfo(configInfo.callId)
        }


        //上报通话结束页面展示
        AiVoiceCallManager.get().configInfo?.let { configInfo ->
            val identity = configInfo.userIdentity
            val userId = configInfo.targetUser?.userId ?: 0L
            val agentId = AiVoiceCallManager.get().getAgentData()?.agentId ?: 0L
            // Sends the same identity, target-user and agent fields as the private-chat tracking,
            // with 0 for missing ids, plus the call id.
            AiLanvoTixServiceManager.get().getAiLanvoTixService().voiceCallEdnAppViewScreen(agentId, identity, userId, configInfo.callId)
        }
    }

    fun setCloseListener(listener: (() -> Unit)?) {
        closeListener = listener
    }

    /**
     * 播放入场动画，依次显示各部分内容
     */
    fun playEntranceAnimations() {
        // The portrait and follow button start moving at once, and the posted steps below stagger
        // the rest by 100, 200 and 300 ms. Each view slides 20 dp up over one second, so the last
        // one settles about 1.3 s after this call.
        val portraitAnimator = ObjectAnimator.ofFloat(binding.userPortraitLayout, "translationY", getDp(20).toFloat(), 0f)
        portraitAnimator.duration = 1000
        portraitAnimator.start()

        val buttonAnimator = ObjectAnimator.ofFloat(binding.userFollowLayout, "translationY", getDp(20).toFloat(), 0f)
        buttonAnimator.duration = 1000
        buttonAnimator.start()

        // 延迟显示顶部文本
        binding.nicknameText.postDelayed({
            animateTopTextIn()
        }, 100)

        // 延迟显示时长描述文本
        binding.voiceCallTimeDescText.postDelayed({
            animateDurationTextIn()
        }, 200)

        // 延迟显示收入文本
        binding.voiceCallEndDescText.postDelayed({
            animateIncomeTextIn()
        }, 200)

        // 延迟显示私聊按钮
        binding.toPrivateChatText.postDelayed({
            animatePrivateChatIn()
        }, 300)
    }
}
