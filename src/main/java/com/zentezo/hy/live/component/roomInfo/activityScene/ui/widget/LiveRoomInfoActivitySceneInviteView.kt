/*
 * Displays a dismissible invite banner for an activity scene in another room, with a countdown and
 * a wave animation while it is shown. renderData fills the views from the invite bean, starts the
 * countdown and the wave, wires the close and accept clicks, and reports an exposure event.
 * Accepting reports a click, runs the bean's action, then calls the dismiss block supplied through
 * setDismissBlock; closing calls only that block. Dismissal through the banner contract and
 * detachment from the window both stop the wave and the countdown.
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.marquee
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.provider.BasicCountTimeProvider
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.live.component.roomInfo.activityScene.bean.LiveRoomInfoPushActivitySceneInviteBean
import com.zentezo.spider.top.banner.contract.SpiderTopBannerViewContract
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewActivitySceneInviteBinding
import app.common.ResourceStrings
import effect2.EffectState

class LiveRoomInfoActivitySceneInviteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), SpiderTopBannerViewContract {

    override fun getPriority(): Int {
        return 1
    }

    override fun getView(): View {
        return this
    }

    override fun isSingleInstance(): Boolean {
        return false
    }

    /**
     * This is the same cleanup as onDetachedFromWindow, and it runs whether the dismissal was
     * manual or not.
     */
    override fun onDismiss(isManual: Boolean) {
        MethodTracer.i(3128)
        stopWaveAnim()
        resetCountdown()
        MethodTracer.o(3128)
    }

    // 每次回调刷新倒计时文案，归零时停止并重置
    private val basicCountTimeProviderLazy = lazy {
        BasicCountTimeProvider {
            binding.tvCountdown.text = ResourceStrings.getString(R.string.live_activity_scene_stage_countdown, remainingCountdown)
            if (remainingCountdown == 0) {
                resetCountdown()
            }
            remainingCountdown--
        }

    }

    private val mBasicCountTimeProvider: BasicCountTimeProvider by basicCountTimeProviderLazy

    lateinit var binding: LiveViewActivitySceneInviteBinding

    var totalCountdown: Int = 0

    var remainingCountdown: Int = 0

    /**
     * Both the accept view and the avatar's first jump block call this. The dismiss block runs
     * after navigation and is skipped if none was set.
     */
    fun onAccept(data: LiveRoomInfoPushActivitySceneInviteBean) {
        MethodTracer.i(3127)
        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
            "activity_reminder_banner",
            LiveHomeExposureSource.ComeServerSource.get(27)
        )
        CommonLanvoTixServiceManager.get().commonLanvoTixService.appContentClick(
            "房间",
            "room",
            "entertainment",
            data.liveId.toString(),
            elementName = data.roomName,
            menu = "0",
            contentType = "activity_reminder_banner",
            position = "1"
        )
        data.action.goAction(context)
        dismissBlock?.let {
            it.invoke()
        }
        MethodTracer.o(3127)
    }

    private var dismissBlock: (() -> Unit)? = null


    override fun onDetachedFromWindow() {
        MethodTracer.i(3120)
        super.onDetachedFromWindow()
        stopWaveAnim()
        resetCountdown()
        MethodTracer.o(3120)
    }

    fun startCountdown() {
        MethodTracer.i(3124)
        // Remaining is reset before restarting, and stop comes before start so that a run left
        // over from an earlier render is halted first.
        remainingCountdown = totalCountdown
        mBasicCountTimeProvider.stop()
        mBasicCountTimeProvider.start()
        MethodTracer.o(3124)
    }

    fun renderData(data: LiveRoomInfoPushActivitySceneInviteBean) {
        MethodTracer.i(3121)
        binding.roomStateAvatarView.setRoomState(1)
        binding.roomStateAvatarView.loadAvatar(data.roomAvatar)
        binding.tvTitle.text = data.roomName
        binding.tvActivityName.marquee(data.activityName)
        // totalCountdown has to be set before startCountdown, which copies it into
        // remainingCountdown.
        totalCountdown = data.countdown
        startCountdown()
        showWaveAnim()

        binding.roomStateAvatarView.setJumpBlocks(
            {
                onAccept(data)
            },
            {

            }
        )
        binding.closeButton.click {
            dismissBlock?.let {
                it.invoke()
            }
        }
        binding.viewAccept.click {
            onAccept(data)
        }

        CommonLanvoTixServiceManager.get().commonLanvoTixService.appContentExposure(
            "房间",
            "room",
            "entertainment",
            live_id = data.liveId.toString(),
            element_name = data.roomName,
            menu = "0",
            content_type = "activity_reminder_banner"
        )
        MethodTracer.o(3121)
    }


    private fun showWaveAnim() {
        MethodTracer.i(3125)
        // The animation is skipped while already running, so re-rendering keeps the current one
        // going.
        if (!binding.hyEffectViewIconWave.isRunning()) {
            binding.hyEffectViewIconWave.setVisible()
            val showEffectState = EffectState("svga/anim_wave_white.svga")
            showEffectState.clearRepeatCount()
            binding.hyEffectViewIconWave.playAnim(showEffectState)
        }
        MethodTracer.o(3125)
    }

    private fun stopWaveAnim() {
        MethodTracer.i(3126)
        if (binding.hyEffectViewIconWave.isRunning()) {
            binding.hyEffectViewIconWave.stopAnim()
        }
        MethodTracer.o(3126)
    }

    /**
     * This runs when a tick reaches zero and also on dismissal or detachment.
     */
    fun resetCountdown() {
        MethodTracer.i(3123)
        mBasicCountTimeProvider.stop()
        remainingCountdown = totalCountdown
        MethodTracer.o(3123)
    }

    fun setDismissBlock(block: () -> Unit) {
        MethodTracer.i(3122)
        dismissBlock = block
        MethodTracer.o(3122)
    }

    init {
        binding = LiveViewActivitySceneInviteBinding.inflate(LayoutInflater.from(context), this, true)
        // The default of 10 matches the biz model's countdown default and applies until renderData
        // supplies the bean's value.
        totalCountdown = 10
        remainingCountdown = totalCountdown
    }

    companion object
}
